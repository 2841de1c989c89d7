/*
 * Wraps a sprite loaded from ./data/<name>.png and offers verb-style commands that each hand the
 * work to a new Actorlet. The Actorlet loops by dT, redrawing the canvas, until execTime is used
 * up, so every command blocks until its animation ends. A missing image is shown in red in the GUI
 * message area and in a dialog, and then the command manager and canvas thread are stopped.
 * Actorlet moves read pickedList so that carried actors follow the carrier.
 */
import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class Actor extends DynamicObject
{    
	float time=0;
	String fname;
	Canvas can;
    float velyX,velyZ;
	/**
	 * Actorlet copies this at its construction, so setExecTime only affects commands started after
	 * it.
	 */
	double execTime=1;
	Actor picked;
	/**
	 * Actorlet checks this flag before it moves the entries of pickedList along with this actor.
	 */
	boolean bHasPicked;
	public ArrayList<Actor> pickedList = new ArrayList<Actor>();
	
    public Actor(Canvas cc,String fname2,double time)
    {	super(cc);
    	can=cc;
    	bHasPicked=false;
	    firstPass=true;
	    name=fname2;
	    // The path is relative to the working directory, so the name cat resolves to
	    // ./data//cat.png.
	    fname="./data//" + fname2 + ".png";
		try { // Reading of the image
   	       	myImage = ImageIO.read(new File(fname));
   	       	w=myImage.getWidth(null);
   	       	hh=myImage.getHeight(null);
	     	} catch (IOException e) 
	     		{	System.out.println("Exception " + e);
	     			cc.gui.msgOutput.setForeground(Color.red);
		            cc.gui.msgOutput.append("Oops - Image file " + fname2 + " not found\n");
				     UIManager.put("OptionPane.messageForeground", Color.red);
				     JOptionPane.showMessageDialog(null, "Oops - Image file \""+fname2+"\" not found\n");
				     cc.gui.commandManager.runTerminate();
			        cc.thread.stop();
	     		}
		// Only this constructor sets execTime; the two-argument one keeps the default of 1 and
		// leaves bHasPicked false.
		execTime=time;
    }//end Actor

    public Actor(Canvas cc,String fname2)
    {	super(cc);
    	can=cc;
    	firstPass=true;
	    name=fname2;
	    fname="./data//" + fname2 + ".png";
		try { // Reading of the image
   	       	myImage = ImageIO.read(new File(fname));
   	       	w=myImage.getWidth(null);
   	       	hh=myImage.getHeight(null);
	     	} catch (IOException e) 
	     		{	System.out.println("Exception " + e);
	     			cc.gui.msgOutput.setForeground(Color.red);
		            cc.gui.msgOutput.append("Oops - Image file " + fname2 + " not found\n");
				     UIManager.put("OptionPane.messageForeground", Color.red);
				     JOptionPane.showMessageDialog(null, "Oops - Image file \""+fname2+"\" not found\n");
				     cc.gui.commandManager.runTerminate();
			        cc.thread.stop();
	     		}
    }//end Actor
    
    /**
     * Swaps the shown image while the program runs and resizes w and hh to match; a missing file
     * ends the run exactly as in the constructors.
     */
    public void changeImage(String fname2)
    {	fname="./data//" + fname2 + ".png";
		try { // Reading of the image
   	       	myImage = ImageIO.read(new File(fname));
   	       	w=myImage.getWidth(null);
   	       	hh=myImage.getHeight(null);
	     	} catch (IOException e) 
	     		{	System.out.println("Exception " + e);
	     			can.gui.msgOutput.setForeground(Color.red);
		            can.gui.msgOutput.append("Oops - Image file " + fname2 + " not found\n");
				     UIManager.put("OptionPane.messageForeground", Color.red);
				     JOptionPane.showMessageDialog(null, "Oops - Image file \""+fname2+"\" not found\n");
				     can.gui.commandManager.runTerminate();
			        can.thread.stop();
	     		}
    }//end changeImage
    
    /**
     * Unknown keys fall back to the image stored under content, whose size then sets w and hh. Read
     * failures here are only printed and never stop the run.
     */
    public void changeImage(int num)
    {	if (imgVariations.containsKey(num))
    	{	try 
			{ 	myImage = ImageIO.read(new File(imgVariations.get(num))); 
				w=myImage.getWidth(null);
   	       		hh=myImage.getHeight(null);
			}
	     	 catch (IOException e) 
	     		{	System.out.println("Exception " + e);}
    	}
    	else
    	{
    		try 
			{ myImage = ImageIO.read(new File(imgVariations.get(content)));
				w=myImage.getWidth(null);
   	       		hh=myImage.getHeight(null);
			}
	     	 		catch (IOException e) 
	     		{	System.out.println("Exception " + e);}
    	}
    }//end changeImage(int)
    
    
    public void setExecTime(double timenow){execTime=timenow;}
    
    public void hides(){isHidden=true;}
    public void shows(){isHidden=false;}
    public void flipsV(){scaleZ=-1*scaleZ;}
    public void flipsH(){scaleX=-1*scaleX;}
    /**
     * Picking up the same actor twice stores it twice, so one putdown still leaves it carried;
     * picked holds only the most recent one.
     */
    public void pickup(Actor dobj) 
    {	picked=dobj;
    	pickedList.add(dobj);
    	bHasPicked=true;}
    /**
     * ArrayList.remove drops only the first match and ignores an actor that is not carried; the
     * flag clears only when the list is empty.
     */
    public void putdown(Actor dobj)
    {  	pickedList.remove(dobj);
    	if (pickedList.size()==0) bHasPicked=false;
    }
    
    /*---*/    
    public void appearsLike(String fname2) {changeImage(fname2);}
    public void appears(String fname2){changeImage(fname2);}
    public void picksup(Actor dobj){pickup(dobj);}
    public void putsdown(Actor dobj){putdown(dobj);}    
    public void moveTo(Actor dobj){moveToB(dobj);}    
    public void moveto(Actor dobj){moveToB(dobj);}    
    public void movesto(Actor dobj){moveToB(dobj);}    
    public void moveTo(int num){moveToB(num);}
    public void moveto(int num){moveToB(num);}
    public void movesto(int num){moveToB(num);}
    public void rests(){pauseB();}
    /**
     * The double form multiplies execTime, so 0.5 waits half as long and 2 twice as long.
     */
    public void rests(double exTime){pauseB(exTime);}
    public void speaks(String str){tellsB(str);}
    public void pauses(){pauseB();}
    public void pauses(double exTime){pauseB(exTime);}
    public void shrinksH(double num){shrinkH(num);}
    public void shrinksHV(double num1,double num2){shrinkHV(num1,num2);}
    /*---*/
    
    //Blocking - waits until done
    public void moveToB(Actor dobj){(new Actorlet(this,can,name)).moveToBlock(dobj);}
    /**
     * Each blocking call builds a fresh Actorlet, so the animation starts from the actor's present
     * position with the present execTime, and the call returns only after every frame has been
     * rendered.
     */
    public void moveToB(int loc){(new Actorlet(this,can,name)).moveToBlock(loc);}
    /**
     * Pads the text with one space on each side before showing it.
     */
    public void tellsB(String str){(new Actorlet(this,can,name)).tellsBlock(" " +str+" ");}
    public void pauseB(){(new Actorlet(this,can,name)).pauseBlock();}
    public void pauseB(double time){(new Actorlet(this,can,name)).pauseBlock(time);}
    public void movesto3D(Actor dobj){(new Actorlet(this,can,name)).flyTo3DBlock(dobj);}
    public void movesto(double x,double z){(new Actorlet(this,can,name)).moveToBlock(x,z);}
    public void movesto3D(int loc){(new Actorlet(this,can,name)).flyTo3DBlock(loc);}
    public void movesto3D(double x, double z){(new Actorlet(this,can,name)).flyTo3DBlock(x,z);}
    /**
     * Both shrink forms ease the scale from its present value to the target over execTime and then
     * set the target exactly.
     */
    public void shrinkH(double num){(new Actorlet(this,can,name)).squishHBlock(num);}
    public void shrinkHV(double num1,double num2){(new Actorlet(this,can,name)).squishHVBlock(num1, num2);}
    
    
    
    /**
     * ang is a rate in radians per unit of time, not a total angle: over execTime the image turns
     * through ang times execTime.
     */
    public void twirls(double ang){(new Actorlet(this,can,name)).spinVBlock(ang);}
    /**
     * ht is the height of the jump's peak, in z units.
     */
    public void jumps(double ht){(new Actorlet(this,can,name)).jumpBlock(ht);}
    
}//endclass
