/**
 * Makes an object hop up by flyHeight and fall back while rocking its angle. The first call picks
 * gravity and a launch speed, and each later call applies one dT step. Once z drops below its
 * start, position, angle and state are reset.
 */
class Fly extends ExecObject {
    double flyHeight;

    public Fly(float y) {
        this.flyHeight = y;
        execTime = globalAnimationTime;
        name = "Fly";
    }
    
    public Fly() {
        flyHeight = 30;
        execTime = globalAnimationTime;
        name = "Fly";
    }

    public void execute() {

        if (firstRun) {
            initZ = z;
            initX = x;
            // Example: flyHeight 30 and execTime 2 give g = 60 and a launch speed of 60, so the
            // peak comes at 1 s and the landing at 2 s.
            g = 8 * flyHeight / (execTime * execTime);
            velyZ = -Math.sqrt(2 * g * flyHeight);
            firstRun = false;
            isExecuting = true;
            System.out.println("Fly first:: velyZ " + velyZ);
        }

        if (isExecuting) {
            // The angle rocks at omega radians per second and reverses when it passes ±π/20.
            if (angle < -Math.PI / 20.0) {
                System.out.println("angle < -Math.PI/20.0");
                dirn = 1;
            }
            if (angle > Math.PI / 20.0) {
                System.out.println("angle > Math.PI/20.0");
                dirn = -1;
            }
            angle += dirn * omega * dT;
            velyZ += g * dT;

            z -= velyZ * dT;
        }

        if (z < initZ) {
            z = initZ;
            x = initX;
            angle = 0;
            isExecuting = false;
        }
    }
}
