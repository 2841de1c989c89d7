import java.util.HashMap;

public class Grog extends WeeBee {
	
	// Image variations (e.g. facial expressions).
	// imgName is used here as the indicator of the "current" face.
	// The filepath for each expression is stored in the
	// HashMap imgVariations with a key value
	String fname ; 
	
	/**
	 * The map is filled before the default image loads, because imgName is looked up as a key in
	 * it.
	 */
	public Grog(Canvas canvas) { 
		super(canvas);
		name = "Grog";
		imgVariations = new HashMap<Integer,String>();
		imgVariations.put(content,"./data/Grogcontent.png");
		imgVariations.put(angry,"./data/Grogangry.png");
		imgVariations.put(excited,"./data/Grogexcited.png");
		imgVariations.put(sad,"./data/Grogsad.png");
		imgVariations.put(worried,"./data/Grogworried.png");
		imgVariations.put(puzzled,"./data/Grogpuzzled.png");
		imgVariations.put(scared,"./data/Grogscared.png");
		imgVariations.put(surprised,"./data/Grogsurprised.png");
		imgVariations.put(happy,"./data/Groghappy.png");
		
		// Initialise with default image
		myImage = loadImage(imgVariations.get(imgName),myImage);
	}
	
	/**
	 * Any id without a Grog image, such as explode, shows the content face instead of keeping the
	 * current one.
	 */
	@Override
	public void changeImage(int imageId) 
	{	
		System.out.println("Grog:: Change Image");
		if (imgVariations.containsKey(imageId))
			myImage = loadImage(imgVariations.get(imageId),myImage);
		else // Fall back to the default image
			myImage = loadImage(imgVariations.get(content),myImage);
	}
}
