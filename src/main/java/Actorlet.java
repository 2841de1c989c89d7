/**
 * Runs one command's animation for its parent Actor. Each public method sets up a start state on
 * its first pass, then loops while time is below execTime. On each step it changes the parent's
 * position or scale by a dT step and calls can.render2 to draw a frame, so control returns only
 * when the animation is done. Actor makes a new instance for every command, so time and firstPass
 * start fresh each time. Plain moves also set every actor in the parent's pickedList to the
 * parent's position on every step.
 */
public class Actorlet extends DynamicObject
{   float time=0;
    String fname;
    Canvas can;
    double velyX,velyZ;
    double execTime;
    float endX,endZ,angle,initZ;
    Actor dobjTo,dobj;
    /**
     * Cleared after setup, so a second call on the same instance would skip the start state and
     * keep the old time.
     */
    boolean firstPass=true;
    Actor parent;
    float endScale;
    float[] xPickedArray,zPickedArray;

    //---------------------------------------------
    // Movement
    public Actorlet(Actor parent,Canvas cc,String fname1)
    {   super(cc);
        can=cc;
        firstPass=true;
        this.parent=parent;
        name=fname1;
        // The duration is copied once, so it is fixed for the life of this instance.
        execTime=parent.execTime;
    }
    
    
    
    public void moveToBlock(Actor dobj)
    {   dobjTo=dobj;
        if (firstPass)
        {   time=0;
            x=parent.getX();
            z=parent.getZ();
            if (parent.bHasPicked == true){
            	for(int i = 0; i < parent.pickedList.size(); i++){
            		Actor a = parent.pickedList.get(i);
            		a.getX();
            		a.getZ();
            	}
            }
            firstPass=false;
        }
        while (time<execTime)
        {
            endX=dobjTo.getX();
            endZ=dobjTo.getZ();
            // Velocity is recomputed on each step as remaining distance over remaining time, and
            // the target is read again each step, so a moving target is still reached: 10 units
            // left with 0.5 time left gives 20, and one step covers 20*dT.
            velyX=((endX-parent.getX())/(execTime-time));
            velyZ=((endZ-parent.getZ())/(execTime-time));
            x+=velyX*dT;
        	z+=velyZ*dT;
        	parent.setX(x);
        	parent.setZ(z);
        	
        	//If actor has picked up an object, move that object too.
        	if(parent.bHasPicked == true){
   
        		// Carried actors are placed exactly on the carrier's position, with no offset.
        		for(int i = 0; i < parent.pickedList.size(); i++){
        			Actor a = parent.pickedList.get(i);
        				a.setX(x);
        				a.setZ(z);
        		}
        	}
            can.render2();
            time+=dT;
        }
    }//end moveTo(Actor)
    
    
    
    public void moveToBlock(double finalX, double finalZ)
    {	if (firstPass)
        {   time=0;
            x=parent.getX();
            z=parent.getZ();
            if (parent.bHasPicked == true){
            	for(int i = 0; i < parent.pickedList.size(); i++){
            		Actor a = parent.pickedList.get(i);
            		a.getX();
            		a.getZ();
            	}
            }
            firstPass=false;
        }
        while (time<execTime)
        {
            // The same remaining-distance rule as the actor-target move, aimed at a fixed point.
            velyX=((finalX-parent.getX())/(execTime-time));
            velyZ=((finalZ-parent.getZ())/(execTime-time));
            x+=velyX*dT;
        	z+=velyZ*dT;
        	parent.setX(x);
        	parent.setZ(z);
        	
        	//If actor has picked up an object, move that object too.
        	if(parent.bHasPicked == true){
   
        		for(int i = 0; i < parent.pickedList.size(); i++){
        			Actor a = parent.pickedList.get(i);
        				a.setX(x);
        				a.setZ(z);
        		}
        	}
            can.render2();
            time+=dT;
        }
    }

    
    
