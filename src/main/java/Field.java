import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Covers the scene with a grid of 18 by 12 image objects.
 */
public class Field extends SceneObject { // can replace the scene with a field of image boxes
    int [][]fieldArray = new int [18][12];
    Cell tile;
    int i,j;
    float time;
    String fname;
    Canvas can;
    float velyX, velyZ;
    int cellI, cellJ;
    int direction;
    boolean done;
    
    public Field(Canvas can, String fname, int cellSize) {
        super(can);
        this.can = can;
        time = 0;
        done = false;
        i = 0;
        // One object per cell, 5 grid units apart. That makes 216 objects covering x 0 to 85 and z
        // 0 to 55.
        while(i < 18) {
            for (j = 0; j < 12; j++) {
                can.addSO(fname,i*5, j*5, 0);
            }
            i++;
        }

    }
    /**
     * Unknown keys fall back to the content image. A read failure is only printed and keeps the
     * previous image.
     */
    @Override public void changeImage(int imageNum) {
    	System.out.println("Pip:: Change Image");
        if(imgVariations.containsKey(imageNum)) {
            try {
                myImage = ImageIO.read(new File(imgVariations.get(imageNum)));
                w = myImage.getWidth(null);
                hh = myImage.getHeight(null);
            } catch (IOException e) {
            	System.out.println("Exception " + e);
            }
        } else {
            try {
                myImage = ImageIO.read(new File(imgVariations.get(content)));
            } catch (IOException e) {
            	System.out.println("Exception " + e);
            } 
        }
    }
    
}
