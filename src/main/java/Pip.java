import java.util.HashMap;

class Pip extends WeeBee 
{
	public Pip(Canvas cn)
	{
		super(cn);
		name = "Pip";
		//Associate the mood variations of the image with their keys
	 	imgVariations = new HashMap<Integer,String>();
	 	imgVariations.put(content,"./data/pipcontent.png");
	 	imgVariations.put(angry,"./data/pipangry.png");
		imgVariations.put(excited,"./data/pipexcited.png");
		imgVariations.put(sad,"./data/pipsad.png"); 
		imgVariations.put(worried,"./data/pipworried.png" );
		imgVariations.put(puzzled,"./data/pippuzzled.png" );
		imgVariations.put(scared,"./data/pipscared.png" );
		imgVariations.put(surprised,"./data/pipsurprised.png" );
		imgVariations.put(happy,"./data/piphappy.png" );	 	
		myImage = loadImage( imgVariations.get(imgName),myImage );
	}
	
	/**
	 * Keys missing from the map load the content image.
	 */
	public void changeImage(int i)
	{
		if( imgVariations.containsKey( i ) )
			myImage = loadImage( imgVariations.get(i),myImage);
		else 
			myImage = loadImage( imgVariations.get(content),myImage);
	}	
}
