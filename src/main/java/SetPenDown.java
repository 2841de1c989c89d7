/*
 * Sets dObj's pen state and colour once, on the first call, then only counts time until execTime.
 */
import java.awt.Color;

class SetPenDown extends ExecObject {

	private boolean isDown;
	DynamicObject dObj;
	private Color drawColor;

	// SetPen execTime
	public SetPenDown (DynamicObject dObj, boolean isDown, double execTime) {
		this.execTime = execTime;
		this.dObj = dObj;
		this.isDown = isDown;
		name = "SetPn";	
		// Red is the colour used when the caller gives none.
		drawColor = Color.red;
	}
	
	// SetPen execTime and color
	public SetPenDown (DynamicObject dObj, boolean isDown, double execTime, Color drawColor) {
		this.execTime = execTime;
		this.dObj = dObj;
		this.isDown = isDown;
		name = "SetPn";	
		this.drawColor = drawColor;
	}

	public void execute () {
	
		if (firstRun) {
			firstRun = false;
			isExecuting = true;	
			// These values stay on dObj after the step ends, so they last until another pen step
			// changes them.
			dObj.penDown = isDown;
			dObj.penColor = drawColor;
				}
		
		// Increment time
		if (isExecuting) time += dT;
		
		// Stop execution ?
		if (time >= execTime) { isExecuting = false;	}
		
	}

}
