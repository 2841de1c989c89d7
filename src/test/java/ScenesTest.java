/*
 * Checks how scenes set up the canvas: the props a numbered scene adds, where a character added to
 * the same named spot lands in each scene, and backgrounds queued by name. It also covers grids
 * and locators drawn onto the canvas and the tiles a Field lays. Props are read as StaticObject
 * draw positions through places, backgrounds from canvas.bgList, and drawing by counting pixels of
 * one colour inside a screen rectangle.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Scenes, grids, locators and static props (issue 6). */
public class ScenesTest {

    /** Where each prop is drawn: 10 px a unit, less half its width, z up from the bottom. */
    static String places(Object list) {
        List<String> out = new ArrayList<String>();
        for (Object o : (List<?>) list) {
            StaticObject so = (StaticObject) o;
            // Props drawn in front carry the word front after their place.
            out.add(so.getX() + "," + so.getZ() + (so.getFront() ? " front" : ""));
        }
        return out.toString();
    }

    @Test
    public void sceneByNumberAddsDemoPropsAndSceneTwoUsesItsGrid() throws Exception {
        Helper h = StoryRunner.play("""
                java.util.ArrayList props;
                public void once() {
                    setScene(1);
                    props = new java.util.ArrayList(canvas.soList);
                    setScene(scene2, true);
                    add(pip, h);
                    setScene(scene1, true);
                    add(grog, h);
                    pip.rest(0.1);
                }
                """);
        // The six props setScene(1) adds, copied before the scene changes again.
        assertEquals("[580.0,440.0, 130.0,390.0, 430.0,340.0, 680.0,340.0, 380.0,20.0, 730.0,20.0]",
                places(StoryRunner.field(h, "props")));
        assertEquals("60.0,38.0", h.pip.getX() + "," + h.pip.getZ());
        // The same add(…, h) gives pip and grog different spots under scene2 and scene1.
        assertEquals("70.0,35.0", h.grog.getX() + "," + h.grog.getZ());
    }

    @Test
    public void namedSceneAndClearSceneThroughTheSceneManager() throws Exception {
        Helper h = StoryRunner.play("""
                java.util.ArrayList bgs; int props = -1;
                public void once() {
                    setScene("swamp");
                    add(tree, 10, 5);
                    add(pip, 5, 5);
                    pip.flyTo(20f, 5f, 0.2);
                    clearScene("Backdrop_wood_scene");
                    bgs = new java.util.ArrayList(canvas.bgList);
                }
                public void loop() { props = canvas.soList.size(); }
                """);
        List<?> bgs = (List<?>) StoryRunner.field(h, "bgs");
        // Three backgrounds: swamp is the second, and the third, from clearScene, is drawn at 0.2,
        // when pip's flight ends.
        assertEquals(3, bgs.size());
        assertEquals("./data//swamp.jpg", ((BackGround) bgs.get(1)).img);
        assertEquals(0.2, ((BackGround) bgs.get(2)).getDrawTime(), 0.001);
        // props is read in loop, so 0 means the tree was gone by the last pass.
        assertEquals(0, StoryRunner.field(h, "props"));
    }

    @Test
    public void gridsAndLocatorsAreDrawn() throws Exception {
        StoryRunner.play("public void once() {\n  add(pip, 5, 5);\n  pip.rest(0.1);\n}\n");
        // Without the show calls, neither strip holds a pixel of grid colour.
        assertEquals(0, StoryRunner.pixels(0xff0000, 440, 49, 460, 52) + StoryRunner.pixels(0x0000ff, 24, 290, 27, 310));
        StoryRunner.play("""
                public void once() {
                    showGrid();
                    showGridB();
                    showLocators();
                    add(pip, 5, 5);
                    pip.rest(0.1);
                }
                """);
        assertTrue(StoryRunner.pixels(0xff0000, 440, 49, 460, 52) > 10);   // blocking grid row at y 50
        assertTrue(StoryRunner.pixels(0x0000ff, 99, 290, 102, 310) > 10);  // grid column at x 100
        assertTrue(StoryRunner.pixels(0x0000ff, 24, 290, 27, 310) > 10);   // blocking grid column at x 25
        assertTrue(StoryRunner.pixels(0x0000ff, 400, 55, 420, 80) > 5);    // locator "c"
    }

    @Test
    public void staticPropsByIdLocatorAndInFront() throws Exception {
        Helper h = StoryRunner.play("""
                java.util.ArrayList props;
                public void once() {
                    add(rock, 10, 5);
                    add(tree, b);
                    add(bush, 30f, 5f, true);
                    add(mushroom, c, true);
                    add(tree, 30);
                    add(pip, 5, 5);
                    pip.rest(0.1);
                    props = new java.util.ArrayList(canvas.soList);
                }
                """);
        // add(tree, 30), with one number, adds nothing, leaving four props; the two added with
        // true are drawn in front.
        assertEquals("[80.0,490.0, 180.0,90.0, 280.0,490.0 front, 380.0,20.0 front]", places(StoryRunner.field(h, "props")));
        // The bad add is reported, but the run still completes.
        assertEquals("Running\nOops - add needs 2 numbers\nRun Complete", StoryRunner.message());
    }

    @Test
    public void fieldCoversTheSceneWithTiles() throws Exception {
        Helper h = StoryRunner.play("""
                java.util.ArrayList props;
                public void once() {
                    new Field(canvas, "greenCell", 5);
                    props = new java.util.ArrayList(canvas.soList);
                    add(pip, 5, 5);
                    pip.rest(0.1);
                }
                """);
        List<?> props = (List<?>) StoryRunner.field(h, "props");
        // 18 columns by 12 rows of tiles.
        assertEquals(18 * 12, props.size());
        // Tiles sit 50 px apart: (825 - -25) / 17 = 50 across, and 550 / 11 = 50 down.
        assertEquals("[-25.0,550.0, 825.0,0.0]", places(List.of(props.get(0), props.get(props.size() - 1))));
    }
}
