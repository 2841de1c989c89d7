/*
 * Starts a second program window with an animation time of 0.5 read from Config.txt. It checks
 * what that window shows at start: the stored story in the editor, both windows with their titles,
 * the toolbar, menus, line numbers and Java highlighting. It then closes the window.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JToolBar;

import org.fife.ui.rsyntaxtextarea.SyntaxConstants;
import org.junit.Test;

public class WBEngineTest {

    @Test
    public void startShowsEditorWithStoryAndCanvasWindow() throws Exception {
        // StoryRunner's window opens first, so the loop below can pick out the new frame with f !=
        // StoryRunner.gui.
        StoryRunner.gui();
        Files.write(Paths.get("Config.txt"), "animationTime 0.5\n".getBytes());
        try {
            WBEngine.main(new String[0]);
        } finally {
            // The finally block writes 2.0 back even if start fails, so later starts read the
            // usual animation time.
            Files.write(Paths.get("Config.txt"), "animationTime 2.0\n".getBytes());
        }
        WBEngineGUI gui = null;
        for (java.awt.Frame f : java.awt.Frame.getFrames())
            if (f instanceof WBEngineGUI && f.isShowing() && f != StoryRunner.gui) gui = (WBEngineGUI) f;
        String story = new String(Files.readAllBytes(Paths.get("code/myStory1.cde")));
        assertEquals(story, gui.selectedSourcePanel.getSrcCodeText());
        assertTrue(gui.isShowing() && gui.canvasFrame.isShowing());
        assertEquals(0.5, gui.canvas.animationTime, 0);
        assertEquals("myStory1.cde", gui.canvasFrame.getTitle());
        assertEquals("myStory1.cde", gui.sourceName.getText());
        assertEquals(5, StoryRunner.find(gui, JToolBar.class).getComponentCount() - 2);
        assertEquals("File", gui.getJMenuBar().getMenu(0).getText());
        assertEquals("Info", gui.getJMenuBar().getMenu(1).getText());
        assertTrue(StoryRunner.find(gui.getContentPane(), TextLineNumber.class).isShowing());
        assertEquals(SyntaxConstants.SYNTAX_STYLE_JAVA, gui.selectedSourcePanel.srcCode.getSyntaxEditingStyle());
        // Disposing both windows leaves only StoryRunner's windows for later window searches.
        gui.canvasFrame.dispose();
        gui.dispose();
    }
}
