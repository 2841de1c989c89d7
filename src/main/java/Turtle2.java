/**
 * Scene object named "Turtle2" that shows the green turtle image through loadImage.
 */
class Turtle2 extends SceneObject{
	String fname;
	public Turtle2(Canvas canvas){
		super(canvas);
		name="Turtle2"; 
		fname ="./data/Turtlegreen.png";
		myImage = loadImage(fname, myImage);
	}
}
