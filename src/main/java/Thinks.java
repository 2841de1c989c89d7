/**
 * When firstRun is set, execute shows dObj's thought bubble and starts executing. Each later call
 * while executing adds dT to time, and once time reaches execTime (globalAnimationTime unless
 * given) the bubble is hidden again.
 */
class Thinks extends ExecObject {
	DynamicObject dObj;

	public Thinks(DynamicObject d, String s, int fontSize) {
		execTime = globalAnimationTime;
        name = "Thnk";
		dObj=d;
		idea = s;
        this.fontSize=fontSize;
	}
	public Thinks(DynamicObject d, String s, int fontSize,double time) {
		execTime=time;
        name = "ThnkT";
		dObj=d;
		idea = s;
        this.fontSize=fontSize;
	}

	public void execute(){
		if(firstRun) {
			firstRun = false;
			isExecuting=true;
			dObj.showThoughtBubble=true;
		}
		if(isExecuting) time += dT;	
		if(time >= execTime) {
			isExecuting=false;
			dObj.showThoughtBubble=false;
		}
	}
}
