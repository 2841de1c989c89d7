/**
 * Scene object named myScrow showing ./data/Scarecrow.png, loaded at construction.
 */
class MyScarecrow extends SceneObject {
	String fname;
	public MyScarecrow(Canvas cn) {
		super(cn);
		name = "myScrow";
		fname = "./data/Scarecrow.png";
		myImage =  loadImage( fname ,myImage );
	}	
}
