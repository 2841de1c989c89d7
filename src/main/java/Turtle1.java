/**
 * Scene object named "turtle" that shows the red turtle image through loadImage.
 */
class Turtle1 extends SceneObject{
	String fname;
	public Turtle1(Canvas canvas){
		super(canvas);
		name="turtle"; 
		fname ="./data/Turtlered.png";
		myImage = loadImage(fname, myImage);
	}
}
