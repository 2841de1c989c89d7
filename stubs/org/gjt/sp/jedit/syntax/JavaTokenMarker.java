// Stand-in for jEdit's Java token marker (not served by any registry reached here): it names the
// Java syntax style that SyntaxTextArea hands on to RSyntaxTextArea.
package org.gjt.sp.jedit.syntax;

import org.fife.ui.rsyntaxtextarea.SyntaxConstants;

public class JavaTokenMarker {

    public String getSyntaxStyle() {
        return SyntaxConstants.SYNTAX_STYLE_JAVA;
    }
}
