import java.util.HashMap;

//This class is a lookup dictionary for the object types and their corresponding images

public class LookUp {

	/**
	 * Keys are object type codes, grouped by hundreds: 100s are trees and bush, 200 is rock, 300s
	 * are plants and kite, 400s are other props, 500s are sky and bridges, 600 is the stage, and
	 * 4001 to 4016 are road tiles. Each key must be unique, because a repeated put replaces the
	 * earlier path.
	 */
	public HashMap<Integer,String> objectImages = new HashMap<Integer,String>();
	
	public LookUp()
	{
		//save in a map the image files for the different objects
		objectImages.put( 426, "./data/ant.png");	
		objectImages.put( 100, "./data/Tree1.png");
		objectImages.put( 102, "./data/Tree2.png");
		objectImages.put( 200, "./data/Rock1.png");
		objectImages.put( 300, "./data/Flower1.png");
		objectImages.put( 400, "./data/bulrush2.png");
		objectImages.put( 301, "./data/dandelion2.png");
		objectImages.put( 302, "./data/Mushroom1.png");
		objectImages.put( 104, "./data/Bush160.png");
		objectImages.put( 420, "./data/Scarecrow.png" );
		objectImages.put( 421, "./data/robin.png" );
		objectImages.put( 422, "./data/saucer.png" );
		objectImages.put( 423, "./data/Log.png" );
		objectImages.put( 424, "./data/Egg.png" );
		objectImages.put( 425, "./data/Shell.png" );
		objectImages.put( 427, "./data/fire.png" );
		objectImages.put( 428, "./data/lightening.png" );
		objectImages.put( 429, "./data/barrel.png" );
		objectImages.put( 430, "./data/rug.png" );
		objectImages.put( 431, "./data/SunFlower1.png" );
		objectImages.put( 310, "./data/kite.png" );
						
		//Stars, sun, clouds and bridges
		objectImages.put( 500, "./data/Star.png" );
		objectImages.put( 501, "./data/Sun1.png" );
		objectImages.put( 502, "./data/Cloud1.png" );
		objectImages.put( 503, "./data/Bridge1.png" );
		objectImages.put( 504, "./data/Bridge2.png" );
				
		//Scene Images	
		objectImages.put( 600, "./data/Stage_facade_2.png" );
		
		//Road level images
		objectImages.put( 4001, "./data/Road1.png" );
		objectImages.put( 4002, "./data/Road2.png" );
		objectImages.put( 4003, "./data/Road3.png" );
		objectImages.put( 4004, "./data/Road4.png" );
		objectImages.put( 4005, "./data/Road5.png" );
		objectImages.put( 4006, "./data/Road6.png" );
		objectImages.put( 4007, "./data/Road7.png" );
		objectImages.put( 4008, "./data/Road8.png" );
		objectImages.put( 4009, "./data/Road9.png" );
		objectImages.put( 4010, "./data/Road10.png" );
		objectImages.put( 4011, "./data/Road11.png" );
		objectImages.put( 4012, "./data/Road12.png" );
		objectImages.put( 4013, "./data/Road13.png" );
		objectImages.put( 4014, "./data/Road14.png" );
		objectImages.put( 4015, "./data/Road15.png" );
		objectImages.put( 4016, "./data/Road16.png" );
	
	}
	
	
}
