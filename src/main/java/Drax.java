/*
 * Gives the Drax character its pictures. The constructor fills a map from mood code to a PNG path
 * under ./data and loads the starting picture. changeImage later swaps the picture by code, always
 * going through loadImage.
 */
import java.util.HashMap;

/**
 * A WeeBee whose mood codes 3000 to 3008 each map to one image file.
 */
class Drax extends WeeBee {
    String fname;

    public Drax(Canvas can) {
    	super(can);
        name = "Drax";
                imgVariations = new HashMap<Integer, String>();
                imgVariations.put(content, "./data/Draxcontent.png");
                imgVariations.put(angry, "./data/Draxangry.png");
                imgVariations.put(excited, "./data/Draxexcited.png");
                imgVariations.put(sad, "./data/Draxsad.png");
                imgVariations.put(worried, "./data/Draxworried.png");
                imgVariations.put(puzzled, "./data/Draxpuzzled.png");
                imgVariations.put(scared, "./data/Draxscared.png");
                imgVariations.put(surprised, "./data/Draxsurprised.png");
                imgVariations.put(happy, "./data/Draxhappy.png");

                // The starting image is chosen by imgName.
                myImage = loadImage(imgVariations.get(imgName), myImage);
    }
    /**
     * Any code missing from the map, such as one outside the mood range, falls back to the content
     * image instead of keeping the current picture.
     */
    @Override public void changeImage(int imageNum) {
    	System.out.println("Drax:: Change Image");
        if(imgVariations.containsKey(imageNum)) {
            // The file is read from disk again on each call, with no caching. The returned image
            // replaces myImage.
            myImage = loadImage(imgVariations.get(imageNum),myImage);
        } else {
            myImage = loadImage(imgVariations.get(content),myImage);
        }
    }
}
