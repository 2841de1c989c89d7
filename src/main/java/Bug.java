import java.awt.Color;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
    This is the Bug class: a subclass of DynamicObject which implements Bug instances.
    A Bug is drawn from a png image file.
*/

public class Bug extends DynamicObject {

	/**
	 * Each block action builds a fresh Buglet that copies this bug's position, rotation and cell,
	 * animates, then writes the result back here.
	 */
	float time = 0.0f;
	String fname, dir;
	Canvas can;
	float velyX;
	float velyZ;
	int cellI, cellJ;

	/** Direction: 1-north, 2-east, 3-south, 4-west */
	public int direction;
	boolean done = false;
	/** Execution time */
	float execTime = 0.5f;

	/**
	 An image file
	 @param can canvas on which to draw it
	 @param name name of bug appearance
	 @param direction initial direction
	*/
	public Bug(Canvas can, String name, int direction) {
		super(can);
		this.can = can;		
		this.direction = direction;
		firstPass = true;

		this.name = name;

		// The suffixes must match the image file names exactly, including the lowercase "left"; a
		// direction outside 1 to 4 leaves dir null, which becomes "null" in the name.
		if (this.direction == up)
			dir = "Up";
		if (this.direction == down)
			dir = "Down";
		if (this.direction == left)
			dir = "left";
		if (this.direction == right)
			dir = "Right";

		fname = "./data//" + name + dir + ".png";
		try {
			myImage = ImageIO.read(new File(fname));
			w = myImage.getWidth(null);
			hh = myImage.getHeight(null);
		} catch (IOException e) {
			System.out.println("Exception " + e);
			can.gui.msgOutput.setForeground(Color.red);
			can.gui.msgOutput.append("Oops - Image file "+ name +" not found\n"); 
			UIManager.put("OptionPane.messageForeground", Color.red);
			JOptionPane.showMessageDialog(null,
					"Oops - Image file \"" + name + "\" not found\n");
			can.gui.commandManager.runTerminate();
			can.thread.stop();
		}
	}

	/** Change image */
	@Override
	public void changeImage(int variation) {
		if (imgVariations.containsKey(variation)) {
			try {
				myImage = ImageIO.read(new File(imgVariations.get(variation)));
				w = myImage.getWidth(null);
				hh = myImage.getHeight(null);
			} catch (IOException e) {
				System.out.println("Exception " + e);
			}
		} 
		else {
			// Any variation without its own entry falls back to the image stored under key content.
			try {
				myImage = ImageIO.read(new File(imgVariations.get(content)));	
				w = myImage.getWidth(null);
				hh = myImage.getHeight(null);
			}
			catch (IOException e) {
				System.out.println("Exception " + e);
			}
		}
	}

	/** Set the (i,j) cell of this bug instance from globals x and z */
	public void setIJ(float x, float z) {
		// Cells are 5 units wide and the cast truncates toward zero, so x 12.4 gives cell 2 and x
		// -3 gives cell 0.
		cellI = (int) (x / 5);
		cellJ = (int) (z / 5);
	}

	/** Set the i cell of this bug instance */
	public void setCellI(int cellI) {
		this.cellI = cellI;
	}

	/** Set the j cell of this bug instance */
	public void setCellJ(int cellJ) {
		this.cellJ = cellJ;
	}

	/** Get the i cell of this bug instance */
	public int getCellI() {
		return cellI;
	}

	/** Get the j cell of this bug instance */
	public int getCellJ() {
		return cellJ;
	}

	/** Set the bug execution time */
	public void setExecTime(float execTime) {
		this.execTime = execTime;
	}

	/** Get the name of the cell this bug is on */
	public String getCell() {
		Cell cell = null;
		// "dummy" is returned when no cell in the list has this bug's (i, j).
		String cellName = "dummy";
		int size = canvas.cellList.size();
		for (int i = 0; i < size; i++) {
			cell = (Cell) canvas.cellList.get(i);
			if (cell.getCellI() == cellI && cell.getCellJ() == cellJ) {
				cellName = cell.getName();
				break;
			}
		}
		return cellName;
	}

