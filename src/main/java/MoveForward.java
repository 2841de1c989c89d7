/**
 * Moves the parent straight along the current angle by distance over execTime at constant speed.
 * It takes its start point from the parent on the first call and writes the parent's position only
 * at the end.
 */
class MoveForward extends ExecObject
{
	float  xOrig = 0, zOrig =0;
	
    public MoveForward(DynamicObject parent,float dist, double t) 
    {
    	this.parent =parent;
        distance = dist;
        execTime = t;
        name = "MoveF";
        System.out.println("MoveForward:: t = "+t);
        System.out.println("MoveForward:: endX = "+endX);
    }
    public void execute() 
    {
        if (firstRun) 
        {
            firstRun = false;
            isExecuting = true;
            velyX = distance / execTime;
            x = parent.getX();
            z = parent.getZ();
            xOrig = x;
            zOrig = z;
        }
        if (isExecuting) 
        {
        	// Uses cos(-angle) and sin(-angle), so angle 0 moves toward +x and angle π/2 moves
        	// toward -z.
        	x = (float)(x + Math.cos(-angle) * velyX * dT );
        	z = (float)(z + Math.sin(-angle) * velyX * dT );
            time += dT;
        }
        
        if (time >= execTime) 
        {
        	// Recomputing the end point from the origin removes the drift that builds up from
        	// summing steps.
        	x = xOrig + distance*(float)Math.cos(-angle);
        	z = zOrig + distance*(float)Math.sin(-angle);
            parent.setX(x);
            parent.setZ(z);
            isExecuting = false;
        }
    }    
}
