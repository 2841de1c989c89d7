/**
 * Scene object named myFlatWood showing the flat wood scene image.
 */
class MyFlatWood extends SceneObject {

	String fname;
	public MyFlatWood(Canvas cn) {
		super(cn);
		name = "myFlatWood";
		fname = "./data/Flat_wood_scene.png";
		myImage =  loadImage( fname ,myImage );
	}	
}
