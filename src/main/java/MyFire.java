/**
 * Scene object named myFire showing ./data/fire.png, loaded at construction.
 */
class MyFire extends SceneObject {
	String fname;
	public MyFire(Canvas cn) {
		super(cn);
		name = "myFire";
		fname = "./data/fire.png";
		myImage =  loadImage( fname ,myImage );
	}	
}
