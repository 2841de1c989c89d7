/**
 * Shows a speech bubble with the name on dObj for execTime, then hides the bubble. The first call
 * turns both flags on and prints the text. When built with a float, the value is appended to the
 * text at that point: "speed " with 2.5 becomes "speed 2.5". Each call adds dT to time, and the
 * step ends once time reaches execTime.
 */
class Says extends ExecObject {

	DynamicObject dObj;
	boolean createString = false;
	float value;

	public Says(DynamicObject dObj, String verbiage, int fontSize) {
		execTime = globalAnimationTime;
		name = "Says";
		this.dObj = dObj;
		this.verbiage = verbiage;
		this.fontSize = fontSize;
	}
	
	// run until ....
	public Says(DynamicObject dObj, String verbiage, int fontSize, double execTime) {
		this.execTime = execTime;
		name = "SaysT";
		this.dObj = dObj;
		this.verbiage = verbiage;
		this.fontSize = fontSize;
	}

	// run until ....
	public Says(DynamicObject dObj, String verbiage, int fontSize, double execTime, boolean nearChar) {
		this.execTime = execTime;
		name = "SaysT";
		this.dObj = dObj;
		this.verbiage = verbiage;
		this.fontSize = fontSize;
		this.nearChar = nearChar;
	}
	

	// Create string "innerword"+value until ....
	public Says(DynamicObject dObj, String verbiage, float value) {
		createString = true;
		this.value = value;
		execTime = globalAnimationTime;
		name = "Says";
		this.dObj = dObj;
		this.verbiage = verbiage;
		this.fontSize = fontSize;
	}


	public void execute () {

		if (firstRun) {
			firstRun = false;
			isExecuting = true;
			dObj.showSpeechBubble = true;
			dObj.showName = true;
			// Appending here rather than in the constructor means the value is added only once, on
			// the first call.
			if (createString) verbiage += value;
			System.out.println("Says:: "+verbiage);
		}
		
		// Increment time
		if (isExecuting) time += dT;
		
		// Stop execution ?
		if (time >= execTime) {
			isExecuting = false;
			// Only the bubble is switched off; showName stays true after the step ends.
			dObj.showSpeechBubble = false;
			}
		}
	}
