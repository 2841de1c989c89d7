/**
 * A timed command that swaps a DynamicObject's image on its first execute, then keeps adding dT on
 * each call until execTime has passed.
 */
class Appears extends ExecObject
{   String fname;
    DynamicObject dobj;

    public Appears(String fname,DynamicObject dobj,double execTime)
    //----------------------------------------------------------------------
    {   this.fname=fname;
        this.dobj=dobj;
        this.execTime=execTime;
        name="Appr";
    }//end Appears

    //---------------------------------------------------
    public void execute()
    //---------------------------------------------------
    {   if (firstRun)
        {   dobj.changeImage(fname); 
            firstRun=false;
            isExecuting=true;
        }//end if

        // isExecuting turns false on the call in which the summed dT reaches execTime.
        if (isExecuting) time+=dT;
        if (time>=execTime)  isExecuting=false;
    }//end execute
}//endclass
