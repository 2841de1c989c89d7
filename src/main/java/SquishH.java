/**
 * Changes dObj.scaleX linearly from its value at the first call toward scale over execTime. With a
 * start of 1.0 and a scale of 0.5, halfway through it is 0.75.
 */
class SquishH extends ExecObject {

	DynamicObject dObj;
	double scale;
	double prevScale;

	public SquishH(DynamicObject dObj, double scale, double execTime) {
		this.execTime = execTime;
		name = "Squish";
		this.dObj = dObj;
		this.scale = scale;
	}

	public void execute() {

		if (firstRun) {
			firstRun = false;
			isExecuting = true;
			angle = 0.0;
			prevScale = dObj.scaleX;
		}

		if (isExecuting) {
			dObj.scaleX = prevScale - (time / execTime)*(prevScale - scale);
			time += dT;
		}

		if (time >= execTime) {
			isExecuting = false;
		}
	}
}
