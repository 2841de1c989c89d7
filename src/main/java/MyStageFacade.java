/**
 * Scene object named myFacade showing the stage facade image.
 */
class MyStageFacade extends SceneObject {
	String fname;
	public MyStageFacade( Canvas cn ) {
		super(cn);
		name = "myFacade";
		fname = "./data/Stage_facade_2.png";
		myImage =  loadImage( fname ,myImage );
	}	
}
