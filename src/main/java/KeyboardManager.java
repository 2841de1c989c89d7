/*
 * Ends the program when the 'a' key is typed or released; other keys, and all key presses, do
 * nothing.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyboardManager implements KeyListener {

	public void keyPressed(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
		char key = e.getKeyChar();
		if( key == 'a' ) System.exit(0);
		
	}

	public void keyReleased(KeyEvent e) {
		if( e.getKeyChar() == 'a' ) System.exit(0);
	}

}
