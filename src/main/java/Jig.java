import java.util.HashMap;

class Jig extends WeeBee
{
	String fname;
	
	public Jig(Canvas cn)
	{
		super(cn);
		name = "Jig";
		//Associate the mood variations of the image with their keys
	 	imgVariations = new HashMap<Integer,String>();
	 	// Mood keys run 3000 to 3008, and changeImage falls back to content for any other key.
	 	imgVariations.put(content,"./data/jigcontent.png");
	 	imgVariations.put(angry,"./data/jigangry.png");
		imgVariations.put(excited,"./data/jigexcited.png");
		imgVariations.put(sad,"./data/jigsad.png"); 
		imgVariations.put(worried,"./data/jigworried.png" );
		imgVariations.put(puzzled,"./data/jigpuzzled.png" );
		imgVariations.put(scared,"./data/jigscared.png" );
		imgVariations.put(surprised,"./data/jigsurprised.png" );
		imgVariations.put(happy,"./data/jighappy.png" );	 	
		myImage = loadImage( imgVariations.get(imgName),myImage );
		
	}
	
	public void changeImage(int i)
	{
		// Keys missing from the map load the content image instead.
		System.out.println("Jig:: Change Image");
		if( imgVariations.containsKey( i ) )
			myImage = loadImage( imgVariations.get(i),myImage);
		else 
			myImage = loadImage( imgVariations.get(content),myImage);
	}	
}
