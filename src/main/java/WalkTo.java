/*
 * Moves the object's x toward endX at a constant rate so the walk takes execTime, which is
 * globalAnimationTime unless given. Asking to walk to the current x shows a warning dialog instead
 * of moving.
 */
import java.awt.Color;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

class WalkTo extends ExecObject implements Movement {

    public WalkTo(float endX) {
        this.endX = endX;
        execTime = globalAnimationTime;
        name="WlkTo";
    }

    public WalkTo(float endX, double time) {
        this.endX = endX;
        execTime = time;
        name="WlktT";
    }

    public void execute() {
        if (firstRun) {
            if (endX != x) {
                // The velocity is set once from the remaining distance. For example, x 100, endX
                // 400 and execTime 3 give 100 per time unit, and each later call adds velyX times
                // dT to x.
                velyX = ((endX - x) / execTime);
                firstRun = false;
                isExecuting = true;
            } else {
                UIManager.put("OptionPane.messageForeground", Color.red);
                UIManager.put("OptionPane.background", Color.yellow);

                JOptionPane.showMessageDialog(null, 
                    "Oops there is a problem while running walkto(X)\n\n"+
                    "You are trying to walk to where you are located (X = "+x+")  \n"+
                    "Change the parameter X inside walkto(X)\n",
                    "Runtime Warning",JOptionPane.WARNING_MESSAGE);

            }
        }
        if (isExecuting)
            x = (float) (x + velyX * dT);
        // Once x passes endX it is clamped to endX and execution stops. The sign of velyX decides
        // which side of endX counts as arrived.
        if (velyX > 0) {
            if (x - endX >= 0) {
                isExecuting = false;
                x = endX;
            }
        }
        if (velyX < 0) {
            if (x - endX <= 0) {
                isExecuting = false;
                x = endX;
            }
        }

    }

}
