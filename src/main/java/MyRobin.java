/**
 * Scene object named myRobin showing ./data/robin.png, loaded at construction.
 */
class MyRobin extends SceneObject {
	String fname;
	public MyRobin(Canvas cn) {
		super(cn);
		name = "myRobin";
		fname = "./data/robin.png";
		myImage =  loadImage( fname ,myImage );
	}	
}
