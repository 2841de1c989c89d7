/*
 * Gives user scripts one entry point for building an animation on a Canvas: init creates the
 * characters, props, first background and a SceneManager, and the add, setScene and remove methods
 * then place or take away objects. Every add and setScene method does nothing while the canvas is
 * executing, and each add stamps the new item with getMaxTime, the latest processing time of any
 * dynamic object. Most adds then call synch, which pauses lagging dynamic objects up to that
 * latest time. Locator overloads read positions from currBG, which init and the int setScene
 * versions set.
 */
import java.awt.Color;

/**
 * Extending GlobalConstants lets user code that subclasses Helper use prop, expression and locator
 * codes unqualified; once, init(), loop and loop2 are empty hooks for that subclass.
 */
public class Helper extends GlobalConstants {
	/**
	 * front and back are passed to StaticObject as its layer flag: the Boolean-taking add
	 * overloads pass front, the others back.
	 */
	public boolean front = true;
	public boolean back = false;
	public boolean showlocators = false;
	public boolean nolocators = true;

	public BackGround currBG;
	Boolean firstRun = true;
	public Canvas canvas;

	// Characters objects defined here and instantiated in init()
	public DynamicObject grog, pip, flup, jig, drax, troll;
	public SceneObject mysaucer,myrobin, myant,myrock,myscarecrow,mystar,myshell,mytree,mymushroom,mybush,myfire, mykite ;
	public SceneObject myfacade, mybridgeflat,myfarmyardflat,mysnowdropflat,mywoodflat,mybarrel,myrug,myegg,mylog,mysun;
	
	public SceneManager scene;

	private boolean DEBUG = false;
	
	public int inputNum;
	/**
	 * Holds the object from the last createDO call that ran while the canvas was idle; createDO
	 * returns it again while the canvas is executing.
	 */
	DynamicObject createdDO;
	
	/**
	 * Can be called more than once: each field is created only while it is null, so repeated calls
	 * keep existing objects, and restart makes the next call rebuild just grog and pip.
	 */
	public void init(Canvas canvasIn) {
		canvas = canvasIn;
		if (DEBUG) System.out.println("Helper:: init() called canvas = "+canvas);
		
		if (grog == null)
			grog = new Grog(canvas);
		if (pip == null)
			pip = new Pip(canvas);
		if (flup == null)
			flup = new Flup(canvas);
		if (jig == null)
			jig = new Jig(canvas);
		if (drax == null)
			drax = new Drax(canvas);
		if (troll == null)
			troll = new Troll(canvas);		
		
		if (mysaucer == null)
			mysaucer = new MySaucer(canvas);
		if (myrobin == null)
				myrobin = new MyRobin(canvas);
		if (myant == null)
			myant = new MyAnt(canvas);
		if (myrock == null)
			myrock =  new MyRock(canvas);
		if (myscarecrow == null)
			myscarecrow = new MyScarecrow(canvas);
		if (mystar == null)
			mystar = new MyStar(canvas);
		if (myshell == null)
			myshell = new MyShell(canvas);
		if (mytree== null)
			mytree = new MyTree(canvas);
		if (mykite== null)
			mykite= new MyKite(canvas);
		if (mymushroom == null)
			mymushroom = new MyMushroom(canvas);
		if (mybush == null)
			mybush = new MyBush(canvas);
		if (myfire == null)
			myfire = new MyFire(canvas);
		if (myfacade == null)
			myfacade = new MyStageFacade(canvas);
		if (mybridgeflat == null)
			mybridgeflat = new MyFlatBridge(canvas);
		if (myfarmyardflat == null)
			myfarmyardflat = new MyFlatFarmyard(canvas);
		if (mysnowdropflat == null)
			mysnowdropflat = new MyFlatSnowdrop(canvas);
		if (mywoodflat == null)
			mywoodflat = new MyFlatWood(canvas);
		if (mybarrel == null)
			mybarrel = new SceneObject(canvas, "barrel","barrel");
		if (myrug== null)
			myrug = new SceneObject(canvas, "rug","rug");
		if (myegg== null)
			myegg = new SceneObject(canvas, "Egg","egg");
		if (mylog== null)
			mylog = new SceneObject(canvas, "Log","log");
		if (mysun== null)
			mysun = new SceneObject(canvas, "Sun1","sun");
		
		
		
		// The first background uses scene1 (1001) with draw time 0 and becomes currBG, so
		// locator-based adds work straight after init.
		if (currBG == null) {
			BackGround b = new BackGround(canvas, scene1, 0);
			canvas.addBG(b);
			currBG = b; 
			if (DEBUG) System.out.println("Helper::init() currBG set to "+ currBG );
		}
		
		// Create SceneManager and register it with the canvas
		if (scene == null) {
			// The manager is created before the executing check, so scene is set even when
			// registration is skipped, and later init calls do not enter this block again.
			scene = new SceneManager(this,canvas);
			// Dont register sceneManager if Canvas is executing
			if (canvas.isExecuting)
				return;
			double maxTime = getMaxTime();
			
			if (DEBUG) System.out.println("Helper:: sceneManager started at time "+maxTime);
			
			canvas.addDO(scene,0.0f,0.0f,10000);
		}
	}
	
