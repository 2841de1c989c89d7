/*
 * Builds a DynamicObject whose picture is a PNG read from the ./data folder, recording the
 * picture's width in w and its height in hh. The two-argument constructor uses one name for both
 * the object and the file. The three-argument form keeps them apart, so one image can serve
 * objects with different names.
 */
import java.awt.Color;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

//================================================================================================
// CLASS DEFINITION - SCENE OBJECT
//================================================================================================

public class SceneObject extends DynamicObject {

	String fname;
	Canvas can;
	
	public SceneObject(Canvas can) {
		super(can);
		this.can = can;
		imgName = content;
	}
	
	public SceneObject(Canvas can,String  name) {
		super(can);
		this.can = can;
		this.name = name;
		imgName = content;

	    // For example, the name "cat" reads ./data//cat.png.
	    fname = "./data//"+name+".png";

	    try {
	      myImage = ImageIO.read(new File(fname));
    	  // w and hh come from the loaded image, so they are only set when the read succeeds.
    	  w = myImage.getWidth(null);
   		  hh = myImage.getHeight(null);   		
         } catch (IOException e) {
             // A missing file is reported on the console, in the GUI message area and in a dialog.
             // The run is then terminated and the canvas thread is stopped.
             System.out.println("Exception "+e);
        	 can.gui.msgOutput.setForeground(Color.red);
        	 can.gui.msgOutput.append("Oops - Image file "+name+" not found\n");
        	 
        	  UIManager.put("OptionPane.messageForeground", Color.red);
              JOptionPane.showMessageDialog(null,"Oops - Image file \""+name+"\" not found\n");         			
        	 can.gui.commandManager.runTerminate();
        	 can.thread.stop();
         }

	} 

	// Constructor where the name of the image file is separate from the name of the Scene object...
	public SceneObject(Canvas canvas, String imageName, String objectName) {
		super(canvas);
		name = objectName;
		imgName = content;

	    fname = "./data//"+imageName+".png";

	    try {
	      myImage = ImageIO.read(new File(fname));
    	  w = myImage.getWidth(null);
   		  hh = myImage.getHeight(null);
         } catch (IOException e) {
             // Unlike the two-argument constructor, this one only prints the exception and lets
             // construction finish with no image.
             System.out.println("Exception "+e);
         }

	}
}
