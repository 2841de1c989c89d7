/**
 * On its first call, moves the owner's picked object to the owner's current x and z and unhides
 * it, then idles until execTime has passed.
 */
class PutDown extends ExecObject
{
	DynamicObject toPlaceObj;
	DynamicObject owner;
	float X,Z;
    public PutDown(DynamicObject parent, DynamicObject obj) 
    {
        execTime = globalAnimationTime;
        name = "Ptdn";
        // The picked object is read at construction, not when the step runs.
        toPlaceObj = parent.pickedObj; 
        owner = parent;
    }

    public PutDown(DynamicObject parent, DynamicObject obj, double t) 
    {
        execTime = t;
        name = "PtdnT";
        toPlaceObj = parent.pickedObj; 
        owner = parent;
    }
   
    public void execute() 
    {
        if (firstRun) 
        {
            firstRun = false;
            isExecuting = true;
            X = owner.getX();
            Z = owner.getZ();
            // These lines assign the setX and setZ fields directly.
            toPlaceObj.setX = X;
            toPlaceObj.setZ = Z;
            toPlaceObj.isHidden = false;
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
