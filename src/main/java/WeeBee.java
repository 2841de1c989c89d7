import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import javax.imageio.ImageIO;

public class WeeBee extends DynamicObject{


	/**
	 * Sets only imgName; subclasses such as Troll fill imgVariations and load the image.
	 */
	public WeeBee(Canvas can) {
		super(can);
		imgName=3000;
	}

	public WeeBee(Canvas can,String pName) {
		super(can);
		name = pName; imgName = 3000;
		imgVariations = new HashMap<Integer,String>();
		// Files are named by pName plus mood, e.g. pName "Bee" gives ./data/Beeangry.png for 3008.
		imgVariations.put(3000,"./data/"+pName+"content.png");
		imgVariations.put(3008,"./data/"+pName+"angry.png");
		imgVariations.put(3004,"./data/"+pName+"excited.png");
		imgVariations.put(3003,"./data/"+pName+"sad.png");
		imgVariations.put(3007,"./data/"+pName+"worried.png");
		imgVariations.put(3002,"./data/"+pName+"puzzled.png");
		imgVariations.put(3005,"./data/"+pName+"scared.png");
		imgVariations.put(3006,"./data/"+pName+"surprised.png");
		imgVariations.put(3001,"./data/"+pName+"happy.png");


    try{
	// The initial image is always the 3000 content entry; its size sets w and hh.
	myImage=ImageIO.read(new File(imgVariations.get(imgName)));
	w = myImage.getWidth(null); hh = myImage.getHeight(null);
    }catch(IOException e){System.out.println("Exception "+e);}
	}

	/**
	 * Troll overrides this with its own loading via loadImage.
	 */
	public void changeImage(int idx){
		System.out.println("Pip:: Change Image");
		if(imgVariations.containsKey(idx)) {
	    try{myImage=ImageIO.read(new File(imgVariations.get(idx)));
	    	w = myImage.getWidth(null); hh = myImage.getHeight(null);
	    }catch(IOException e){System.out.println("Exception "+e);}
		} else {
	    // An index with no entry falls back to the 3000 content image.
	    try{myImage=ImageIO.read(new File(imgVariations.get(3000)));
	    	w = myImage.getWidth(null); hh = myImage.getHeight(null);
	    }catch(IOException e){System.out.println("Exception "+e);}
		}
	}
}
