/*
 * Places a non-moving image at user coordinates. Those coordinates are turned into drawing
 * coordinates by convertXCoord and convertZCoord using the image width w and height hh. One
 * constructor takes the image by index from canvas.lookUp.objectImages. The others read
 * ./data/<name>.png, and only one of them takes the front flag. drawTime is kept with the object
 * and can be changed later. hide and show toggle isHidden.
 */
import java.awt.Color;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class StaticObject extends DisplayObject {

	
	boolean isHidden = false;
	/**
	 * When a constructor does not set this flag, it keeps Java's default of false.
	 */
	boolean front;    // if drawn in front (true) or behind (false) the Solid Surface ?

	public float setX,setZ;    // user set x and z coords of object
	double setR;               // user set rRadius of object in polar coordinates
	
	private String fname;

	public StaticObject(Canvas canvas,int imageNo, float x, float z, boolean front, double drawTime){
	
		super(canvas);
		
		// The image has to be loaded before the conversions below, because they use its width and
		// height.
		myImage = loadImage(canvas.lookUp.objectImages.get(imageNo), myImage);

		this.x = convertXCoord(x, w);
		this.z = convertZCoord(z, hh);
		
		this.front = front;
		this.drawTime = drawTime;
	}

	public StaticObject(Canvas canvas, String imageName, float x, float z, boolean front, double drawTime){

		super(canvas);
	    
		System.out.println("SO Constructor:: image name = "+imageName+" image = "+myImage);

	    // For example, the name "tree" reads ./data//tree.png.
	    fname = "./data//"+imageName+".png";

	    try {
	      myImage = ImageIO.read(new File(fname));
      	  w = myImage.getWidth(null);
     	  hh = myImage.getHeight(null);
         } catch (IOException e) {
             // On a missing file, the message area, a dialog, run termination and a thread stop
             // all happen inside the constructor.
             System.out.println("Exception "+e);
        	 canvas.gui.msgOutput.setForeground(Color.red);
        	 canvas.gui.msgOutput.append("Oops - Image file "+imageName+" not found\n");
        	 
        	  UIManager.put("OptionPane.messageForeground", Color.red);
              JOptionPane.showMessageDialog(null,"Oops - Image file \""+imageName+"\" not found\n");
        	 
        	 canvas.gui.commandManager.runTerminate();
        	 canvas.thread.stop();

         }
	    
		
		// Control reaches here even after a failed read, so the conversion then uses whatever w
		// and hh already hold.
		this.x = convertXCoord(x,  w);
		this.z = convertZCoord(z,  hh);
		
		this.drawTime = drawTime;
		this.front = front;

	}
	
	
	public StaticObject(Canvas canvas, String imageName, float x, float z, double drawTime){

		super(canvas);
	    
		System.out.println("SO Constructor:: image name = "+imageName+" image = "+myImage);

	    fname = "./data//"+imageName+".png";

	    try {
	      myImage = ImageIO.read(new File(fname));
      	  w = myImage.getWidth(null);
     	  hh = myImage.getHeight(null);
         } catch (IOException e) {
             System.out.println("Exception "+e);
        	 canvas.gui.msgOutput.setForeground(Color.red);
        	 canvas.gui.msgOutput.append("Oops - Image file "+imageName+" not found\n");
        	 
        	  UIManager.put("OptionPane.messageForeground", Color.red);
              JOptionPane.showMessageDialog(null,"Oops - Image file \""+imageName+"\" not found\n");
        	 
        	 canvas.gui.commandManager.runTerminate();
        	 canvas.thread.stop();

         }

		this.x = convertXCoord(x,  w);
		this.z = convertZCoord(z,  hh);
		
	
		// front is not assigned here, so it keeps its default of false.
		this.drawTime = drawTime;

	}
	
	
	public void hide(boolean val) {isHidden = val;}
	public void hide() {isHidden = true;}
	
	public void show() {isHidden = false;}

	
	public boolean getFront() {return front;}
	/**
	 * Only x and z are converted; r is stored as given.
	 */
	public void setCoords(float x, float z, double r) {
		this.x = convertXCoord(x, w);
		this.z = convertZCoord(z, hh);		
		setR = r;
	}
	
	public void setDrawTime(double time) {drawTime = time;}	
	/**
	 * This returns the converted drawing coordinate, not the value passed to the constructor or to
	 * setCoords.
	 */
	public float getX() {return x;}
	public float getZ() {return z;}
}
