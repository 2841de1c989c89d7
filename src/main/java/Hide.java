/**
 * Animation step that sets its object's isHidden flag on the first execute call, then keeps
 * running, adding dT to time each call, until time reaches execTime, which defaults to
 * globalAnimationTime.
 */
class Hide extends ExecObject {
	DynamicObject dObj;
	
	public Hide(DynamicObject dObj, double execTime) { 
		this.execTime = execTime;
			name = "HideT";
			this.dObj = dObj;
	}
	
	public Hide(DynamicObject dObj) { 
			this.execTime = globalAnimationTime; 
			name = "Hide";
			this.dObj = dObj;
	}
	
	@Override 
	public void execute() {
		if (firstRun) {
			firstRun = false;
			isExecuting = true;
			// Execute code
			dObj.isHidden = true;
		}
		
		// Accumulate execTime 
		if (isExecuting)
			time = time + dT;
		// On last cycle, terminate execution
		if (time >= execTime)
			isExecuting = false;
	}

}
