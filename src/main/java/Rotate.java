/**
 * Turns the object's angle by the given degrees over execTime at a constant rate. The first call
 * sets omega and endAngle, and each call adds omega*dT.
 */
class Rotate extends ExecObject {
	
	private double endAngle;
	
	public Rotate (float degrees, double execTime) {
		newAngle = (degrees) * (Math.PI / 180);  // convert to radians
		this.execTime = execTime;
		name = "Rotat";
	}
	
	public void execute () {
		
		if (firstRun) {
			firstRun = false;
			isExecuting = true;
			
			omega = newAngle/execTime;

			endAngle = angle + newAngle;
		}
		
		// Increment angle
		if (isExecuting) {
			angle += omega*dT;		
			time+=dT;
		}
		
		// Fix to endAngle when finsihed...
		if (time >= execTime) {
			isExecuting = false;
			// Snapping to endAngle removes any overshoot left by the last omega*dT step.
			angle = endAngle;
		}
	}
}
