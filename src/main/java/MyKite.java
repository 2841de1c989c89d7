/**
 * Scene object named myKite showing ./data/kite.png, loaded at construction.
 */
class MyKite extends SceneObject {
	String fname;
	public MyKite(Canvas cn) {
		super(cn);
		name = "myKite";
		fname = "./data/kite.png";
		myImage =  loadImage( fname ,myImage );
	}	
}
