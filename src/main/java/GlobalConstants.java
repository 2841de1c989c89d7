/*
 * Holds the shared integer codes for scene props, scene backgrounds, character expressions,
 * locators, directions and road pieces, plus colour fields and cell name strings. Helper extends
 * this class, so its add, setScene and locator methods, and any user subclass of Helper, use these
 * names without qualification. Several names are aliases that share one value, so any spelling
 * picks the same object.
 */
import java.awt.Color;

class GlobalConstants {
	// GLOBAL CONSTANTS
	public static final int tree = 100;
	/**
	 * smallTree, smalltree, littleTree and littletree all equal tree (100), and largetree and
	 * bigtree equal largeTree (102), so passing any of these names to an add method gives the same
	 * prop.
	 */
	public static final int smallTree = tree;
	public static final int smalltree = tree;
	public static final int largeTree =102;
	public static final int largetree = largeTree;
	public static final int bigtree = largeTree;
	public static final int littleTree = tree;
	public static final int littletree = tree;
	public static final int bush = 104;
	public static final int rock = 200;
	public static final int flower = 300;
	public static final int dandelion = 301;
	public static final int mushroom = 302;
	public static final int rush = 400;
	public static final int robin = 421;
	public static final int saucer = 422;
	public static final int scarecrow = 420;
	public static final int log = 423;
	public static final int egg = 424;
	public static final int shell = 425;
	public static final int ant = 426;
	public static final int fire = 427;
	public static final int storm = 428;
	public static final int barrel = 429;
	public static final int sunflower = 431;
	public static final int rug = 430;
	public static final int kite = 310;
	public static final int star= 500;
	public static final int facade = 600;
	public static final int sun= 501;
	public static final int cloud= 502;
	public static final int bridge= 503;
	public static final int bigbridge= 504;
	public static final int bigBridge= bigbridge;
	/**
	 * scene1 (1001) is the background Helper.init creates first; setScene(int) adds demo props
	 * only for ids 1 to 3, so passing scene1 or scene2 sets the background alone.
	 */
	public static final int scene1 = 1001;
	public static final int scene2 = 1002;

	
	// VARIANTS for characters (content faces etc.) 3000 numbers
	public static final int content = 3000;
	/**
	 * Grog maps content and every code from happy to angry to an image; a code with no image, such
	 * as explode, makes Grog.changeImage fall back to the content image.
	 */
	public static final int happy = 3001;
	public static final int puzzled = 3002;
	public static final int sad = 3003;
	public static final int excited = 3004;
	public static final int scared = 3005;
	public static final int surprised = 3006;
	public static final int worried = 3007;
	public static final int angry = 3008;
	public static final int explode = 3010;
	
	// CONSTANTS for Locators
	public static final int a=1;
	/**
	 * The locators run from a=1 through t=20, then offL to offB take 21 to 24.
	 */
	public static final int b=2;
	public static final int c=3;
	public static final int d=4;
	public static final int e=5;
	public static final int f=6;
	public static final int g=7;
	public static final int h=8;
	public static final int i=9;
	public static final int j=10;
	public static final int k=11;
	public static final int l=12;
	public static final int m=13;
	public static final int n=14;
	public static final int o=15;
	public static final int p=16;
	public static final int q=17;
	public static final int r=18;
	public static final int s=19;
	public static final int t=20;
	public static final int offL=21;
	public static final int offR=22;
	public static final int offT=23;
	public static final int offB=24;
	/**
	 * Helper's locator-based add methods compare against this upper bound (24) before reading
	 * currBG's coordinate lists; a larger locator prints a message and adds nothing.
	 */
	public static final int maxLocator=offB;


	/**
	 * Unlike the other members these are instance fields, not static, so code reaches them through
	 * an object of this class or a subclass.
	 */
	public Color red = Color.red;
	public Color blue = Color.blue;
	public Color black = Color.black;
	public Color cyan = Color.cyan;
	public Color orange = Color.orange;
	public Color yellow = Color.yellow;
	public Color green = Color.green;
	
	/**
	 * up, right, down and left take 1 to 4 in clockwise order starting from up; the two rotation
	 * codes follow at 5 and 6.
	 */
	public static final int up = 1;
	public static final int down = 3;
	public static final int left = 4;
	public static final int right = 2;
	public static final int clockwise = 5;
	public static final int antiClockwise = 6;
	
	/**
	 * Each road piece has its own code in the 4001 to 4016 range, and the declaration order does
	 * not follow the numbers.
	 */
	public static final int roadH = 4004;
	public static final int roadV = 4003;
	public static final int roadX = 4001;
	public static final int roadT1 = 4005;
	public static final int roadT2 = 4006;
	public static final int roadT3 = 4007;
	public static final int roadT4 = 4002;
	public static final int roadC1 = 4009;
	public static final int roadC2 = 4010;
	public static final int roadC3 = 4011;
	public static final int roadC4 = 4012;
	public static final int roadE1 = 4013;
	public static final int roadE2 = 4014;
	public static final int roadE3 = 4015;
	public static final int roadE4 = 4016;
	
	// STRINGS
	public static final String redCell = "redCell";
	/**
	 * Each cell name string holds the same text as its field name.
	 */
	public static final String yellowCell = "yellowCell";
	public static final String greenCell = "greenCell";
	public static final String blueCell = "blueCell";
}
