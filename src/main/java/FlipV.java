/**
 * Mirrors a DynamicObject vertically by negating scaleZ once on the first execute call. It then
 * only counts dT steps until execTime passes, which is globalAnimationTime or the time given to
 * the second constructor.
 */
class FlipV extends ExecObject {
    DynamicObject dObj;

    public FlipV(DynamicObject dObj) {
        execTime = globalAnimationTime;
        name = "FlipV";
        this.dObj = dObj;
    }
    
    public FlipV(DynamicObject dObj, double time) {
        execTime = time;
        name = "FlipV";
        this.dObj = dObj;
    }

    public void execute() {
        if (firstRun) {
            firstRun = false;
            isExecuting = true;
            dObj.scaleZ = -1 * dObj.scaleZ;
        }

        if (isExecuting) {
            time += dT;
        }

        if (time >= execTime) {
            isExecuting = false;
        }
    }
}
