/**
 * Moves the parent in a straight line to (destX, destZ) over execTime. On the first call it turns
 * the parent to face the direction of travel; at the end it writes position and rotation to the
 * parent, resetting rotation to zero if resetAngle is set.
 */
class MoveForwardTo extends ExecObject
{
	float  xOrig = 0, zOrig =0;
	float destX, destZ;
	boolean resetAngle;
	
    public MoveForwardTo(DynamicObject parent, float x,float z, double t, boolean reset) 
    {
    	this.parent =parent;
        execTime = t;
        name = "MoveFT";
        destX = x;
        destZ = z;
        resetAngle = reset;
        System.out.println("MoveForward:: t = "+t);
        System.out.println("MoveForward:: endX = "+endX);
    }
    public void execute() 
    {
        if (firstRun) 
        {
            firstRun = false;
            isExecuting = true;
            x = parent.getX();
            z = parent.getZ();
            xOrig = x;
            zOrig = z;
            velyX = (destX - x) / execTime;
            velyZ = (destZ - z) / execTime;
            // Matches MoveForward's cos(-angle), sin(-angle) heading: travel toward +x gives
            // atan2(1,0)+3π/2 = 2π, and travel toward +z gives 3π/2.
            angle = Math.atan2(velyX,velyZ)+3*Math.PI/2.0;
            parent.setR((float)angle);
        }
        if (isExecuting) 
        {
        	x = (float)(x + velyX * dT);
        	z = (float)(z + velyZ * dT);
            time += dT;
        }        
        if (time >= execTime) 
        {
        	x = destX;
    		z = destZ;
  	    	if( resetAngle )
  	    		angle = 0;
            parent.setX(destX);
            parent.setZ(destZ);
            parent.setR((float)angle);
            isExecuting = false;
        }
    }    
}
