/*
 * Loads a JPEG backdrop, chosen either by name or by stage number, and draws it at the canvas
 * origin. It also fills two maps that give each locator number an x and a z coordinate. The
 * constructors pick the image first and then fill the maps through setLocationData or directly
 * through setLocators1. Callers read the maps through the getters and read showLocators. When a
 * named image cannot be read, the error goes to the GUI message area and a red dialog, the command
 * run is terminated and the canvas thread is stopped.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 BackGround image
*/
class BackGround extends DisplayObject {

	/**
	 * Path of the image most recently chosen, either built from a name or picked by stage.
	 */
	String img;
	/**
	 * Locator number to z coordinate, paired by key with xCoords. put only overwrites keys, so a
	 * second setLocationData call keeps any keys the new grid does not set, such as 19 and 20 when
	 * grid 2 follows grid 1.
	 */
	public HashMap<Integer, Integer> zCoords = new HashMap<Integer, Integer>();
	public HashMap<Integer, Integer> xCoords = new HashMap<Integer, Integer>();
	public boolean showLocators;

	Canvas can;
	/**
	 * Delegates to init with showLocators false.
	 */
	public BackGround(Canvas can, int stage, double drawTime) {
		super(can);
		this.can = can;
		init(stage, drawTime, false);
	}

	/**
	 BackGround image
	 @param name name of the image in the data folder, without the ".jpg" extension
	*/
	public BackGround(Canvas can, String name, double drawTime, boolean showLocators) {
		super(can);
		this.can = can;
		try {
			// For example, name "swamp" gives "./data//swamp.jpg"; java.io.File collapses the
			// doubled separator.
			img = "./data//"+name+".jpg";
			myImage = ImageIO.read(new File(img));
		} 
		catch (IOException e) {
			System.out.println("Exception Can't find image file ");
			can.gui.msgOutput.setForeground(Color.red);
			can.gui.msgOutput.append("Oops - Background \""+name+"\" not found\n"); 
			UIManager.put("OptionPane.messageForeground", Color.red);
  			JOptionPane.showMessageDialog(null,
  				"Oops - Background \""+name+"\" not found\n");
			can.gui.commandManager.runTerminate();
			can.thread.stop();
		}
		this.drawTime = drawTime;
		this.showLocators = showLocators;
		// A background loaded by name always gets grid 1, whatever the name is.
		setLocators1();
	}

	/**
	 BackGround image
	 @param stage number of stage
	*/
	public BackGround(Canvas canvas, int stage, double drawTime, boolean showLocators) {
		super(canvas);
		init(stage,drawTime,showLocators);
	}

	/**
	 initializes by choosing image file depending on stage
	*/
	public void init(int stage, double drawTime, boolean showLocators) {
		// Resets the position to the origin; draw paints at 0,0 regardless.
		x = 0.0f;
		z = 0.0f;
		this.showLocators = showLocators;
		// Maps the stage to an image path, for example stage 7 to Stage_bridge_scene.jpg. Any
		// stage not listed, such as 0 or 16, falls to background2a.jpg.
		switch (stage) {
			case 1: img = "./data/background2a.jpg"; break;
			case 2: img = "./data/blank1a.jpg"; break;
			case 3: img = "./data/background2a.jpg"; break;
			case 4: img = "./data/blank1a.jpg"; break;
			case 5: img = "./data/background2a.jpg"; break;
			case 6: img = "./data/background3.jpg"; break;
			case 7: img = "./data/Stage_bridge_scene.jpg"; break;
			case 8: img = "./data/Stage_farmyard_scene.jpg"; break;
			case 9: img = "./data/Stage_wood_scene.jpg"; break;
			case 10: img = "./data/Stage_snowdrop_scene.jpg"; break;
			case 11: img = "./data/Backdrop_bridge_scene.jpg"; break;
			case 12: img = "./data/Backdrop_farmyard_scene.jpg"; break;
			case 13: img = "./data/Backdrop_wood_scene.jpg"; break;
			case 14: img = "./data/Backdrop_snowdrop_scene.jpg"; break;
			case 15: img = "./data/swamp.jpg"; break;
				
			// Stages scene1 and scene2 reuse the images of stages 1 and 2.
			case scene1: img = "./data/background2a.jpg"; break;			
			// scene1 and scene2 must be compile-time constants distinct from 1 to 15 and from each
			// other, or the switch would not compile.
			case scene2: img = "./data/blank1a.jpg"; break;	
			
			default: img = "./data/background2a.jpg"; break; 
		}
		// The image is loaded before the grid is filled, and drawTime is set last.
		myImage = loadImage(img,myImage);
		setLocationData(stage);
		this.drawTime = drawTime;
	}
	
	/**
	 sets the coordinate grid data for the stage
	*/
	public void setLocationData(int stage) {
		// Stages 1, 3, 5 and scene1 use grid 1, stages 2, 4 and scene2 use grid 2, and every other
		// stage, including 6 to 15, uses grid 1.
		switch (stage) {
			case 1: setLocators1(); break;
			case 2: setLocators2(); break;
			case 3: setLocators1(); break;
			case 4: setLocators2(); break;
			case 5: setLocators1(); break;
				
			case scene1: setLocators1(); break;			
			case scene2: setLocators2(); break;
			
			default: setLocators1(); break;			
		}
	}	
	
