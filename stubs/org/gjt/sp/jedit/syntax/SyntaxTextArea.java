// Stand-in for the jEdit syntax-highlighting text area that the program was written against (not
// served by any registry reached here). It hands the work on to RSyntaxTextArea; only the setters
// the program calls are mapped.
package org.gjt.sp.jedit.syntax;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;

public class SyntaxTextArea extends RSyntaxTextArea {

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
