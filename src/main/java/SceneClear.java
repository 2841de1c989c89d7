/**
 * Clears finished scene objects, then holds the timeline for execTime.
 */
class SceneClear extends ExecObject {
	
	Canvas canvas;
	
	// clear all finished SOs until ... execTime
	public SceneClear (Canvas canvas, double execTime) {
		this.execTime = execTime;
		this.canvas = canvas;
		name = "ClrT";
		System.out.println("SceneClear:: constructor called ");
	}

	// clear all SOs until ... execTime
	public SceneClear (Canvas canvas) {
		execTime = globalAnimationTime;
		this.canvas = canvas;
		name = "Clear";
		System.out.println("SceneClear:: constructor called with canvas "+this.canvas);
	}

	public void execute () {
		
		if (firstRun) {
			firstRun = false;
			isExecuting = true;
			// Clearing happens only on the first run; the remaining execTime just delays the steps
			// queued after this one.
			canvas.clearSOs(canvas.currTime);  		// Clear all SOs whose execs are finished		
		}
		
		// Increment time
		if (isExecuting)
			time += dT;
		
		// Stop execution ?
		if (time >= execTime) {
			isExecuting = false;
		}
	}
}
