import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Starts the program once, as WBEngine.main does, in the run directory copied to target/run, and
 * plays stories through its CommandManager as the toolbar does. Dialogs are answered here: each
 * one's message is kept, and an input dialog takes the next queued answer.
 */
class StoryRunner {
    static WBEngineGUI gui;
    static final List<String> dialogs = java.util.Collections.synchronizedList(new ArrayList<String>());
    static final List<String> answers = new ArrayList<String>();

    static synchronized WBEngineGUI gui() throws Exception {
        if (gui == null) {
            WBEngine.main(new String[0]);
            for (Frame f : Frame.getFrames())
                if (f instanceof WBEngineGUI && f.isShowing()) gui = (WBEngineGUI) f;
            // Stories played here are saved as code/test.cde, so the loaded myStory1.cde stays.
            currentFile().set(gui.commandManager, new File("code/test.cde"));
            Thread watcher = new Thread(StoryRunner::answerDialogs, "dialogs");
            watcher.setDaemon(true);
            watcher.start();
        }
        return gui;
    }

    static Field currentFile() throws Exception {
        Field f = CommandManager.class.getDeclaredField("currentFile");
        f.setAccessible(true);
        return f;
    }

    /** A field of the loaded story, whose class comes from another class loader. */
    static Object field(Object story, String name) {
        try {
            Field f = story.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(story);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A plain image of the given size in data/, where the program reads images by name. */
    static void image(String name, int width, int height) throws Exception {
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", new File("data/" + name + ".png"));
    }

    /** How many pixels of colour rgb the canvas's last frame has in the rectangle. */
    static int pixels(int rgb, int x0, int y0, int x1, int y1) {
        int n = 0;
        for (int x = x0; x < x1; x++)
            for (int y = y0; y < y1; y++)
                if ((gui.canvas.buffer.getRGB(x, y) & 0xffffff) == rgb) n++;
        return n;
    }

    /** Sends a command as a menu item or toolbar button does, without waiting for it. */
    static void command(String cmd) throws Exception {
        SwingUtilities.invokeLater(() -> gui.commandManager.actionPerformed(
                new ActionEvent(gui.butCompile, ActionEvent.ACTION_PERFORMED, cmd)));
    }

    static void key(int keyCode, int modifiers) throws Exception {
        KeyEvent e = new KeyEvent(gui, KeyEvent.KEY_RELEASED, 0, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : gui.getKeyListeners()) l.keyReleased(e);
    }

    /** Puts the story in the editor, presses Play and returns the loaded story once the run ends. */
    static Helper play(String story) throws Exception {
        Helper h = start(story);
        waitRun();
        return h;
    }

    static Helper start(String story) throws Exception {
        gui();
        dialogs.clear();
        AtomicReference<Helper> loaded = new AtomicReference<Helper>();
        SwingUtilities.invokeAndWait(() -> {
            gui.selectedSourcePanel.srcCode.setText(story);
            gui.commandManager.actionPerformed(
                    new ActionEvent(gui.butCompile, ActionEvent.ACTION_PERFORMED, "Compile"));
            loaded.set(gui.canvas.loadedCOMP);
        });
        return loaded.get();
    }

    /** Waits until the run has ended, by completion or by an error. */
    static String waitRun() throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            if (!gui.commandManager.running) return message();
            Thread.sleep(20);
        }
        throw new AssertionError("run did not end: " + message());
    }

    /** Polls while the story runs; true once the condition holds. */
    static boolean seen(java.util.function.BooleanSupplier condition) throws Exception {
        while (gui.commandManager.running) {
            if (condition.getAsBoolean()) return true;
            Thread.sleep(2);
        }
        return condition.getAsBoolean();
    }

    static String message() {
        return gui.msgOutput.getText();
    }

    static String lastDialog() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (dialogs.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20);
        synchronized (dialogs) {
            return dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
        }
    }

    /** The open file chooser, once one is shown. */
    static JFileChooser chooser() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                JFileChooser fc = find(w, JFileChooser.class);
                if (w.isShowing() && fc != null) return fc;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no file chooser shown");
    }

    static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c)) return type.cast(c);
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                T found = find(child, type);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Answers each dialog as a person would, a moment after it shows: hidden at once, a dialog shown
     * from the canvas thread can miss the end of its wait and block that thread for good. Its
     * message is kept once, an input dialog takes the next queued answer, and it is hidden again
     * while it stays visible.
     */
    private static void answerDialogs() {
        Map<Window, Long> shown = new WeakHashMap<Window, Long>();
        while (true) {
            for (Window w : Window.getWindows()) {
                if (!(w instanceof JDialog) || !w.isVisible()) continue;
                JOptionPane pane = find(w, JOptionPane.class);
                if (pane == null) continue;
                if (!shown.containsKey(w)) {
                    shown.put(w, System.currentTimeMillis());
                    dialogs.add(String.valueOf(pane.getMessage()));
                } else if (System.currentTimeMillis() - shown.get(w) > 200) {
                    SwingUtilities.invokeLater(() -> {
                        if (pane.getWantsInput() && pane.getInputValue() == JOptionPane.UNINITIALIZED_VALUE)
                            pane.setInputValue(answers.isEmpty() ? null : answers.remove(0));
                        w.setVisible(false);
                    });
                }
            }
            try { Thread.sleep(50); } catch (InterruptedException e) { return; }
        }
    }
}
