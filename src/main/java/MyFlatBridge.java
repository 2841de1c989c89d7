/**
 * Scene object named myFlatBridge showing the flat bridge scene image.
 */
class MyFlatBridge extends SceneObject {
	String fname;
	public MyFlatBridge( Canvas cn ) {
		super(cn);
		name = "myFlatBridge";
		fname = "./data/Flat_bridge_scene.png";
		myImage =  loadImage( fname ,myImage );
	}	
}
