/**
 * Changes dObj.scaleZ linearly from its value at the first call toward scale over execTime. A
 * start of 1.0 and a scale of 0.2 give 0.6 at the halfway point.
 */
class SquishV extends ExecObject {

	DynamicObject dObj;
	double scale;
	double prevScale;
	
	public SquishV(DynamicObject dObj, double scale, double execTime) {
		this.execTime = execTime;
		name = "Squish";
		this.dObj = dObj;
		this.scale = scale;
	}
	
	public void execute () {
		
		if (firstRun) {
			firstRun = false;
			isExecuting = true;	
			prevScale = dObj.scaleZ;
			angle = 0.0;
		}
		
		if (isExecuting) {
			dObj.scaleZ = prevScale - (time/execTime) * (prevScale - scale);
			time += dT;
		}

		if (time >= execTime) {
			isExecuting = false;
		}		
	}
}
