import java.util.HashMap;

class Troll extends WeeBee {
	String fname;
	public Troll(Canvas can) {
		super(can);
		name = "Troll";
        imgVariations = new HashMap<Integer,String>();
		imgVariations.put(3000,"./data/Trollcontent.png");
		imgVariations.put(3008,"./data/Draxangry.png");
        imgVariations.put(3004,"./data/Draxexcited.png");
		imgVariations.put(3003,"./data/Draxsad.png");
		imgVariations.put(3007,"./data/Draxworried.png");
		imgVariations.put(3002,"./data/Draxpuzzled.png");
		imgVariations.put(3005,"./data/Draxscared.png");
		imgVariations.put(3006,"./data/Draxsurprised.png");
        imgVariations.put(3001,"./data/Draxhappy.png");
		// imgName is already 3000 from the WeeBee constructor, so the content image loads first.
		myImage = loadImage(imgVariations.get(imgName),myImage);	

	}

	/**
	 * An index with no entry falls back to the 3000 content image.
	 */
	public void changeImage(int idx){
		if(imgVariations.containsKey(idx)) myImage = loadImage(imgVariations.get(idx),myImage);
		else myImage = loadImage(imgVariations.get(3000),myImage);
	}
}
