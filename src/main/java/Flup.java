/*
 * Gives the Flup character its pictures. The constructor maps each mood code to a PNG path under
 * ./data and loads the starting picture. changeImage later swaps the picture by code, always going
 * through loadImage.
 */
import java.util.HashMap;

/**
 * A WeeBee whose mood codes 3000 to 3008 each map to one image file.
 */
class Flup extends WeeBee {
    String fname;

        public Flup(Canvas can) {
        	super(can);
        name = "Flup";

                imgVariations = new HashMap<Integer, String>();
                imgVariations.put(content, "./data/Flupcontent.png");
                imgVariations.put(angry, "./data/Flupangry.png");
                imgVariations.put(excited, "./data/Flupexcited.png");
                imgVariations.put(sad, "./data/Flupsad.png");
                imgVariations.put(worried, "./data/Flupworried.png");
                imgVariations.put(puzzled, "./data/Fluppuzzled.png");
                imgVariations.put(scared, "./data/Flupscared.png");
                imgVariations.put(surprised, "./data/Flupsurprised.png");
                imgVariations.put(happy, "./data/Fluphappy.png");

                // The starting image is chosen by imgName.
                myImage = loadImage(imgVariations.get(imgName), myImage);
        }
    /**
     * A code that has no entry in the map shows the content image rather than leaving the picture
     * as it was.
     */
    @Override public void changeImage(int imageNum) {
    	System.out.println("Flup:: Change Image");
        if(imgVariations.containsKey(imageNum)) {
            // The picture is reloaded from its file on every change, and the result of loadImage
            // replaces myImage.
            myImage = loadImage(imgVariations.get(imageNum),myImage);
        } else {
            myImage = loadImage(imgVariations.get(content),myImage);
        }
    }
}
