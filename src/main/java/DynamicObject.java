/*
 * Gives an animated scene character a timed queue of commands, plays that queue back and draws the
 * result. The command methods do not act at once: while the canvas is not executing, each one
 * builds a command object stamped with the running end time procTime, appends it to execList and
 * moves procTime on by its duration. The canvas then calls execute() again and again. Each call
 * steps the current command, copies its position, rotation and bubble text back into this object,
 * and moves on once that command finishes. draw() and drawBubbles() paint the resulting state.
 * suspend(), resume() and resumeEnded() stack queues so that a nested sequence can run and then
 * hand control back.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.TextAttribute;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.IOException;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

/**
 * The image, the size fields w and hh, isHidden and the coordinate converters come from
 * DisplayObject. This class adds the command queue, the position state, the pen trail and the
 * speech and thought bubbles.
 */
public class DynamicObject extends DisplayObject {
	String name;
	ExecObject exec;
	ExecList execList;
	/**
	 * Queue time at which the next appended command will start. Every queuing method adds that
	 * command's duration here, so three commands of 2 seconds start at 0, 2 and 4 and leave this
	 * at 6.
	 */
	double procTime;
	/**
	 * Index into execList.list of the command execute() is running. It equals execList.nrExec once
	 * the whole queue has finished.
	 */
	int curExecID = 0;
	/**
	 * Running sum of the execution times of finished commands, handed to the canvas through
	 * notifyCanvas each time one ends.
	 */
	float execTime = 0F;
	/**
	 * Duration given to commands queued without an explicit time. The constructor replaces it with
	 * the canvas value.
	 */
	double animationTime = 2;
	/**
	 * Current position in scene units; setZ is the vertical axis, as getY and setY show. execute()
	 * overwrites it from the running command, and the direct-motion methods near the end change it
	 * immediately.
	 */
	public float setX, setZ;
	/**
	 * Rotation in radians, applied by draw() through g.rotate and replaced by each running
	 * command.
	 */
	public double setR;
	/**
	 * Velocities used only by the no-argument move() and swim(), scaled by dT on each call.
	 */
	public float velyX, velyZ;
	protected HashMap<Integer, String> imgVariations;
	protected int imgName;
	Canvas can; // want a reference to the Canvas here
	boolean done; // this IS set on completion of command sequences
	Resume res = null;
	/**
	 * Holds the queues parked by suspend(), most recent on top, for resumeEnded() to pop.
	 */
	Stack execListStack;
	boolean DEBUG = false;

	public DynamicObject pickedObj; // pointer to object

	boolean showSpeechBubble = false;
	String verbiage; // text
	/**
	 * Scale factors applied around the image centre in draw(). resize() sets both to the same
	 * value.
	 */
	double scaleX = 1;
	double scaleZ = 1;
	boolean showThoughtBubble = false;
	String idea; // text
	int fontSize = 24; // default font size

	/**
	 * Smallest command duration queued so far, starting at 2. Each queuing method lowers it when
	 * its own duration is shorter, and no method here raises it.
	 */
	double timeGranularity = 2;
	public int inputNum; // can use this to store the value returned by the user

	/**
	 * Parallel lists: entry i of logX, logZ and logC together form one logged trail point and its
	 * pen colour.
	 */
	private ArrayList logX = new ArrayList();
	private ArrayList logZ = new ArrayList();
	private ArrayList logC = new ArrayList(); // color

	private boolean tracing = false; // allows tracing without the pen down

	public boolean penDown;
	public Color penColor;

	public boolean showName = false;
	
	public int userLevel; // to be used to tell which commands are valid for which levels
	/**
	 * Compared with userLevel in flipH(float) and flipV(float), where the intermediate level
	 * rejects an explicit time.
	 */
	public int INTERMEDIATE = 1;
	public int ADVANCED = 2;

	/**
	 * Copied from the running command each step. When true, drawBubbles() places the speech bubble
	 * beside the character instead of at the bottom of the screen.
	 */
	public boolean nearChar = false;
	private boolean showBoundingBox;
	/**
	 * Time step for move() and swim(): move(100) adds 100 * 0.01 = 1 to setX.
	 */
	public float dT = 0.01f;
	/**
	 * Set back to true by execute() each time the queue runs to its end.
	 */
	public boolean firstPass = true;

	/**
	 * Reads userLevel and animationTime from the canvas once, at construction. Later canvas
	 * changes to them do not reach this object. Starts with an empty queue and done false, so
	 * execute() will play whatever gets queued.
	 */
	public DynamicObject(Canvas can) {
		super(can);

		this.can = can;

		done = false;
		userLevel = can.userLevel;
		animationTime = can.animationTime;
		execList = new ExecList();
		execListStack = new Stack();
	}// end DynamicObject constructor();

	/**
	 * Parks the running queue so that a fresh one can be filled and played. The index of the
	 * command in progress is stored on the old queue before it is pushed. Then the index, execTime
	 * and done are reset for the new empty queue.
	 */
	public void suspend() {
		execList.savedExecID = curExecID; // save ID of command to be executed
		// restart with nothing on exec queue
		execListStack.push(execList); // keep hold of old queue
		System.out.println("DynamicObject::suspend() Stack for " + name + " = " + execListStack);
		execList = new ExecList(); // a new queue is constructed
		done = false; // this needs to be set or the ExecList will not
						// be processed
		curExecID = 0;
		execTime = 0F;
	}// end suspend();

	/**
	 * Does something only while the canvas is not executing, that is, while commands are still
	 * being queued. It appends a Resume command of the default duration to the current inner
	 * queue. Called during playback it does nothing.
	 */
	public void resume() {
		if (!can.isExecuting) { // if no longer executing need to add the
								// resume
			System.out.println("DynamicObject::resume() called canvas not executing");
			// put resume command as next command to be executed
			res = new Resume(this);
			res.setStartTime(procTime);
			execList.list.add(res);
			execList.nrExec++;
			procTime += animationTime;
			execList.maxTime = procTime;
		} // end if()
	}// end resume();

	/**
	 * Pops the queue saved by suspend and carries on at its saved index: execute() moves the index
	 * on by one when the Resume ends, so it is set one below. A call with no matching suspend pops
	 * an empty Stack and throws EmptyStackException. execTime is not restored and keeps the value
	 * the inner queue left.
	 */
	public void resumeEnded() {
		System.out.println("DynamicObject::resumeEnded() called canvas executing, resume done");
		// restore the old ExecList
		execList = (ExecList) execListStack.pop();
		System.out.println("DynamicObject::resume() current execList " + name + " = " + execList);
		can.isExecuting = true;
		curExecID = execList.savedExecID - 1;
	}// end resumeEnded();

	public void setCoords(float setX, float setZ, double setR) {
		this.setX = setX;
		this.setZ = setZ;
		this.setR = setR;
	}// end setCoords();

	public void setDrawTime(double drawTime) {
		this.drawTime = drawTime;
	}

	public void enableSpeechBubble(){
		showSpeechBubble = true;
	}

	public void setTrace() {
	    tracing = true;
    }

