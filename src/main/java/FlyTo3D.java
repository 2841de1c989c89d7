/**
 * Moves an object to (endX, endZ) over execTime and shrinks it as z grows, so it seems to recede.
 * Each frame the scale is (60 - z) / 60: z = 0 gives full size and z = 30 gives half.
 */
class FlyTo3D extends ExecObject {
    double endScale;
    DynamicObject dObj;
    double scale;

    public FlyTo3D(DynamicObject dObj, double x, double y, double time) {
        endZ = (float) y;
        endX = (float) x;
        execTime = time;
        this.dObj = dObj;
        name = "FTo3D";
    }

    public void execute() {

        if (firstRun) {
            time = 0;
            firstRun = false;
            isExecuting = true;
            velyX = (endX - x) / execTime;
            endScale = (60 - endZ) / 60;
            // Lowers the target by half the pixel height lost at the final scale, at 10 pixels per
            // unit. Example: hh 100 and endZ 30 give scale 0.5, 25 px lost, and an end z of 27.5.
            endZ -= ((float) ((dObj.hh / 2 - dObj.hh * endScale / 2.0)) / 10.0F);
            velyZ = (endZ - z) / execTime;
        }
        if (isExecuting) {
            x += velyX * dT;
            z += velyZ * dT;
            dObj.scaleX = (60 - z) / 60;
            dObj.scaleZ = (60 - z) / 60;
            time += dT;
        }

        if (time >= execTime) {
            isExecuting = false;
        }
    }
}
