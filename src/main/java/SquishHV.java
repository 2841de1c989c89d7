/**
 * Changes dObj.scaleX toward scaleH and dObj.scaleZ toward scaleV together, each linearly from its
 * value at the first call. For example, X from 1.0 to 0.5 and Z from 1.0 to 2.0 give 0.75 and 1.5
 * halfway through.
 */
class SquishHV extends ExecObject {

	DynamicObject dObj;
	double scaleH;
	double scaleV;
	double prevScaleX;
		double prevScaleZ;

	public SquishHV(DynamicObject dObj, double scaleH, double scaleV, double execTime) {
		this.execTime = execTime;
		name = "SquishHV";
		this.dObj = dObj;
		this.scaleH = scaleH;
		this.scaleV = scaleV;
	}

	public void execute() {

		if (firstRun) {
			firstRun = false;
			isExecuting = true;
			angle = 0.0;
			prevScaleX = dObj.scaleX;
			prevScaleZ = dObj.scaleZ;
		}

		if (isExecuting) {
			dObj.scaleX = prevScaleX - (time / execTime)*(prevScaleX - scaleH);
			dObj.scaleZ = prevScaleZ - (time / execTime)*(prevScaleZ - scaleV);

			time += dT;
		}

		if (time >= execTime) {
			isExecuting = false;
		}
	}
}
