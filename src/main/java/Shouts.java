/**
 * Shows a speech bubble on dObj for execTime, then hides it again. It follows the same pattern as
 * Says, but turns showName off, so a shout appears without the name.
 */
class Shouts extends ExecObject {

	DynamicObject dObj;

	public Shouts(DynamicObject dObj, String verbiage, int fontSize, double execTime) {
		this.execTime = execTime;
		name = "Shout";
		this.dObj = dObj;
		this.verbiage = verbiage;
		this.fontSize = fontSize;
	}
	
	public Shouts(DynamicObject dObj, String verbiage, int fontSize, double execTime, boolean nearChar) {
		this.execTime = execTime;
		name = "Shout";
		this.dObj = dObj;
		this.verbiage = verbiage;
		this.fontSize = fontSize;
		this.nearChar = nearChar;

	}

	public void execute () {
		
		if (firstRun) {
			firstRun = false;
			isExecuting = true;
			dObj.showSpeechBubble = true;
			// Setting this false is the one step that differs from Says, which sets it true.
			dObj.showName = false;
		}
		
		// Increment time
		if (isExecuting) time += dT;
		
		// Stop execution ?
		if (time >= execTime) {
			isExecuting = false;
			dObj.showSpeechBubble = false;
			}
		}
	}