    public void moveToBlock(int loc)    
    {   if (firstPass)
        {   // Only locations 1 to 24 are valid; any other value raises an error and nothing moves.
            if ((loc>maxLocator)||(loc<1)) {can.assertLogicalError("Oops: Can't fly to scenery"); return;}
            time=0;
            x=parent.getX();
            z=parent.getZ();
            // The locator coordinates come from the background current at setup and are read once,
            // so the target does not change during the move.
            endX=can.getCurrBG().xCoords.get(loc);
            endZ=can.getCurrBG().zCoords.get(loc);
            if (parent.bHasPicked == true){
            	for(int i = 0; i < parent.pickedList.size(); i++){
            		Actor a = parent.pickedList.get(i);
            		a.getX();
            		a.getZ();
            	}
            }
            firstPass=false;
        }
        while (time<execTime)
        {
        	velyX=((endX-parent.getX())/(execTime-time));
        	velyZ=((endZ-parent.getZ())/(execTime-time));
        	x+=velyX*dT;
        	z+=velyZ*dT;
            parent.setX(x);
            parent.setZ(z);
            
            if(parent.bHasPicked == true){
            	for(int i = 0; i < parent.pickedList.size(); i++){
            		Actor a = parent.pickedList.get(i);
            			a.setX(x);
            			a.setZ(z);
            	}
            }
            
            can.render2();
            time+=dT;
        }
    }//end moveTo(int)

    
    public void flyTo3DBlock(int loc)
    {   if (firstPass)
        {   time=0;
            if ((loc>maxLocator)||(loc<1)) {can.assertLogicalError("Oops: Can't fly to scenery"); return;}
            x=parent.getX();
            z=parent.getZ();
            firstPass=false;
            endX=can.getCurrBG().xCoords.get(loc);
            endZ=can.getCurrBG().zCoords.get(loc);
            // Unlike the plain moves, velocity is fixed at setup as total distance over execTime,
            // so the 3D moves do not follow a target that moves.
            velyX=(endX-x)/execTime;
            // Depth scale is (60 - z)/60: z = 0 gives full size and z = 30 gives half. endZ is
            // then reduced by a tenth of the height lost at that scale, so hh = 100 and endScale
            // 0.5 take off (50 - 25)/10 = 2.5.
            endScale=(60-endZ)/60.0f;
            endZ-=(parent.hh/2-(parent.hh*endScale)/2.0f)/10.0f;
            velyZ=(endZ-z)/execTime;
        }
        while (time<execTime)
        {   x+=velyX*dT;
            z+=velyZ*dT;
            parent.setX(x);
            parent.setZ(z);
            parent.scaleX=(60-z)/60.0f;
            parent.scaleZ=(60-z)/60.0f;
            can.render2();
            time+=dT;
        }
    }//end flyTo(int)   

    public void flyTo3DBlock(Actor dobj)
    {   dobjTo=dobj;
        if (firstPass)
        {   time=0;
            x=parent.getX();
            z=parent.getZ();
            firstPass=false;
            endX=dobjTo.getX();
            endZ=dobjTo.getZ();
            velyX=(endX-x)/execTime;
            endScale=(60-endZ)/60.0f;
            endZ-=(parent.hh/2-(parent.hh*endScale)/2.0f)/10.0f;
            velyZ=(endZ-z)/execTime;
        }
        while (time<execTime)
        {   x+=velyX*dT;
            z+=velyZ*dT;
            parent.setX(x);
            parent.setZ(z);
            parent.scaleX=(60-z)/60.0f;
            parent.scaleZ=(60-z)/60.0f;
            can.render2();
            time+=dT;
        }
    }//end flyTo(Actor)
    
    public void flyTo3DBlock(double x1,double z1)
    {   if (firstPass)
        {   time=0;
            x=parent.getX();
            z=parent.getZ();
            firstPass=false;
            velyX=(x1-x)/execTime;
            endScale=(float)(60-z1)/60.0f;
            // The same height correction as in the other 3D moves, built straight into the
            // velocity because z1 is not stored.
            velyZ=(z1-((parent.hh/2-(parent.hh*endScale)/2.0f)/10.0f)-z)/execTime;
        }
        while (time<execTime)
        {   x+=velyX*dT;
            z+=velyZ*dT;
            parent.setX(x);
            parent.setZ(z);
            parent.scaleX=(60-z)/60.0f;
            parent.scaleZ=(60-z)/60.0f;
            can.render2();
            time+=dT;
        }
    }//end flyTo(double,double)
    
    
    /*---*/
    
