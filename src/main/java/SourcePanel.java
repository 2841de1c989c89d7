/*
 * Provides a Swing panel holding a jEdit SyntaxTextArea with Java token colouring, line
 * highlighting and bracket highlighting. The area sits in a scroll pane of size w by h. The font
 * can be changed with setFontSize or setFont. The text can be read back with getSrcCodeText.
 * appendText adds to the end of any given area. defaultCode holds sample model source with update,
 * setInitialConditions, setup and setAxes methods.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.gjt.sp.jedit.syntax.JavaTokenMarker;
import org.gjt.sp.jedit.syntax.SyntaxTextArea;

public class SourcePanel extends JPanel {

    private final static int WIDTH = 500;
    private final static int HEIGHT = 560; 
    private final static Color COLOR_BACKGROUND = Color.white;	

	private int w;
	private int h;
	private int id;

	public SyntaxTextArea srcCode;	
	public int userFontSize = 12;

    private int style = Font.PLAIN;
	public int fsize = 12; // 12: default
	private String name  = "Courier New";	

	public SourcePanel(int w, int h) {
		this.w = w;
		this.h = h;
		srcCode = new SyntaxTextArea();
		// The initial font comes from the name, style and fsize fields, which gives Courier New,
		// plain, 12.
		srcCode.setFont(new Font(name, style, fsize));
		srcCode.setLineHighlight(true);
		srcCode.setBracketHighlight(true);
		srcCode.setTokenMarker(new JavaTokenMarker());

 	   // The scroll pane, not the text area, gets the w by h size, so longer code scrolls inside
 	   // it.
 	   JScrollPane pane = new JScrollPane( srcCode ) ;	 	   
 	   pane.setPreferredSize(new Dimension(w,h));
 	   add(pane);		   
	}
	
	// Set jEdit Syntax Area font size
	public void setFontSize(int sz) {
		fsize = sz;
		// This always uses Courier New, plain, whatever name and style setFont stored before; only
		// fsize changes.
		srcCode.setFont(new Font("Courier New", Font.PLAIN, fsize));		
	}

	// Set jEdit Syntax Area font attributes
	public void setFont(String name, int style, int size) {
		this.name = name;
		this.style = style;
		this.fsize = size;
		srcCode.setFont(new Font(this.name, this.style, this.fsize));		
	}

	public void clearAll() {
	}
	
	// Code Area Append to lines of the  Syntax Area
	public void appendText(String s,SyntaxTextArea jta) {
		Document doc = jta.getDocument();
	
		// Inserting at the document's length appends s after the existing text. A
		// BadLocationException is swallowed and leaves the text unchanged.
		try{doc.insertString(doc.getLength(), s, null);}
	
	    catch(BadLocationException exc){}
	
	}
	
	public void setID(int id) {
		this.id=id;
	}

	public int getID() {
		return id;
	}

	public SyntaxTextArea getSrcCode() {
		return srcCode;
	}

	public String getSrcCodeText() {
		return srcCode.getText();
	}
	
	
	/**
	 * Both the preferred and the maximum size are fixed at the constructor's w and h, so layouts
	 * will not stretch the panel.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(w, h);
	}

	public Dimension getMaximumSize() {
		return getPreferredSize();
	}

	/**
	 * The sample update gives a two-equation oscillator with a nonlinear damping term. With the
	 * initial u[0]=0.1 and u[1]=0, dudt[1] = -9*0.1 - 1.6*(0.01-1)*0 = -0.9.
	 */
	public String defaultCode = "public  void update(double u[], double dudt[]) {\n"
			+ " double x,y,vx,vy,r,v;\n"
			+ " double alpha=9;\n"
			+ " double beta=1.6;\n"
			+ " x = u[0];\n"
			+ " vx = u[1]; \n"
			+ " dudt[0] = vx;\n"
			+ " dudt[1] = -alpha*x - beta*(x*x - 1.0)*vx;\n"
			+ "}\n\n"
			+ "public void setInitialConditions() {\n"
			+ "\tu[0] = 0.1;\n"
			+ "\tu[1] = 0.0;\n"
			+ "}\n\n"
			+ "public void setup() {\n"
			+ " neq = 2;\n"
			+ "}\n"
			+ "public void setAxes() {\n"
			+ "scaleMin[0] = -10;\n"
			+ "scaleMax[0] = 10;\n"
			+ "scaleMin[1] = -10;\n"
			+ "scaleMax[1] = 10;\n"					
			+ "scaleMin[2] = 0;\n"
			+ "scaleMax[2] = 20;\n"
			+ "}";
}
