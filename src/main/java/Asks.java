/*
 * Shows an input dialog on the first execute call and stores the parsed integer in the target
 * object's inputNum. Later calls only advance time by dT until execTime is reached, then clear
 * isExecuting.
 */
import javax.swing.JOptionPane;

class Asks extends ExecObject
{	DynamicObject dObj;
    String str1,str2;
     
    //--------------------------------------------
	public Asks(DynamicObject dObj,String str1)
	{	execTime=globalAnimationTime;
	    name="Asks";
		this.dObj=dObj;
		this.str1=str1;
	}
	/*---*/
	public Asks(DynamicObject dObj,String str1,double execTime)
	{	this.execTime=execTime;
	    name="Asks";
		this.dObj=dObj;
		this.str1=str1;
	}
	/*---*/

    
    
    //------------------------------------------------------------------------
	public void execute()
	//------------------------------------------------------------------------	
	{	
        if (firstRun)
	    {   firstRun=false;
	        isExecuting=true;
	        str2 = JOptionPane.showInputDialog(str1);
	        // Cancelling or typing a non-integer keeps the number the object already holds.
	        try { inputNum = Integer.parseInt(str2); }
	        catch (NumberFormatException e) { inputNum = dObj.inputNum; }
	        dObj.inputNum=inputNum;
	    }//end if
       
	    // time stops growing once isExecuting is cleared, so calls after the end change nothing.
	    if (isExecuting) time+=dT;
	    if (time>=execTime) 
	    {	dObj.inputNum=inputNum;
	    	isExecuting=false;
	    }//end if
	}//end execute
    
    
}//endclass
