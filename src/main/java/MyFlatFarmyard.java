/**
 * Scene object named myFlatFarmyard showing the flat farmyard scene image.
 */
class MyFlatFarmyard extends SceneObject {
	String fname;
	public MyFlatFarmyard(Canvas cn) {
		super(cn);
		name = "myFlatFarmyard";
		fname = "./data/Flat_farmyard_scene.png";
		myImage =  loadImage( fname ,myImage );
	}	
}
