/**
 * Waits for execTime without moving anything, adding dT on each execute call and ending once time
 * reaches execTime.
 */
class Pause extends ExecObject
{

    public Pause(double t) 
    {
        execTime = t;
        name = "RestT";
    }

    public Pause() 
    {        
        execTime = globalAnimationTime;
        name = "Rest";
    }
    
   
    public void execute() 
    {
        if (firstRun) 
        {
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
