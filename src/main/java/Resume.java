/**
 * Waits for execTime seconds, then tells callBack through resumeEnded() that the wait is over.
 */
class Resume extends ExecObject {
	
	boolean resumeDone = false;
	DynamicObject callBack;
	
	// Run until resume ends...
	public Resume(DynamicObject callBack) {
		name = "Resume";
		execTime = globalAnimationTime;  // use global default
		this.callBack = callBack;
	}
	
	public void execute () {
		
		if (firstRun) {
			firstRun = false;
			isExecuting = true;
		}
		
		// Increment time
		if (isExecuting) time += dT;

		// Stop execution ?
		if (time >= execTime) {
			isExecuting = false;
			resumeDone = true;
			// This runs on every call once time reaches execTime, because resumeDone is set but
			// never checked.
			callBack.resumeEnded();   // notify object that this animation is complete...
			}
		}
	}
