import java.util.HashMap;

class Pip extends WeeBee 
{
	public Pip(Canvas cn)
	{
		super(cn);
		name = "Pip";
		//Associate the mood variations of the image with their keys
	 	imgVariations = new HashMap<Integer,String>();
	 	imgVariations.put(3000,"./data/pipcontent.png");
	 	imgVariations.put(3008,"./data/pipangry.png");
		imgVariations.put(3004,"./data/pipexcited.png");
		imgVariations.put(3003,"./data/pipsad.png"); 
		imgVariations.put(3007,"./data/pipworried.png" );
		imgVariations.put(3002,"./data/pippuzzled.png" );
		imgVariations.put(3005,"./data/pipscared.png" );
		imgVariations.put(3006,"./data/pipsurprised.png" );
		imgVariations.put(3001,"./data/piphappy.png" );	 	
		myImage = loadImage( imgVariations.get(imgName),myImage );
	}
	
	/**
	 * Keys missing from the map load the 3000 image, which is the content mood.
	 */
	public void changeImage(int i)
	{
		if( imgVariations.containsKey( i ) )
			myImage = loadImage( imgVariations.get(i),myImage);
		else 
			myImage = loadImage( imgVariations.get(3000),myImage);
	}	
}
