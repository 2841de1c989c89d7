import java.util.ArrayList;

/**
 * Shared state for a group of actions that can run in parallel.
 */
public class ExecList {
	public ArrayList list = new ArrayList();
	boolean isSuspended; // is the process suspended (waiting for user to continue?)
	int nrExec = 0; // current number of parallel executions
	int savedExecID = 0; // the execID is used to distinguish parallel actions
	double maxTime; // maximum time taken by any parallel action
};
