/**
 * Jumps straight up to jumpHeight and back, one dT step per execute call; the jump ends when z
 * falls below its starting value, and z is then clamped to that value.
 */
class Jump extends ExecObject
{
	float jumpHeight;
	
    public Jump(float h) 
    {
        jumpHeight = h;
        execTime = globalAnimationTime;
        name = "Jump";
    }

    public Jump(float h, double t) 
    {
    	jumpHeight = h;
        execTime = t;
        name = "JumpT";
    }
      
    public Jump() 
    {
    	jumpHeight = defaultJumpH;
        execTime = globalAnimationTime;
        name = "Jump";
    }

   
    public void execute() 
    {
        if (firstRun) 
        {
        	initZ = z;
            // The peak comes at execTime/2, so g = 8h/T²; for example h=10 and T=1 give g=80 and
            // an upward launch speed of 40.
            g = 8.0f * jumpHeight / (execTime * execTime);
            velyZ = -Math.sqrt(2 * g * jumpHeight);
            firstRun = false;
            isExecuting = true;
        }
        if (isExecuting) 
        {
            velyZ = velyZ + g * dT;
            z = (float)( z - velyZ * dT );
        }
        if(z < initZ)
        {
        	z = initZ;
        	isExecuting = false;
        }
    }   
}
