/*
 * Drives the editor the way a user would: it clicks menu items and toolbar buttons on the Swing
 * event thread, fires keys through StoryRunner and answers file choosers. Then it checks the files
 * written under code, the window titles, the run flags, and the messages and dialogs shown. Most
 * tests share the editor window held in StoryRunner.gui. Any test that moves files or folders, or
 * sets the security manager or user state, restores them in a finally block. An empty
 * invokeAndWait lets work queued by a click finish before the results are read.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The editor's jobs, sent as the menus, toolbar and keys send them. */
public class CommandManagerTest {

    /**
     * Reads the whole file into a string using the platform's default charset.
     */
    static String read(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get(path)));
    }

    /**
     * Finds a menu item by its exact label. "File" picks menu 0 in the bar and any other name
     * picks menu 1. A label that is not there fails the test with an AssertionError naming it.
     */
    static JMenuItem menuItem(String menu, String label) {
        JMenu m = StoryRunner.gui.getJMenuBar().getMenu(menu.equals("File") ? 0 : 1);
        for (int i = 0; i < m.getItemCount(); i++)
            if (m.getItem(i).getText().equals(label)) return m.getItem(i);
        throw new AssertionError(label);
    }

    @Test
    public void playRunsTheDefaultStoryAndSavesIt() throws Exception {
        String story = read("code/myStory1.cde");
        Helper h = StoryRunner.play(story);
        assertTrue(StoryRunner.message().endsWith("Run Complete"));
        DynamicObject turtle = (DynamicObject) StoryRunner.field(h, "turtle1");
        assertEquals(10, turtle.getX(), 0.01);
        assertEquals(10, turtle.getZ(), 0.01);
        // currentFile() gives a reflective field of the command manager that holds the file the
        // story was saved under.
        String name = ((File) StoryRunner.currentFile().get(StoryRunner.gui.commandManager)).getName();
        assertEquals(story, read("code/" + name));
        // The save also leaves a copy under the same name with $ appended.
        assertEquals(story, read("code/" + name + "$"));
        // To compile, the story is wrapped as the body of a class Compiland that extends Helper.
        assertEquals("public class Compiland extends Helper {\n" + story + "  \n}\n", read("Compiland.java"));
    }

    @Test
    public void compileMenuRunsTheTemplate() throws Exception {
        WBEngineGUI gui = StoryRunner.gui();
        String template = read("template.txt");
        // Sets the text and clicks Compile together on the event thread, as a real menu click
        // would.
        SwingUtilities.invokeAndWait(() -> {
            gui.selectedSourcePanel.srcCode.setText(template);
            menuItem("File", "Compile").doClick();
        });
        // The Helper built from the template, read once the click has returned.
        Helper h = gui.canvas.loadedCOMP;
        StoryRunner.waitRun();
        DynamicObject turtle = (DynamicObject) StoryRunner.field(h, "turtle1");
        assertTrue(turtle.getX() > 70 && turtle.getX() < 72);
        assertEquals("STATE = STATE_2\nRun Complete", StoryRunner.message());
    }

    @Test
    public void mistakesShowTheEditorLine() throws Exception {
        StoryRunner.play("public void once() {\n  add(pip, 5, 5)\n}\n");
        assertEquals("Oops there is an Error near line 2 \n\nPerhaps missing semi-colon ; at end of line  ",
                StoryRunner.lastDialog());
        StoryRunner.play("public void once() {\n\n  pip.flyy(5, 5);\n}\n");
        assertTrue(StoryRunner.lastDialog().startsWith("Oops there is an Error near line 3 \n\n"
                + "I don't understand the word flyy\nYou may have mis-spelt the command"));
        // A failed compile leaves no run going.
        assertFalse(StoryRunner.gui.commandManager.running);
    }

    @Test
    public void openLoadsAChosenStory() throws Exception {
        WBEngineGUI gui = StoryRunner.gui();
        Files.write(Paths.get("code/other.cde"), "// other\n".getBytes());
        StoryRunner.command("Open");
        JFileChooser fc = StoryRunner.chooser();
        // Compared as canonical files, so relative and absolute forms of the same folder match.
        assertEquals(new File("code").getCanonicalFile(), fc.getCurrentDirectory().getCanonicalFile());
        assertEquals("Code Files", fc.getFileFilter().getDescription());
        // The Code Files filter turns away .txt files.
        assertFalse(fc.getFileFilter().accept(new File("Header.txt")));
        SwingUtilities.invokeAndWait(() -> {
            fc.setSelectedFile(new File("code/other.cde").getAbsoluteFile());
            fc.approveSelection();
        });
        // Lets events queued by the approval run before the checks.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("// other\n", gui.selectedSourcePanel.getSrcCodeText());
        assertEquals("other.cde", gui.canvasFrame.getTitle());
        assertEquals("other.cde", gui.sourceName.getText());
    }

    @Test
    public void saveAndSaveAsWriteIntoCode() throws Exception {
        WBEngineGUI gui = StoryRunner.gui();
        SwingUtilities.invokeAndWait(() -> gui.selectedSourcePanel.srcCode.setText("// keys\n"));
        StoryRunner.command("SaveAs");
        JFileChooser fc = StoryRunner.chooser();
        assertEquals(new File("code").getCanonicalFile(), fc.getCurrentDirectory().getCanonicalFile());
        SwingUtilities.invokeAndWait(() -> {
            // A bare name with no folder or extension lands in code, with .cde added.
            fc.setSelectedFile(new File("copy"));
            fc.approveSelection();
        });
        // The sleep and the empty invokeAndWait wait out the save before the file is read.
        Thread.sleep(200);
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("// keys\n", read("code/copy.cde"));
        assertEquals("copy.cde", gui.canvasFrame.getTitle());
        assertEquals("copy.cde", gui.sourceName.getText());
        // choosing the file that is there saves over it, under the same name
        SwingUtilities.invokeAndWait(() -> gui.selectedSourcePanel.srcCode.setText("// again\n"));
        StoryRunner.command("SaveAs");
        JFileChooser again = StoryRunner.chooser();
        SwingUtilities.invokeAndWait(() -> {
            again.setSelectedFile(new File("code/copy.cde").getAbsoluteFile());
            again.approveSelection();
        });
        Thread.sleep(200);
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("// again\n", read("code/copy.cde"));
        assertEquals("copy.cde", gui.sourceName.getText());

        SwingUtilities.invokeAndWait(() -> gui.selectedSourcePanel.srcCode.setText("// saved\n"));
        // The menu Save, Ctrl+S and the toolbar Save each write straight to the file that SaveAs
        // chose, with no chooser.
        SwingUtilities.invokeAndWait(() -> menuItem("File", "Save").doClick());
        assertEquals("// saved\n", read("code/copy.cde"));
        SwingUtilities.invokeAndWait(() -> gui.selectedSourcePanel.srcCode.setText("// ctrl\n"));
        StoryRunner.key(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK);
        assertEquals("// ctrl\n", read("code/copy.cde"));
        SwingUtilities.invokeAndWait(() -> {
            gui.selectedSourcePanel.srcCode.setText("// toolbar\n");
            gui.butSave.doClick();
        });
        assertEquals("// toolbar\n", read("code/copy.cde"));
    }

    @Test
    public void pauseAndKeysControlTheRun() throws Exception {
        WBEngineGUI gui = StoryRunner.gui();
        StoryRunner.start("public void once() {\n  add(pip, 5, 5);\n  pip.flyTo(40f, 30f, 1.0);\n}\n");
        SwingUtilities.invokeAndWait(() -> gui.butPause.doClick());
        assertFalse(gui.canvas.runFlag);
        DynamicObject pip = gui.canvas.loadedCOMP.pip;
        Thread.sleep(100);   // a pass already begun still ends; the pause holds from the next
        float x = pip.getX();
        Thread.sleep(300);
        assertEquals(x, pip.getX(), 0);
        SwingUtilities.invokeAndWait(() -> gui.butPause.doClick());
        assertTrue(gui.canvas.runFlag);
        // F3 toggles the run flag; F1 and F2 then turn on the locators and the grid.
        StoryRunner.key(KeyEvent.VK_F3, 0);
        assertFalse(gui.canvas.runFlag);
        StoryRunner.key(KeyEvent.VK_F3, 0);
        assertTrue(gui.canvas.runFlag);
        StoryRunner.key(KeyEvent.VK_F1, 0);
        assertTrue(gui.canvas.showLocators);
        StoryRunner.key(KeyEvent.VK_F2, 0);
        assertTrue(gui.canvas.showGrid);
        StoryRunner.waitRun();
        // Pausing only delayed the flight, which still ends at 40.
        assertEquals(40, pip.getX(), 0.01);
    }

    @Test
    public void aboutShowsItsDialog() throws Exception {
        StoryRunner.gui();
        StoryRunner.dialogs.clear();
        // Uses invokeLater, so the test thread goes on to lastDialog without waiting for the click
        // to return.
        SwingUtilities.invokeLater(() -> menuItem("Info", "About").doClick());
        assertTrue(StoryRunner.lastDialog().startsWith("WBEngine \n"));
    }

    /**
     * Lets every permission through but turns System.exit into a SecurityException carrying the
     * exit status. This way the test sees the exit instead of the JVM ending.
     */
    static class NoExit extends SecurityManager {
        public void checkPermission(Permission perm) { }
        public void checkExit(int status) { throw new SecurityException("exit " + status); }
    }

    @Test
    public void exitSavesAndEndsEscEnds() throws Exception {
        WBEngineGUI gui = StoryRunner.gui();
        SwingUtilities.invokeAndWait(() -> gui.selectedSourcePanel.srcCode.setText("// at exit\n"));
        // Installed for this test only; the outer finally removes it even when an assertion fails.
        System.setSecurityManager(new NoExit());
        try {
            try {
                gui.commandManager.actionPerformed(new java.awt.event.ActionEvent(gui.butExit, 0, "Exit"));
                throw new AssertionError("Exit did not end the program");
            } catch (SecurityException e) {
                assertEquals("exit 0", e.getMessage());
            }
            File current = (File) StoryRunner.currentFile().get(gui.commandManager);
            // Exit saved the editor text into the current file before ending.
            assertEquals("// at exit\n", read("code/" + current.getName()));
            // with no code folder to save into, Exit asks first; closing the question keeps it open
            File code = new File("code"), aside = new File("code.aside");
            // With code renamed away, the save has nowhere to go; the inner finally renames the
            // folder back whatever happens.
            assertTrue(code.renameTo(aside));
            try {
                StoryRunner.dialogs.clear();
                gui.commandManager.actionPerformed(new java.awt.event.ActionEvent(gui.butExit, 0, "Exit"));
            } finally {
                assertTrue(aside.renameTo(code));
            }
            // The failure shows both in the question and, below, in the message area.
            assertEquals("Oops - " + current.getName() + " could not be saved\nExit anyway?", StoryRunner.lastDialog());
            assertTrue(gui.msgOutput.getText().endsWith("\nOops - " + current.getName() + " could not be saved"));
            try {
                // Esc ends the program with status 0 without asking first.
                StoryRunner.key(KeyEvent.VK_ESCAPE, 0);
                throw new AssertionError("Esc did not end the program");
            } catch (SecurityException e) {
                assertEquals("exit 0", e.getMessage());
            }
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void templateLoadsWhenTheDefaultStoryIsMissing() throws Exception {
        File story = new File("code/myStory1.cde");
        File aside = new File("myStory1.aside");
        // Moves the default story aside so a fresh editor finds none; the finally puts it back.
        assertTrue(story.renameTo(aside));
        try {
            WBEngineGUI second = new WBEngineGUI();
            assertEquals(read("template.txt"), second.selectedSourcePanel.getSrcCodeText());
            assertEquals("template.txt", second.sourceName.getText());
            // Both windows of the second editor are disposed, leaving only the shared one.
            second.canvasFrame.dispose();
            second.dispose();
        } finally {
            assertTrue(aside.renameTo(story));
        }
    }
}