	/**
	 * Clears only grog and pip; the next init call recreates those two and keeps every other
	 * object.
	 */
	public void restart() {
		grog = null;
		pip = null;
	}
	
	// Empty methods to override for user code
	public void once(){}
	public void init(){}
	public void loop(){}
	public void loop2(){}

	

	// Basic Methods
	public void runForever(){
	canvas.runForever = true;
	}
	/**
	 * Lowercase aliases such as this one, setscene, showgrid and showlocators behave exactly like
	 * their camel-case versions, so either spelling works in user scripts.
	 */
	public void runforever(){
		canvas.runForever = true;
	}
	public void stop(){
		canvas.stop();
	}
	public void suspend(){
		canvas.suspend();
	}
	public void resume(){
		canvas.resume();
	}
	
	public void tracePaths(){
		canvas.tracePath = true;
	}
	public void setPathLogging(){
		canvas.pathLogging = true;
	}
	/**
	 * Overwrites execTime on every actor already in canvas.actorList; actors added afterwards keep
	 * their own value.
	 */
	public void setActorExecTime(float execTime){
		// Go through all registered actors and set execTime
		for (int i=0; i<canvas.actorList.size(); i++)
		canvas.actorList.get(i).execTime = execTime;
	}
	
	/**
	 * Writes to the GUI message area directly, with no isExecuting check, unlike the placement
	 * methods.
	 */
	public void consoleOut( String msg) {
		canvas.gui.msgOutput.append(msg);
	}
	
