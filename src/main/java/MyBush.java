/**
 * Scene object named myBush showing ./data/Bush160.png, loaded at construction.
 */
class MyBush extends SceneObject {
	String fname;
	public MyBush(Canvas cn) {
		super(cn);
		name = "myBush";
		fname = "./data/Bush160.png";
		myImage =  loadImage( fname ,myImage );
	}	
}
