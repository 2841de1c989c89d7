/*
 * Holds one image with a pixel position and draws it unless isHidden is set. loadImage reads an
 * image file and records its size in w and hh. If loading fails, it reports the error through the
 * canvas GUI and halts the running program. The two convert methods map scene coordinates to
 * pixels, at 10 pixels per unit, measuring from a 600-pixel-high bottom edge.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

class DisplayObject extends GlobalConstants {
	protected Canvas canvas;  // the main Canvas class
	protected BufferedImage myImage;
	/**
	 * w and hh are the width and height of the image last read by loadImage, and they size the
	 * debug outline in draw.
	 */
	protected int w, hh;
	protected float x = 0, z = 0;
	protected double rr;  // rotation angle of image
	protected double drawTime;
	private boolean DEBUG = false;
	public boolean isHidden = false;  // set whether or not to draw this GDO

    public DisplayObject(Canvas canvas) {
        this.canvas = canvas;
    }
    /**
     * These base versions only print a line, and subclasses override them to swap the shown image.
     */
    protected void changeImage(int imageNum) { System.out.println("DO Change Image::"); }
    protected void changeImage(String fname) { System.out.println("DO Change Image::"); }

	/**
	 * Also updates w and hh from the loaded image. A missing file, or one no image reader knows,
	 * shows a message, ends the run, stops the canvas thread and returns null.
	 */
	protected BufferedImage loadImage(String fname, BufferedImage d) {
            BufferedImage result = null;		
            try {
                result = ImageIO.read(new File(fname));
                if (result == null) throw new IOException("no reader for " + fname);
                result.createGraphics().drawImage(result, 0, 0, null);
                w = result.getWidth(null);
                hh = result.getHeight(null);
            } catch (IOException e) {
                // The error is shown in the GUI log and in a dialog before the command manager and
                // the canvas thread are stopped, so the message appears before the run halts.
                canvas.gui.msgOutput.setForeground(Color.red);
                canvas.gui.msgOutput.append("Oops - Image file " + fname + " not found\n");
                UIManager.put("OptionPane.messageForeground", Color.red);
                JOptionPane.showMessageDialog(null, "Oops - Image file \"" + fname + "\" not found\n");
                canvas.gui.commandManager.runTerminate();
                canvas.thread.stop();
                System.out.println("Error " + e);
            } 
            return result;
	}

	/**
	 * Example: x1 = 20 and w = 40 give 200 - 20 = 180, which centres the image on scene x 20; w /
	 * 2 is integer division.
	 */
	public float convertXCoord(float x1, int w) {
		return 10.0F * x1 - w / 2;
	}

	/**
	 * Screen y grows downward, so a larger y1 moves the image up, and subtracting hh puts its
	 * bottom edge on the point. Example: y1 = 10 and hh = 50 give 600 - 100 - 50 = 450.
	 */
	public float convertZCoord(float y1, int hh) {
		return 600 - 10.0F * y1 - hh;
	}

	protected void draw(Graphics g) {
            if(isHidden)return;
            Graphics2D g2d = (Graphics2D) g;
            // The position is truncated to ints and becomes the top-left corner of the unscaled
            // image.
            g2d.drawImage(myImage, (int) x, (int) z, null);
            if (DEBUG) {
                Rectangle2D.Float outline = new Rectangle2D.Float(x, z, w, hh);
                g2d.setStroke(new BasicStroke(1.0f));
                g2d.setPaint(Color.red);
                g2d.draw(outline);
                g2d.setPaint(Color.blue);
                // The 8-pixel dot is offset by 4 so that it sits on the image centre.
                g2d.fillOval((int) x + w / 2 - 4, (int) z + hh / 2 - 4, 8, 8);
            }
	}

	protected double getDrawTime() { return drawTime; }
};
