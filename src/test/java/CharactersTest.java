/*
 * Exercises the WeeBees' queued timeline. Each move, look or speech command becomes an entry in
 * the character's execList with a start time, and the run plays the entries out. The tests read
 * end positions, scales, images and flags off the Helper's characters. Through startOfLast they
 * also read entry start times, to check how synch() and each command's own duration line commands
 * up. Some stories are played to their end; others are started so that seen can catch states that
 * hold only mid-run, before waitRun lets them finish.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

/** The WeeBees' timeline of queued commands (issue 6). */
public class CharactersTest {

    /**
     * Position as "x,z", each value rounded to one decimal; 49.96 gives 500 / 10f = 50.0.
     */
    static String at(DynamicObject o) {
        return Math.round(o.getX() * 10) / 10f + "," + Math.round(o.getZ() * 10) / 10f;
    }

    /**
     * Start time of the entry at index nrExec - 1 in the exec list, the last of the counted
     * commands.
     */
    static double startOfLast(DynamicObject o) {
        return ((ExecObject) o.execList.list.get(o.execList.nrExec - 1)).startTime;
    }

    @Test
    public void movesEndWhereTheyAimAndSynchLinesThemUp() throws Exception {
        Helper h = StoryRunner.play("""
                float jumpTop, hopTop;
                public void once() {
                    add(grog, 10, 10); add(pip, 10, 10); add(flup, 10, 10);
                    add(jig, 10, 10); add(drax, 10, 10); add(troll, 10, 10);
                    grog.flyTo(30f, 20f, 0.2);
                    pip.walkTo(40f, 0.2);
                    flup.hopTo(25f, 0.2);
                    jig.leapto(50f, 30f);
                    drax.jump(10f, 0.4);
                    troll.moveto(c);
                    synch();
                    grog.flapTo(20f);
                    pip.flyTo3D(40.0, 30.0, 0.2);
                    flup.rest(0.1);
                }
                public void loop() {
                    jumpTop = Math.max(jumpTop, drax.getZ());
                    hopTop = Math.max(hopTop, flup.getZ());
                }
                """);
        assertEquals(20, h.grog.getX(), 0.15);   // flapTo steps without snapping to its end
        assertEquals(20, h.grog.getZ(), 0);
        // The drawn width matches the width of the Grogcontent image on disk.
        assertEquals(h.grog.w, ImageIO.read(new File("data/Grogcontent.png")).getWidth());
        // flyTo3D aims lower by the height lost to depth scale, 30 - (30 - 15) / 10 = 28.5, ends
        // within one 0.02 step of it (18.5 units in 0.2), and scales by (60 - z) / 60 on the way
        assertEquals(40, h.pip.getX(), 0);
        assertEquals(28.5, h.pip.getZ(), 1.9);
        assertEquals((60 - h.pip.getZ()) / 60, h.pip.scaleX, 0.0001);
        assertEquals("25.0,10.0", at(h.flup));
        // flup starts at height 10, so a top above 20 means the hop rose more than 10.
        assertTrue((Float) StoryRunner.field(h, "hopTop") > 20);
        assertEquals("50.0,30.0", at(h.jig));
        // The jump lands back at height 10.
        assertEquals("10.0", at(h.drax).split(",")[1]);
        assertEquals(20, (Float) StoryRunner.field(h, "jumpTop"), 1.01);   // 10 up, less a step
        assertEquals("40.0,52.0", at(h.troll));
        // the next commands after synch() start together, once the slowest (moveto, 2.0) is done
        double start = startOfLast(h.grog);
        assertTrue(start >= 2.0);
        assertEquals(start, startOfLast(h.pip), 0.0001);
        assertEquals(start, startOfLast(h.flup), 0.0001);
    }

    @Test
    public void leapsTakeTheirOwnTimeAndLand() throws Exception {
        Helper h = StoryRunner.play("""
                float last = -1, step;
                public void once() {
                    add(grog, 90, 5); add(pip, 5, 5);
                    pip.leapto(20f, 5f, 0.4f);
                    pip.leaptoh(30f, 5f, 10f, 0.4f);
                    pip.leaptoH(40f, 5f, 10f);
                    pip.leapto(grog, 0.4f);
                    pip.leapto(grog);
                    pip.rest(0.1);
                }
                public void loop() {
                    if (last >= 0) step = Math.max(step, Math.abs(pip.getX() - last));
                    last = pip.getX();
                }
                """);
        assertTrue(StoryRunner.message().endsWith("Run Complete"));
        // The last two leaps aim at grog, so pip ends where grog stands.
        assertEquals("90.0,5.0", at(h.pip));
        // each leap holds the timeline for its own time: 0.4 + 0.4 + 2.0 + 0.4, then 2.0 and the rest
        assertEquals(3.2, ((ExecObject) h.pip.execList.list.get(4)).startTime, 0.0001);
        // 5.3 is 3.2, plus 2.0 for the untimed leapto(grog), plus 0.1 for the rest.
        assertEquals(5.3, h.pip.execList.maxTime, 0.0001);
        // toward grog, 50 in 0.4 is 2.5 a step, with no jump left for the end
        assertTrue("step " + StoryRunner.field(h, "step"), (Float) StoryRunner.field(h, "step") < 2.6f);
    }

