/*
 * Places cells and two Bugs on the 5-unit grid, then checks what one Bug finds on its square and
 * ahead of it as it turns, and where its direction number and rotation end up. Cell names, Bug
 * matches and the dummy answer for a square with no cell are read back through the story's seen
 * and dirs arrays.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;


import org.junit.Test;

/** Bugs and Cells on the 5-unit grid (issue 6). */
public class BugWorldTest {

    @Test
    public void bugsFindCellsAndBugsAroundThem() throws Exception {
        // Supplies a 50 by 50 beetleRight image for the Bugs to load.
        StoryRunner.image("beetleRight", 50, 50);
        Helper h = StoryRunner.play("""
                Bug b, other; Cell green, red, blue;
                String[] seen = new String[8]; int[] dirs = new int[4];
                public void init() {
                    b = new Bug(canvas, "beetle", 2);
                    other = new Bug(canvas, "beetle", 2);
                    green = new Cell(canvas, "greenCell");
                    red = new Cell(canvas, "redCell");
                    blue = new Cell(canvas, "blueCell");
                }
                public void once() {
                    addB(green, 2, 2); addB(red, 3, 2); addB(blue, 2, 3);
                    addB(b, 2, 2); addB(other, 4, 2);
                    seen[0] = b.getCell();
                    seen[1] = b.getCellAhead();
                    seen[2] = "" + (b.getBug() == b);
                    seen[3] = "" + (b.getBugAhead() == other);
                    b.rotateB(6); dirs[0] = b.direction;
                    seen[4] = b.getCellAhead();
                    b.turnAroundB(); dirs[1] = b.direction;
                    seen[5] = b.getCellAhead();
                    b.rotateB(5); dirs[2] = b.direction;
                    b.rotateB(5); b.rotateB(5); dirs[3] = b.direction;
                    removeB(other); removeB(red);
                    seen[6] = "" + b.getBugAhead();
                    seen[7] = b.getCellAhead();
                }
                """);
        // other stands two squares east, past the red cell, yet is still the Bug ahead. After the
        // turn around, the square ahead has no cell, so the answer is dummy.
        assertEquals("[greenCell, redCell, true, true, blueCell, dummy, null, dummy]",
                Arrays.toString((String[]) StoryRunner.field(h, "seen")));
        // 6 turns left (east 2 to north 1), the turn around faces south, 5 turns right and wraps
        assertEquals("[1, 3, 4, 2]", Arrays.toString((int[]) StoryRunner.field(h, "dirs")));
        Bug b = (Bug) StoryRunner.field(h, "b");
        // After the last turns the rotation reads a full turn, 2π, rather than 0.
        assertEquals(2 * Math.PI, b.getR(), 0.0001);
        // Square 2 times 5 units gives 10 on both axes.
        assertEquals("10.0,10.0", b.getX() + "," + b.getZ());
    }
}
