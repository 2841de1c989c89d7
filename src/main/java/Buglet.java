/**
    This is the Buglet class: a subclass of DynamicObject.
    Implements primitive actions for building up commands for the bug class within a blockly code-block.
*/

public class Buglet extends DynamicObject {

	/**
	 * Elapsed animation time for this instance. Each block loop adds dT per frame until the
	 * block's duration is reached, so one Buglet drives one animation. rotateThenMove resets it
	 * between its two phases.
	 */
	float time = 0.0f;
	String fname;
	Canvas can;
	float velyX;
	float velyZ;
	int cellI, cellJ, direction;
	boolean done = false;
	Bug parent;
	float execTime;
	/**
	 * dX and dZ are the per-step displacement of 5 units. origX, origZ and origR hold the parent's
	 * pose at construction and are used to snap the parent to an exact final pose after the frame
	 * loops.
	 */
	float dX, dZ, origX, origZ;
	float dR, origR;

	
	/**
	 * Snapshots the parent's position, rotation, cell and execTime, so each new Buglet starts from
	 * where the Bug currently is.
	 */
	public Buglet(Bug parent, Canvas can, String name, int direction) {
		super(can);
		this.can = can;		
		this.direction = direction;
		firstPass = true;

		this.parent = parent;
		this.name = name;
		this.execTime = parent.execTime;
		this.setX = parent.getX();
		this.setZ = parent.getZ();			
		this.setR = parent.getR();
		this.cellI = parent.getCellI();
		this.cellJ = parent.getCellJ();
		
		this.origX= this.setX;
		this.origZ= this.setZ;
		this.origR= (float)this.setR;
		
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

	///////////////
	// ASSORTED  //
	///////////////

	public int rotateBlock(int turn) {
		// change r //
		int sign = 1;
		// In rotateBlock, clearing firstPass has no other effect.
		if (firstPass) {
			firstPass = false;
		}

		// A clockwise turn steps the direction forward (up 1 to right 2) and an antiClockwise turn
		// steps it back, with wrapping below.
		switch (turn) {
		case clockwise:
			direction++;
			sign = 1;
			break;
		case antiClockwise:
			direction--;
			sign = -1;
			break;
		}
		// wrap direction back into 1..4
		if (direction == 5) {
			// For example, anticlockwise from 1 gives 0, which wraps to 4, and clockwise from 4
			// gives 5, which wraps to 1.
			direction = 1;
		}
		if (direction == 0) {
			direction = 4;
		}

		// Each frame adds sign*(π/2)*dT/execTime. With dT 0.1 and execTime 0.5 that is five frames
		// of π/10, and the parent mirrors the value so render2 shows the turn.
		while (time < execTime) {
			setR += sign * (Math.PI / 2) * dT / execTime;
			parent.setR = setR;
			can.render2();
			time += dT;
		}
		// Sets the parent to exactly a quarter turn from the start, removing float drift from the
		// frame sum.
		parent.setR(origR + (float) (sign * (Math.PI / 2))); // parent rotation
		
		return direction;
	}

	/**
	 * When direction is none of the four headings, quarterTurns stays 1, so the sprite turns a
	 * quarter while direction is unchanged.
	 */
	public int turnAroundBlock() {
		// change r //
		int quarterTurns = 1;
		if (firstPass) {
			firstPass = false;
		}
		switch (direction) {
			case up: direction = down; quarterTurns = 2; break;
			case right: direction = left; quarterTurns = 2; break; 
			case down: direction = up; quarterTurns = 2; break;
			case left: direction = right; quarterTurns = 2; break;
		}

		while (time < execTime) {
			setR += quarterTurns * (Math.PI / 2) * dT / execTime;
			parent.setR = setR;
			can.render2();
			time += dT;
		}
		parent.setR(origR + (float) (quarterTurns * (Math.PI / 2))); // parent rotation

		return direction;
	}	
	
	/**
	 * The rotation phase works as in rotateBlock. The move then starts from the new direction,
	 * with the cell index jumped to the destination before any frames run.
	 */
	public int rotateThenMove(int turn, int steps) {
		// change r //
		int sign = 1;
		if (firstPass) {
			this.cellI = parent.cellI;
			this.cellJ = parent.cellJ;
			firstPass = false;
		}
		switch (turn) {
		case clockwise:
			direction++;
			sign = 1;
			break;
		case antiClockwise:
			direction--;
			sign = -1;
			break;
		}
		if (direction == 5) {
			direction = 1;
		}
		else if (direction == 0) {
			direction = 4;
		}

		while (time < execTime) {
			setR += sign * (Math.PI / 2) * dT / execTime;
			parent.setR = setR;
			can.render2();
			time += dT;
		}
		parent.setR(origR + (float) (sign * (Math.PI / 2))); // parent rotation

		// then move //
		switch (direction) {
			// For example, right with steps 3 gives velyX 5/execTime, cellI up by 3, and a final x
			// of origX+15.
			case up:	velyZ = 5 / execTime; velyX = 0; dX = 0; dZ = 5; this.cellJ += steps; break;
			case right: velyX = 5 / execTime; velyZ = 0; dX = 5; dZ = 0; this.cellI += steps; break;
			case down:	velyZ = -5 / execTime; velyX = 0; dX = 0; dZ = -5; this.cellJ -= steps; break;
			case left: velyX = -5 / execTime; velyZ = 0; dX = -5; dZ = 0; this.cellI -= steps; break; 
		}
		
		// Resets time so the move gets its own execTime*steps budget; otherwise the rotation would
		// already have used up part of it.
		time = 0.0f;
		
		// Parent position and cell are written every frame, so anything reading the Bug during
		// render2 sees it moving.
		while (time < execTime * steps) {
			if (direction == left || direction == right) setX += velyX * dT;
			if (direction == up || direction == down) setZ += velyZ * dT;
			this.parent.setX=this.setX;
			this.parent.setZ=this.setZ;
			this.parent.setCellI(this.cellI); // keep track of your position in grid-cells
			this.parent.setCellJ(this.cellJ);
			can.render2();
			time += dT;
		}
		// Snaps to the exact destination computed from the construction pose.
		this.parent.setX(origX+dX*steps);
		this.parent.setZ(origZ+dZ*steps);
		
		this.parent.cellI=this.cellI;
		this.parent.cellJ=this.cellJ;
		done = true;
		
		return direction;
	}
	
	

	///////////
	// INIT  //
	///////////

	public void moveBlock(int steps) {
		// startX and startZ come from the parent only on the first pass; a new Buglet always has
		// firstPass true.
		float deltaX = 0;
		float deltaZ = 0;
		float startX = 0;
		float startZ = 0;

		if (firstPass) {
			this.cellI = parent.cellI;
			this.cellJ = parent.cellJ;
			startX = parent.getX();
			startZ = parent.getZ();
			firstPass = false;
		}
		switch (direction) {
			case up:	velyZ = 5 / execTime; velyX = 0; deltaX = 0; deltaZ = 5; this.cellJ += steps; break;
			case right: velyX = 5 / execTime; velyZ = 0; deltaX = 5; deltaZ = 0; this.cellI += steps; break;
			case down:	velyZ = -5 / execTime; velyX = 0; deltaX = 0; deltaZ = -5; this.cellJ -= steps; break;
			case left: velyX = -5 / execTime; velyZ = 0; deltaX = -5; deltaZ = 0; this.cellI -= steps; break; 
		}

		// Takes execTime per step: one 5-unit cell per execTime, with steps times as many frames.
		while (time < execTime * steps) {
			if (direction == left || direction == right) setX += velyX * dT;
			if (direction == up || direction == down) setZ += velyZ * dT;
			this.parent.setX=this.setX;
			this.parent.setZ=this.setZ;
			this.parent.setCellI(this.cellI); // keep track of your position in grid-cells
			this.parent.setCellJ(this.cellJ);
			can.render2();
			time += dT;
		}
		// Sets the exact end position from the captured start, so accumulated velyX*dT rounding
		// does not leave the bug off-grid.
		this.parent.setX(startX+deltaX*steps); // set bug to its final position
		this.parent.setZ(startZ+deltaZ*steps);
		this.parent.cellI=this.cellI; // otherwise every call of buglet resets it //
		this.parent.cellJ=this.cellJ;
		done = true;
	}

	/**
	 * Moves along heading without touching direction. The parent's cell is updated only after the
	 * loop, and the final position comes from origX and origZ.
	 */
	public void moveBlock(int steps , int heading) {
		if (firstPass) {
			firstPass = false;
		}
		switch (heading) {
			// One 5-unit cell per execTime, as in the single-argument move; the cell index moves
			// by steps.
			case up:	velyZ = 5 / execTime; velyX = 0; dX = 0; dZ = 5; this.cellJ += steps; break;
			case right: velyX = 5 / execTime; velyZ = 0; dX = 5; dZ = 0; this.cellI += steps; break;
			case down:	velyZ = -5 / execTime; velyX = 0; dX = 0; dZ = -5; this.cellJ -= steps; break;
			case left: velyX = -5 / execTime; velyZ = 0; dX = -5; dZ = 0; this.cellI -= steps; break; 
		}

		// Unlike the single-argument move, the cell index is not pushed to the parent on each
		// frame.
		while (time < execTime * steps) {
			if (heading == left || heading == right) setX += velyX * dT;
			if (heading == up || heading == down) setZ += velyZ * dT;
			this.parent.setX=this.setX;
			this.parent.setZ=this.setZ;
			can.render2();
			time += dT;
		}
		done = true;
		this.parent.cellI=this.cellI; // otherwise every call of buglet resets it //
		this.parent.cellJ=this.cellJ;
		this.parent.setX(this.origX+this.dX*steps);
		this.parent.setZ(this.origZ+this.dZ*steps);
	}	

	/**
	 * Holds for one execTime, rendering each frame without moving anything.
	 */
	public void pauseBlock() {
		while (time < execTime) {
			can.render2();
			time += dT;
		}
	}

	/**
	 * Shows the message for one execTime, then replaces it with a single space.
	 */
	public void tellsBlock(String message) {
		parent.tells(message);
		while (time < execTime) {
			can.render2();
			time += dT;
		}
		parent.tells(" ");
	}

}
