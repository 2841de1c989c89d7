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
	 	// Mood keys run 3000 to 3008, and changeImage falls back to 3000 for any other key.
	 	imgVariations.put(3000,"./data/jigcontent.png");
	 	imgVariations.put(3008,"./data/jigangry.png");
		imgVariations.put(3004,"./data/jigexcited.png");
		imgVariations.put(3003,"./data/jigsad.png"); 
		imgVariations.put(3007,"./data/jigworried.png" );
		imgVariations.put(3002,"./data/jigpuzzled.png" );
		imgVariations.put(3005,"./data/jigscared.png" );
		imgVariations.put(3006,"./data/jigsurprised.png" );
		imgVariations.put(3001,"./data/jighappy.png" );	 	
		myImage = loadImage( imgVariations.get(imgName),myImage );
		
	}
	
	public void changeImage(int i)
	{
		// Keys missing from the map load the 3000 image instead.
		System.out.println("Jig:: Change Image");
		if( imgVariations.containsKey( i ) )
			myImage = loadImage( imgVariations.get(i),myImage);
		else 
			myImage = loadImage( imgVariations.get(3000),myImage);
	}	
}
