/**
 * Mirrors a DynamicObject horizontally by negating scaleX once on the first execute call. It then
 * only counts dT steps until execTime passes, which is globalAnimationTime or the time given to
 * the second constructor.
 */
class FlipH extends ExecObject {
    DynamicObject dObj;

    public FlipH(DynamicObject dObj) {
        execTime = globalAnimationTime;
        name = "FlipH";
        this.dObj = dObj;
    }
    
    public FlipH(DynamicObject dObj, double time) {
        execTime = time;
        name = "FlipH";
        this.dObj = dObj;
    }

    public void execute() {
        if (firstRun) {
            firstRun = false;
            isExecuting = true;
            dObj.scaleX = -1 * dObj.scaleX;
        }

        if (isExecuting) {
            time += dT;
        }

        if (time >= execTime) {
            isExecuting = false;
        }
    }
}