	/** Get the name of the cell the bug is facing (up one) */
	public String getCellAhead() {
		Cell cell = null;
		int dI = 0;
		int dJ = 0;
		String cellName = "dummy";
		int size = canvas.cellList.size();
		for (int i = 0; i < size; i++) {
			cell = (Cell) canvas.cellList.get(i);

			// Direction 1 is +j, 2 is +i, 3 is -j and 4 is -i; any other value leaves the offset
			// at 0 and checks the bug's own cell.
			switch (direction) {
			case up:
				dI = 0;
				dJ = 1;
				break;
			case right:
				dI = 1;
				dJ = 0;
				break;
			case down:
				dI = 0;
				dJ = -1;
				break;
			case left:
				dI = -1;
				dJ = 0;
				break;
			}
			if (cell.getCellI() == (cellI + dI) && cell.getCellJ() == (cellJ + dJ)) {
				cellName = cell.getName();
				break;
			}
		}
		return cellName;
	}

	/** Get the bug on this cell */
	public Bug getBug() {
		Bug other = null;
		Bug bug = null;
		// The first match is returned, which may be this bug itself; the result is null when no
		// bug shares the cell.
		int size = canvas.bugList.size();
		for (int i = 0; i < size; i++) {
			other = (Bug) canvas.bugList.get(i);
			if (other.getCellI() == cellI && other.getCellJ() == cellJ) {
				bug = other;
				break;
			}
		}
		return bug;
	}

	/** Get the bug two cells ahead in the facing direction */
	public Bug getBugAhead() {
		Bug other = null;
		Bug bug = null;
		int dI = 0;
		int dJ = 0;
		// The result is null when no bug is exactly two cells ahead.
		int size = canvas.bugList.size();
		for (int i = 0; i < size; i++) {
			other = (Bug) canvas.bugList.get(i);
			switch (direction) {
			case up:
				dI = 0;
				dJ = 1;
				break;
			case right:
				dI = 1;
				dJ = 0;
				break;
			case down:
				dI = 0;
				dJ = -1;
				break;
			case left:
				dI = -1;
				dJ = 0;
				break;
			}
			if (other.getCellI() == (cellI + 2 * dI)
					&& other.getCellJ() == (cellJ + 2 * dJ)) {
				bug = other;
				break;
			}
			if (other.getCellI() == (cellI + 2 * dI)
					&& other.getCellJ() == (cellJ + 2 * dJ)) {
				bug = other;
				break;
			}
		}
		return bug;
	}

	/** set initial direction of bug: north=1; east=2; south=3; west=4 */
	public void setDirection(int direction) {
		this.direction = direction;
		time = 0.0f;
	}

	/** stop */
	public void stop() {
		velyX = 0.0f;
		velyZ = 0.0f;
	}

	public void moveB(int steps) {
		moveBlock(steps);
	}

	public void moveB(int steps , int heading) {
		moveBlock(steps , heading);
	}
	
	public void pauseB() {
		pauseBlock();
	}

	public void rotateB(int turn) {
		rotateBlock(turn);
	}

	public void moveBlock(int steps) {
		// A new Buglet starts with time 0 and firstPass true, so each call runs its full
		// animation.
		Buglet bl = new Buglet(this, can, name, direction);
		bl.moveBlock(steps);
	}

	public void moveBlock(int steps , int heading) {
		// The Buglet faces the given heading, while this bug's own direction stays unchanged.
		Buglet bl = new Buglet(this, can, name, heading);
		bl.moveBlock(steps, heading);
	}

	public void pauseBlock() {
		Buglet bl = new Buglet(this, can, name, direction);
		bl.pauseBlock();
	}

	public void rotateBlock(int turn) {
		// The direction is taken from the Buglet's return value, because only turns change it.
		direction = new Buglet(this, can, name, direction).rotateBlock(turn);
	}

	public void turnAroundB() {
		direction = new Buglet(this, can, name, direction).turnAroundBlock();
	}
	
	public void rotateThenMove(int turn, int steps) {
		direction = new Buglet(this, can, name, direction).rotateThenMove(turn, steps);
	}

	// Tells.
	public void tellsB(String message) {
		Buglet bl = new Buglet(this, can, name, direction);
		bl.tellsBlock(message);
	}

}
