/*
 * Moves an object in a straight line to a fixed point, or chases another DynamicObject, ending
 * after execTime. For a point, the velocity is set once on the first call. When chasing, the
 * target is read every frame and the velocity is recomputed from the time left, so the path bends
 * toward a moving target. At execTime, x and z snap to the target. If the start already equals the
 * target, a warning dialog is shown instead and the motion does not start.
 */
import java.awt.Color;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

class FlyTo extends ExecObject {
    DynamicObject dobj;
    DynamicObject dobjTo;
    Boolean isToDO = false;

    public FlyTo(float x, float z) {
        endZ = z;
        endX = x;
        execTime = globalAnimationTime;

        name = "FlyTo";
    }

    public FlyTo(float x, float z, double time) {
        endZ = z;
        endX = x;
        execTime = time;

        name = "FlytT";
    }
    
    public FlyTo(DynamicObject dobjTo, DynamicObject dobj) {
        isToDO = true;
        this.dobj = dobj;
        this.dobjTo = dobjTo;
        execTime = globalAnimationTime;
        name = "FlyTo";
    }
    
    public FlyTo(DynamicObject dobjTo, DynamicObject dobj, double time) {
        isToDO = true;
        this.dobj = dobj;
        this.dobjTo = dobjTo;
        execTime = time;
        name = "FlytT";
    }

    public void execute() {

        if (firstRun) {
            if (!isToDO) {
                // Example: going from (0,0) to (30,20) over 2 s gives velocities of 15 and 10 per
                // second.
                velyX = (endX - x) / execTime;
                velyZ = (endZ - z) / execTime;
            } else {
                endX = dobjTo.getX();
                endZ = dobjTo.getZ();
            }

            if ((endX == x) && (endZ == z)) {
                UIManager.put("OptionPane.messageForeground", Color.red);
                UIManager.put("OptionPane.background", Color.yellow);
                JOptionPane.showMessageDialog(null,
                        "Oops there is a problem while running flyto(X,Y)"
                        + "\n"
                        + "\n"
                        + "You are trying to fly to the place where you are at (X = "
                        + x + ",Y = " + z + ")  " + "\n"
                        + "Change the parameter X and/or Y inside flyto(X,Y)"
                        + "\n", "Runtime Warning",
                        JOptionPane.WARNING_MESSAGE);
            } else {

                time = 0;
                firstRun = false;
                isExecuting = true;
            }
        }
        if (isExecuting) {
            if (isToDO) {
                endX = dobjTo.getX();
                endZ = dobjTo.getZ();
                // The velocity is measured from the chased object's current position. The divisor
                // shrinks as time grows, which speeds the object up near the end. Dividing time by
                // 1.1 keeps the divisor positive through execTime; for example, execTime 2 and
                // time 1 give about 1.09.
                velyX = (endX - dobj.getX()) / (execTime - (time / 1.1));
                velyZ = (endZ - dobj.getZ()) / (execTime - (time / 1.1));
            }
            x += velyX * dT;
            z += velyZ * dT;
            time += dT;
        }

        if (time >= execTime) {
            // Snapping removes the shortfall or overshoot left by stepping in dT increments.
            x = endX;
            z = endZ;
            isExecuting = false;
        }
    }
}
