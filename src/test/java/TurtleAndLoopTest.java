/*
 * Checks turtle drawing and a story's per-pass loop() by playing each story through StoryRunner,
 * reading its fields by reflection and counting pixels in the canvas's last frame. TURTLES is a
 * format string, so the second play can put tracePaths() before the same adds and moves and
 * compare the drawing with the first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Turtle drawing and the learner's loop() moving things each pass (issue 6). */
public class TurtleAndLoopTest {

    static final String TURTLES = """
            Turtle t, u;
            public void init() {
                t = new Turtle(canvas, "Turtlered", "T");
                u = new Turtle(canvas, "Turtlegreen", "U");
            }
            public void once() {
                %s
                add(t, 10, 30);
                add(u, 10, 50);
                t.setPenDown(true, cyan);
                t.moveForward(20);
                t.rotate(-90);
                t.moveForward(10);
                t.moveForwardTo(50f, 40f);
                u.moveForward(30);
                u.moveForwardTo(10f, 50f, true);
            }
            """;

    /** Pixels on the screen rows of height z, from x0 to x1, of colour rgb (-1: not background). */
    static int drawn(float z, float x0, float x1, int rgb) {
        int n = 0;
        // The helper maps a height z to screen row 600 - 10 * z and x to 10 * x, so z 30 scans
        // rows 299 to 302 and a line a pixel off still counts.
        for (int y = (int) (600 - 10 * z) - 1; y <= 600 - 10 * z + 2; y++)
            for (int x = (int) (10 * x0); x < 10 * x1; x++) {
                int p = StoryRunner.gui.canvas.buffer.getRGB(x, y);
                // With rgb -1, the pixel at x 890 on the same row serves as the background, and
                // any other colour counts; otherwise only the low 24 colour bits are compared.
                if (rgb < 0 ? p != StoryRunner.gui.canvas.buffer.getRGB(890, y) : (p & 0xffffff) == rgb) n++;
            }
        return n;
    }

    @Test
    public void penDrawsTheTurtlesPathAndTracePathsDrawsAll() throws Exception {
        Helper h = StoryRunner.play(String.format(TURTLES, ""));
        DynamicObject t = (DynamicObject) StoryRunner.field(h, "t");
        DynamicObject u = (DynamicObject) StoryRunner.field(h, "u");
        assertEquals(50, t.getX(), 0.001);
        assertEquals(40, t.getZ(), 0.001);
        assertEquals(2 * Math.PI, t.getR(), 0.001);   // moveForwardTo faces where it went
        assertEquals(0, u.getR(), 0);                  // and with true turns back to 0
        assertEquals(10, u.getX(), 0.001);
        // Columns 120 to 279 lie inside t's first 20-unit segment from x 10 to x 30, with its ends
        // left out.
        assertTrue(drawn(30, 12, 28, 0x00ffff) > 20);   // forward 20 along z 30
        assertTrue(drawn(40, 32, 45, 0x00ffff) > 20);   // forward to (50, 40)
        // u's moves stay on row 50 with the pen up, so no pixel there may differ from the
        // background.
        assertEquals(0, drawn(50, 13, 38, -1));         // u's pen is up

        StoryRunner.play(String.format(TURTLES, "tracePaths();"));
        // The same span counts as drawn once tracePaths() is on.
        assertTrue(drawn(50, 13, 38, -1) > 20);
    }

    @Test
    public void loopMovesAndTurnsEachPass() throws Exception {
        Helper h = StoryRunner.play("""
                int passes;
                public void once() {
                    add(pip, 10, 10); add(grog, 10, 20); add(flup, 10, 30); add(jig, 5, 40);
                    pip.rest(0.2);
                    pip.setVelyX(50f);
                    grog.setVelyXY(50f, 20f);
                    flup.setVelyY(30f);
                }
                public void loop() {
                    passes++;
                    pip.swim();
                    grog.move();
                    flup.swim();
                    flup.move(10f, 0f);
                    jig.moveTo(5f + passes, 40f);
                    jig.turn(90);
                    consoleOut(".");
                }
                """);
        int passes = (Integer) StoryRunner.field(h, "passes");
        assertTrue(passes > 10);
        // A velocity of 50 moves 0.5 per pass, so after 20 passes pip is at x 20; move(10f, 0f)
        // likewise adds 0.1 to flup's x each pass.
        assertEquals(10 + 0.5 * passes, h.pip.getX(), 0.01);
        assertEquals(10 + 0.5 * passes, h.grog.getX(), 0.01);
        assertEquals(20 + 0.2 * passes, h.grog.getZ(), 0.01);
        assertEquals(10 + 0.1 * passes, h.flup.getX(), 0.01);
        assertEquals(30 + 0.3 * passes, h.flup.getZ(), 0.01);
        assertEquals(5 + passes, h.jig.getX(), 0);
        // Although turn(90) runs on every pass, the heading is expected to stay at π/2.
        assertEquals(Math.PI / 2, h.jig.getR(), 0.0001);
        // Each pass prints one dot between "Running\n" and "Run Complete", so the number of dots
        // must equal passes.
        assertEquals("Running\n" + ".".repeat(passes) + "Run Complete", StoryRunner.message());
    }
}
