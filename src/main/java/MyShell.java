/**
 * Scene object named myShell showing ./data/Shell.png, loaded at construction.
 */
class MyShell extends SceneObject {
	String fname;
	public MyShell(Canvas cn) {
		super(cn);
		name = "myShell";
		fname = "./data/Shell.png";
		myImage =  loadImage( fname ,myImage );
	}	
}
