/**
 * Copies the DynamicObject's inputNum into n.x on the first call and sets verbiage to that value
 * as text. It shows the object's speech bubble, then hides it again once execTime has passed.
 */
class Gets extends ExecObject {
    DynamicObject dObj;
    String str1, str2;
    Number n;

    public Gets(DynamicObject dObj, Number n) {
        execTime = globalAnimationTime;
        name = "Gets";
        this.dObj = dObj;
        this.n = n;
    }

    public void execute() {
        if (firstRun) {
            firstRun = false;
            isExecuting = true;
            n.x = dObj.inputNum;
            verbiage = n.x + "";
            dObj.showSpeechBubble = true;
        }
        if (isExecuting) {
            time += dT;
        }

        if (time >= execTime) {
            isExecuting = false;
            dObj.showSpeechBubble = false;
        }
    }
}
