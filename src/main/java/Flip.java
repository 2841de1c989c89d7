/**
 * Mirrors a DynamicObject horizontally by negating scaleX once on the first call, then counts
 * frame time until execTime passes.
 */
class Flip extends ExecObject {
    DynamicObject dObj;

    public Flip(DynamicObject dObj) {
        execTime = globalAnimationTime;
        name = "Grow";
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
