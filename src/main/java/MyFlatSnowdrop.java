/**
 * Scene object named myFlatSnowdrop showing the flat snowdrop scene image.
 */
class MyFlatSnowdrop extends SceneObject {
	String fname;
	public MyFlatSnowdrop(Canvas cn) {
		super(cn);
		name = "myFlatSnowdrop";
		fname = "./data/Flat_snowdrop_scene.png";
		myImage =  loadImage( fname ,myImage );
	}	
}
