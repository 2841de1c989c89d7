import java.util.HashMap;

class Troll extends WeeBee {
	String fname;
	public Troll(Canvas can) {
		super(can);
		name = "Troll";
        imgVariations = new HashMap<Integer,String>();
		imgVariations.put(content,"./data/Trollcontent.png");
		imgVariations.put(angry,"./data/Draxangry.png");
        imgVariations.put(excited,"./data/Draxexcited.png");
		imgVariations.put(sad,"./data/Draxsad.png");
		imgVariations.put(worried,"./data/Draxworried.png");
		imgVariations.put(puzzled,"./data/Draxpuzzled.png");
		imgVariations.put(scared,"./data/Draxscared.png");
		imgVariations.put(surprised,"./data/Draxsurprised.png");
        imgVariations.put(happy,"./data/Draxhappy.png");
		// imgName is already content from the WeeBee constructor, so the content image loads first.
		myImage = loadImage(imgVariations.get(imgName),myImage);	

	}

	/**
	 * An index with no entry falls back to the content image.
	 */
	public void changeImage(int idx){
		if(imgVariations.containsKey(idx)) myImage = loadImage(imgVariations.get(idx),myImage);
		else myImage = loadImage(imgVariations.get(content),myImage);
	}
}
