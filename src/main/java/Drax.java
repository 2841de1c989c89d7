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
                imgVariations.put(3000, "./data/Draxcontent.png");
                imgVariations.put(3008, "./data/Draxangry.png");
                imgVariations.put(3004, "./data/Draxexcited.png");
                imgVariations.put(3003, "./data/Draxsad.png");
                imgVariations.put(3007, "./data/Draxworried.png");
                imgVariations.put(3002, "./data/Draxpuzzled.png");
                imgVariations.put(3005, "./data/Draxscared.png");
                imgVariations.put(3006, "./data/Draxsurprised.png");
                imgVariations.put(3001, "./data/Draxhappy.png");

                // The starting image is chosen by imgName.
                myImage = loadImage(imgVariations.get(imgName), myImage);
    }
    @Override public void changeImage(int imageNum) {
    	System.out.println("Drax:: Change Image");
        if(imgVariations.containsKey(imageNum)) {
            myImage = loadImage(imgVariations.get(imageNum),myImage);
        } else {
            myImage = loadImage(imgVariations.get(3000),myImage);
        }
    }
}
