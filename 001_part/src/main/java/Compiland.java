/**
 * Scene setup with the actors, props and turtles used by the scripts; INTERMEDIATE and ADVANCED
 * are user level codes.
 */
public class Compiland extends Helper {
    int INTERMEDIATE = 1, ADVANCED = 2;
    Turtle turtle1, turtle2;
    SceneObject lander;
    SceneObject meteor;
    SceneObject earth;
    SceneObject arm;
    SceneObject xwing;
    SceneObject r2d2;
    SceneObject cp30;
    SceneObject yoda;
    SceneObject antenna, tower;
    WeeBee zon, mop, saff, tod;
    Actor george, mabel, andy, carol, cat, redChair, redSofa, greenChair, greenSofa, cabinet, 
              table, TV, window;
    /**
     * Extra image keys, kept apart from the 3000 range used for the WeeBee moods.
     */
    public static final int dome1 = 2000, tower2 = 2001, antenna1 = 2002; 
    String baa = "Baa";
    public void init() {
        canvas.gui.selectedSourcePanel.setFontSize(16);
        // Sets the user level to ADVANCED, which is 2.
        canvas.userLevel = ADVANCED;
        turtle1 = new Turtle(canvas, "Turtlered", "Turt1");  // creates turtle
        turtle2 = new Turtle(canvas, "Turtlegreen", "Turt2");  // creates turtle
        lander = new SceneObject(canvas, "Lander2");  // creates SceneObject
        meteor = new SceneObject(canvas, "Meteor1");  // creates SceneObject
        earth = new SceneObject(canvas, "Earth2");  // creates SceneObject
        arm = new SceneObject(canvas, "Armstrong3");  // creates SceneObject
        antenna = new SceneObject(canvas, "Antenna2");  // creates SceneObject
        tower = new SceneObject(canvas, "Tower2");  // creates SceneObject
        xwing = new SceneObject(canvas, "xWing2");  // creates SceneObject
        r2d2 = new SceneObject(canvas, "r2d21");  // creates SceneObject
        cp30 = new SceneObject(canvas, "CP30");  // creates SceneObject
        yoda = new SceneObject(canvas, "Yoda");  // creates SceneObject
        // Registers extra images under the keys above so they can be looked up by number.
        canvas.lookUp.objectImages.put(dome1,"./data/Dome1.png");  // adds extra image to dome
        canvas.lookUp.objectImages.put(tower2,"./data/Tower2.png");  // adds extra image to tower
        canvas.lookUp.objectImages.put(antenna1,"./data/Antenna2.png");  // adds extra image to antenna

        zon = new WeeBee(canvas, "Zon");  // creates an Actor
        mop = new WeeBee(canvas, "Mop");  // creates an Actor
        saff = new WeeBee(canvas, "Saff");  // creates an Actor
        tod = new WeeBee(canvas, "Tod");  // creates an Actor
        george = new Actor(canvas, "George");  // creates an Actor
        mabel = new Actor(canvas, "Mabel");  // creates an Actor
        cat = new Actor(canvas, "Tomsitting");  // creates an Actor
        andy = new Actor(canvas, "Andy");  // creates an Actor
        carol = new Actor(canvas, "Carol");  // creates an Actor
        redChair = new Actor(canvas, "Redarmchair");  // creates an Actor
        redSofa = new Actor(canvas, "Redsofa");  // creates an Actor
        greenChair = new Actor(canvas, "Greenarmchair");  // creates an Actor
        greenSofa = new Actor(canvas, "Greensofa");  // creates an Actor
        table = new Actor(canvas, "Telephonetable");  // creates an Actor
        TV = new Actor(canvas, "TV");  // creates an Actor
        window = new Actor(canvas, "Window");  // creates an Actor
        cabinet = new Actor(canvas, "Cabinet");  // creates an Actor
    }
    
    /**
     * Holds an id with omega and kappa values; theta starts at 0.
     */
    public class Heart {
        double theta;
        double omega;
        double kappa;
        int id;
        public Heart(int id, double omega, double kappa, int someOtherArgument) {
            this.omega = omega; this.kappa = kappa; this.id = id;
        }
        public void test() {
            System.out.println(this + " Test");
        }
        public double execute(Heart[] array, double timenow) {
            for(int i=0;i<array.length;i++) {
                
            }
            return 0;
        }
    }
    /**
     * Draws a closed path with the pen on: two 40-unit moves with turns between them.
     */
    public void once() {
        showGrid(); // shows the grid - useful for positioning GDOBs in the scene
        setScene("Turtlebackground1"); // sets the scene by name
        // The start point (10,10) is also where moveForwardTo ends, so the path closes.
        add(turtle1, 10, 10); //(initial x-coord, initial z-coord)

        turtle1.setPenDown(true, green);  // initial state of the pen and the default pen colour
        turtle1.moveForward(40); //(distance)
        turtle1.rotate(-90);  //(rotAngle)
        turtle1.moveForward(40); //(distance)
        // Turns to face back toward the start before the closing move.
        turtle1.rotate(-135);  //(rotAngle)
        turtle1.moveForwardTo(10, 10, true); //(x-coord, z-coord)
    }
}
