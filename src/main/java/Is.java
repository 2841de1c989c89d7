/**
 * Swaps the image of dobj to the key in imgName on the first execute call. It then only counts
 * time up by dT until execTime is reached, when isExecuting turns false.
 */
class Is extends ExecObject
{
	int imgName;
	DynamicObject dobj;
   
    public Is(int res,DynamicObject dobj) 
    {
    	imgName = res;
    	this.dobj = dobj;
        execTime = globalAnimationTime;
        name = "Is";
    }

    /**
     * Behaves the same as the first constructor, but waits t instead of the global animation time.
     */
    public Is(int res,DynamicObject dobj, double t) 
    {
    	imgName = res;
    	this.dobj = dobj;
        execTime = t;
        name = "IsT";
    }
       
   
    public void execute() 
    {
        if(firstRun)
        {
        	// The image changes once on the first call; the rest is just waiting out execTime.
        	dobj.changeImage(imgName);
            firstRun = false;
            isExecuting = true;
        }
        if (isExecuting) 
        {
            time += dT;
        }
        if (time >= execTime) 
        {
            isExecuting = false;          	
        }
    }   
}
