/*
 * Runs one Actor story to its end and checks where each actor stands after each blocking move,
 * read back from the story's at array by reflection. Since each move ends before the next line
 * runs, every at slot holds the position just after the call before it. Two seen checks catch the
 * speech text and the jump's height while the story is still going.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Actors act at once, blocking the story until each move ends (issue 6). */
public class ActorsTest {

    @Test
    public void actorsMoveSpeakAndCarry() throws Exception {
        Helper h = StoryRunner.start("""
                Actor george, mabel, cat;
                float[] at = new float[14];
                public void init() {
                    george = new Actor(canvas, "George");
                    mabel = new Actor(canvas, "Mabel");
                    cat = new Actor(canvas, "Tomsitting");
                }
                public void once() {
                    setScene(scene1, true);
                    add(george, 10f, 10f); add(mabel, 50f, 20f); add(cat, 30f, 10f);
                    setActorExecTime(0.2f);
                    george.movesto(20.0, 10.0);  at[0] = george.getX(); at[1] = george.getZ();
                    george.moveTo(mabel);        at[2] = george.getX(); at[3] = george.getZ();
                    george.moveTo(c);            at[4] = george.getX(); at[5] = george.getZ();
                    george.speaks("hi");
                    george.rests();
                    george.jumps(10);            at[6] = george.getZ();
                    george.pickup(mabel);
                    george.movesto(70.0, 10.0);  at[7] = mabel.getX(); at[8] = mabel.getZ();
                    george.putdown(mabel);
                    george.movesto(80.0, 10.0);  at[9] = mabel.getX(); at[10] = george.getX();
                    cat.movesto3D(40.0, 30.0);   at[11] = cat.getX(); at[12] = cat.getZ();
                    cat.twirls(20);
                    mabel.shrinkH(0.5);
                }
                """);
        // Polls for George's speech text mid-run, which the Actor pads with a space on each side.
        assertTrue(StoryRunner.seen(() -> StoryRunner.field(h, "george") instanceof DynamicObject g && " hi ".equals(g.verbiage)));
        // George takes off from height 52, so rising past 55 shows the jump under way.
        assertTrue(StoryRunner.seen(() -> ((DynamicObject) StoryRunner.field(h, "george")).getZ() > 55));
        StoryRunner.waitRun();
        float[] at = (float[]) StoryRunner.field(h, "at");
        // The movesto target, then Mabel's spot at (50, 20), then the spot reached by moveTo(c).
        assertEquals("20.0,10.0 50.0,20.0 40.0,52.0", round(at, 0, 6));
        assertEquals(52, at[6], 0);                     // back down where it took off
        // Mabel rides to 70 with George, then stays there when she is put down and he walks on to
        // 80.
        assertEquals("70.0,10.0 70.0,80.0", round(at, 7, 11));
        // movesto3D aims lower by the height lost to depth scale: 30 - (30 - 15) / 10 = 28.5
        assertEquals(40, at[11], 0.3);
        assertEquals(28.5, at[12], 0.3);
        DynamicObject cat = (DynamicObject) StoryRunner.field(h, "cat");
        assertEquals(cat.scaleZ, cat.scaleX, 0);        // the twirl ends facing front, at its depth scale
        // With z near 28.5 this is about (60 - 28.5) / 60 = 0.525.
        assertEquals((60 - at[12]) / 60, cat.scaleZ, 0.0001);
        assertEquals(0.5, ((DynamicObject) StoryRunner.field(h, "mabel")).scaleX, 0.03);
        // By the end the speech has been cleared to a single space.
        assertEquals(" ", ((DynamicObject) StoryRunner.field(h, "george")).verbiage);
    }

    /**
     * Formats the pairs at[i], at[i + 1] for i from from up to to, stepping by 2, as "x,z" rounded
     * to one decimal and joined by spaces. For example, 52.04 gives 520 / 10f = 52.0. An odd span
     * also reads the value at index to.
     */
    static String round(float[] at, int from, int to) {
        StringBuilder s = new StringBuilder();
        for (int i = from; i < to; i += 2)
            s.append(i > from ? " " : "").append(Math.round(at[i] * 10) / 10f).append(",").append(Math.round(at[i + 1] * 10) / 10f);
        return s.toString();
    }
}
