// Stand-in for the jEdit syntax-highlighting text area that the program was written against (not
// served by any registry reached here). It hands the work on to RSyntaxTextArea; only the setters
// the program calls are mapped.
package org.gjt.sp.jedit.syntax;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;

public class SyntaxTextArea extends RSyntaxTextArea {

    // A fixed view of 30 lines by 40 columns, so the packed editor window fits on the screen
    // beside the canvas window (placed at x 480) whatever the story's length.
    public SyntaxTextArea() {
        super(30, 40);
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