    public void pauseBlock()
    {   if (firstPass)
        {   time=0;
            firstPass=false;
        }
        while (time<execTime)
        {   can.render2();
            time+=dT;
        }
    }//end paus

    
    /**
     * mult scales the wait, so a value of 2 pauses twice as long as pauseBlock does.
     */
    public void pauseBlock(double mult) 
    {   if (firstPass)
        {   time=0;
            firstPass=false;
        }
        while (time<execTime*mult)
        {	can.render2();
            time+=dT;
        }
    }//end paus   
    
    
    
    /*---*/
    
    public void tellsBlock(String szText)
    {   parent.tells(szText);
        while(time<execTime)
        {   can.render2();
            time+=dT;
        }//end while
        parent.tells(" "); //Once animation done turn off text
    }   //------------------------------------------------------
    
    /*---*/
    
    public void squishHVBlock(double targetScaleX,double targetScaleZ)
    {   double scaleX1=1.0,scaleZ1=1.0;
        if (firstPass)
        {   firstPass=false;
            time=0;
            scaleX1=parent.scaleX;
            scaleZ1=parent.scaleZ;
        }
        while (time<execTime)
        {   parent.scaleX=scaleX1-((time/execTime)*(scaleX1-targetScaleX));
            parent.scaleZ=scaleZ1-((time/execTime)*(scaleZ1-targetScaleZ));
            can.render2();
            time+=dT;
        }
        // The loop can stop short of exactly execTime, so the target scale is assigned afterwards.
        parent.scaleX=targetScaleX;
        parent.scaleZ=targetScaleZ;
    }//end squishHV
    
    /*---*/
    
    public void squishHBlock(double targetScaleX)
    {   double scaleX1=1.0;
        if (firstPass)
        {   firstPass=false;
            time=0;
            scaleX1=parent.scaleX;
        }
        while (time<execTime)
        {   parent.scaleX=scaleX1-((time/execTime)*(scaleX1-targetScaleX));
            can.render2();
            time+=dT;
        }
        parent.scaleX=targetScaleX;
    }//end squishH
    
    /*---*/
    
    public void spinVBlock(double rate)
    {   double scaleX1=parent.scaleX;
        if (firstPass)
        {   firstPass=false;
            angle=0;
            time=0;
        }
        while (time<execTime)
        {   angle+=rate*dT;
            if (angle>=2*Math.PI) angle=0;
            // The cosine narrows and mirrors the image to mimic a spin, and the width it had before
            // (a flip or shrink) is put back once the loop ends.
            parent.scaleX=scaleX1*Math.cos(angle);
            can.render2();
            time+=dT;
        }//end while
        parent.scaleX=scaleX1;
    }//end spinV
    
    /*---*/ 
    
    public void jumpBlock(double ht)
    {   double accel=0.0;
        if (firstPass)
        {   z=parent.getZ();
            initZ=z;
            // A start speed of sqrt(2*accel*ht) = 4*ht/execTime puts the peak, ht away from the
            // start, at half of execTime. For ht 10 and execTime 1, accel is 80 and the speed is
            // 40, so the offset at 0.5 is 40*0.5 - 40*0.25 = 10.
            accel=8*ht/(execTime*execTime);
            velyZ=-(float)Math.sqrt(2*accel*ht);
            firstPass=false;
            time=0;
        }
        while (time<execTime)
        {   velyZ+=accel*dT;
            z-=velyZ*dT;
            parent.setZ(z);
            can.render2();
            time+=dT;
        }//end while
        // The steps leave a small drift, so the actor is set back where it took off.
        parent.setZ(initZ);
    }//end jump
    
    /*---*/

}//endclass