	/**
	 * Unlike the int versions, the string versions never update currBG, so locator-based adds keep
	 * using the coordinates of the previous numbered background.
	 */
	public void setScene(String fname) {
		if (canvas.isExecuting)
			return;
		double maxTime = getMaxTime();
		BackGround b = new BackGround(canvas, fname, maxTime,false);
		canvas.addBG(b);
		if (DEBUG) System.out.println("Helper:: setScene(fname) called"+maxTime);
	}
	/**
	 * Only scene ids 1, 2 and 3 add demo props. Any other id, including scene1 (1001), just sets
	 * the background. currBG becomes the new background, so the props stand at its locators.
	 */
	public void setScene(int sceneID) {
		if (canvas.isExecuting)
			return;
		double maxTime = getMaxTime();
		BackGround b = new BackGround(canvas, sceneID, maxTime,false);
		canvas.addBG(b);
		currBG = b;
		if (DEBUG) System.out.println("Helper:: setScene(sceneID) called"+maxTime);
		// Case 1 places props by locator through add(int,int), e.g. largeTree at locator 18 (r);
		// cases 2 and 3 pass two ints, which select add(int,float,float), so (85,5) is used as raw
		// coordinates 85.0, 5.0 without the 5x grid scaling of addB.
		switch (sceneID){
		case 1: // DEMO SCENE
			this.add(largeTree, 18);
			this.add(tree, 9);
			this.add(flower, 12);
			this.add(rock, 14);
			this.add(cloud, 3);
			this.add(sun, 4);
			break;
		case 2: // DEMO SCENE
			this.add(bush, 85,5);
			this.add(tree, 80,35);
			this.add(mushroom, 40,20);
			this.add(scarecrow, 10,10);
			this.add(saucer, 15,45);
			break;
		case 3: // DEMO SCENE
			this.add(tree, 10,10);
			this.add(rock, 40,5);
			this.add(bigtree, 70,5);
			this.add(scarecrow, 20,10);
			break;
		}
	}
	public void setscene(int sceneID) {
		setScene(sceneID);
	}
	/**
	 * Like setScene(int), this updates currBG, which the locator-based add methods read from.
	 */
	public void setScene(int sceneID, Boolean showlocators) {
		// Only sets the background with the requested locator display; no demo props are added,
		// whatever the id.
		if (canvas.isExecuting)
			return;
		double maxTime = getMaxTime();
		BackGround b = new BackGround(canvas, sceneID, maxTime,showlocators);
		canvas.addBG(b);
		currBG = b;
		if (DEBUG) System.out.println("Helper:: setScene(ID,showLocators) called"+maxTime);
	}
	/**
	 * currBG stays unchanged here, as in setScene(String).
	 */
	public void setScene(String fname, Boolean showlocators) {
		if (canvas.isExecuting)
			return;
		double maxTime = getMaxTime();
		BackGround b = new BackGround(canvas, fname, maxTime,showlocators);
		canvas.addBG(b);
		if (DEBUG) System.out.println("Helper:: setScene(fname) called"+maxTime);
	}
	public void setscene(int sceneID, Boolean showLocators) {
		setScene(sceneID,showLocators);
	}
	public void clearScene(String fname) {
	   changeScene(fname);
}
	/**
	 * The new background is built with the current max time before scene.clear() and synch run, so
	 * its time reflects everything queued before the clear.
	 */
	public void changeScene(String fname) {
		if (canvas.isExecuting)
			return;
		// Set up background - uses max time of existing elements
		double maxTime = getMaxTime();
		BackGround b = new BackGround(canvas, fname, maxTime,false);
		canvas.addBG(b);
		if (DEBUG) System.out.println("Helper:: changeScene(fname) called"+maxTime);
	
		
		
		scene.clear();
		synch();
}
	// Default add method
	public void add(Cell cell, float xIn, float zIn) {
		if (canvas.isExecuting)
			return;
		// Cells use raw coordinates here; addB(Cell,...) is the grid-scaled version.
		double maxTime = getMaxTime();
	
		canvas.addCell(cell, xIn, zIn, maxTime);
		
		synch();
	}
	
	public void addB(Cell cell, int  xIn, int zIn) {
		// Grid coordinates are scaled by 5
		float xInSp = 5*xIn;
		// Example: grid position (3,4) becomes (15.0, 20.0).
		float zInSp = 5*zIn;
		
		if (canvas.isExecuting)
			return;
		
		double maxTime = getMaxTime();
		canvas.addCell(cell, xInSp, zInSp, maxTime);
		synch();
	}
	
	/**
	 * Same grid scaling as addB(Cell); bugs go through canvas.addBUG and are then synchronised.
	 */
	public void addB(Bug bug, int  xIn, int zIn) {
		// Grid coordinates are scaled by 5
		float xInSp = 5*xIn;
		float zInSp = 5*zIn;
		
		if (canvas.isExecuting)
			return;
		
		double maxTime = getMaxTime();
		canvas.addBUG(bug, xInSp, zInSp, maxTime);
		synch();
	}
	
