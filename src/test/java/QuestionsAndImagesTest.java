/*
 * Feeds prepared answers to the questions a story asks, builds display objects from prepared
 * images, and checks that the user level decides which command forms end a run with a message.
 * Answers are used in the order the dialogs appear, which is not the order of the story's lines:
 * asks answer at once, while requests wait their turn on the timeline.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;


import org.junit.Test;

/** Questions to the learner, objects made from images, and the user level's rules (issue 6). */
public class QuestionsAndImagesTest {

    @Test
    public void questionsTakeTheAnswers() throws Exception {
        // One answer per dialog, in the order shown: the five asks take 7 through y, then the two
        // queued requests take 3 and lots.
        StoryRunner.answers.addAll(Arrays.asList("7", "2.5", "Zed", "YES", "y", "3", "lots"));
        Helper h = StoryRunner.play("""
                int n; float f; String s; boolean yes, no;
                public void once() {
                    add(pip, 5, 5);
                    pip.requests("How many?");
                    n = pip.asks("Number?");
                    f = pip.asksF("Float?");
                    s = pip.asksS("Name?");
                    yes = pip.asksForYesNo("Sure?");
                    no = pip.asksForYesNo("Really?");
                    pip.requests("And now?");
                }
                """);
        assertTrue(StoryRunner.message().endsWith("Run Complete"));
        // The requests come last because they are queued on pip's timeline.
        assertEquals("[Number?, Float?, Name?, Sure?, Really?, How many?, And now?]", StoryRunner.dialogs.toString());
        assertEquals(7, StoryRunner.field(h, "n"));
        assertEquals(2.5f, StoryRunner.field(h, "f"));
        assertEquals("Zed", StoryRunner.field(h, "s"));
        assertEquals(true, StoryRunner.field(h, "yes"));
        // Only YES counted as yes; the answer y gave false.
        assertEquals(false, StoryRunner.field(h, "no"));
        assertEquals(3, h.pip.inputNum);   // set when the queued request is answered, kept after "lots"
    }

    @Test
    public void objectsMadeFromImages() throws Exception {
        StoryRunner.image("Marker", 30, 20);
        StoryRunner.image("Zonhappy", 44, 66);
        Helper h = StoryRunner.play("""
                DynamicObject made; NLO nlo; SceneObject lander; WeeBee zon; Turtle turt;
                public void init() {
                    nlo = new NLO(canvas, "Marker");
                    lander = new SceneObject(canvas, "Marker");
                    zon = new WeeBee(canvas, "Zon");
                    turt = new Turtle(canvas, "Marker", "M");
                }
                public void once() {
                    made = createDO("./data/Marker.png");
                    add(made, 10, 10); add(nlo, 20, 10); add(lander, 30, 10); add(zon, 40, 10); add(turt, 50, 10);
                    zon.feels(happy, 0.1);
                    made.flyTo(20f, 20f, 0.1);
                }
                """);
        // Every object built from Marker carries the 30-wide image.
        for (String name : new String[] {"made", "nlo", "lander", "turt"})
            assertEquals(name, 30, ((DynamicObject) StoryRunner.field(h, name)).myImage.getWidth());
        // Zon feels happy, so it shows the 44-wide Zonhappy image.
        assertEquals(44, ((DynamicObject) StoryRunner.field(h, "zon")).myImage.getWidth());
        assertEquals(20, ((DynamicObject) StoryRunner.field(h, "made")).getZ(), 0);

        StoryRunner.play("NLO nothing;\npublic void init() {\n  nothing = new NLO(canvas, \"Nothing\");\n}\n");
        // A missing image ends the run during init; the dialog quotes the name, but the message
        // does not.
        assertEquals("Oops - Image file \"Nothing\" not found\n", StoryRunner.lastDialog());
        assertEquals("Running\nOops - Image file Nothing not found\nRun Terminated", StoryRunner.message());
    }

    /**
     * Story template: %d sets canvas.userLevel before Zon is made, and %s is the call made on Zon.
     */
    static final String LEVEL = """
            WeeBee zon;
            public void init() {
                canvas.userLevel = %d;
                zon = new WeeBee(canvas, "Zon");
            }
            public void once() {
                add(zon, 10, 10);
                zon.%s;
            }
            """;

    @Test
    public void numbersWhereNoneBelongEndTheRun() throws Exception {
        try {
            for (String call : new String[] {"flipH(3)", "flipV(3)"}) {
                StoryRunner.play(String.format(LEVEL, 1, call));
                // call.substring(0, 5) is the command name, flipH or flipV.
                assertEquals("Running\nOops - should be " + call.substring(0, 5) + "() without a number\nRun Terminated",
                        StoryRunner.message());
            }
            // At level 2 a flip with a number is allowed and still mirrors Zon.
            Helper h = StoryRunner.play(String.format(LEVEL, 2, "flipH(0.1f)"));
            assertEquals(-1, ((DynamicObject) StoryRunner.field(h, "zon")).scaleX, 0);
            String[][] calls = {{"hide(3)", "should be hide() without a number"}, {"show(3)", "should be show() without a number"},
                    {"flyto(3)", "flyto needs 2 numbers"}, {"leapto(3)", "leapto needs 2 numbers"}};
            for (String[] call : calls) {
                StoryRunner.play(String.format(LEVEL, 2, call[0]));
                assertEquals("Running\nOops - " + call[1] + "\nRun Terminated", StoryRunner.message());
            }
        } finally {
            // Reset so that later tests run at level 0.
            StoryRunner.gui.canvas.userLevel = 0;
        }
    }
}
