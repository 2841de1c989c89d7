/*
 * Loads a named PNG from ./data/ as a scene object's image and records which 5-unit grid cell the
 * object stands in. If the image can't be read, the run is ended and w and hh are left unset.
 */
import java.awt.Color;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class Cell extends  SceneObject {
    float time = 0;
               String fname;
               public String name;
               Canvas can;
               float velyX, velyZ;
               int cellI;
               int cellJ;
               boolean done = false;



    public Cell(Canvas can, String name) {
        super(can);
        this.can = can;
        firstPass = true;
        this.name = name;

        // With the name "tree" the path is "./data//tree.png"; the doubled slash still names a
        // file inside ./data.
        fname = "./data//"+this.name+".png";
        try {
            myImage = ImageIO.read(new File(fname));
            w = myImage.getWidth(null);
            hh = myImage.getHeight(null);
        } catch (IOException e) {
            System.out.println("Exception " + e);
            can.gui.msgOutput.setForeground(Color.red);
            can.gui.msgOutput.append("Oops - Image file "+this.name+" not found\n");
            UIManager.put("OptionPane.messageForeground", Color.red);
            JOptionPane.showMessageDialog(null, "Oops - Image file "+'"'+this.name+'"'+" not found\n");
            can.gui.commandManager.runTerminate();

            can.thread.stop();
        }

    }

    public void setIJ(float x, float z) {

        // The cast truncates toward zero, so x = 12.7 gives cellI 2, and x = -3 gives 0, the same
        // cell as x = 3.
        this.cellI = (int)(x/5);
        this.cellJ = (int)(z/5);

    }

    public int getCellI() {
        return this.cellI;

    }

    public int getCellJ() {
        return this.cellJ;

    }

    public String getName() {
        return this.name;

    }
}
