/*
 * Replays story jobs through the shared editor and checks that each ends the way it should. Scenes
 * with locators complete and draw their labels, and path logging writes positions on every pass.
 * F4 stops an endless run, and a loop can suspend and resume the timeline. runTo keeps its timing,
 * and a Bug's cell indices follow its position. Each check reads the run message, pixels drawn on
 * the canvas, a written file, or fields the story leaves behind.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Paths;


import org.junit.Test;

/** Story jobs that crashed, hung or gave wrong results at run time (issue 4). */
public class RunFixesTest {

    @Test
    public void locatorsOnSceneTwoAndNamedScenes() throws Exception {
        StoryRunner.play("public void once() {\n  setScene(scene2, true);\n  showLocators();\n"
                + "  add(pip, 5, 5);\n  pip.rest(0.2);\n}\n");
        assertTrue(StoryRunner.message().endsWith("Run Complete"));

        StoryRunner.play("public void once() {\n  setScene(\"Turtlebackground1\", true);\n"
                + "  add(pip, 5, 5);\n  pip.rest(0.2);\n}\n");
        // label "c" of the first grid stands at (400, 80)
        assertTrue(StoryRunner.pixels(0x0000ff, 400, 55, 420, 80) > 5);
    }

    @Test
    public void pathLoggingWritesEachPass() throws Exception {
        try {
            StoryRunner.play("public void once() {\n  setPathLogging();\n  add(pip, 5, 5);\n"
                    + "  pip.flyTo(10f, 5f, 0.2);\n}\n");
        } finally {
            // Reset in a finally, so logging stays off for later runs even if play throws.
            StoryRunner.gui.canvas.pathLogging = false;
        }
        assertTrue(StoryRunner.message().endsWith("Run Complete"));
        // the SceneManager, then pip, after each pass
        String log = new String(Files.readAllBytes(Paths.get("pathLog.txt")));
        // Each pass logs the SceneManager at 0,0 and then pip. pip covers 5 units in 0.2, which is
        // 0.5 a pass, so 5.5 and 6.0 come in a row.
        assertTrue(log.contains("0.0,0.0,5.5,5.0,0.0,0.0,6.0,5.0,"));
        // The last pass leaves pip at its target, 10.
        assertTrue(log.endsWith("0.0,0.0,10.0,5.0,"));
    }

    @Test
    public void f4EndsAStoryThatRunsForever() throws Exception {
        StoryRunner.start("public void once() {\n  runForever();\n  add(pip, 5, 5);\n}\n");
        Thread.sleep(300);
        // F4 is pressed once the endless story has been running a while.
        StoryRunner.key(KeyEvent.VK_F4, 0);
        assertTrue(StoryRunner.waitRun().endsWith("Run Terminated"));
        // A normal story run afterwards still completes.
        StoryRunner.play("public void once() {\n  add(pip, 5, 5);\n  pip.rest(0.2);\n}\n");
        assertTrue(StoryRunner.message().endsWith("Run Complete"));
    }

    @Test
    public void suspendAndResumeFromLoop() throws Exception {
        Helper h = StoryRunner.play("boolean done = false;\n"
                + "public void once() {\n  add(grog, 10, 10);\n  add(pip, 5, 5);\n  grog.flyTo(50f, 10f, 1.0);\n"
                + "  grog.says(\"after\", 0.2);\n}\n"
                + "public void loop() {\n  if (!done && grog.getX() > 30) {\n    done = true;\n"
                + "    suspend();\n    grog.says(\"Wait!\", 0.2);\n    resume();\n  }\n}\n");
        assertTrue(StoryRunner.message().endsWith("Run Complete"));
        // The speech added from loop did not stop the flight, and the queued says still ran after
        // it.
        assertEquals(50, h.grog.getX(), 0.01);
        assertEquals("after", h.grog.verbiage);
    }

    @Test
    public void runToTakesItsTime() throws Exception {
        Helper h = StoryRunner.play("public void once() {\n  add(pip, 5, 5);\n  pip.rest(0.5);\n  pip.runTo(40f, 0.25);\n}\n");
        assertEquals(40, h.pip.getX(), 0.01);
        // 0.5 of rest plus 0.25 of running.
        assertEquals(0.75, h.pip.execTime, 0.001);
        // queued after the rest, and the finest step of the timeline
        assertEquals(0.5, ((ExecObject) h.pip.execList.list.get(1)).startTime, 0);
        assertEquals(0.25, h.pip.timeGranularity, 0);
    }

    @Test
    public void bugStandsOnTheCellItsIndexNames() throws Exception {
        StoryRunner.image("beetleRight", 50, 50);
        Helper h = StoryRunner.play("Bug b;\nfloat[] at = new float[9];\n"
                + "public void init() {\n  b = new Bug(canvas, \"beetle\", 2);\n}\n"
                + "public void once() {\n  addB(b, 2, 2);\n"
                + "  b.moveB(2);\n  at[0] = b.getX(); at[1] = b.getCellI(); at[2] = b.getCellJ();\n"
                + "  b.rotateThenMove(5, 2);\n  at[3] = b.getZ(); at[4] = b.getCellI(); at[5] = b.getCellJ();\n"
                + "  b.moveB(3, 1);\n  at[6] = b.getZ(); at[7] = b.getCellI(); at[8] = b.getCellJ();\n}\n");
        float[] at = (float[]) StoryRunner.field(h, "at");
        // Each cell index is the position divided by 5 units: x 20 gives i 4, z 15 gives j 3, and
        // z 0 gives j 0.
        assertEquals("[20.0, 4.0, 2.0, 0.0, 4.0, 0.0, 15.0, 4.0, 3.0]", java.util.Arrays.toString(at));
        assertEquals(20, ((Bug) StoryRunner.field(h, "b")).getX(), 0.01);
    }
}