	// Default add method
		public void addB(Actor actor, float  xIn, float zIn) {
		if (canvas.isExecuting)
			return;
		double maxTime = getMaxTime();
		canvas.addActor(actor, xIn, zIn, maxTime);
		synch();
	}
	
	// Version accessing local Actor Objects but remembering 
	// which background object is active (global state variable)
	public void addB(Actor actor , int  locator) {
		if (canvas.isExecuting)
			return;
		
		// Locators above maxLocator (24) print a red message and add nothing; otherwise the
		// position is read from currBG's coordinate lists at that locator.
		if (locator >maxLocator) { 
			canvas.gui.msgOutput.setForeground(Color.red);
			canvas.gui.msgOutput.append("Oops - unknown locator\n");
		}
		else {
		float xIn = currBG.xCoords.get(locator);
		float zIn = currBG.zCoords.get(locator);	
		double maxTime = getMaxTime();
		canvas.addActor(actor, xIn, zIn, maxTime);
		synch();
		}
		
	}
	
	/**
	 * For actors, add and addB are the same: these two overloads forward to the addB versions.
	 */
	public void add(Actor actor , int  locator){
		addB(actor,locator);
	}
	public void add(Actor actor , float  xIn, float  zIn){
		addB(actor,xIn,zIn);
	}

	/**
	 * The prop gets back (false) as its layer flag and grid position times 5, e.g. (2,7) becomes
	 * (10.0, 35.0); static props are not synchronised, so no synch follows.
	 */
	public void addB(int name, int  xIn, int zIn) {
		// StaticObjects located with respect to grid
		float xInSp = 5*xIn;
		float zInSp = 5*zIn;
		
		if (canvas.isExecuting)
			return;
		double maxTime = getMaxTime();
		if (DEBUG)
			System.out.println("Helper add "+name+" drawTime "+maxTime);
		
		StaticObject so = new StaticObject(canvas, name, xInSp, zInSp, back,maxTime);
		canvas.addSO(so);
	}
	
	/**
	 * Removal is not timed: no max time is passed and no synch follows.
	 */
	public void removeB(Bug bug) {
		if (canvas.isExecuting)
			return;
		canvas.removeBug(bug);
	}

	public void removeB(Cell cell) {
		if (canvas.isExecuting)
			return;
		canvas.removeCell(cell);
	}
	
	
	// Add Turtles
	public void add(Turtle turtle, float xIn, float zIn) {
		if (canvas.isExecuting)
			return;
	
		double maxTime = getMaxTime();
		canvas.addDO(turtle, xIn, zIn, maxTime);
		synch();
	}
	
	// Add WeeBees
	public void add(WeeBee weebee, float xIn, float zIn) {
		if (canvas.isExecuting)
			return;
	
		double maxTime = getMaxTime();
		if (DEBUG)
		System.out.println("Helper:: add(WeeBee,X,Y) called on "+weebee.name+" at time "+maxTime);
		canvas.addDO(weebee, xIn, zIn, maxTime);
		synch();
	}
	
	// Add at locator
	public void add(WeeBee weebee , int  locator) {
		if (canvas.isExecuting)
			return;
		if (locator >maxLocator) { 
			canvas.gui.msgOutput.setForeground(Color.red);
			canvas.gui.msgOutput.append("Oops - add needs 2 numbers\n");
		}
		else {
		// The int arguments select add(WeeBee,float,float), which already runs synch before this
		// second call.
		add(weebee, (int) currBG.xCoords.get(locator), (int) currBG.zCoords.get(locator));
		this.synch();
		}
	}
	
