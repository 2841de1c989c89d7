//================================================================================================
// Class to manage scene - not really a physical scene object...
//================================================================================================

public class SceneManager extends DynamicObject {

	Canvas canvas;
	Helper helper;
	
	public SceneManager (Helper helper,Canvas canvas) {
		super(canvas);
		this.canvas = canvas;
		this.helper = helper;
		name = "SMan";	
	}
	
	// Method to clear SOs whose execution is finished
	public void clear() {

		// While can is executing, the call is ignored, so clear steps are queued only while the
		// script is being built.
		if (can.isExecuting) return;
		
		helper.synch();
		System.out.println("SceneManage:: clear() called");

		SceneClear clear =  new SceneClear(canvas);
		// Each queued step starts at procTime and pushes procTime on by its duration. maxTime
		// follows procTime, so the list's end covers the new step.
		clear.setStartTime(procTime);
		execList.list.add(clear);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;		
	}
	
	// Method to clear SOs whose execution is finished with specified time granularity
	public void clear(double timeGranularity) {

		if (can.isExecuting) return;
		
		helper.synch();
		// The smallest granularity seen is kept: for example, 0.5 followed by 1.0 leaves 0.5.
		if(timeGranularity < this.timeGranularity) this.timeGranularity = timeGranularity; 
		
		System.out.println("SceneManage:: clear() called");

		SceneClear clear =  new SceneClear(canvas,timeGranularity);
		clear.setStartTime(procTime);
		execList.list.add(clear);
		execList.nrExec++;
		procTime += timeGranularity;
		execList.maxTime = procTime;		


	}

	
	// Set default run time for animations
	public void setAnimationTime(float t) {
		animationTime = t;
	}

}
