/**
 * Scene object named myMushroom showing ./data/Mushroom2.png, loaded at construction.
 */
class MyMushroom extends SceneObject {
	String fname;
	public MyMushroom(Canvas cn) {
		super(cn);
		name = "myMushroom";
		fname = "./data/Mushroom2.png";
		myImage =  loadImage( fname ,myImage );
	}	
}
