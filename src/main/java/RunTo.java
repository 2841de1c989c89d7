import java.awt.Color;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

class RunTo extends ExecObject {
	
	// Constant Velocity RunTo to location X (z stays THE SAME)
	public RunTo (float endX) {
		this.endX = endX;
		execTime =globalAnimationTime;
		name = "RunTo";
		}

	// Specify the runTime (execution time of this animation)
	public RunTo (float endX, double execTime) {
		this.endX = endX;
		this.execTime = execTime;
		name = "RntoT";	
	}
	
	public void execute () {

		if (firstRun) {
			// If endX equals x, velyX would be zero and neither stop check could fire, so a
			// warning is shown instead. firstRun stays true, so the check repeats on the next
			// call.
			if ( endX != x) {
				// endZ saves the starting height so the wobble on z can be undone at the end.
				endZ = z;
				velyX = (endX - x)/execTime;   // constant speed in time execTime
				firstRun = false;
				isExecuting = true;
			} else {
				// Output message to user...
				UIManager.put("OptionPane.messageForeground", Color.red);
				UIManager.put("OptionPane.background", Color.yellow);
				
				JOptionPane.showMessageDialog(null,"Oops there is a problem while running runto(X)\n\nYou are trying to run to where you are already at (X = "+x+")  \n"+"Change the parameter X inside runto(X)\n", "Runtime Warning", JOptionPane.WARNING_MESSAGE);
				
			}
		}
		
		// Increment x
		if (isExecuting) {
			x += velyX*dT;		
			// The period is a fifth of execTime, so z swings through five cycles over the run.
			wobblePeriod = 0.2*execTime;
			z += 4.0*wobbleAmplit*Math.sin((2* Math.PI)*time/wobblePeriod);
			time+=dT;
		}
		
		// Stop execution ?
		// Check moving to right
		if (velyX > 0.0) {
			// Stop once x reaches or passes endX in the direction of travel, then snap x and z
			// back to their targets.
			if ((x - endX) >= 0.0) {
				isExecuting = false;
				x = endX;
				z = endZ;
				}
			}
		
		// Check moving to left
		if (velyX < 0.0) {
			if ((x - endX) <= 0.0) {
				isExecuting = false;
				x = endX;
				z = endZ;
				}
			}
		}
	}
