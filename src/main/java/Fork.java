/**
 * On its first call, runs user1 or user2 on the DynamicObject when its inputNum is 1 or 2, and
 * nothing for any other value. It then counts dT steps until execTime passes.
 */
class Fork extends ExecObject {
    DynamicObject dObj;
    int choice;

    public Fork(DynamicObject dObj, double time) {
        execTime = time;
        name = "Fork";
        this.dObj = dObj;
    }

    public void execute() {
        if (firstRun) {
            firstRun = false;
            isExecuting = true;
            System.out.println("Fork: inputNum = " + dObj.inputNum);
            if (dObj.inputNum == 1) {
                dObj.user1();
            }
            if (dObj.inputNum == 2) {
                dObj.user2();
            }
        }
        if (isExecuting) {
            time += dT;
        }

        if (time >= execTime) {
            isExecuting = false;
        }
    }
}
