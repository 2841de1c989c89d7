/*
 * Swing panel that owns the scene and runs it on a worker thread. It drives a loaded Helper
 * through init, once and repeated loop calls, and then lets every dynamic object in dobjList
 * execute one step per pass. Drawing goes first into an off-screen ARGB buffer, layered as
 * backgrounds, back static objects, dynamic objects, front static objects, bubbles, grids and
 * locators, and is then copied to the screen in one drawImage. Anything whose draw time is later
 * than currTime is skipped. A run stops when every dynamic object reports done (unless runForever
 * is set), on a logical error, or on breakLoop, and the thread ends when restart interrupts it at
 * its sleep.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.swing.JPanel;

public class Canvas extends JPanel implements Runnable
{
    /**
     * Panel width and height in pixels; the grid methods space and label their lines from these.
     */
    public int w, hh;
    public double xScale, zScale;
    private boolean axisScaleOn = false;
    /**
     * The worker thread does the script and execution phases only while this is true; it still
     * renders on every pass while it is false.
     */
    public boolean runFlag = false;
    /**
     * False until the first execution phase of a run, so the static-object and exec-list dumps
     * after loop() happen on that first pass only; suspend() sets it back to false.
     */
    public boolean isExecuting = false;

    private String xLabel = "";
    private String zLabel = "";
    public boolean showGrid = false;
    public boolean showGridB = false;
    public boolean showLocators = false;

    private int xPos, zPos;
    public Thread thread;

    /**
     * Holds every dynamic object, including those also kept in bugList, cellList and actorList;
     * drawing, execution and the done check all walk this list.
     */
    public ArrayList dobjList = new ArrayList();
    public ArrayList soList = new ArrayList();
    public ArrayList bgList = new ArrayList();
    public Helper loadedCOMP;
    private Class sourceClass;
    private int graphOffset;

    /**
     * Only grows, through updateTime; every draw loop compares each object's draw time against it.
     */
    float currTime = 0.0f;
    public boolean front = true;
    public boolean back = false;
    /**
     * currBG is the background added last by addBG, while currentBG is the last one render
     * actually drew, which the locator code uses.
     */
    public BackGround currBG;
    public BackGround currentBG;
    private boolean testDone;

    /**
     * bufferCG draws into buffer; savedBufferCG is set to bufferCG at the end of each render and
     * is restored by clearLocatorsDirect.
     */
    BufferedImage buffer;
    Graphics2D bufferCG, savedBufferCG;

    public WBEngineGUI gui;
    int countDone = 0;

    private boolean helperInitCalled = false;
    private boolean isSuspended = false;
	public double maxTime; // max time over all exec lists
	private boolean onceDone = false;
	private boolean initDone = false;
	public boolean logicalError = false;
	private String logicErrorStr = "";
	public boolean backgroundError = false;
	private String backgroundErrorStr = "";
	/**
	 * Row step of the timetable in dumpAllDOExecLists; it only ever shrinks toward the smallest
	 * timeGranularity until restart sets it back to 2.
	 */
	private double timeInc = 2;
	private boolean DEBUG = false;
	public int inputNum = 999;
	public boolean runForever = false;
	public boolean tracePath = false;
	public PrintWriter logFile=null;
	public boolean pathLogging = false;
    /**
     * Scratch lists for one pass of path logging, filled with every object's position and cleared
     * after each log call.
     */
    ArrayList<Float> xxList = new ArrayList<Float>();
    ArrayList<Float> zzList = new ArrayList<Float>();
	private boolean finished = false;
	public double animationTime = 2.0;
	public LookUp lookUp;
	public int userLevel;
	public ArrayList cellList = new ArrayList();
	public ArrayList bugList = new ArrayList();
	public ArrayList<Actor> actorList = new ArrayList<Actor>();
	/**
	 * Set by breakLoop and read by the run loop only while runFlag is true; start() clears it so a
	 * stale request cannot end a new run.
	 */
	public boolean globalRestart = false;
	
	public Canvas(int width, int height, int xPos, int zPos, WBEngineGUI gui)
    {
		// Also sets the panel's own size and location, but layout managers read the overridden
		// getPreferredSize below, not the value stored here.
		this.w = width; this.hh = height;
        this.xPos = xPos; this.zPos = zPos;
        this.gui = gui;
        
        setSize(w, hh);
        setLocation(xPos, zPos);
        setVisible(true);
        
        xScale = w; zScale = hh;
        Dimension dim = new Dimension();
        dim.width = w; dim.height = hh;
        setPreferredSize(dim);

        // This is the off-screen buffer into which all drawing is done before it is
        // actually displayed on screen.
        	
        buffer = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        // Every layered draw goes through this graphics context, so nothing reaches the screen
        // until a render copies the buffer.
        bufferCG=(Graphics2D)buffer.getGraphics();
     
        if(DEBUG)
        	System.out.println("Canvas:: constructor: height = " + height + " width = " + width);
        
        // The log goes to pathLog.txt in the working directory; if it can't be opened, logFile
        // stays null and the exception is only printed, while log() writes to logFile directly.
        try
        {
           logFile = new PrintWriter("pathLog.txt");
        }
        catch(Exception e)
        {
        	System.out.println(e);
        }
        
        lookUp = new LookUp();
        
        if(DEBUG)
        	System.out.println("Canvas:: lookUp = " + lookUp);
        
    }
    
	/**
	 * Writes each pair as "x,z," with no line breaks, then flushes so the log is on disk as the
	 * run goes. zzList must be at least as long as xxList.
	 */
	public void log(ArrayList<Float> xxList, ArrayList<Float> zzList)
	{
		for(int i=0;i<xxList.size();i++)
		{
			// For positions (1.5, 2.0) and (3.0, 4.0) the file receives "1.5,2.0,3.0,4.0,".
			float x = xxList.get(i);
			float z = zzList.get(i);
			logFile.print(Float.toString(x) + "," + Float.toString(z) + ",");
		}
		logFile.flush();
	}
    
    /**
     * Turning locators on draws them at once through drawLocatorsDirect, which needs currentBG;
     * turning them off only clears the flag, and the next render leaves them out.
     */
    public void toggleLocators()
    {
    	if(showLocators)
    		showLocators = false;
    	else
    	{
    		showLocators = true;
    		drawLocatorsDirect();
    	}
    	System.out.println("showLocators = " + showLocators);
    }
    
    /**
     * Turning the grid off repaints through render, which no longer adds it; turning it on draws
     * straight to the screen, and later renders keep it because showGrid is now set.
     */
    public void toggleGrid()
    {
    	if(showGrid)
    	{
    		showGrid = false; render();
    	}
    	else
    	{
    		showGrid = true; drawGridDirect();
    	}
    }
    
	/**
	 * Pausing appends "Paused" to the message output, while resuming replaces its whole text with
	 * "Running". The worker reads runFlag once per pass, so the change takes effect on the next
	 * pass.
	 */
	public void toggleRunStop()
	{
		if(runFlag)
		{
			runFlag = false;
			gui.msgOutput.append("Paused");
		}
		else 
			{runFlag = true;gui.msgOutput.setText("Running");}
	}
	
	public void stop()
	{
		runFlag = false;
	}
	
	/**
	 * isSuspended makes a second call a no-op. resume() does not clear the flag, so only restart
	 * re-arms suspend.
	 */
	public void suspend()
	{
		if(isSuspended)
			return;
		for(int i=0; i < dobjList.size();i++)
		((DynamicObject)dobjList.get(i)).suspend();
		isExecuting = false;
		isSuspended = true;
	}

	public void resume()
	{
		for(int i=0; i < dobjList.size();i++)
		((DynamicObject)dobjList.get(i)).resume();		
	}
	
	public void pause()
	{
		toggleRunStop();
	}
	
	/**
	 * Empties every scene list, drops the loaded helper and resets the run flags and timers.
	 * currTime returns to 0, so nothing with a later draw time is drawn until time advances again.
	 */
	public void restart()
	{
		if(DEBUG)
			System.out.println("\n\nCanvas:: restart() called =============================");
		if(DEBUG)
			System.out.println("Canvas:: canvas = " + this);
		dobjList.clear();
		if(DEBUG)
			System.out.println("Canvas:: dobjList.size() = " + dobjList.size());
        soList.clear();
        bgList.clear();
        cellList.clear();
        bugList.clear();
        actorList.clear();
        showLocators = false;
        loadedCOMP = null;
        sourceClass = null;
		// The worker ends when this interrupt reaches its sleep. The thread field must already
		// hold a thread from start(), or this call fails.
		thread.interrupt();
		runFlag = false;
		isExecuting = false;
		countDone = 0;
		isSuspended = false;
		onceDone = false;
        initDone = false;
		currTime = 0.0f;
		timeInc = 2;
        showGrid = false;
        showLocators = false;
        showGridB = false;
        inputNum = 0;
        runForever = false; 
        tracePath = false;
	}
	
    public void breakLoop()
    {
    	globalRestart = true;
    }

	
	/**
	 * Prints the names of the threads in the caller's thread group, with the array sized from
	 * activeCount.
	 */
	public void dumpRunningThreads()
    {
    	ThreadGroup group = Thread.currentThread().getThreadGroup();
    	int count = group.activeCount();
    	Thread[] threadArray = new Thread[count];
    	group.enumerate(threadArray);
    	for(int i=0;i<count;i++)
    	{
    		System.out.println("Thread No:" + i + " = " + threadArray[i].getName());
    	}
    }
	
    /**
     * Prints one column per dynamic object and one row per exec-list position. For lists of
     * lengths 3 and 1, rows 2 and 3 show " ---- " in the second column.
     */
    public void dumpAllDOExecListsCBP()
    {
	    // Starts at -1, so with no objects only the empty header line is printed and the row loop
	    // does nothing.
	    int len = -1;
	    DynamicObject dobj;
	    ExecObject exec;
	    
	    for(int i=0;i<dobjList.size();i++)
		{
			dobj = (DynamicObject)dobjList.get(i);
			int nEO = dobj.execList.nrExec;
			if(nEO > len) len = nEO;
		}

	    if(DEBUG)
		System.out.println("Canvas:: dumpExecLists(): Length of longest exec list is " + len);
	
	    for(int i=0;i<dobjList.size();i++)
		{
			dobj = (DynamicObject)dobjList.get(i);
			System.out.print(dobj.name + " ");
	 	}
			System.out.println("");

		for(int i = 0;i<len;i++)
		{
			for(int j=0;j<dobjList.size();j++)
			{
				dobj = (DynamicObject)dobjList.get(j);
				if(dobj.execList.nrExec > i)
				{
				exec = (ExecObject)dobj.execList.list.get(i);
				System.out.print(exec.name + " ");
				}
				else
					System.out.print(" ---- ");
			}
			System.out.println("");
		}
	}

	/**
	 * Finds the longest exec list and the latest maxTime over all objects, prints each object's
	 * entries with their start times, and then prints a table with one row per time step and one
	 * column per object. The run loop calls it after the first loop() and again when a run
	 * completes.
	 */
	public void dumpAllDOExecLists()
	{
	    int len = -1;
	    DynamicObject dobj;
	    ExecObject exec;
	    maxTime = 0;
	    
	    for(int dobjIndex=0;dobjIndex<dobjList.size();dobjIndex++)
		{
			dobj = (DynamicObject)dobjList.get(dobjIndex);
			int nEO = dobj.execList.nrExec;
			
			if(nEO > len)
				len = nEO;
			
			if(dobj.execList.maxTime > maxTime)
			{
			  maxTime = dobj.execList.maxTime;
			}
		}

	    if (DEBUG)
	    	System.out.println("Canvas:: dumpExecLists(): Length of longest exec list is " + len);
	 
	    if (DEBUG) 
	    	System.out.println("Canvas:: dumpExecLists(): max Time of all lists " + maxTime);
	    
	    if (DEBUG) 
	    	System.out.println("");

	    // Dump all exec lists
	    for(int dobjIndex=0;dobjIndex<dobjList.size();dobjIndex++)
		{
			dobj = (DynamicObject)dobjList.get(dobjIndex);
			int nEO = dobj.execList.nrExec;
			System.out.print(dobj.name + " ");
			
			for(int i = 0;i<nEO;i++)
			{
				exec = (ExecObject)dobj.execList.list.get(i);
				System.out.print(exec.name +" "+exec.startTime + ": ");
			}
			System.out.println("");
		}	
	    
		System.out.println("");
		String line = String.format("%-7s","t");
		
	    for(int dobjIndex=0;dobjIndex<dobjList.size();dobjIndex++)
	    {
		   dobj = (DynamicObject)dobjList.get(dobjIndex);
		   line = line + String.format("%-9s",dobj.name);
	    }
	    System.out.println(line);
	   
	    String line2 = "";
	   
	   // Use the finest time granularity of all DOs as the row step
	   for(int j=0;j<dobjList.size();j++)
	   {
		  dobj = (DynamicObject)dobjList.get(j);
		  if(dobj.timeGranularity < timeInc)
				timeInc = dobj.timeGranularity;
	   }
	  
	  // With timeInc 0.5 and maxTime 2, the rows are 0.0, 0.5, 1.0 and 1.5; time starts at 0 and
	  // adds timeInc until it reaches maxTime.
	  for(double time=0;time < maxTime;time+=timeInc)
      {
		  line2 = "";
		  // Times below 10 get one extra space, so columns line up for one- and two-digit whole
		  // parts.
		  if(time < 10)
			  line2 =  String.valueOf(time)+"    ";
		  else
			  line2 =  String.valueOf(time)+"   ";
		  
		  for(int i=0;i<dobjList.size();i++)
		  {
			 boolean found = false;
			 dobj = (DynamicObject)dobjList.get(i);	
				
			 for(int j = 0;j<dobj.execList.nrExec;j++)
			 {
				ExecObject exo = (ExecObject)dobj.execList.list.get(j);
				// A cell is filled only on exact double equality with the row time, and several
				// entries with the same start time are all appended, which widens that row.
				if(exo.startTime == time)
				{
					line2 = line2 + String.format("%-9s",exo.name);
					found = true;
			    }
		        	
		     }
		
		 	if(found == false)
				line2 = line2 + "         ";
		 	
          }
		
		  System.out.println(line2);
		     
	 
       }
	}
	
    /**
     * Looks for Compiland.class relative to the working directory; loadedCOMP is null if loading
     * fails.
     */
    public void loadCOMP()
    {
    	loadedCOMP = loadCompiledClass(new File("Compiland.class"));
    }
    
    public void init()
    {
        loadCOMP();
        // A story that can't be loaded or built ends here, and compile() reports no run.
        if(loadedCOMP == null)
        {
            gui.msgOutput.setForeground(Color.red);
            gui.msgOutput.append("Oops - the story could not be started\n");
            gui.commandManager.runTerminate();
            return;
        }
        // Hands this canvas to the loaded helper; the run loop later calls the helper's
        // no-argument init before once.
        loadedCOMP.init(this);
    }

    /**
     * Any exception, such as a missing file, a class that is not a Helper, or a failed
     * instantiation, is printed and yields null. newInstance needs an accessible no-argument
     * constructor.
     */
    Helper loadCompiledClass(File f)
    {
        Helper instance = null;

            try
            {
               FileClassLoader loader = new FileClassLoader();
               sourceClass = loader.getClass(f);
               instance = (Helper) sourceClass.newInstance();
            }
           
            catch (Exception e)
            {
            	System.out.println("Canvas::loadCompiledClass(): EXCEPTION " + e);
            	
            }

            if(DEBUG)
                System.out.println("Canvas::loadCompiledClass(): class = " + instance);
            return instance;
    }

    /**
     * Places the bug at height 0 with grid indices from x and z, and then registers it both in
     * dobjList, so it draws, executes and counts toward completion, and in bugList; removeBug
     * takes it out of both.
     */
    public void addBUG(Bug bug, float x, float z, double drawTime)
    {
    	bug.setCoords(x,z,0.0);
        bug.setIJ(x,z);
    	bug.setDrawTime(drawTime);
    	dobjList.add(bug);
    	bugList.add(bug);
    	if(DEBUG)
    		System.out.println("Canvas::addBUG():BUG Added = " + bug.name + " at " + drawTime);
    }
    
    /**
     * Same registration as addBUG, but for cells, which go into cellList.
     */
    public void addCell(Cell cell, float x, float z, double drawTime)
    {
    	cell.setCoords(x,z,0.0);
        cell.setIJ(x,z);
    	cell.setDrawTime(drawTime);
    	dobjList.add(cell);
    	cellList.add(cell);
    	if(DEBUG)
    		System.out.println("Cell added. Cell list length = " + cellList.size());
    	if(DEBUG)
    		System.out.println("Canvas::addCell():Cell Added = " + cell.name + " at " + drawTime);
    }
    
    /**
     * Unlike bugs and cells, actors get no setIJ call.
     */
    public void addActor(Actor actor,float x, float z, double drawTime)
    {  
    	actor.setCoords(x,z,0.0);
    	actor.setDrawTime(drawTime);
    	dobjList.add(actor);
    	actorList.add(actor);
    }
    
    public void removeBug(Bug bug)
    {
    	bugList.remove(bug);
    	dobjList.remove(bug);
    }
    
    public void removeCell(Cell cell)
    {
    	cellList.remove(cell);
    	dobjList.remove(cell);
    }
    
    /**
     * A plain dynamic object is kept only in dobjList.
     */
    public void addDO(DynamicObject dobj, float x, float z, double drawTime)
    {
    	dobj.setCoords(x,z,0.0);
    	dobj.setDrawTime(drawTime);
    	dobjList.add(dobj);
    	if(DEBUG)
    		System.out.println("Canvas::addDO():DO Added = " + dobj.name + " at " + drawTime);
    }
    
    public void addSO(StaticObject so)
    {
    	soList.add(so);
    }

    /**
     * Builds the static object from a name and a position, with this canvas as its owner.
     */
    public void addSO(String name, float x, float z, double drawTime)
    {
    	StaticObject so = new StaticObject(this,name, x, z, drawTime);
    	soList.add(so);
    	if(DEBUG)
    		System.out.println("Canvas::addSO():SO Added at " + drawTime);
    }
    
    /**
     * Sets currBG to the newest background even if its draw time is later; render chooses what it
     * draws from bgList and currentBG.
     */
    public void addBG(BackGround bg)
    {
    	currBG = bg;
        bgList.add(bg);
        if(DEBUG)
            System.out.println("Canvas::addBG(): BG Added = " + bg + " drawTime " + bg.getDrawTime());
    }
    
    public void showLocators()
    {
    	showLocators = true;
    }
    
    /**
     * The run loop checks the flag after loop() and, if set, ends the run before any object
     * executes and shows this message.
     */
    public void assertLogicalError(String logicErrorStr)
    {
    	this.logicErrorStr = logicErrorStr;
    	logicalError = true;
    }
    
    /**
     * Only sets the flag; the run loop shown here does not read it.
     */
    public void assertBackgroundError()
    {
    	backgroundError = true;
    }
    
    /**
     * Each call makes a new worker and replaces the thread field, which restart later interrupts.
     */
    public void start()
    {
        // An F4 pressed while nothing ran must not end the new run.
        globalRestart = false;
        thread = new Thread(this, "canThread");
        thread.start();
        if(DEBUG)
            System.out.println("Canvas:: Engine Thread Started = " + thread);
    }
    
    /**
     * One pass renders, and if running runs the script phase, one execution step, optional path
     * logging and the done check, then sleeps 10 ms. Rendering every pass keeps the display
     * current while paused.
     */
    public void run()
    {
       while (true)
        {   
    	  render();
    	    	     
          if(runFlag)
    	  {
    		gui.engineRunning = true;  
    		// F4 (breakLoop) ends the run, and the next Play starts afresh.
    		if(globalRestart)
    		{
    			globalRestart = false;
    			runFlag = false;
    			gui.engineRunning = false;
    			gui.commandManager.runTerminate();
    			return;
    		}
    	 	// These two methods get called once after start is selected
    		if(!initDone)
    		{
    		  // Needs loadedCOMP to be set; init() ends the run instead when loading failed.
    		  loadedCOMP.init();
    		  initDone = true;
    		  if(DEBUG)
    			  System.out.println("Canvas:: ============== init done ============" );
    		}	
    		
    		if(!onceDone)
    		{
    		  loadedCOMP.once();       // Execute once function
    		  onceDone = true;      // Only do init and once once
		      if(DEBUG)
		          System.out.println("Canvas:: ============== once done ============");
    		}
    		
    		// Runs on every pass while running, before the objects execute their step.
    		loadedCOMP.loop();
    		//helps to show executions lists of all the DOs
    		if(!isExecuting)
    		{
	            if(DEBUG)
	                System.out.println("\nCanvas:: Dump of SO list following parsing");
	            dumpSOList();
    
	            if(DEBUG)
	                System.out.println("\nCanvas:: Dump of all exec lists following parsing");
	            dumpAllDOExecLists();
    		}
    		// The check sits between the script phase and the execution phase, so no step runs
    		// after an error; returning ends the worker, and another start() is needed.
    		if(logicalError)
    		{
    			logicalError = false;
    			runFlag = false;
        		gui.engineRunning = false;
    			gui.commandManager.reset();
    			gui.msgOutput.setText(logicErrorStr + "\n");
    			return;
    		}
    		
    		render();
    		
    		// Execution phase: let every DO execute its next step
    		isExecuting = true;
	        
    	 	// Each object executes exactly one step per pass, in list order.
    	 	for(int i=0; i < dobjList.size();i++)
            {
    	 	  DynamicObject dobj = (DynamicObject)dobjList.get(i);
    	      dobj.execute();
            } 
    	 	
    	 	// Each pass appends one x,z pair per object; with two objects that is four numbers per
    	 	// pass.
    	 	if(pathLogging)
    	 	{
	    	 	for(int i=0;i < dobjList.size();i++)
	    	 	{
	    	 		DynamicObject dobj = (DynamicObject)dobjList.get(i);
	    	 		xxList.add(dobj.setX);
	    	 		zzList.add(dobj.setZ);
	    	 	}
	    	 	log(xxList,zzList);
	    	 	xxList.clear();
	    	 	zzList.clear();
    	 	}
    	 	
            // Now check if all have finished
            countDone = 0;
            	
            // With an empty dobjList, 0 equals 0, so a run completes on its first pass unless
            // runForever is set.
            for(int i=0; i < dobjList.size();i++)
            {
            	if(((DynamicObject)dobjList.get(i)).getDone())
            		countDone++;
            }
               
            // All DOs completed processing of their exec list so stop running
             if((countDone == dobjList.size()) && runForever == false )
    	     {
    	        if(DEBUG)
    	           System.out.println("\nCanvas:: all exec lists terminated");
      	        render();
    	        runFlag = false;
    	        gui.engineRunning = false;
    	        gui.commandManager.runComplete();
    	        finished = true;
    	        dumpAllDOExecLists();
    	        
    	     }
          }
    		
          try 
          {
      	      // sleep is static and pauses the worker itself; an interrupt from restart lands here
      	      // and breaks out of the loop.
      	      thread.sleep(10);
      	  }
          catch(InterruptedException e)
      	  {
             Date d = new Date();
             System.out.println(">>>>>> Execution complete  " + d.toString());
          	 break;
          }
       }
    }
    
    /**
     * Smaller or equal times are ignored: with currTime 3, a call with 2 leaves it at 3.
     */
    public void updateTime(float t)
    {
    	if(t > currTime)
    	{
    		currTime = t;
    		if(DEBUG)
    			System.out.println("Canvas::currTime updated to " + currTime );
    	}
    }
    
    public void reset()
    {
    }
        
    /**
     * Ignores the supplied Graphics and repaints the whole buffer through render.
     */
    public void paint(Graphics g)
    {
    	render();
    }

  //Helps to draw the scene
    public void render()
    {
    	// Draws through getGraphics, which Swing returns as null while the panel is not
    	// displayable.
    	Graphics2D g = (Graphics2D)getGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        BackGround bg;
        
        // Paint each BG that intersects with the current time
        for(int i=0;i<bgList.size();i++)
        {
        	bg = (BackGround)bgList.get(i);
        	// Every background whose draw time has been reached is drawn in list order, so the
        	// last one drawn ends up on top and becomes currentBG.
        	if(bg.getDrawTime() <= currTime)
        	{
        		bg.draw(bufferCG);
        		currentBG = bg;
        	    if(bg.showLocators() || (showLocators))
        		    drawLocators(bufferCG,bg);
        	}
        }
      
        // Paint the SO list for objects that are background to DOs
        drawSO(false,bufferCG); 
        
        // Paint each DO that intersects with the current time
        for(int i=0;i<dobjList.size();i++)
        {
        	DynamicObject dobj = (DynamicObject)dobjList.get(i);
        	if(dobj.getDrawTime() <= currTime )
        	{
        		if (tracePath) dobj.setTrace();
        		dobj.draw(bufferCG);
        	}
        }
        
        // Paint the SO list for objects that are foreground to DOs
        drawSO(true,bufferCG); 
        
        for(int i=0;i<dobjList.size();i++)
        {
        	DynamicObject dobj = (DynamicObject)dobjList.get(i);
		    if(dobj.getDrawTime() <= currTime )
		    	dobj.drawBubbles(bufferCG,i);
        }
          
       	if(showGrid)
  		  drawGrid(bufferCG);
  	    if(showGridB)
  		  drawGridBlocking(bufferCG);
        
  	    // Final check to see if locators need to be drawn
        if(currentBG != null)
  	    if((currentBG.showLocators()) || (showLocators))
  	      drawLocators(bufferCG,currentBG);
       
       // Double buffering blast the image to the screen at the end
       g.drawImage(buffer,0,0,this);
       g.dispose();
       
       // Stores the same context object that bufferCG refers to.
       savedBufferCG = bufferCG;
       }
    
    /**
     * Removes static objects whose draw time is strictly earlier than time, so one at exactly time
     * stays; the iterator's remove avoids a concurrent-modification failure.
     */
    public void clearSOs(double time)
    {
	    for (Iterator it = soList.iterator(); it.hasNext();) 
	    {
	        StaticObject so = (StaticObject) it.next();
	        if(so.getDrawTime() < time)
	            it.remove();
	        if(DEBUG)
                System.out.println("Canvas::clearSOs(): SO = " + so + " drawtime = " + so.getDrawTime());
	    }
        
    }
    
    /**
     * Removes from dobjList only; bugList, cellList and actorList keep their references.
     */
    public void clearDOs(double time)
    {
	    for (Iterator it = dobjList.iterator(); it.hasNext();) 
	    {
	        DynamicObject dobj = (DynamicObject) it.next();
	        if(dobj.getDrawTime() < time)
	            it.remove();
	    }
        
    }
    
    /**
     * Prints only when DEBUG is on.
     */
    public void dumpSOList()
    {
    	for(StaticObject so : ((ArrayList<StaticObject>)soList))
    	{
    		if(DEBUG)
                System.out.println("SO = " + so + " drawtime = " + so.getDrawTime() + " x = " + so.getX() 
                       + " z = " + so.getZ());
    	}
    }
    
    /**
     * front selects which side is drawn; in both cases the object's draw time must be reached and
     * it must not be hidden.
     */
    public void drawSO(boolean front, Graphics2D g)
    {
    	for(StaticObject so : ((ArrayList<StaticObject>)soList))
    	{
    		if(front && so.getFront() && (so.getDrawTime() <= currTime)
    		   && (so.isHidden == false))
    			so.draw(g);
    		if((!front) && !(so.getFront()) && (so.getDrawTime() <= currTime)
    	       && (so.isHidden == false))
    			so.draw(g);	
    	}
    }
    
    /**
     * Lines every 100 px, labelled in units of 10 px, with rows counted up from the bottom. With
     * hh = 600, the line at y = 100 reads 50 and the one at y = 600 reads 0; the column at x = 300
     * reads 30.
     */
    public void drawGrid(Graphics2D g)
    {
 	   g.setFont(new Font("Helvetica", Font.PLAIN, 20));
 	   g.setColor(Color.RED);
 	   
 	   for(int i=100;i<=hh; i+=100)
 	   {
 		   g.drawLine(0,i,w,i);
 		   g.drawString(Integer.toString((hh-i)/10),10,i-10);
 	   }
 	   
 	   g.setColor(Color.BLUE);
 	   for(int i=100;i<=w;i+=100)
 	   {
 		   g.drawLine(i,0,i,hh);
 		   g.drawString(Integer.toString(i/10),i+5,hh-10);
 	   }
    }
    
    /**
     * Rows every 50 px are labelled in 50 px steps from the bottom, with the bottom line
     * unlabelled. Columns at x = 25, 75 and so on are numbered i/50+1, so x = 25 reads 1 and x =
     * 75 reads 2.
     */
    public void drawGridBlocking(Graphics2D g)
    {
 	   g.setFont(new Font("Helvetica", Font.PLAIN, 20));
 	   g.setColor(Color.RED);
 	   
 	   for(int i=50;i<=hh; i+=50)
 	   {
 		   g.drawLine(0,i,w,i);
 		   if((hh-i) > 0)
 			   g.drawString(Integer.toString((hh-i)/50),10,i-10);
 	   }
 	   
 	   g.setColor(Color.BLUE);
	   for(int i=25;i<=w;i+=50)
 	   {
 		   g.drawLine(i,0,i,hh);
 		   g.drawString(Integer.toString(i/50+1),i+10,hh-10);
 	   }
    }
    
    /**
     * Same lines as drawGrid, but drawn on the screen and not into the buffer, so the next render
     * replaces them.
     */
    public void drawGridDirect()
    {
 	   
 	   Graphics2D g = (Graphics2D)getGraphics();
 	   
 	   g.setFont(new Font("Helvetica", Font.PLAIN, 20));
 	   g.setColor(Color.RED);
 	   
 	   for(int i=100;i<=hh; i+=100)
 	   {
 		   g.drawLine(0,i,w,i);
 		   g.drawString(Integer.toString((hh-i)/10),10,i-10);
 	   }
 	   
 	   g.setColor(Color.BLUE);
 	   for(int i=100;i<=w;i+=100)
 	   {
 		   g.drawLine(i,0,i,hh);
 		   g.drawString(Integer.toString(i/10),i+5,hh-10);
 	   }
    }
 

    
    /**
     * Draws up to twenty letters, a to t, one for each locator key from 1 to 20 that the
     * background defines.
     */
    public void drawLocators(Graphics2D g, BackGround bg)
    {
 		  String[] labels = {"a","b","c","d","e","f","g","h","i","j","k","l",
  				"m","n","o","p","q","r","s","t"};

 	       g.setFont(new Font("Helvetica", Font.PLAIN, 28));
 	       g.setColor(Color.BLUE);
 	       

 	         for(int i=0; i < 20; i++)
 	       {
 	        	// Entry 0 of the coordinate lists is skipped, and keys the background lacks (19
 	        	// and 20 in grid 2) are not drawn. Coordinates are in units of 10 px with z
 	        	// measured up from y = 600, regardless of hh. For example, (5, 20) is drawn at
 	        	// (50, 400).
 	        	if(!bg.xCoords.containsKey(i+1))
 	        		continue;
 	        	float x = 10 * (bg.xCoords.get(i+1)).intValue();
 	        	float y = 600 - ((bg.zCoords.get(i+1)).intValue()*10);
 	        	g.drawString(labels[i],x,y);
        }
    }

    /**
     * Needs currentBG with keys 1 to 18, since there is no containsKey check. Font, colour and
     * antialiasing are set on the screen context g, while the letters are drawn on bufferCG with
     * its current settings, so they stay in the buffer until the next render.
     */
    public void drawLocatorsDirect()
    { 		  
    	  Graphics2D g = (Graphics2D)getGraphics();
 		  String[] labels = {"a","b","c","d","e","f","g","h","i","j","k","l",
  				"m","n","o","p","q","r"};
 		  
 		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

 	       g.setFont(new Font("Helvetica", Font.PLAIN, 28));
 	       g.setColor(Color.BLUE);

 	       for(int i=0; i < 18; i++)
 	       {
 	        	float x = 10 * (currentBG.xCoords.get(i+1)).intValue();
 	        	float y = 600 - ((currentBG.zCoords.get(i+1)).intValue()*10);
 	        	bufferCG.drawString(labels[i],x,y);
        }
 	       g.drawImage(buffer,0,0,this);
    }
    
    /**
     * Restores bufferCG from the reference render saved and copies the buffer to the screen.
     */
    public void clearLocatorsDirect()
    {
    	Graphics2D g = (Graphics2D)getGraphics();
    	bufferCG = savedBufferCG;
    	g.drawImage(buffer,0,0,this);
    }
    
    public BackGround getCurrBG()
    {
    	return currBG;
    }

    /**
     * Draws the same layers as render except the final locator pass, then sleeps 10 ms on the
     * calling thread; an interrupt there is printed and swallowed.
     */
    public void render2()
    {
    	Graphics2D g = (Graphics2D)getGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

	      
        BackGround bg;
        for(int i=0;i<bgList.size();i++)
        {
        	bg = (BackGround)bgList.get(i);
        	if(bg.getDrawTime() <= currTime)
        	{
        		bg.draw(bufferCG);
        		currentBG = bg;
        		if(bg.showLocators() || (showLocators))
	  				drawLocators(bufferCG,bg);
        	}
        }
        
        // render the list of SOs that are background objects and then
        // render the list of DO and then render the DO balloon and then
        // render the list of foreground SO objects
        drawSO(false,bufferCG); 
        for(int i=0;i<dobjList.size();i++)
        {
        	DynamicObject dobj = (DynamicObject)dobjList.get(i);
        	if(dobj.getDrawTime() <= currTime )
        	{
        		if (tracePath) dobj.setTrace();
        		dobj.draw(bufferCG);
        	}
        }
        
        drawSO(true,bufferCG); 
        for(int i=0;i<dobjList.size();i++)
        {
        	DynamicObject dobj = (DynamicObject)dobjList.get(i);
		    if(dobj.getDrawTime() <= currTime )
		    	dobj.drawBubbles(bufferCG,i);
        }
        
        
       	if(showGrid)
       		drawGrid(bufferCG);
       	
  	    if(showGridB)
  		  drawGridBlocking(bufferCG);
        
       g.drawImage(buffer,0,0,this);
       g.dispose();
       savedBufferCG = bufferCG;
       try
       {
    	   TimeUnit.MILLISECONDS.sleep(10);
       }
       catch(InterruptedException e)
       {
    	   System.out.println("IOException: " + e);
       }
    }
       
    /**
     * Reports 1 by 2 whatever w and hh are; getMinimumSize and getMaximumSize return the same
     * size.
     */
    public Dimension getPreferredSize()
    {
    	return new Dimension(1,2);
    }

    public Dimension getMinimumSize()
    {
    	return new Dimension(1,2);
    }

    public Dimension getMaximumSize()
    {
    	return getPreferredSize();
    }
  
}
