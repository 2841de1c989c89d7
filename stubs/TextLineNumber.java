// Stand-in for the TextLineNumber row header that the program was written against (not served by
// any registry reached here): RSyntaxTextArea's Gutter shows the line numbers beside the editor.
import org.fife.ui.rtextarea.Gutter;
import org.fife.ui.rtextarea.RTextArea;

public class TextLineNumber extends Gutter {

    public TextLineNumber(RTextArea textArea) {
        super(textArea);
    }
}
