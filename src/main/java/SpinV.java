/**
 * Imitates a spin about the vertical axis by setting dObj.scaleX to cos(angle), with angle growing
 * at speed radians per second. With speed π, after 0.5 s the angle is π/2 and scaleX is about 0,
 * so the image is edge-on. At the end scaleX goes back to 1.
 */
class SpinV extends ExecObject {

	DynamicObject dObj;
	double speed;
	double angle;


	public SpinV(DynamicObject dObj, double speed) {
		execTime = globalAnimationTime;
		name = "SpinV";
		this.dObj = dObj;
		this.speed = speed;
	}

	public SpinV(DynamicObject dObj, double speed, double execTime) {
		this.execTime = execTime;
		name = "SpinVT";
		this.dObj = dObj;
		this.speed = speed;
	}

	public void execute() {

		if (firstRun) {
			firstRun = false;
			isExecuting = true;
			angle = 0.0;
		}

		if (isExecuting) {
			angle += speed * dT;
			// Resetting to 0 keeps angle within one turn.
			if (angle >= 2.0 * Math.PI)
				angle = 0.0;
			dObj.scaleX = Math.cos(angle);
			time += dT;
		}

		if (time >= execTime) {
			isExecuting = false;
			dObj.scaleX = 1.0;
		}
	}
}
