/**
 * Scene object named myTree showing ./data/Tree1.png, loaded at construction.
 */
class MyTree extends SceneObject {
	String fname;
	public MyTree(Canvas cn) {
		super(cn);
		name = "myTree";
		fname = "./data/Tree1.png";
		myImage =  loadImage( fname ,myImage );
	}	
}
