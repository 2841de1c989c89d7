/**
 * Scene object named myAnt showing ./data/ant.png, loaded at construction.
 */
class MyAnt extends SceneObject {
	String fname;
	public MyAnt(Canvas cn) {
		super(cn);	    
		name = "myAnt";
		fname = "./data/ant.png";
		myImage =  loadImage( fname ,myImage );
	}	
}
