/*
 * Leaps the parent object along a ballistic arc, either to a fixed point or to another object's
 * position, advancing one dT step per execute call. The first call either fixes the launch speed
 * and gravity or reads the target's position. It then takes the parent's current x and z, and
 * shows a warning dialog if they already equal the end point. Each later step moves x and z; once
 * time reaches execTime the end point is copied to x, z and the parent.
 */
import java.awt.Color;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

class LeapTo extends ExecObject
{
	double h1,h2,t1,t2;
	DynamicObject dobjTo;
	DynamicObject dobj;
	Boolean isToDO = false;
	DynamicObject parent;
	
    public LeapTo(DynamicObject parent,float x,float z) 
    {
         endX = x;
         endZ = z;
         this.x = parent.getX();
         this.z = parent.getZ();
         this.parent = parent;
         execTime = globalAnimationTime;
         defaultJumpH = 20;
         name = "LeapTo";
    }

    public LeapTo(DynamicObject parent,float x,float z, double t) 
    {
    	endX = x;
        endZ = z;
        this.x = parent.getX();
        this.z = parent.getZ();
        this.parent = parent;
        execTime = t;
        defaultJumpH = 20;
        name = "LeapT";
    }
      
    public LeapTo(DynamicObject dobjTo) 
    {
    	 isToDO = true;
    	 this.dobjTo = dobjTo;
    	 endX = dobjTo.getX();
         endZ = dobjTo.getZ();
         execTime = globalAnimationTime;
         defaultJumpH = 20;
         name = "LeapTo";
    }

    public LeapTo(DynamicObject dobjTo, DynamicObject dobj, double t) 
    {
    	 isToDO = true;
    	 this.dobjTo = dobjTo;
    	 this.dobj = dobj;
    	 this.parent = dobj;
         execTime = t;
         defaultJumpH = 20;
         name = "LeapT";
    }
   
    public LeapTo(DynamicObject parent,float x,float z, double jh, double t) 
    {
    	endX = x;
    	endZ = z;
    	this.parent = parent;
        execTime = t;
        defaultJumpH = (float)jh;
        name = "LeapTH";
    }
    
    public void execute() 
    {
	   	if (firstRun) 
	    {
	    	if( !isToDO )
	    	{
	    		// h1 is the rise of the apex above the start and h2 the rise of the end point;
	    		// raising h1 to at least h2 keeps sqrt(h1-h2) real.
	    		h1 = endZ + defaultJumpH/2;
	    		h2 = endZ - this.z;
	    		if( h2 > h1 ) h1 = h2;
	    		//calc horizontal component of velocity
	    		velyX = (endX - this.x) / execTime;
	    		// Rise time sqrt(2h1/g) plus fall time sqrt(2(h1-h2)/g) must equal T, which gives
	    		// this g. For example z=0, endZ=10, a jump height of 20 and T=2 give h1=20, h2=10,
	    		// g≈29.1 and a launch speed of about 34.1.
	    		g = 2.0*(Math.sqrt(h1)+Math.sqrt(h1-h2))*(Math.sqrt(h1)+Math.sqrt(h1-h2))/(execTime * execTime);
	    		velyZ = -Math.sqrt(2 * g * h1);
	    	}
	    	else
	    	{
	    		endX = dobjTo.getX();
	    		endZ = dobjTo.getZ();
	    	}
	    	this.x = parent.getX();
	    	this.z = parent.getZ();
	    	// While start and end match, firstRun stays set, so the check runs again on the next
	    	// call.
	    	if( (endX == this.x) && (endZ == this.z ) )
	    	{
	    		UIManager.put("OptionPane.messageForeground", Color.red);
	   			UIManager.put("OptionPane.background", Color.yellow);
	   			
	   			JOptionPane.showMessageDialog(null,"Oops there is a problem while running "+ this.parent.name +".leapto("+ endX +","+endZ+")\n\n"+
	   											"You are trying to leap to the place where you are at (X = "+this.x+",Y = "+this.z+")  \n"+
	   											"Change the parameter X and/or Y inside leapto(X,Y)\n","Runtime Warning",JOptionPane.WARNING_MESSAGE);
	    	}
	    	else
	    	{
	    		time = 0;
	    		firstRun = false;
	    		isExecuting = true;
	    	}
	    }
	    
	    if (isExecuting) 
	    {  	
	    	if(isToDO)
	    	{
	    		endX = dobjTo.getX();
	    		endZ = dobjTo.getZ();
	    		// The aim moves toward the target's live position every frame: what is left of the
	    		// way over what is left of the time. time stays below execTime while executing.
	    		velyX = (endX - this.dobj.getX()) / (execTime - time);
	    		velyZ = -(endZ - this.dobj.getZ())  / (execTime - time);
	    	}
	    	this.x = (float)(this.x + velyX * dT);
	    	velyZ = velyZ + g * dT;
	    	this.z = (float)( this.z - velyZ * dT );	    	
	        time += dT;
	    }
	    if ( time >= execTime) 
	    {
	    	this.x = endX;
	    	this.z = endZ;
	    	parent.setX(x);
	    	parent.setZ(z);
	        isExecuting = false;
	    }
    }  
}