	/**
	 * Paints the trail, then the image centred at the object's position, rotated by setR and
	 * scaled, with an optional bounding box. Skips everything, including trail logging, while
	 * hidden.
	 */
	public void draw(Graphics2D g) {
		float cX, cZ;

		if (isHidden) {
			return;
		}

		// Turns scene coordinates into screen coordinates using the image width w and height hh.
		cX = convertXCoord(setX, w);
		cZ = convertZCoord(setZ, hh);
		// For a Turtle the image is shifted down by half its own height before it is drawn.
		if (this instanceof Turtle) {
			cZ += myImage.getHeight(null) / 2;
		}

		boolean shouldDisplayTrace = tracing | penDown;

		// Each frame drawn with the pen down or tracing on adds one point in the current pen
		// colour. The trail is therefore the set of positions the object held in earlier frames.
		if (shouldDisplayTrace) {
			logX.add(new Float(cX));
			logZ.add(new Float(cZ));
			logC.add(penColor);
		}

		// Draw trace of line
		for (int i = 0; i < logX.size(); i++) {
			// Logged points are shifted by half the image size so that the 2×2 mark sits at the
			// image centre and not its corner.
			float a = ((Float) logX.get(i)).floatValue() + (w / 2);
			float b = ((Float) logZ.get(i)).floatValue() + (hh / 2);
			java.awt.geom.Rectangle2D.Float traceRect = new Rectangle2D.Float(a, b, 2, 2);
			g.setStroke(new BasicStroke(1));
			g.setPaint((Color) logC.get(i));
			g.draw(traceRect);
		} // end for()

		// Saves the incoming transform so the translate, rotate and scale below can be undone in
		// one step at the end.
		AffineTransform wtrans = g.getTransform();
		// Moves the origin to the image centre, so rotation and scaling pivot there rather than at
		// the top-left corner.
		g.translate(cX + (myImage.getWidth(null) / 2), cZ + (myImage.getHeight(null) / 2));
		g.rotate(setR);
		g.scale(scaleX, scaleZ);
		// Draws the image centred on the new origin: its top-left corner is at minus half the
		// width and height.
		g.drawImage(myImage, -w / 2, -hh / 2, null);
		// Undoes only the scale, so the bounding box below follows the rotation but is drawn at
		// the unscaled w by hh size.
		g.scale(1 / scaleX, 1 / scaleZ);
		if (showBoundingBox) {
			java.awt.geom.Rectangle2D.Float traceRect = new Rectangle2D.Float(-w / 2.0F, -hh / 2.0F, w, hh);
			g.setStroke(new BasicStroke(1));
			g.setPaint(Color.red);
			g.draw(traceRect);
			g.setPaint(Color.blue);
			g.fillOval(-4, -4, 8, 8); // draw blue centre point
			g.setPaint(Color.green);
			// The green dot marks the bottom middle of the unscaled box, hh/2 below the blue
			// centre dot.
			g.fillOval(-4, hh / 2 - 4, 8, 8); // draw green bottom point
		}
		// Restores the saved transform so that later painting on g is not rotated or shifted.
		g.setTransform(wtrans); 
	}// end draw() for DO

	
	/**
	 * Draws the speech and thought bubbles as text with a grey background. dsplct staggers bubbles
	 * upward by 30 pixels per step: 0 puts the text baseline at y 590 and 2 puts it at 530.
	 * Nothing is drawn while hidden.
	 */
	public void drawBubbles(Graphics2D g, int dsplct) {
		if (isHidden) {
			return;
		}

		int v = -30 * dsplct;
		AttributedString attrib;

		if (showSpeechBubble) {
			Font font = new Font("Helvetica", Font.PLAIN, fontSize);
			if(showName == true){
				// With showName set, the character's name and " says " come before the speech
				// text.
				attrib = new AttributedString(name + " says " + verbiage);
			}
			else {
				attrib = new AttributedString(verbiage);
			}
			attrib.addAttribute(TextAttribute.BACKGROUND, Color.LIGHT_GRAY);
			attrib.addAttribute(TextAttribute.FONT, font);
            attrib.addAttribute(TextAttribute.FOREGROUND, Color.red);
            // if nearChar flag set, displays bubble next to the actor
            if (nearChar) {
                // Beside the character, x = getX()*10 + w/2 and y = 600 - (getZ()*10 + hh). For
                // getX 5, w 40, getZ 10 and hh 50, the text starts at (70, 450).
                g.drawString(attrib.getIterator(),((getX()*10.0f)+w/2),(600.0f)-(getZ()*10.0f+hh));
            }
            else { g.drawString(attrib.getIterator(), 0,590 + v); }
		}

		// The thought bubble always carries the name prefix and always uses the fixed bottom
		// position, whatever nearChar says.
		if (showThoughtBubble) {
			Font font = new Font("Helvetica", Font.PLAIN, fontSize);
			attrib = new AttributedString(name + " thinks " + idea);
			attrib.addAttribute(TextAttribute.BACKGROUND, Color.LIGHT_GRAY);
			attrib.addAttribute(TextAttribute.FONT, font);
            attrib.addAttribute(TextAttribute.FOREGROUND, Color.blue);
			g.drawString(attrib.getIterator(), 0,590 + v);

		}
	}// end drawBubbles() for DO

	/**
	 * Advances playback by one step. It is a no-op once done is set. The command at curExecID is
	 * given the current position, run one step, and its position, rotation, text, placement flag
	 * and font size are copied back. When the command reports it is no longer executing, its time
	 * is added and the index moves on. Reaching nrExec marks the queue done.
	 */
	public void execute() {
		if (!done) {
			if (execList.nrExec > 0) {
				// With an empty queue the field exec keeps whatever command it held before.
				exec = (ExecObject) execList.list.get(curExecID);
			}
			if (exec != null) {
				// Passes the current position in first, so each command starts from where the
				// previous one left the object.
				exec.setCoords(setX, setZ, setR);
				exec.execute();
				setX = exec.getX();
				setZ = exec.getZ();
				setR = exec.getR();
				verbiage = exec.getVerbiage();
                nearChar = exec.getNearChar();
				idea = exec.getIdea();
				fontSize = exec.getFontSize();
				// A command ends when isExecuting() turns false. Only then is its time added and
				// the canvas told, so a command spread over many calls counts once.
				if (!exec.isExecuting()) {
					execTime += exec.getExecTime();
					notifyCanvas(execTime);
					curExecID++;
				}
			} // end if()
			// With an empty queue curExecID is 0 and nrExec is 0, so the first call sets done
			// straight away.
			if (curExecID == execList.nrExec) {
				if (DEBUG) { System.out.println("DO = " + name + " exec list complete");	}
				done = true;
				firstPass = true;
			}
		} // end if()
	}// end execute() for DO

	public boolean getDone() {
		return done;
	}
	public void notifyCanvas(float t) {
		canvas.updateTime(t);
	}
	
	// alias for isNear()
    public boolean isnear(DynamicObject o) {
        return isNear(o);
    }

    /**
     * True when the straight-line distance between the two positions is under 20. Objects at (0,0)
     * and (12,16) are exactly 20 apart, so they are not near.
     */
    public boolean isNear(DynamicObject o) {
      float range = 20;
      float x = o.getX();
      float z = o.getZ();
      if ((float)Math.sqrt((this.getX()-x)*(this.getX()-x) + (this.getZ()-z)*(this.getZ()-z)) < range) {
          return true;
      }
      return false;
    }

    // alias for canSee()
    public boolean cansee(DynamicObject o) {
        return canSee(o);
    }

    /**
     * Looks only at o's position: true when o lies strictly inside 0 < x < 90 and 0 < z < 60,
     * wherever this object is.
     */
    public boolean canSee(DynamicObject o) {
        float x = o.getX();
        float z = o.getZ();
        if (x > 0 && x < 90 && z > 0 && z < 60) {
        	return true;
        }
        return false;
    }
    
	/**
	 * Returns true only for the answer "yes" in any letter case. Cancel makes showInputDialog
	 * return null, and toLowerCase then throws NullPointerException.
	 */
	public boolean asksForYesNoL(String s) {
		boolean b = false; // default false
		if ((JOptionPane.showInputDialog(s).toLowerCase()).equals("yes")) {
			b = true;
		} // end if()
		return b;
	}//asksForYesNoL();

