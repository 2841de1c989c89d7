/**
 * Hides the chosen object on the first execute call. It then only counts time up by dT until
 * execTime is reached, when isExecuting turns false.
 */
class PickUp extends ExecObject
{
	DynamicObject pickedObj;
   
    public PickUp(DynamicObject parent, DynamicObject obj) 
    {
        execTime = globalAnimationTime;
        name = "Pkup";
        pickedObj = obj;
        // The parent records the picked object at construction, before execute runs or hides it.
        parent.pickedObj = pickedObj;
    }

    public PickUp(DynamicObject parent, DynamicObject obj, double t) 
    {
        execTime = t;
        name = "PkupT";
        pickedObj = obj;
        parent.pickedObj = pickedObj;
    }
   
    public void execute() 
    {
        if (firstRun) 
        {
            firstRun = false;
            isExecuting = true;
            // This step never makes the object visible again; the parent still holds it in
            // pickedObj for a later PutDown.
            pickedObj.isHidden = true;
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
