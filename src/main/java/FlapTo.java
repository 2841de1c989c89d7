/*
 * Moves an object along x to endX at a constant speed over execTime while alternating two images,
 * which gives a flapping look. The first execute call computes the speed, and each later call
 * advances x and time by one dT frame. Images switch when a sine wave with the given period
 * changes sign. When time reaches execTime the first image is restored and the action ends.
 */
import java.awt.Color;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

class FlapTo extends ExecObject {
    String fname1, fname2;
    DynamicObject dobj;
    int nrFlaps, count;
    boolean image1Selected;
    float state; // sine or cos
    float period; // period for flapping, sec
    float prevState = 0;

    public FlapTo(float x, String name1, String name2, DynamicObject dobj,
            float period, double time) {
        endX = x;
        execTime = time;
        name = "FlapT";
        fname1 = name1;
        fname2 = name2;
        this.dobj = dobj;
        this.period = period;
    }

    public void execute() {
        if (firstRun) {
            if (endX != x) {
                // Example: x = 10, endX = 40 and execTime = 2 give 15 units per second, or 0.3 per
                // 0.02 s frame.
                velyX = (endX - x) / execTime;
                count = 0;
                nrFlaps = (int) (endX - x);
                System.out.println("FlapTo execute nrFlaps = " + nrFlaps);
                image1Selected = true;
                firstRun = false;
                isExecuting = true;
                state = 0; // the sine function
            } else {
                // When the target equals the current x, only this warning is shown, and the action
                // is not started.
                UIManager.put("OptionPane.messageForeground", Color.red);
                UIManager.put("OptionPane.background", Color.yellow);
                JOptionPane.showMessageDialog(null,
                        "Oops there is a problem while running flapto(X) or stepto(X)"
                        + "\n"
                        + "\n"
                        + "You are trying to flap or step to where you are located (X = "
                        + x + ")  " + "\n"
                        + "Change the parameter X inside flapto(X) or stepto(X)"
                        + "\n", "Runtime Warning",
                        JOptionPane.WARNING_MESSAGE);
            }

        }
        if (isExecuting) {
            x += velyX * dT;
            time += dT;
            state = (float) Math.sin(2 * Math.PI * time / period);
            // A fall through zero shows the second image and a rise shows the first, so each image
            // lasts half a period; with period 0.5 s they swap every 0.25 s. Because prevState
            // starts at 0, the first frame never swaps.
            if (prevState > 0 && state < 0) {
                dobj.changeImage(fname2);
            }
            if (prevState < 0 && state > 0) {
                dobj.changeImage(fname1);
            }
            prevState = state;

            if (time >= execTime) {
                // Ending on fname1 leaves the first image showing, whatever phase the wave has
                // reached.
                dobj.changeImage(fname1);
                image1Selected = true;
                isExecuting = false;
            }
        }
    }
}
