// Stand-in for the jEdit syntax-highlighting text area that the program was written against (not
// served by any registry reached here). It hands the work on to RSyntaxTextArea; only the setters
// the program calls are mapped.
package org.gjt.sp.jedit.syntax;

import java.awt.Font;

import javax.swing.SwingUtilities;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;

public class SyntaxTextArea extends RSyntaxTextArea {

    // A fixed view of 30 lines by 40 columns, so the packed editor window fits on the screen
    // beside the canvas window (placed at x 480) whatever the story's length.
    public SyntaxTextArea() {
        super(30, 40);
    }

    // A story's init() changes the font from the canvas thread, but RSyntaxTextArea's views are
    // safe only on the Swing event thread: once the editor shows, such a call is handed on to it.
    public void setFont(Font font) {
        if (isShowing() && !SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(() -> super.setFont(font));
        } else {
            super.setFont(font);
        }
    }

    public void setLineHighlight(boolean b) {
        setHighlightCurrentLine(b);
    }

    public void setBracketHighlight(boolean b) {
        setBracketMatchingEnabled(b);
    }

    public void setTokenMarker(JavaTokenMarker marker) {
        setSyntaxEditingStyle(marker.getSyntaxStyle());
    }
}