	/**
	 * Grid 1 holds 24 locators laid out in rows that zig-zag in z, for example locator 4 at x 75,
	 * z 52. Locators 21 to 24 sit at or beyond the edges of the 0 to 100 span the others use, for
	 * example 21 at x -20 and 24 at z -20.
	 */
	private void setLocators1() {
		xCoords.put(1, 10); xCoords.put(2, 20); xCoords.put(3, 40); xCoords.put(4, 75);
		xCoords.put(5, 15); xCoords.put(6, 30); xCoords.put(7, 45); xCoords.put(8, 70);
		xCoords.put(9, 15); xCoords.put(10, 25); xCoords.put(11, 35); xCoords.put(12, 45); xCoords.put(13, 55); xCoords.put(14, 70); 
		xCoords.put(15, 5); xCoords.put(16, 20); xCoords.put(17, 40); xCoords.put(18, 60); xCoords.put(19, 80);
		xCoords.put(20, 80);
		xCoords.put(21, -20);
		xCoords.put(22, 100);
		xCoords.put(23, 50);
		xCoords.put(24, 50);

		zCoords.put(1, 52); zCoords.put(2, 45); zCoords.put(3, 52); zCoords.put(4, 52); 
		zCoords.put(5, 38); zCoords.put(6, 30); zCoords.put(7, 38); zCoords.put(8, 35); 
		zCoords.put(9, 15); zCoords.put(10, 20); zCoords.put(11, 15); zCoords.put(12, 20); zCoords.put(13, 15); zCoords.put(14, 20);
		zCoords.put(15, 5); zCoords.put(16, 10); zCoords.put(17, 5); zCoords.put(18, 10); zCoords.put(19, 20);
		zCoords.put(20, 5);
		zCoords.put(21, 10);
		zCoords.put(22, 10);
		zCoords.put(23, 70);
		zCoords.put(24, -20);
	}

	/**
	 * Grid 2 keeps grid 1's x layout except that locator 8 moves to 60. Each row has a single z
	 * (52, 38, 15, 5), and keys 19 and 20 are not set.
	 */
	private void setLocators2() {
		xCoords.put(1, 10); xCoords.put(2, 20); xCoords.put(3, 40); xCoords.put(4, 75);
		xCoords.put(5, 15); xCoords.put(6, 30); xCoords.put(7, 45); xCoords.put(8, 60);
		xCoords.put(9, 15); xCoords.put(10, 25); xCoords.put(11, 35); xCoords.put(12, 45); xCoords.put(13, 55); xCoords.put(14, 70);
		xCoords.put(15, 5); xCoords.put(16, 20); xCoords.put(17, 40); xCoords.put(18, 60);
		xCoords.put(21, -20);
		xCoords.put(22, 100);
		xCoords.put(23, 50);
		xCoords.put(24, 50);		
		zCoords.put(1, 52); zCoords.put(2, 52); zCoords.put(3, 52); zCoords.put(4, 52);
		zCoords.put(5, 38); zCoords.put(6, 38); zCoords.put(7, 38); zCoords.put(8, 38);
		zCoords.put(9, 15); zCoords.put(10, 15); zCoords.put(11, 15); zCoords.put(12, 15); zCoords.put(13, 15); zCoords.put(14, 15);
		zCoords.put(15, 5); zCoords.put(16, 5); zCoords.put(17, 5); zCoords.put(18, 5);
		zCoords.put(21, 10);
		zCoords.put(22, 10);
		zCoords.put(23, 70);
		zCoords.put(24, -20);
	}
	
	/**
	 * Grid 3 sets the same values as grid 2 for keys 1 to 18 and sets none of keys 19 to 24.
	 */
	private void setLocators3() {
		xCoords.put(1, 10); xCoords.put(2, 20); xCoords.put(3, 40); xCoords.put(4, 75);
		xCoords.put(5, 15); xCoords.put(6, 30); xCoords.put(7, 45); xCoords.put(8, 60);
		xCoords.put(9, 15); xCoords.put(10, 25); xCoords.put(11, 35); xCoords.put(12, 45); xCoords.put(13, 55); xCoords.put(14, 70);
		xCoords.put(15, 5); xCoords.put(16, 20); xCoords.put(17, 40); xCoords.put(18, 60);
		zCoords.put(1, 52); zCoords.put(2, 52); zCoords.put(3, 52); zCoords.put(4, 52);
		zCoords.put(5, 38); zCoords.put(6, 38); zCoords.put(7, 38); zCoords.put(8, 38);
		zCoords.put(9, 15); zCoords.put(10, 15); zCoords.put(11, 15); zCoords.put(12, 15); zCoords.put(13, 15); zCoords.put(14, 15);
		zCoords.put(15, 5); zCoords.put(16, 5); zCoords.put(17, 5); zCoords.put(18, 5);
	}	
	
	/*
	*  returns the coordinates
	*
	*/
	public HashMap getXcoords() {return xCoords;}
	/**
	 * Both getters return the live maps rather than copies, so changes made by a caller alter this
	 * background's grid.
	 */
	public HashMap getZcoords() {return zCoords;}
	
	public boolean showLocators() {
		return showLocators;
	}
	
	/** Draws the display object
	*/
	public void draw(Graphics2D g) {
		// Draws at pixel 0,0 at natural size, ignoring the x and z fields.
		g.drawImage(myImage, 0, 0, null);
	}

}
