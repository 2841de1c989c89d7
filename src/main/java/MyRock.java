/**
 * Scene object named myRock showing ./data/Rock1.png, loaded at construction.
 */
class MyRock extends SceneObject {
	String fname;
	public MyRock(Canvas cn) {
		super(cn);
		name = "myRock";
		fname = "./data/Rock1.png";
		myImage =  loadImage( fname ,myImage );
	}	
}