    @Test
    public void looksChangeScaleImageAndVisibility() throws Exception {
        StoryRunner.image("Groghappy", 44, 66);
        StoryRunner.image("Marker", 30, 20);
        Helper h = StoryRunner.start("""
                public void once() {
                    add(grog, 10, 10); add(pip, 20, 10); add(flup, 30, 10);
                    add(jig, 40, 10); add(drax, 50, 10); add(troll, 60, 10);
                    grog.grow(2.0, 0.1); grog.shrink(0.5, 0.1); grog.feels(happy, 0.1);
                    pip.squishH(0.5, 0.1); pip.squishV(0.25, 0.1); pip.appears("Marker");
                    flup.squishHV(0.5, 0.25, 0.1); flup.hide(0.1);
                    jig.flipH(); jig.flipV();
                    drax.spinV(5, 0.4);
                    troll.hover(4f, 0.4); troll.hide(0.4); troll.show(0.1);
                }
                """);
        assertTrue(StoryRunner.seen(() -> h.drax.scaleX < 0.9));
        assertTrue(StoryRunner.seen(() -> Math.abs(h.troll.setR) > 0.1));
        assertTrue(StoryRunner.seen(() -> h.troll.isHidden));
        StoryRunner.waitRun();
        // Sizes are set, not multiplied: growing to 2 and then shrinking to 0.5 leaves 0.5, not 1.
        assertEquals(0.5, h.grog.scaleX, 0.0001);
        // feels(happy) swaps in the 44-wide Groghappy image.
        assertEquals(44, h.grog.myImage.getWidth());
        assertEquals(0.5, h.pip.scaleX, 0.01);
        assertEquals(0.25, h.pip.scaleZ, 0.01);
        // appears("Marker") takes the 30-wide Marker image as pip's width.
        assertEquals(30, h.pip.w);
        assertEquals(0.5, h.flup.scaleX, 0.01);
        assertEquals(0.25, h.flup.scaleZ, 0.01);
        assertTrue(h.flup.isHidden);
        // Each flip mirrors one axis, leaving -1 on both.
        assertEquals(-1, h.jig.scaleX, 0);
        assertEquals(-1, h.jig.scaleZ, 0);
        // The spin and the hover change scale and tilt only on the way; both are back at their
        // start by the end.
        assertEquals(1, h.drax.scaleX, 0);
        assertEquals(0, h.troll.setR, 0);
        assertTrue(!h.troll.isHidden);
    }

    @Test
    public void bubblesAndCarrying() throws Exception {
        Helper h = StoryRunner.start("""
                public void once() {
                    add(grog, 10, 10); add(pip, 20, 10); add(flup, 30, 10);
                    grog.says("hello", 0.6);
                    pip.thinks("hmm", 0.6);
                    flup.shouts("HEY", 0.6);
                    synch();
                    grog.pickUp(flup, 0.4);
                    grog.flyTo(50f, 20f, 0.1);
                    grog.putDown(flup, 0.1);
                    pip.rest(0.2);
                }
                """);
        // says shows the speaker's name with the bubble, while shouts leaves the name off.
        assertTrue(StoryRunner.seen(() -> h.grog.showSpeechBubble && h.grog.showName && "hello".equals(h.grog.verbiage)));
        assertTrue(StoryRunner.seen(() -> h.pip.showThoughtBubble && "hmm".equals(h.pip.idea)));
        assertTrue(StoryRunner.seen(() -> h.flup.showSpeechBubble && !h.flup.showName && "HEY".equals(h.flup.verbiage)));
        // A carried character is hidden while it rides.
        assertTrue(StoryRunner.seen(() -> h.flup.isHidden));
        StoryRunner.waitRun();
        assertTrue(!h.grog.showSpeechBubble && !h.pip.showThoughtBubble && !h.flup.showSpeechBubble);
        // flup lands where grog flew to and shows again once put down.
        assertEquals("50.0,20.0", at(h.flup));
        assertTrue(!h.flup.isHidden);
        // 0.6 for the thought, then the 0.2 rest after synch.
        assertEquals(0.8, h.pip.execTime, 0.001);
    }
}
