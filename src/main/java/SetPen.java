/**
 * While executing, each call sets the inherited isTracing flag from the requested pen state. The
 * step ends once time reaches execTime.
 */
class SetPen extends ExecObject {

	private Boolean isDown;

	// SetPen execTime
	public SetPen (boolean down, double execTime) {
		this.execTime = execTime;
		isDown = down;
		name = "SetPn";	
	}
	
	public void execute () {
		
		
		if (firstRun) {
			firstRun = false;
			isExecuting = true;	
		}
		
		
		if (isExecuting) {
			if (isDown) isTracing = true;
			else isTracing = false;
			time += dT;
		}
		
		// Stop execution ?
		if (time >= execTime) { isExecuting = false;	}
		
	}

}
