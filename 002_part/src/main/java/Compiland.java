public class Compiland extends Helper {

    // SOFTWARE MODES
    int INTERMEDIATE = 1;
    int ADVANCED = 2;

    // MODELS
    Turtle turtle1, turtle2;
    WeeBee zon, mop, saff, tod;

    //STATE MACHINE VALUES
    static final String STATE_1 = "STATE_1";
    static final String STATE_2 = "STATE_2";

    //SOFTWARE VARIABLES
    float x, y, theta; // plant state
    float vX, vY, omega; // plant input
    float dT; // sample time
    int runTime; // length of experiment in seconds
    String state;  // state of the state machine

    // INITIALIZE models in GUI
    public void init() {
        canvas.userLevel = INTERMEDIATE;
        turtle1 = new Turtle(canvas, "Turtlered", "Turt1");
        turtle2 = new Turtle(canvas, "Turtlegreen", "Turt2");
        zon = new WeeBee(canvas, "Zon");
        mop = new WeeBee(canvas, "Mop");
        saff = new WeeBee(canvas, "Saff");
        tod = new WeeBee(canvas, "Tod");
    }

    public void once() {
        x = 40f; // initial position x
        y = 30f; // initial position y
        theta = 0; // initial orientation
        dT = 0.01f; // sample time in seconds
        runTime = 5; // how long to run experiment in seconds
        showGrid(); // show the grid
        setScene("TurtleBackground1"); // set a background image
        add(turtle1, x, 10); // initial plant position
        add(pip, 5, 5); // place Pip
        pip.rest(runTime); // Pip rests for the run time
        state = STATE_1; // initialize state machine state
    }

    public void loop() {
        //STATE MACHINE
        switch (state) {
            case STATE_1: // move right at constant speed
                vX = 50f;
                vY = 0f;
                omega = 0f;
                // This test reads x before this step's integration, so the step that switches
                // state still moves at speed 50. Starting from x = 40 at 0.5 per step, x reaches
                // 70.5 after 61 steps, and the turtle comes to rest at 71.
                if (x > 70) state = STATE_2; // once past x = 70, move onto next state
                break;
            case STATE_2: // stop
                vX = 0f;
                vY = 0f;
                omega = 0f;
                break;
        }
        // PLANT DYNAMICS
        // first numerically integrate
        x = x + vX * dT;
        y = y + vY * dT;
        turtle1.moveTo(x, y); // render position change
        theta = theta + omega * dT;
        turtle1.turn(theta);
        consoleWrite("STATE = " + state + "\n"); // for debugging, send variables to console GUI
    }

    public void consoleWrite(String s) {
        // By setting a text area object on the console panel, we can use this function to
        // write information there.
        // Very useful for software debugging and experiment feedback
        canvas.gui.msgOutput.setText(s);
    }
}
