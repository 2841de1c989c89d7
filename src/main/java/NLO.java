/*
 * Dynamic object whose image is read from ./data/<name>.png at construction, recording its width
 * and height. If the read fails, it logs the exception, writes a red message to the GUI output and
 * shows a dialog. It then terminates the running commands and stops the canvas thread.
 */
import java.awt.Color;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class NLO extends DynamicObject
{
	String fname;
	Canvas can;
	
	public NLO( Canvas cn,String name ) {
		super(cn);
		can = cn;
	    this.name = name;
	    // content matches the fallback key used by the mood image maps.
	    imgName = content;
	    fname = "./data//"+name+".png";
    	try 
		{
  	    	myImage = ImageIO.read(new File(fname));
  	    	w = myImage.getWidth(null);
  	    	hh = myImage.getHeight(null);
		}
	  	catch(IOException e)  
		{
	  		System.out.println("Exception "+e);
  			can.gui.msgOutput.setForeground(Color.red);
	  		can.gui.msgOutput.append( "Oops - Image file "+ name +" not found\n" );
			UIManager.put("OptionPane.messageForeground", Color.red);
	  		JOptionPane.showMessageDialog(null,"Oops - Image file \""+ name +"\" not found\n");
	  		can.gui.commandManager.runTerminate();
	  		can.thread.stop();
		}    	
	}
		
}