	/**
	 * Queues a forward move of n with the default duration. This shows the pattern every queuing
	 * method below follows: do nothing while the canvas is executing, lower timeGranularity if
	 * needed, stamp the start at procTime, append, count it in nrExec, then advance procTime and
	 * maxTime. With animationTime 2 and procTime 4, the move starts at 4 and procTime becomes 6.
	 */
	public void moveForward(float n) {
	    if (can.isExecuting) {
	        return;
	    }
		MoveForward moveForward = new MoveForward(this, n, animationTime);
		if (animationTime < timeGranularity) timeGranularity = animationTime;
		moveForward.setStartTime(procTime);
		execList.list.add(moveForward);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	public void moveforward(float n){
		moveForward(n);
	}

	/**
	 * The angle in degrees goes to the Rotate command as given. Unlike turn(), nothing changes
	 * until the command plays.
	 */
	public void Rotate(float degrees) {
	    if (can.isExecuting) {
	        return;
	    }
		Rotate rotate = new Rotate(degrees, animationTime);
		if (animationTime < timeGranularity) timeGranularity = animationTime;
		rotate.setStartTime(procTime);
		execList.list.add(rotate);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	public void rotate(float degrees){
		Rotate(degrees);
	}

	
	/**
	 * The flag b is passed to MoveForwardTo unchanged. The two-number form below passes false.
	 */
	public void moveForwardTo(float x, float z, boolean b) {
	    if (can.isExecuting) {
	        return;
	    }
		MoveForwardTo moveForwardTo = new MoveForwardTo(this, x, z, animationTime, b);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		moveForwardTo.setStartTime(procTime);
		execList.list.add(moveForwardTo);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}
    public void moveForwardTo(float n1, float n2) {
        if (can.isExecuting) {
            return;
        }
        MoveForwardTo moveForwardTo = new MoveForwardTo(this, n1, n2, animationTime, false);
        if (animationTime < timeGranularity) timeGranularity = animationTime;
        moveForwardTo.setStartTime(procTime);
        execList.list.add(moveForwardTo);
        execList.nrExec++;
        procTime += animationTime;
        execList.maxTime = procTime;
    }
	public void moveforwardto(float x, float z) {
		moveForwardTo(x, z);
	}

	/**
	 * Only queues the change. The pen goes down or up when the command plays, so draw() starts
	 * logging from that point in playback. The colour overload also sets the pen colour.
	 */
	public void setPenDown(boolean b) {
	    if (can.isExecuting) {
            return;
        }
		SetPenDown setPenDown = new SetPenDown(this, b, animationTime);
		if (animationTime < timeGranularity) timeGranularity = animationTime;
		setPenDown.setStartTime(procTime);
		execList.list.add(setPenDown);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	  public void setPenDown(boolean b, Color c) {
		    if (can.isExecuting) {
	            return;
	        }
			SetPenDown setPenDown = new SetPenDown(this, b, animationTime, c);
			if (animationTime < timeGranularity) timeGranularity = animationTime;
			setPenDown.setStartTime(procTime);
			execList.list.add(setPenDown);
			execList.nrExec++;
			procTime += animationTime;
			execList.maxTime = procTime;
	  }
	
	public void setpendown(boolean b){
		setPenDown(b);
	}

	public void setpendown(boolean b, Color c){
		setPenDown(b, c);
	}

	/**
	 * Queues a horizontal flip with the default duration. The isExecuting check is repeated inside
	 * flipH().
	 */
	public void flip() { 
	    if (can.isExecuting) {
	        return;
	    }
		flipH();
	}

	/**
	 * A flip with an explicit duration t, allowed only above the intermediate level.
	 */
	public void flipH(float t) {
	    if (can.isExecuting) {
	        return;
	    }
	    System.out.println("DO::flipH(): userLevel = " + userLevel);
        // At the intermediate level nothing is queued. A red message is written to the GUI output,
        // the command run is terminated and the canvas thread is stopped.
        if (userLevel == INTERMEDIATE) {
    		// a number is not accepted at this level
    		can.gui.msgOutput.setForeground(Color.red);
    		can.gui.msgOutput.append("Oops - should be flipH() without a number\n");
    		can.gui.commandManager.runTerminate();
    		can.thread.stop();
        } else {
            // Otherwise t is the duration, so procTime moves on by t instead of animationTime.
            if (t < timeGranularity) {
                timeGranularity = t;
            }
            FlipH flipH = new FlipH(this, t);
            flipH.setStartTime(procTime);
            execList.list.add(flipH);
            execList.nrExec++;
            procTime += t;
            execList.maxTime = procTime;
        }
	}

	public void flipH() {
	    if (can.isExecuting) {
            return;
        }
		FlipH flipH = new FlipH(this, animationTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		flipH.setStartTime(procTime);
		execList.list.add(flipH);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	/**
	 * Same level rule as flipH(float), for the vertical flip.
	 */
	public void flipV(float t) {
	    if (can.isExecuting) {
            return;
        }
	    System.out.println("DO::flipV(): userLevel = " + userLevel);
        if (userLevel == INTERMEDIATE) {  
        // a number is not accepted at this level
            can.gui.msgOutput.setForeground(Color.red);
            can.gui.msgOutput.append("Oops - should be flipV() without a number\n");
            can.gui.commandManager.runTerminate();
            can.thread.stop();
        } else {
            if (t < timeGranularity) {
                timeGranularity = t;
            }
           FlipV flipV = new FlipV(this, t);
            flipV.setStartTime(procTime);
            execList.list.add(flipV);
            execList.nrExec++;
            procTime += t;
            execList.maxTime = procTime;
        }
	}

	public void flipV() {
	    if (can.isExecuting) {
            return;
        }
		FlipV flipV = new FlipV(this, animationTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		flipV.setStartTime(procTime);
		execList.list.add(flipV);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	/**
	 * Delegates to grow with the same factor, so the factor alone decides the size change:
	 * shrink(0.5) queues exactly what grow(0.5) does.
	 */
	public void shrink(double factor){
		grow(factor);
	}

	public void shrink(double factor, double n){
		grow(factor, n);
	}

	public void grow(double factor) {
	    if (can.isExecuting) {
            return;
        }
		Grow grow = new Grow(this, factor, animationTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		grow.setStartTime(procTime);
		execList.list.add(grow);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

    /**
     * Same as grow(factor) but lasting n, which also feeds timeGranularity.
     */
    public void grow(double factor, double n) {
        if (can.isExecuting) {
            return;
        }
        if (n < timeGranularity) {
            timeGranularity = n;
        }
        Grow grow = new Grow(this, factor, n);
        grow.setStartTime(procTime);
        execList.list.add(grow);
        execList.nrExec++;
        procTime += n;
        execList.maxTime = procTime;
    }

    public void flyto3D(double x, double z) {
		flyTo3D(x, z);
	}
	
	/**
	 * Queues a FlyTo3D to (x, z) with the default duration; the three-argument form lasts n.
	 */
	public void flyTo3D(double x, double z) {
	    if (can.isExecuting) {
            return;
        }
        if (animationTime < timeGranularity) {
            timeGranularity = animationTime;
        }
        FlyTo3D flyto3D = new FlyTo3D(this, x, z, animationTime);
        flyto3D.setStartTime(procTime);
        execList.list.add(flyto3D);
        execList.nrExec++;
        procTime += animationTime;
        execList.maxTime = procTime;
    }
	public void flyTo3D(double x, double z, double n) {
        if (can.isExecuting) {
            return;
        }
		if (n < timeGranularity) {
			timeGranularity = n;
		}
		FlyTo3D flyto3D = new FlyTo3D(this, x, z, n);
		flyto3D.setStartTime(procTime);
		execList.list.add(flyto3D);
        execList.nrExec++;
        procTime += n;
        execList.maxTime = procTime;
	}
	
	/**
	 * Squash overloads: the forms with n last n, the others last animationTime. The HV forms carry
	 * separate horizontal and vertical factors.
	 */
	public void squishV(double factor, double n) {
        if (can.isExecuting) {
            return;
        }
        if (n < timeGranularity) {
			timeGranularity = n;
		}
        SquishV squishv = new SquishV(this, factor, n);
        squishv.setStartTime(procTime);
        execList.list.add(squishv);
        execList.nrExec++;
        procTime += n;
        execList.maxTime = procTime;
	}
	
	public void squishV(double factor) {
        if (can.isExecuting) {
            return;
        }
        if (animationTime < timeGranularity) {
            timeGranularity = animationTime;
        }
        SquishV squishV = new SquishV(this, factor, animationTime);
        squishV.setStartTime(procTime);
        execList.list.add(squishV);
        execList.nrExec++;
        procTime += animationTime;
        execList.maxTime = procTime;
	}

	public void squishH(double factor, double n) {
        if (can.isExecuting) {
            return;
        }
        if (n < timeGranularity) {
			timeGranularity = n;
		}
        SquishH squishh = new SquishH(this, factor, n);
        squishh.setStartTime(procTime);
        execList.list.add(squishh);
        execList.nrExec++;
        procTime += n;
        execList.maxTime = procTime;
	}
	public void squishH(double factor) {
        if (can.isExecuting) {
            return;
        }
        if (animationTime < timeGranularity) {
            timeGranularity = animationTime;
        }
        SquishH squishH = new SquishH(this, factor, animationTime);
        squishH.setStartTime(procTime);
        execList.list.add(squishH);
        execList.nrExec++;
        procTime += animationTime;
        execList.maxTime = procTime;
	}

    public void squishHV(double factorH, double factorV, double n) {
        if (can.isExecuting) {
            return;
        }
        if (n < timeGranularity) {
            timeGranularity = n;
        }
        SquishHV squishhv = new SquishHV(this, factorH, factorV, n);
        squishhv.setStartTime(procTime);
        execList.list.add(squishhv);
        execList.nrExec++;
        procTime += n;
        execList.maxTime = procTime;
	}
	
    public void squishHV(double factorH, double factorV) {
        if (can.isExecuting) {
            return;
        }
        if (animationTime < timeGranularity) {
            timeGranularity = animationTime;
        }
        SquishHV squishHV = new SquishHV(this, factorH, factorV, animationTime);
        squishHV.setStartTime(procTime);
        execList.list.add(squishHV);
        execList.nrExec++;
        procTime += animationTime;
        execList.maxTime = procTime;
	}
	/**
	 * Default speed 5 with the default duration.
	 */
	public void spinV() {
		// The default of 5 is passed as the speed.
		spinV(5);
	}

	public void spinV(double speed) {
	    if (can.isExecuting) {
            return;
        }
		SpinV spinV = new SpinV(this, speed, animationTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		spinV.setStartTime(procTime);
		execList.list.add(spinV);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	/**
	 * Both a speed and a duration n; n sets the queue advance.
	 */
	public void spinV(double speed, double n) {
	    if (can.isExecuting) {
            return;
        }
		if (n < timeGranularity) {
			timeGranularity = n;
		}
		SpinV spinV = new SpinV(this, speed, n);
		spinV.setStartTime(procTime);
		execList.list.add(spinV);
        execList.nrExec++;
        procTime += n;
        execList.maxTime = procTime;
	}

	/**
	 * Uses font size 24.
	 */
	public void thinks(String s) {
		thinks(s, 24);
	}

	public void thinks(String s, int fontSize) {
        if (can.isExecuting) {
            return;
        }
        Thinks thinks = new Thinks(this, s, fontSize, animationTime);
        if (animationTime < timeGranularity) {
             timeGranularity = animationTime;
        }
        thinks.setStartTime(procTime);
        execList.list.add(thinks);
        execList.nrExec++;
        procTime += animationTime;
        execList.maxTime = procTime;
	}

    /**
     * Overload choice depends on the second argument's type: thinks("hi", 3) binds to the int
     * font-size form with the default duration, while thinks("hi", 3.0) lands here and lasts 3
     * with font 24.
     */
    public void thinks(String s, double n) {
        thinks(s, 24, n);
    }

	public void thinks(String s, int fontSize, double n) {
        if (can.isExecuting) {
            return;
        }
        if (n < timeGranularity) {
             timeGranularity = n;
        }
        Thinks thinks = new Thinks(this, s, fontSize, n);
        thinks.setStartTime(procTime);
        execList.list.add(thinks);
        execList.nrExec++;
        procTime += n;
        execList.maxTime = procTime;
	}

	/**
	 * Font 24 and the default duration. As with thinks, an int second argument is a font size and
	 * a double one is a duration.
	 */
	public void says(String s) {
		says(s, 24);
	}

	public void says(String s, int fontSize) {
	    if (can.isExecuting) {
            return;
        }
		Says says = new Says(this, s, fontSize, animationTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		says.setStartTime(procTime);
		execList.list.add(says);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	public void says(String s, double n) {
		says(s, 24, n);
	}

	public void says(String s, float n) {
	    if (can.isExecuting) {
            return;
        }
		if (20 < timeGranularity) {
			timeGranularity = 20;
		}
		Says says = new Says(this, s, n);
		if (20 < timeGranularity) {
			timeGranularity = 20;
		}
		says.setStartTime(procTime);
		execList.list.add(says);
		execList.nrExec++;
		procTime += 20;
		execList.maxTime = procTime;
	}

	/**
	 * Duration n with an explicit font size. procTime moves on by n.
	 */
	public void says(String s, int fontSize, double n) {
        if (can.isExecuting) {
            return;
        }
		if (n < timeGranularity) {
			timeGranularity = n;
		}
		Says says = new Says(this, s, fontSize, n);
		if (n < timeGranularity) {
			timeGranularity = n;
		}
		says.setStartTime(procTime);
		execList.list.add(says);
		execList.nrExec++;
		procTime += n;
		execList.maxTime = procTime;
	}

	/**
	 * The test flag is handed to Says unchanged, with the default duration.
	 */
	public void says(String s, int fontSize, boolean test) { 
        if (can.isExecuting) {
            return;
        }
		Says says = new Says(this, s, fontSize, animationTime, test);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		says.setStartTime(procTime);
		execList.list.add(says);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}
	
    /**
     * Chirps is built from the canvas rather than this object. The overloads vary the duration (n
     * or animationTime) and an extra flag b passed through.
     */
    public void chirps(String s, double n) {
        if (can.isExecuting) {
            return;
        }
        if (n < timeGranularity) {
            timeGranularity = n;
        }
        Chirps chirps = new Chirps(this.can, s, n);
        chirps.setStartTime(procTime);
        execList.list.add(chirps);
        execList.nrExec ++;
        procTime += n;
        execList.maxTime = procTime;
    }
    
    public void chirps(String s) {
        if (can.isExecuting) {
            return;
        }
        if (animationTime < timeGranularity) {
            timeGranularity = animationTime;
        }
        Chirps chirps = new Chirps(this.can, s, animationTime);
        chirps.setStartTime(procTime);
        execList.list.add(chirps);
        execList.nrExec++;
        procTime += animationTime;
        execList.maxTime = procTime;
    }
    
    public void chirps(String s, double n, boolean b) {
        if (can.isExecuting) {
            return;
        }
        if (n < timeGranularity) {
            timeGranularity = n;
        }
        Chirps chirps = new Chirps(this.can, s, n, b);
        chirps.setStartTime(procTime);
        execList.list.add(chirps);
        execList.nrExec ++;
        procTime += n;
        execList.maxTime = procTime;
    }
	
    public void chirps(String s, boolean b) {
        if (can.isExecuting) {
            return;
        }
        if (animationTime < timeGranularity) {
            timeGranularity = animationTime;
        }
        Chirps chirps = new Chirps(this.can, s, animationTime, b);
        chirps.setStartTime(procTime);
        execList.list.add(chirps);
        execList.nrExec++;
        procTime += animationTime;
        execList.maxTime = procTime;
    }

    /**
     * Sings also takes the canvas. The duration is n here and animationTime in the one-argument
     * form.
     */
    public void sings(String s, double n) {
        if (can.isExecuting) {
            return;
        }
        if (n < timeGranularity) {
            timeGranularity = n;
        }
        Sings sings = new Sings(this.can, s, n);
        sings.setStartTime(procTime);
        execList.list.add(sings);
        execList.nrExec++;
        procTime += n;
        execList.maxTime = procTime;
    }
	
    public void sings(String s) {
        if (can.isExecuting) {
            return;
        }
        if (animationTime < timeGranularity) {
            timeGranularity = animationTime;
        }
        Sings sings = new Sings(this.can, s, animationTime);
        sings.setStartTime(procTime);
        execList.list.add(sings);
        execList.nrExec++;
        procTime += animationTime;
        execList.maxTime = procTime;
	}

	/**
	 * Shouts mirrors says: font 24 by default, int second argument for font size, double for
	 * duration.
	 */
	public void shouts(String s) {
		shouts(s, 24);
	}

	public void shouts(String s, int fontSize) {
	    if (can.isExecuting) {
            return;
        }
		Shouts shouts = new Shouts(this, s, fontSize, animationTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		shouts.setStartTime(procTime);
		execList.list.add(shouts);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	public void shouts(String s, double n) {
		shouts(s, 24, n);
	}

	public void shouts(String s, int fontSize, double n) {
        if (can.isExecuting) {
            return;
        }
        if (n < timeGranularity) {
            timeGranularity = n;
        }
        Shouts shouts = new Shouts(this, s, fontSize, n);
        if (n < timeGranularity) {
            timeGranularity = n;
        }
        shouts.setStartTime(procTime);
        execList.list.add(shouts);
        execList.nrExec++;
        procTime += n;
        execList.maxTime = procTime;
	}

	public void shouts(String s, int fontSize, boolean test) {
        if (can.isExecuting) {
            return;
        }
		Shouts shouts = new Shouts(this, s, fontSize, animationTime, test);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		shouts.setStartTime(procTime);
		execList.list.add(shouts);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	/**
	 * Queues a pick-up of o by this object. Both objects go to PickUp, and nothing moves until
	 * playback.
	 */
	public void pickup(DynamicObject o) {
		pickUp(o);
	}
	public void pickUp(DynamicObject o) {
	    if (can.isExecuting) {
            return;
        }
		PickUp pickUp = new PickUp(this, o, animationTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		pickUp.setStartTime(procTime);
		execList.list.add(pickUp);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}
	
	public void pickup(DynamicObject o, double n) {
		pickUp(o, n);
	}

	public void pickUp(DynamicObject o, double n) {
	    if (can.isExecuting) {
            return;
        }
        if (n < timeGranularity) {
            timeGranularity = n;
        }
        PickUp pickup = new PickUp(this, o, n);
        pickup.setStartTime(procTime);
        execList.list.add(pickup);
        execList.nrExec++;
        procTime += n;
        execList.maxTime = procTime;
	}

	public void putdown(DynamicObject o) {
		putDown(o);
	}
	/**
	 * Queues a put-down of o. The form with n lasts n.
	 */
	public void putDown(DynamicObject o) {
	    if (can.isExecuting) {
            return;
        }
		PutDown putDown = new PutDown(this, o, animationTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		putDown.setStartTime(procTime);
		execList.list.add(putDown);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	public void putdown(DynamicObject o, double n) {
		putDown(o, n);
	}

	public void putDown(DynamicObject o, double n) {
	    if (can.isExecuting) {
            return;
        }
        if (n < timeGranularity) {
            timeGranularity = n;
        }
        PutDown putDown = new PutDown(this, o, n);
        putDown.setStartTime(procTime);
        execList.list.add(putDown);
        execList.nrExec++;
        procTime += n;
        execList.maxTime = procTime;
	}

	/**
	 * Rejects a float time: writes a red message, terminates the run and stops the canvas thread,
	 * queuing nothing. Java prefers float over double for an int argument, so hide(3) reaches this
	 * method while hide(3.0) reaches hide(double).
	 */
	public void hide(float f) {
	    if (can.isExecuting) {
            return;
        }
		// a number is rejected with an error
		can.gui.msgOutput.setForeground(Color.red);
		can.gui.msgOutput.append("Oops - should be hide() without a number\n");
		can.gui.commandManager.runTerminate();
		can.thread.stop();
	}

	/**
	 * Queues hiding with the default duration. draw() and drawBubbles() skip the object once
	 * isHidden is set.
	 */
	public void hide() {
	    if (can.isExecuting) {
	        return;
	    }
		Hide hide = new Hide(this, animationTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		hide.setStartTime(procTime);
		execList.list.add(hide);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	/**
	 * Hides with duration n, reached by a double argument.
	 */
	public void hide(double n) {
        if (can.isExecuting) {
            return;
        }
		if (n < timeGranularity) {
			timeGranularity = n;
		}
		Hide hide = new Hide(this, n);
		hide.setStartTime(procTime);
		execList.list.add(hide);
        execList.nrExec++;
        procTime += n;
        execList.maxTime = procTime;
	}

 /**
  * Same rejection as hide(float): show(2) with an int lands here and stops the run.
  */
 public void show(float point) {
     if (can.isExecuting) {
         return;
     }
     can.gui.msgOutput.setForeground(Color.red);
     can.gui.msgOutput.append("Oops - should be show() without a number\n");
     can.gui.commandManager.runTerminate();
     can.thread.stop();
 }

    /**
     * Queues showing with the default duration; show(double) lasts n.
     */
    public void show() {
        if (can.isExecuting) {
            return;
        }
        Show show = new Show(this, animationTime);
        if (animationTime < timeGranularity) {
            timeGranularity = animationTime;
        }
        show.setStartTime(procTime);
        execList.list.add(show);
        execList.nrExec++;
        procTime += animationTime;
        execList.maxTime = procTime;
    }
    
    public void show(double n){
        if (can.isExecuting) {
            return;
        }
        if (n < timeGranularity) {
            timeGranularity = n;
        }
        Show show = new Show(this, n);
        show.setStartTime(procTime);
        execList.list.add(show);
        execList.nrExec++;
        procTime += n;
        execList.maxTime = procTime;
    }

    
    /**
     * A single number, int or float, binds here and stops the run with a message asking for two
     * numbers.
     */
    public void flyto(float point) {
        if (can.isExecuting) {
            return;
        }
        can.gui.msgOutput.setForeground(Color.red);
        can.gui.msgOutput.append("Oops - flyto needs 2 numbers\n");
        can.gui.commandManager.runTerminate();
        can.thread.stop();
    }
    
    /**
     * Same single-number rejection for leapto.
     */
    public void leapto(float point){
        if (can.isExecuting) {
            return;
        }
        can.gui.msgOutput.setForeground(Color.red);
        can.gui.msgOutput.append("Oops - leapto needs 2 numbers\n");
        can.gui.commandManager.runTerminate();
        can.thread.stop();
    }

	/**
	 * Queues a flight to the fixed point (x, z) lasting animationTime.
	 */
	public void flyTo(float x, float z) {
	    if (can.isExecuting) {
            return;
        }
		FlyTo flyTo = new FlyTo(x, z, animationTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		flyTo.setStartTime(procTime);
		execList.list.add(flyTo);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	public void flyto(float x, float z){
		flyTo(x, z);
	}

    public void flyTo(float x, float z, double n) {
        if (can.isExecuting) {
            return;
        }
        if (n < timeGranularity) {
            timeGranularity = n;
        }
        FlyTo flyTo = new FlyTo(x, z, n);
        flyTo.setStartTime(procTime);
        execList.list.add(flyTo);
        execList.nrExec++;
        procTime += n;
        execList.maxTime = procTime;
    }

	/**
	 * Queues a flight toward object o. FlyTo receives both o and this object.
	 */
	public void flyTo(DynamicObject o) {
	    if (can.isExecuting) {
            return;
        }
		FlyTo flyTo = new FlyTo(o, this, animationTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		flyTo.setStartTime(procTime);
		execList.list.add(flyTo);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	public void flyTo(DynamicObject o, double n) {
        if (can.isExecuting) {
            return;
        }
        if (n < timeGranularity) {
            timeGranularity = n;
        }	    
		FlyTo flyTo = new FlyTo(o, this, n);
		flyTo.setStartTime(procTime);
		execList.list.add(flyTo);
		execList.nrExec++;
		procTime += n;
		execList.maxTime = procTime;
	}

	public void flyto(float x, float z, double n){
		flyTo(x, z, n);
	}

    public void flyto(DynamicObject o) {
        flyTo(o);
    }
    
    public void flyto(DynamicObject o, double n) {
        flyTo(o, n);
    }


	// moves to one of the numbered locations 1-24 of the current background
	public void moveto(int i) {
	    if (can.isExecuting) {
            return;
        }
		// Valid indices run from 1 to maxLocator. Anything else reports a logical error through
		// the canvas and queues nothing.
		if ((i > maxLocator) | (i < 1)) {
			can.assertLogicalError("Oops: Can't fly to scenery");
		} else {
			// Looks the point up in the current background's coordinate tables. intValue drops any
			// fraction, so 12.7 becomes 12.
			float x = can.getCurrBG().xCoords.get(i).intValue();
			float z = can.getCurrBG().zCoords.get(i).intValue();
			// This FlyTo gets no duration argument, and timeGranularity is left alone. procTime
			// still advances by animationTime.
			FlyTo flyTo = new FlyTo(x, z);
			flyTo.setStartTime(procTime);
			execList.list.add(flyTo);
			execList.nrExec++;
			procTime += animationTime;
			execList.maxTime = procTime;
		}

	}

	/**
	 * Walks to a new x only; z is not an argument. The form with n lasts n.
	 */
	public void walkTo(float x) {
		if (can.isExecuting) {
		    return;
		}
        if (animationTime < timeGranularity) {
            timeGranularity = animationTime;
        }    
        WalkTo walkTo = new WalkTo(x, animationTime);
        walkTo.setStartTime(procTime);
        execList.list.add(walkTo);
        execList.nrExec++;
        procTime += animationTime;
        execList.maxTime = procTime;
	}
	public void walkto(float x) {
		walkTo(x);
	}

    public void walkTo(float x, double n) {
        if (can.isExecuting) {
            return;
        }
        if (n < timeGranularity) {
            timeGranularity = n;
        }
        WalkTo walkTo = new WalkTo(x, n);
        walkTo.setStartTime(procTime);
        execList.list.add(walkTo);
        execList.nrExec++;
        procTime += n;
        execList.maxTime = procTime;
    }
	
	public void walkto(float x, double n){
		walkTo(x, n);
	}
	
	/**
	 * Hops to x with the default duration, or lasting n in the overload below.
	 */
	public void hopTo(float x) {
	    if (can.isExecuting) {
            return;
        }
		HopTo hopTo = new HopTo(x, animationTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}    
		hopTo.setStartTime(procTime);
		execList.list.add(hopTo);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}
	public void hopto(float x) {
		hopTo(x);
	}

	public void hopTo(float x, double n) {
	    if (can.isExecuting) {
            return;
        }
		HopTo hopTo = new HopTo(x, n);
		if (n < timeGranularity) {
			timeGranularity = n;
		}
		hopTo.setStartTime(procTime);
		execList.list.add(hopTo);
		execList.nrExec++;
		procTime += n;
		execList.maxTime = procTime;
	}
	public void hopto(float x, double n){
		hopTo(x, n);
	}

	/**
	 * Queues a leap to (x, z) for this object with the default duration. leapto(x, z) below
	 * reaches this form by passing this as the first argument.
	 */
	public void leapTo(DynamicObject o, float x, float z) {
	    if (can.isExecuting) {
            return;
        }
		LeapTo leapTo = new LeapTo(this, x, z, animationTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		leapTo.setStartTime(procTime);
		execList.list.add(leapTo);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	public void leapto(float x, float z) {
		leapTo(this, x, z);
	}

	/**
	 * Leap to (x, z) lasting n, a float.
	 */
	public void leapTo(float x, float z, float n) {
	    if (can.isExecuting) {
            return;
        }
		LeapTo leapTo = new LeapTo(this, x, z, n);
		if (n < timeGranularity) {
			timeGranularity = n;
		}
		leapTo.setStartTime(procTime);
		execList.list.add(leapTo);
		execList.nrExec++;
		procTime += n;
		execList.maxTime = procTime;
	}

	/**
	 * Leap carrying an extra value h to LeapTo, lasting n.
	 */
	public void leapToH(float x, float z, float h, float n) {
	    if (can.isExecuting) {
            return;
        }
		LeapTo leapTo = new LeapTo(this, x, z, h, n);
		if (n < timeGranularity) {
			timeGranularity = n;
		}
		leapTo.setStartTime(procTime);
		execList.list.add(leapTo);
		execList.nrExec++;
		procTime += n;
		execList.maxTime = procTime;
	}

	public void leaptoH(float x, float z, float h){
		leapToH(x, z, h);
	}

	/**
	 * Same leap with h, lasting animationTime.
	 */
	public void leapToH(float x, float z, float h) {
	    if (can.isExecuting) {
            return;
        }
		LeapTo leapTo = new LeapTo(this, x, z, h, animationTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		leapTo.setStartTime(procTime);
		execList.list.add(leapTo);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	public void leaptoh(float x, float y, float h){
		leapToH(x, y, h);
	}

		public void leaptoh(float x, float y, float h, float n){
			leapToH(x, y, h, n);
		}

		public void leapto(float x, float z, float n){
			leapTo(x, z, n);
		}
		
	/**
	 * Leap toward object o. LeapTo gets o and this object.
	 */
	public void leapTo(DynamicObject o) {
	    if (can.isExecuting) {
            return;
        }
		LeapTo leapTo = new LeapTo(o, this, animationTime);
		leapTo.setStartTime(procTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		execList.list.add(leapTo);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	public void leapto(DynamicObject o) {
		leapTo(o);
	}

	public void leapTo(DynamicObject o, float n) {
	    if (can.isExecuting) {
            return;
        }
		LeapTo leapTo = new LeapTo(o, this, n);
		if (n < timeGranularity) {
			timeGranularity = n;
		}
		leapTo.setStartTime(procTime);
		execList.list.add(leapTo);
		execList.nrExec++;
		procTime += n;
		execList.maxTime = procTime;
	}

	public void leapto(DynamicObject o, float n) {
		leapTo(o, n);
	}

	/**
	 * Runs to x with the default duration, or lasting n in the overload.
	 */
	public void runTo(float x) {
	    if (can.isExecuting) {
            return;
        }
		RunTo runTo = new RunTo(x, animationTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		runTo.setStartTime(procTime);
		execList.list.add(runTo);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	public void runto(float x){
		runTo(x);
	}

	public void runTo(float x, double n) {
	    if (can.isExecuting) {
            return;
        }
		RunTo runTo = new RunTo(x, n);
		if (n < timeGranularity) {
			timeGranularity = n;
		}
		runTo.setStartTime(procTime);
		execList.list.add(runTo);
		execList.nrExec++;
		procTime += n;
		execList.maxTime = procTime;
	}

	public void runto(float x, double n){
		runTo(x, n);
	}

	/**
	 * Jump of height h with the default duration.
	 */
	public void jump(float h) {
	    if (can.isExecuting) {
            return;
        }
		Jump jump = new Jump(h, animationTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		jump.setStartTime(procTime);
		execList.list.add(jump);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	/**
	 * Default jump height 20.
	 */
	public void jump() {
	    if (can.isExecuting) {
            return;
        }
		Jump jump = new Jump(20, animationTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		jump.setStartTime(procTime);
		execList.list.add(jump);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	public void jump(float jumpHeight, double n) {
	    if (can.isExecuting) {
            return;
        }
        if (n < timeGranularity) {
            timeGranularity = n;
        }
        Jump jump = new Jump(jumpHeight, n);
        jump.setStartTime(procTime);
        execList.list.add(jump);
        execList.nrExec++;
        procTime += n;
        execList.maxTime = procTime;
	}

	/**
	 * The spin overloads are aliases that queue Hover commands.
	 */
	public void spin(float s) {
		hover(s);
	}
	
	public void spin() {
		hover();
	}

	public void spin(float val, double n) {
		hover(val, n);
	}

	public void hover(float val) {
	    if (can.isExecuting) {
            return;
        }
		Hover hover = new Hover(val, animationTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
        hover.setStartTime(procTime);
		execList.list.add(hover);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	public void hover(float val, double n) {
	    if (can.isExecuting) {
            return;
        }
		if (n < timeGranularity) {
			timeGranularity = n;
		}
	    Hover hover = new Hover(val, n);
        hover.setStartTime(procTime);
        execList.list.add(hover);
        execList.nrExec++;
        procTime += n;
        execList.maxTime = procTime;
	}

	/**
	 * Hover value 2 with the default duration.
	 */
	public void hover() {
	    if (can.isExecuting) {
            return;
        }
		Hover hover = new Hover(2, animationTime);
		hover.setStartTime(procTime);
		if (animationTime < timeGranularity) {
			timeGranularity = animationTime;
		}
		execList.list.add(hover);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}
	
	/**
	 * Queues a Pause lasting n. Nothing happens on screen, but later commands start n later.
	 */
	public void pause(double n) {
	    if (can.isExecuting) {
            return;
        }
		if (n < timeGranularity) {
			timeGranularity = n;
		}   
		Pause pause = new Pause(n);
		pause.setStartTime(procTime);
		execList.list.add(pause);
		execList.nrExec++;
		procTime += n;
		execList.maxTime = procTime;
	}
	
	/**
	 * A pause of the default duration; rest(n) lasts n.
	 */
	public void rest() {
        if (can.isExecuting) {
            return;
        }
        Pause pause = new Pause(animationTime);
        if (animationTime < timeGranularity) {
            timeGranularity = animationTime;
        }
        pause.setStartTime(procTime);
        execList.list.add(pause);
        execList.nrExec++;
        procTime += animationTime;
        execList.maxTime = procTime;
    }

	public void rest(double n) {
        if (can.isExecuting) {
            return;
        }
        if (n < timeGranularity) {
            timeGranularity = n;
        }    
        Pause pause = new Pause(n);
        pause.setStartTime(procTime);
        execList.list.add(pause);
        execList.nrExec++;
        procTime += n;
        execList.maxTime = procTime;
    }

	/**
	 * Alias for feels: both queue an Is command carrying the new state.
	 */
	public void is(int newState) {
		feels(newState);
	}

	/**
	 * Queues an Appears command built from the string and this object, lasting animationTime.
	 */
	public void appears(String s){
		if (can.isExecuting) {
		    return;
		}
		Appears appears = new Appears(s, this, animationTime);
		if (animationTime < timeGranularity) {
		    timeGranularity = animationTime;
		}
		appears.setStartTime(procTime);
		execList.list.add(appears);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	public void feels(int newState) {
	    if (can.isExecuting) {
		    return;
		}
		Is is = new Is(newState, this, animationTime);
		if (animationTime < timeGranularity) {
		    timeGranularity = animationTime;
		}
		is.setStartTime(procTime);
		execList.list.add(is);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
	}

	public void is(int newState, double n) {
		feels(newState, n);
	}

	public void feels(int newState, double n) {
        if (can.isExecuting) {
            return;
        }
        if (n < timeGranularity) {
            timeGranularity = n;
        }
        Is is = new Is(newState, this, n);
        is.setStartTime(procTime);
		execList.list.add(is);
		execList.nrExec++;
		procTime += n;
		execList.maxTime = procTime;
	}

	public void stepTo(float x){   // alias for flapTo()
	    flapTo(x);
	}

	public void stepto(float x){   // alias for flapTo()
        flapTo(x);
    }

    public void flapto(float x){   // alias for flapTo()
        flapTo(x);
    }

	/**
	 * Queues a stepping move to x with the default duration and a step distance of 0.5. The image
	 * base name and first-frame name are chosen by the character's name below.
	 */
	public void flapTo(float x) {
	    String basefilename = "";
        String fextension = "";
        float distancebetweensteps = 0.5f;
        if (can.isExecuting) {
            return;
        }
        if (animationTime < timeGranularity) {
            timeGranularity = animationTime;
        }
	    // Each listed name sets the two file names. A name not in the list leaves both strings as
	    // they were initialised.
	    if(this.name == "Flup") {
	      basefilename = "Flupcontent";
          fextension = "Flupcontent1";
	    }
        if(this.name == "Drax") {
          basefilename = "Draxcontent";
          fextension = "Draxcontent1";
        }
        if(this.name == "Grog") {
          basefilename = "Grogcontent";
          fextension = "Grogcontent1";
        }
        if(this.name == "Jig") {
          basefilename = "jigcontent";
          fextension = "jigcontent1";
        }
        if(this.name == "Pip") {
          basefilename = "pipcontent";
          fextension = "pipcontent1";
        }
        if(this.name == "Mop") {
          basefilename = "Mopcontent";
          fextension = "Mopcontent1";
        }
        if(this.name == "Saff") {
          basefilename = "Saffcontent";
          fextension = "Saffcontent1";
        }
        if(this.name == "Zon") {
          basefilename = "Zoncontent";
          fextension = "Zoncontent1";
        }
        if(this.name == "Tod") {
          basefilename = "Todcontent";
          fextension = "Todcontent1";
        }

        FlapTo flapTo = new FlapTo(x,basefilename,fextension,this,distancebetweensteps, animationTime);
        flapTo.setStartTime(procTime);
        execList.list.add(flapTo);
        execList.nrExec++;
        procTime += animationTime;
        execList.maxTime = procTime;
    }

    public void stepTo(float x, float y, double n){   // alias for flapTo()
        flapTo(x, y, n);
    }

    /**
     * Here y is passed in the same FlapTo position where the one-argument form passes 0.5, so it
     * sets the distance between steps. n is the duration.
     */
    public void flapTo(float x,float y, double n) {
        String basefilename = "";
        String fextension = "";
        if (can.isExecuting) {
            return;
        }
        if (n < timeGranularity)   {
            timeGranularity = n;
        }
        if(this.name == "Flup") {
          basefilename = "Flupcontent";
          fextension = "Flupcontent1";
        }
        if(this.name == "Drax") {
          basefilename = "Draxcontent";
          fextension = "Draxcontent1";
        }
        if(this.name == "Grog") {
          basefilename = "Grogcontent";
          fextension = "Grogcontent1";
        }
        if(this.name == "Jig") {
          basefilename = "jigcontent";
          fextension = "jigcontent1";
        }
        if(this.name == "Pip") {
          basefilename = "pipcontent";
          fextension = "pipcontent1";
        }
        if(this.name == "Mop") {
          basefilename = "Mopcontent";
          fextension = "Mopcontent1";
        }
        if(this.name == "Saff") {
          basefilename = "Saffcontent";
          fextension = "Saffcontent1";
        }
        if(this.name == "Zon") {
          basefilename = "Zoncontent";
          fextension = "Zoncontent1";
        }
        if(this.name == "Tod") {
          basefilename = "Todcontent";
          fextension = "Todcontent1";
        }

        FlapTo flapTo = new FlapTo(x,basefilename,fextension,this,y, n);
        flapTo.setStartTime(procTime);
        execList.list.add(flapTo);
        execList.nrExec++;
        procTime += n;
        execList.maxTime = procTime;
    }


	/**
	 * Queues an Asks command and returns inputNum as it stands when called. The question has not
	 * been put yet at that point; during playback it returns inputNum without queuing anything.
	 */
	public int requests(String s) {
        if (can.isExecuting) {
            return inputNum;
        }
        if (animationTime < timeGranularity) {
            timeGranularity = animationTime;
        }    
        
		Asks asks = new Asks(this, s, animationTime);
		asks.setStartTime(procTime);
		execList.list.add(asks);
		execList.nrExec++;
		procTime += animationTime;
		execList.maxTime = procTime;
		return inputNum;
	}

	// This causes non-animated moves effected by:
	// X.moveTo(Y,Z)
	public void moveTo(float setXi, float setZi) {
		// Bypasses the queue and takes effect at the next draw. A running command will replace
		// these values on its next execute() step.
		setX = setXi;
		setZ = setZi;
	}
	// This causes non-animated moves effected by:
	// X.moveTo(Y)
	public void moveTo(float setXi) {
		setX = setXi;
	}
	
	public void turn(float deg) {
		// Sets an absolute rotation from degrees: turn(90) gives setR = π/2 ≈ 1.5708. It is not
		// added to the current angle.
		setR = (deg * Math.PI / 180.0);
	}

	// X.swim(x,z)
	public void swim(float vX) {
		// Immediate step, not queued: the change is vX * dT, so swim(50) adds 0.5 to setX.
		setX += vX * dT;
	} // end method swim()

	public void swim(float vX, float vZ) {
		setX += vX * dT;
		setZ += vZ * dT;
	} // end method swim()

	// X.move(x,z)
	public void move(float vX) {
		setX += vX * dT;
	} // end method move()

	public void move(float vX, float vZ) {
		setX += vX * dT;
		setZ += vZ * dT;
	} // end method move()

	// X.swim()
	public void swim() {
		// Moves by the stored velocities, so repeated calls drift steadily until setVelyXY changes
		// them.
		setX += velyX * dT;
		setZ += velyZ * dT;
	} // end method swim()

	// X.move()
	public void move() {
		setX += velyX * dT;
		setZ += velyZ * dT;
	} // end method move()

	public void setVelyX(float vX) {
		velyX = vX;
	}

	/**
	 * Despite the Y in the name, this sets the vertical velocity velyZ.
	 */
	public void setVelyY(float vZ) {
		velyZ = vZ;
	}

	public void setVelyXY(float vX, float vZ) {
		velyX = vX;
		velyZ = vZ;
	}

	// Change state to show different image
	public void lookslike(String newImage) {
		changeImage(newImage);
	}

	public void looksLike(String newImage){
		changeImage(newImage);
	}
	

	// Indicate that the DO to signal that it has completed its animation
	// sequence
	public void done() {
		// Once set, execute() stops stepping the queue.
		done = true;
	}// end done()

	// Empty hooks, run by Fork, for a user subclass to override
	public void user1() {}
	public void user2() {}

	// Utility methods
	public float getX() {
		return setX;
	}

	/**
	 * Returns setZ, the same value as getZ().
	 */
	public float getY() {
		return setZ;
	}

	public float getZ() {
		return setZ;
	}

	public float getR() {
		return (float) setR;
	}

	public float getVelyX() {
		return velyX;
	}

	public float getVelyZ() {
		return velyZ;
	}

	public void setX(float x) {
		this.setX = x;
	}

	public void setZ(float z) {
		this.setZ = z;
	}

	/**
	 * Writes setZ, matching getY().
	 */
	public void setY(float z) {
		this.setZ = z;
	}

	public void setR(float r) {
		setR = r;
	}

	public double getProcTime() {
		return procTime;
	}

	public int getInputNum() {
		return inputNum;
	}

	public int asks(String s) {
	    // Integer.parseInt throws NumberFormatException for non-numeric text, and for the null
	    // that Cancel returns.
	    return Integer.parseInt(JOptionPane.showInputDialog(s));
	}	
	
	public float asksF(String s) {
	    // Same as asks but parses a float. Non-numeric text or Cancel throws.
	    return Float.parseFloat(JOptionPane.showInputDialog(s));
	}

	public String asksS(String s) {
        // Returns the typed text, or null when the dialog is cancelled.
        return JOptionPane.showInputDialog(s);
    }
    
	public float asksForNumFloat(String qstr) {
		return Float.parseFloat(JOptionPane.showInputDialog(qstr));
	}

	public int asksForNumInt(String qstr) {
		return Integer.parseInt(JOptionPane.showInputDialog(qstr));
	}

	public boolean asksForYesNo(String qstr) {
	    boolean b = false; // default false
	    // Only "yes" in any case gives true. Cancel returns null, so toLowerCase throws
	    // NullPointerException.
	    if ((JOptionPane.showInputDialog(qstr).toLowerCase()).equals("yes")) {
	        b = true;
	    } 
	    return b;
	}

	public void tells (String verbiage) {		
		// Unlike says(), this shows the bubble immediately instead of queuing it.
		this.verbiage = verbiage;
		showSpeechBubble = true;	
	}

	public void resize(float factor) {
		// Sets an absolute scale rather than multiplying the current one: resize(2) twice leaves
		// the object at scale 2.
		scaleX = factor;
		scaleZ = factor;
	}
	public void becomes(int size) {
		changeImage(size);
	}

	@Override
	public void changeImage(String componentName) {
		// Loads data/<name>.png relative to the working directory. Image, width and height change
		// together. On an IOException only a message is printed, and the old image and size stay.
		String componentimg = "./data/" + componentName + ".png";
		try {
			myImage = ImageIO.read(new File(componentimg));
			w = myImage.getWidth(null);
			hh = myImage.getHeight(null);
		} 
		catch(IOException e) {
		    System.out.println("Exception " + e); 
		}
	} // end changeImage() for DO
	
	public void showBoundingBox(boolean b) {
	    // Only toggles the flag. draw() reads it on the next frame to add the red box and the
	    // centre and bottom dots.
	    if (b) {
	        showBoundingBox = true;
	    } else {
	        showBoundingBox = false;
	    }
	}

} // end class DynamicObject
