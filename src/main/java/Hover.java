/**
 * Rocks angle back and forth at speed radians per time unit for execTime, reversing past ±π/3,
 * then resets angle to zero.
 */
class Hover extends ExecObject
{
	float speed;
	
    public Hover(float res) 
    {
    	speed = res;
        execTime = globalAnimationTime;
        name = "Spin";
    }

    public Hover(float res, double t) 
    {
    	speed = res;
        execTime = t;
        name = "SpinT";
    }
      
    public Hover() 
    {
    	speed = 2;    	
        execTime = globalAnimationTime;
        name = "Spin";
    }

    public void execute() 
    {   
        if(firstRun)
        {
            firstRun = false;
            isExecuting = true;
        }
        if (isExecuting) 
        {
        	// Direction flips only after angle has crossed a bound, so the swing can overshoot π/3
        	// by up to one step.
        	if( angle < -(Math.PI/3) ) dirn = 1f;
        	if( angle > (Math.PI/3) ) dirn = -1f;
            angle = angle + (dirn * speed * dT);
            time += dT;
        }
        if (time >= execTime) 
        {
            isExecuting = false;
            angle = 0;
        }
    }   
}
