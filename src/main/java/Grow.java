/**
 * Animation step that, on its first execute call, sets the target's scaleX and scaleZ to the given
 * factor (assigned, not multiplied), then keeps executing, adding dT to time each call, until time
 * reaches execTime, which defaults to globalAnimationTime.
 */
class Grow extends ExecObject {
	DynamicObject dObj;
	double scale;
	
	public Grow(DynamicObject dObj, double scale) { 
			this.execTime = globalAnimationTime; 
			name = "Grow";
			this.dObj = dObj;
			this.scale = scale;
	}
	
	public Grow(DynamicObject dObj, double scale, double execTime) { 
		this.execTime = execTime;
 			name = "GrowT";	
			this.dObj = dObj;
			this.scale = scale;
	}
	
	@Override 
	public void execute() {
		if (firstRun) {
			firstRun = false;
			isExecuting = true;
			// Execute code
			this.dObj.scaleX = this.scale;	
			this.dObj.scaleZ = this.scale;	
			}
		
		// Accumulate execTime 
		if (isExecuting)
			time = time + dT;
		// On last cycle, terminate execution
		if (time >= execTime)
			isExecuting = false;
	}
}
