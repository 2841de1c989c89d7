/**
 * Makes dObj visible on the first call, then only counts time until execTime. The object stays
 * visible after the step ends.
 */
class Show extends ExecObject {

	DynamicObject dObj;

	// Show until ...
	public Show(DynamicObject dObj) {
		execTime = globalAnimationTime;
		name = "Show";
		this.dObj = dObj;
	}
	
	// Show  ... execTime
	public Show(DynamicObject dObj, double execTime) {
		this.execTime = execTime;
		name = "ShowT";
		this.dObj = dObj;
	}
	
	public void execute () {
		
		if (firstRun) {
			firstRun = false;
			isExecuting = true;
			dObj.isHidden = false;
		}
		
		// Increment time
		if (isExecuting) time += dT;
		
		// Stop execution ?
		if (time >= execTime) {
			isExecuting = false;
			}
		}
	}
