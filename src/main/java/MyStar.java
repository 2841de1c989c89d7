/**
 * Scene object named myStar showing ./data/Star.png, loaded at construction.
 */
class MyStar extends SceneObject {
	String fname;
	public MyStar(Canvas cn) {
		super(cn);
		name = "myStar";
		fname = "./data/Star.png";
		myImage =  loadImage( fname ,myImage );
	}		
}
