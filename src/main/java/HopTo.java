/*
 * Hops an object to a target x on an arc of height 20, one dT step per execute call. The first
 * call sets a constant horizontal speed and the gravity and launch speed for the arc. Later calls
 * integrate x and z until x reaches or passes the target, then snap to it and to the starting z.
 * Targeting the current x shows a warning instead.
 */
import java.awt.Color;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

class HopTo extends ExecObject
{

    public HopTo(float xpos) 
    {
        endX = xpos;
        execTime = globalAnimationTime;
        defaultJumpH = 20;
        name = "HopTo";
    }

    public HopTo(float xpos, double t) 
    {
        endX = xpos;
        execTime = t;
        defaultJumpH = 20;
        name = "HoptT";
    }
    
   
    public void execute() 
    {
        if(firstRun)
        {
        	if( endX != x )
        	{
	            endZ = z;
	            velyX = (endX - x) / execTime;
	            // Rising height h in half of execTime T gives h = g(T/2)²/2, so g = 8h/T²; for
	            // example h=20 and T=2 give g=40 and a launch speed of 40.
	            g = 8.0f * defaultJumpH / (execTime * execTime);
	            velyZ = -Math.sqrt(2 * g * defaultJumpH);
	            firstRun = false;
	            isExecuting = true;
        	}
        	else
        	{
	    		UIManager.put("OptionPane.messageForeground", Color.red);
	   			UIManager.put("OptionPane.background", Color.yellow);
	   			
	   			JOptionPane.showMessageDialog(null,"Oops there is a problem while running hopto(X)\n\n"+
	   											"You are trying to hop to where you are located (X = "+x+")  \n"+
	   											"Change the parameter X inside hopto(X)\n","Runtime Warning",JOptionPane.WARNING_MESSAGE);
        	}
        }
        if (isExecuting) 
        {
            x = (float)(x + velyX * dT);
            velyZ = velyZ + g * dT;
            z = (float)(z - velyZ * dT);
            time += dT;
        }
        if ((velyX > 0) && (x - endX) >= 0) 
        {
            isExecuting = false;
            x = endX;
            z = endZ;
        }
        if ((velyX < 0.0) && (x - endX) <= 0.0) 
        {
            isExecuting = false;
            x = endX;
            z = endZ;
        }
    }   
}
