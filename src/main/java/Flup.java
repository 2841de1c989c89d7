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
                imgVariations.put(3000, "./data/Flupcontent.png");
                imgVariations.put(3008, "./data/Flupangry.png");
                imgVariations.put(3004, "./data/Flupexcited.png");
                imgVariations.put(3003, "./data/Flupsad.png");
                imgVariations.put(3007, "./data/Flupworried.png");
                imgVariations.put(3002, "./data/Fluppuzzled.png");
                imgVariations.put(3005, "./data/Flupscared.png");
                imgVariations.put(3006, "./data/Flupsurprised.png");
                imgVariations.put(3001, "./data/Fluphappy.png");

                // The starting image is chosen by imgName.
                myImage = loadImage(imgVariations.get(imgName), myImage);
        }
    @Override public void changeImage(int imageNum) {
    	System.out.println("Flup:: Change Image");
        if(imgVariations.containsKey(imageNum)) {
            myImage = loadImage(imgVariations.get(imageNum),myImage);
        } else {
            myImage = loadImage(imgVariations.get(3000),myImage);
        }
    }
}
