/*
 * The constructor builds one map from GlobalConstants object type codes to image paths under
 * ./data, exposed as a public field for lookups by type code.
 */
import java.util.HashMap;

//This class is a lookup dictionary for the object types and their corresponding images

public class LookUp {

	/**
	 * HashMap.get returns null for a type code that was never put, so callers must handle unmapped
	 * types.
	 */
	public HashMap<Integer,String> objectImages = new HashMap<Integer,String>();
	
	/**
	 * Each LookUp instance fills its own map; if two constants share a value, the later put
	 * replaces the earlier path.
	 */
	public LookUp()
	{
		//save in a map the image files for the different objects
		objectImages.put( GlobalConstants.ant, "./data/ant.png");	
		objectImages.put( GlobalConstants.tree, "./data/Tree1.png");
		objectImages.put( GlobalConstants.largeTree, "./data/Tree2.png");
		objectImages.put( GlobalConstants.rock, "./data/Rock1.png");
		objectImages.put( GlobalConstants.flower, "./data/Flower1.png");
		objectImages.put( GlobalConstants.rush, "./data/bulrush2.png");
		objectImages.put( GlobalConstants.dandelion, "./data/dandelion2.png");
		objectImages.put( GlobalConstants.mushroom, "./data/Mushroom1.png");
		objectImages.put( GlobalConstants.bush, "./data/Bush160.png");
		objectImages.put( GlobalConstants.scarecrow, "./data/Scarecrow.png" );
		objectImages.put( GlobalConstants.robin, "./data/robin.png" );
		objectImages.put( GlobalConstants.saucer, "./data/saucer.png" );
		objectImages.put( GlobalConstants.log, "./data/Log.png" );
		objectImages.put( GlobalConstants.egg, "./data/Egg.png" );
		objectImages.put( GlobalConstants.shell, "./data/Shell.png" );
		objectImages.put( GlobalConstants.fire, "./data/fire.png" );
		// Path names need not match the key names: storm maps to the lightening image and bush
		// maps to Bush160.
		objectImages.put( GlobalConstants.storm, "./data/lightening.png" );
		objectImages.put( GlobalConstants.barrel, "./data/barrel.png" );
		objectImages.put( GlobalConstants.rug, "./data/rug.png" );
		objectImages.put( GlobalConstants.sunflower, "./data/SunFlower1.png" );
		objectImages.put( GlobalConstants.kite, "./data/kite.png" );
						
		//Stars, sun, clouds and bridges
		objectImages.put( GlobalConstants.star, "./data/Star.png" );
		objectImages.put( GlobalConstants.sun, "./data/Sun1.png" );
		objectImages.put( GlobalConstants.cloud, "./data/Cloud1.png" );
		objectImages.put( GlobalConstants.bridge, "./data/Bridge1.png" );
		objectImages.put( GlobalConstants.bigbridge, "./data/Bridge2.png" );
				
		//Scene Images	
		objectImages.put( GlobalConstants.facade, "./data/Stage_facade_2.png" );
		
		//Road level images
		objectImages.put( GlobalConstants.roadX, "./data/Road1.png" );
		// Road file numbers follow insertion order, not the key suffixes: roadX is Road1, roadT4
		// is Road2 and roadV is Road3. To change a road image, find it by its constant, not by its
		// file index.
		objectImages.put( GlobalConstants.roadT4, "./data/Road2.png" );
		objectImages.put( GlobalConstants.roadV, "./data/Road3.png" );
		objectImages.put( GlobalConstants.roadH, "./data/Road4.png" );
		objectImages.put( GlobalConstants.roadT1, "./data/Road5.png" );
		objectImages.put( GlobalConstants.roadT2, "./data/Road6.png" );
		objectImages.put( GlobalConstants.roadT3, "./data/Road7.png" );
		// This entry is keyed by a literal number rather than a GlobalConstants name.
		objectImages.put( 4008, "./data/Road8.png" );
		objectImages.put( GlobalConstants.roadC1, "./data/Road9.png" );
		objectImages.put( GlobalConstants.roadC2, "./data/Road10.png" );
		objectImages.put( GlobalConstants.roadC3, "./data/Road11.png" );
		objectImages.put( GlobalConstants.roadC4, "./data/Road12.png" );
		objectImages.put( GlobalConstants.roadE1, "./data/Road13.png" );
		objectImages.put( GlobalConstants.roadE2, "./data/Road14.png" );
		objectImages.put( GlobalConstants.roadE3, "./data/Road15.png" );
		objectImages.put( GlobalConstants.roadE4, "./data/Road16.png" );
	
	}
	
	
}
