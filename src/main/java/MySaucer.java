/**
 * Scene object named mySaucer showing ./data/saucer.png, loaded at construction.
 */
class MySaucer extends SceneObject {
	String fname;
	public MySaucer(Canvas cn) {
		super(cn);
		name = "mySaucer";
		fname = "./data/saucer.png";
		myImage =  loadImage( fname ,myImage );
	}	
}