	public void add(DynamicObject dobj , float  xIn, float zIn) {
		if (canvas.isExecuting)
			return;
		
		double maxTime = getMaxTime();
		if (DEBUG) System.out.println("Helper:: add(DO,,) called on "+dobj.name+ " at time "+maxTime);
		canvas.addDO(dobj, xIn, zIn, maxTime);
		synch();
	}
	// Add at locator
	public void add(DynamicObject dobj , int  locator) {
		if (canvas.isExecuting)
			return;
		if (locator >maxLocator) { 
			canvas.gui.msgOutput.setForeground(Color.red);
			canvas.gui.msgOutput.append("Oops - add needs 2 numbers\n");
		}
		else {
		// Same forwarding as the WeeBee version, landing in add(DynamicObject,float,float).
		add(dobj, (int) currBG.xCoords.get(locator), (int) currBG.zCoords.get(locator));
		this.synch();
		}
	}
	
	
	// Default add method
	public void add(int name, float xIn, float zIn) {
		if (canvas.isExecuting)
			return;
		
		double maxTime = getMaxTime();
		if (DEBUG)
			System.out.println("Helper add "+name+" drawTime "+maxTime);
		// Static props are stamped with maxTime but synch is not called, so dynamic objects are
		// not realigned.
		StaticObject so = new StaticObject(canvas, name, xIn, zIn, back,maxTime);
		canvas.addSO(so);
	}
	
	// Default overhang method
	public void add(int name, float xIn, float zIn, Boolean persp) {
		if (canvas.isExecuting)
			return;
	
		double maxTime = getMaxTime();
		// Same as the plain version except that the layer flag is front (true).
		StaticObject so = new StaticObject(canvas, name, xIn, zIn, front,maxTime);
		canvas.addSO(so);
	}
	
	// Add at locator
	public void add(int name, int  locator) {
		if (canvas.isExecuting)
			return;
		if (locator >maxLocator) { 
			canvas.gui.msgOutput.setForeground(Color.red);
			canvas.gui.msgOutput.append("Oops - add needs 2 numbers\n");
		}
		else {
		// Coordinates come straight from currBG, with no 5x grid scaling.
		float xInSp = currBG.xCoords.get(locator);
		float zInSp = currBG.zCoords.get(locator);

		double maxTime = getMaxTime();
		StaticObject so = new StaticObject(canvas, name, xInSp, zInSp, back,maxTime);
		canvas.addSO(so);
		}
	}

	// Add at locator
	public void add(int name, int  locator, Boolean persp) {
		if (canvas.isExecuting)
			return;
		if (locator >maxLocator) { 
			canvas.gui.msgOutput.setForeground(Color.red);
			canvas.gui.msgOutput.append("Oops - add needs 2 numbers\n");
			// Returns early instead of using else; the outcome matches the other locator
			// overloads.
			return;
		}
		float xInSp = currBG.xCoords.get(locator);
		float zInSp = currBG.zCoords.get(locator);

		double maxTime = getMaxTime();
		StaticObject so = new StaticObject(canvas, name, xInSp, zInSp, front,maxTime);
		canvas.addSO(so);
	}
	
	// Add the new objects
	public void add(String name, float xIn, float zIn) {
		if (canvas.isExecuting)
			return;
		double maxTime = getMaxTime();
		
		// String-named objects are built by the canvas itself, and unlike the int-coded props this
		// path runs synch afterwards.
		canvas.addSO(name,xIn, zIn, maxTime);
		
		synch();
		}
	
	// Hack for demos
	public void add(String name, float xIn, float zIn, Boolean temp) {
		if (canvas.isExecuting)
			return;
		
		double maxTime = getMaxTime();
		// Builds the StaticObject here with front as its layer flag instead of going through
		// canvas.addSO(name,...).
		StaticObject so = new StaticObject(canvas, name, xIn, zIn, front,maxTime);
		canvas.addSO(so);
		synch();
	}
	
	/**
	 * While executing, returns the object from the last call (null before any) without making a
	 * new one; otherwise it builds a fresh DynamicObject with the loaded image but does not place
	 * it, so pass it to an add method to show it.
	 */
	public DynamicObject createDO(String filename) {
		// Create a dynamic object(not weebee) with image
		if (canvas.isExecuting)
			return createdDO;
		
		createdDO = new DynamicObject(canvas);	
		createdDO.myImage = createdDO.loadImage(filename,createdDO.myImage);
		if (DEBUG)		
		System.out.println("Helper::createDO(): object is "+createdDO);
		if (DEBUG)		
		System.out.println("Helper::createDO(): image is  "+createdDO.myImage);
		
		return createdDO;
	}

