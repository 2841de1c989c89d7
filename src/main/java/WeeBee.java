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
		imgName=content;
	}

	public WeeBee(Canvas can,String pName) {
		super(can);
		name = pName; imgName = content;
		imgVariations = new HashMap<Integer,String>();
		// Files are named by pName plus mood, e.g. pName "Bee" gives ./data/Beeangry.png for angry.
		imgVariations.put(content,"./data/"+pName+"content.png");
		imgVariations.put(angry,"./data/"+pName+"angry.png");
		imgVariations.put(excited,"./data/"+pName+"excited.png");
		imgVariations.put(sad,"./data/"+pName+"sad.png");
		imgVariations.put(worried,"./data/"+pName+"worried.png");
		imgVariations.put(puzzled,"./data/"+pName+"puzzled.png");
		imgVariations.put(scared,"./data/"+pName+"scared.png");
		imgVariations.put(surprised,"./data/"+pName+"surprised.png");
		imgVariations.put(happy,"./data/"+pName+"happy.png");


    try{
	// The initial image is always the content entry; its size sets w and hh.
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
	    // An index with no entry falls back to the content image.
	    try{myImage=ImageIO.read(new File(imgVariations.get(content)));
	    	w = myImage.getWidth(null); hh = myImage.getHeight(null);
	    }catch(IOException e){System.out.println("Exception "+e);}
		}
	}
}
