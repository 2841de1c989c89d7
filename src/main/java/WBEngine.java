/*
 * Sends standard output to a log file named by the current time, then builds, shows and configures
 * the editor window, in that order.
 */
import java.io.PrintStream;
import java.util.Date;

class WBEngine {

    public static void main(String argv[]) {
        Date today = new java.util.Date();
        String debugFile = String.format("./logs/Log_%tb_%<ta_%<td_%<tH%<tM_debug.txt",today);
        // If the log file cannot be opened, the exception is swallowed and output stays on the
        // console.
        try {System.setOut( new PrintStream(debugFile)); }
        catch (java.lang.Exception e){} 
        System.out.println("Starting WBEngine ------------------------------\n");
        WBEngineGUI gui = new WBEngineGUI();
        gui.pack();
        gui.show();
        gui.readConfigFile();
    }
}