	/**
	 * These only set canvas display flags; nothing in this class clears them again.
	 */
	public void showGrid() {
		canvas.showGrid = true;
	}
	public void showgrid() {
		canvas.showGrid = true;
	}

	public void showGridB() {
		canvas.showGridB = true;
	}
	public void showgridB() {
		canvas.showGridB = true;
	}

	public void showLocators() {
		canvas.showLocators = true;
	}
	
	public void showlocators() {
		canvas.showLocators = true;
	}

	public BackGround getCurrBG() {
		return currBG;
	}
	// Code helper method checks the processing time of dynamic objects in the buffers. It
	// then pauses all of the objects until the processing time is set to the max of the
	// current processing time (time at which the call was made. This forces each object
	// to pause (easier than - say -moving or animating each one to cover extra ground
	// which could result in diagonal moves.
	
	public void synch() {
		// Example: processing times 2.0, 5.0 and 3.5 give a max of 5.0, so the first object pauses
		// 3.0, the second gets no pause and the third pauses 1.5.
		double maxProcTime = 0;
		// Arrays to hold processing times
		double[] procTimes= new double[canvas.dobjList.size()];	
		if (canvas.isExecuting)
			return;
		
		if (DEBUG)
			System.out.println("Helper:: synch() called");
		
		// All times are collected first, so every pause is measured against a max taken before any
		// pause is applied.
		int total = canvas.dobjList.size();
		// Collect all processing times
		for (int i=0; i<total; i++) {
		procTimes[i] = ((DynamicObject) canvas.dobjList.get(i)).getProcTime();
		}
		
		// Find max processing
		for (int i=0; i<total; i++) {
			if (procTimes[i] > maxProcTime)
				maxProcTime = procTimes[i];
		}
		
		// synchronise dynamic objects
		for  (int i=0; i<total; i++) {
			DynamicObject dobj = (DynamicObject) canvas.dobjList.get(i);

			// Objects already at the max get no pause call.
			if ((maxProcTime - procTimes[i])>0) {
				dobj.pause(maxProcTime - procTimes[i]);
			}
		}
		return;
	}
	
	/**
	 * Returns 0 when there are no dynamic objects.
	 */
	public double getMaxTime() {
		// Array to hold processing times
				double[] procTimes= new double[canvas.dobjList.size()];
				
				// Same collection and max search as synch, but it only reads; the result never
				// drops below 0 because the search starts from 0.
				int total = canvas.dobjList.size();
				// Collect all processing times
				for (int i=0; i<total; i++) {
				procTimes[i] = ((DynamicObject) canvas.dobjList.get(i)).getProcTime();
			}
				double maxProcTime = 0;
				// Find max processing
				for (int i=0; i<total; i++) {
					if (procTimes[i] > maxProcTime)
						maxProcTime = procTimes[i];
				}
				return maxProcTime;
	}
		
	/**
	 * Reads seven fixed characters and props directly instead of dobjList, so each of those fields
	 * must be non-null (call init first); the array has ten slots but only indices 0 to 6 are
	 * filled and compared.
	 */
	public double getMaxTimeOLD() {
		// Initialise array to hold processing times - should go from 0 to 9 for now
				double[] procTimes= new double[10];
				procTimes[0] = grog.getProcTime();
				procTimes[1] = pip.getProcTime();
				procTimes[2] = jig.getProcTime();
				procTimes[3] = flup.getProcTime();
				procTimes[4] = drax.getProcTime();
				procTimes[5] = mysaucer.getProcTime();
				procTimes[6] = myrobin.getProcTime();
				
				double maxProcTime = 0;
				for (int i=0; i<7; i++) {
					if (procTimes[i] > maxProcTime)
						maxProcTime = procTimes[i];
				}
				return maxProcTime;
	}
	}
