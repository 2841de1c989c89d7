/**
 * One animated step, advanced by repeated execute() calls. The first call sets it up, and
 * isExecuting goes false when it is done.
 */
abstract class ExecObject {
	protected float x, z;
	protected float endX, endZ; // values in the animation commands
	protected float distance; // length of some moving line of the animation
	protected double newAngle;
	float defaultJumpH = 20;
	protected double wobbleAmplit = 0.2, wobblePeriod; // default wobble
	protected boolean isExecuting = false;
	/**
	 * At 0.02 per call, a 2.0 second action takes 100 calls.
	 */
	protected float dT = 0.02f; // time step per frame
	protected double time = 0.0;
	/**
	 * Field initialisers run before subclass constructors, so a constructor reading this value
	 * gets 2.0.
	 */
	public double globalAnimationTime = 2.0;
	protected double velyX, velyZ; // velocities
	protected double g; // gravitational acceleration
	protected float initZ, initX; // used to reset after fly
	public double angle;
	protected float dirn = 1.0f;
	protected double omega = 2.5;
	protected double execTime;
	protected boolean firstRun = true;
	public String name;
	public double startTime;
	public String verbiage;
	public String idea; // an NL statement of the code block
	public int fontSize; // the fontSize for the verbiage
	public boolean nearChar; // is speaker a character
	public int inputNum;
	protected boolean isTracing; // trails behind the DO
        public Canvas can;
	DynamicObject parent;

	public abstract void execute();

	public void setCoords(float x, float z, double th) {
		this.x = x; this.z = z; this.angle = th;
	}
	public float getZ() {return z;}
	public float getX() {return x;}
	public double getAngle() {return angle;}
	/**
	 * Returns the same angle as getAngle().
	 */
	public double getR() {return angle;} // angle for turtles
	public boolean isExecuting() {return isExecuting;}
	public double getExecTime() {return execTime;}
	public String getVerbiage() {return verbiage;} // for NL descriptions of code
	public boolean getNearChar() {return nearChar;} // indicates displaying of verbs in the scene window
	public String getIdea() {return idea;} // for NL descriptions of code
        public int getFontSize() { return fontSize; }
        public int getInputNum() { return inputNum; }
        public boolean getTracing() { return isTracing; }
        public void setStartTime(double startTime) {this.startTime = startTime;}
	/**
	 * Sets when the action starts and the default duration; execTime is left unchanged.
	 */
	public void setTimes(double startTime, double globalAnimationTime) {
		this.startTime = startTime;
		this.globalAnimationTime = globalAnimationTime;
	}
	public float getEndX() {return endX;}  // final x-value
	public float getEndZ() {return endZ;}  // final z-value
	public void setAngle(float r) {angle = r;}
}
