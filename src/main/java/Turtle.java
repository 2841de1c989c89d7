/*
 * Loads the turtle image for a colour name from the data folder and takes its width and height as
 * w and hh; a failed read only prints the exception.
 */
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Turtle extends DynamicObject{
	Canvas can;	
	String fname;

	public Turtle(Canvas canvas,String color,String tName){
		super(canvas);
		name=tName; imgName = content;
		fname ="./data//"+color+".png";
    try{
    myImage=ImageIO.read(new File(fname));
    w = myImage.getWidth(null); hh = myImage.getHeight(null);
    }catch(IOException e){System.out.println("Exception "+e);}
	}
}
