/*
 * Handles the editor's menu commands and turns the user's source into a running scene.
 * actionPerformed dispatches on the action command. Open and loadFile put a .cde file into the
 * source panel, and Save and SaveAs write it into ./code/. Compile wraps the source between
 * Header.txt and a closing tail in Compiland.java, compiles it with the system Java compiler,
 * starts the canvas and sets its run flag. The loaded, compiled, running and paused flags gate
 * these steps: compile needs a loaded file and no run in progress, and while paused only Pause is
 * acted on. Compiler errors become hint dialogs through errorHandler, and reset restarts the
 * canvas and clears the run state.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaCompiler.CompilationTask;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import tio.ReadInput;

class CommandManager implements ActionListener {
String fileName = "";
String filePath = "";
private WBEngineGUI parentFrame;
private File currentFile = null;
private SourcePanel sourcePanel;
private ArrayList componentList;
private ArrayList connectorList;
private boolean compiled = false;
private boolean loaded = false;
private boolean DEBUG = false;
private int headerLength = 0;
/**
 * Set by run, cleared by reset and by pausing; compile returns false while it is true, and the
 * Compile command does nothing.
 */
public boolean running = false;
/**
 * Written after the user's text in Compiland.java, so the user's source ends up enclosed by the
 * header and this closing brace.
 */
String tail = "  \n}\n";
private SimpleAttributeSet redBold = new SimpleAttributeSet();
/**
 * While true, actionPerformed skips Open, Save, SaveAs, Compile and Exit; only Pause can clear it.
 */
private boolean paused = false;

/**
 * This default is tried first by loadTemplate. It uses '/' separators, like the other
 * ./code/ paths.
 */
private String loadFilename = "./code/myStory1.cde";

/**
 * parentFrame and sourcePanel must be assigned before loadTemplate, because loading writes to the
 * message area, the source panel and the frame titles.
 */
public CommandManager(WBEngineGUI parentFrame, SourcePanel sourcePanel) {
    this.parentFrame = parentFrame;
    this.sourcePanel = sourcePanel;

    StyleConstants.setForeground(redBold, Color.red);
    StyleConstants.setBold(redBold, true);
    loadTemplate();
}

/**
 * Called when a run finishes normally; like runTerminate it only differs in the message and colour
 * before the shared reset.
 */
public void runComplete() {
    parentFrame.msgOutput.setForeground(Color.black);
    parentFrame.msgOutput.append("Run Complete");
    reset();
}

/**
 * Also called when a Cell image or Chirps sound file is missing, before the canvas thread is
 * stopped.
 */
public void runTerminate() {
    parentFrame.msgOutput.setForeground(Color.red);
    parentFrame.msgOutput.append("Run Terminated");
    reset();
}


public void pause() {
    parentFrame.canvas.pause();
}


/**
 * Leaves paused and loaded untouched, so a loaded source can be compiled again straight after a
 * run ends.
 */
public void reset() {
    parentFrame.canvas.restart();
    compiled = false;
    running = false;
    sourcePanel.clearAll();
}


/**
 * Falls back to template.txt when the default .cde file is absent, and shows the chosen file's
 * name as the canvas title and source name.
 */
public void loadTemplate() {

    String path = checkFile(loadFilename);

    currentFile =(new File(path));
    loadFile(currentFile);
    parentFrame.canvasFrame.setTitle(currentFile.getName());
    parentFrame.sourceName.setText(currentFile.getName());

    parentFrame.repaint();
}

/**
 * Only the given path is checked; the fallback name is returned without checking that it exists.
 */
public String checkFile(String path) {
    if (new File(path).exists()) return path;
    else             return "template.txt";
    
}

public void setSourcePanel(SourcePanel sourcePanel) {
    this.sourcePanel = sourcePanel;
}

@Override
public void actionPerformed(ActionEvent event) {

    // The same canvas.pause call is used to pause and to resume; the flags record which one
    // happened.
    if (event.getActionCommand().equals("Pause")) {
        if (!paused) {    // Not already paused, so pause it
            // A press while nothing is running is ignored and paused stays false.
            if (running)  // Can only pause the canvas if it is running
            {
                paused = true;
                parentFrame.canvas.pause();

                compiled = false;
                running = false;
            }
        } else          // Paused, so unpause it
        {
            // Resuming restores compiled and running to true, as they were when the run was
            // paused.
            parentFrame.canvas.pause();
            paused = false;
            compiled = true;
            running = true;
        }
        System.out.println(">>>>>> Paused = " + paused);
    }
    // The following actions are not carried out if it is Paused

    if (!paused) {
        if (event.getActionCommand().equals("Open")) {
            open();
        } else if (event.getActionCommand().equals("Save")) {
            save();
        } else if (event.getActionCommand().equals("SaveAs")) {
            saveAs();
        } else if (event.getActionCommand().equals("Compile")) {
            if (!running)    // Don't do anything if it is running or paused
            {
                // The configuration file is re-read before every compile so changes take effect on
                // the next run.
                parentFrame.readConfigFile();

                // compile also returns false when the canvas has no loaded COMP after init, so run
                // is only reached once a compiled scene is available.
                compiled = compile();
                if (compiled) {
                    run();
                    // sets the run flag on the canvas, which makes it run
                }
            }
        } else if (event.getActionCommand().equals("Exit")) {
            // Exit always saves the current source first, overwriting the .cde file in ./code/.
            // If that fails, the user is asked whether to end anyway, which loses the edits.
            if (!save() && JOptionPane.showConfirmDialog(null, "Oops - " + currentFile.getName()
                    + " could not be saved\nExit anyway?", "Exit", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                parentFrame.requestFocus();
                return;
            }
            Date date = new Date();
            System.out.println(">>>>>> Exit       : " + date.toString() + "--------------");

            System.exit(0);
        }

    }
    // Focus goes back to the main frame after every command, including those skipped while paused.
    parentFrame.requestFocus();
}
/**
 * Only sets the flags and the canvas run flag; the canvas must already have been started and
 * initialised by compile.
 */
public void run() {
// Does nothing if it is already running
if (running == false) {
    running = true;

    parentFrame.msgOutput.setForeground(Color.black);
    parentFrame.msgOutput.append("Running\n");
    parentFrame.canvas.runFlag = true;// Let canvas know
    if (DEBUG) System.out.println("CommandManager:: runFlag set true on canvas");
}
}
/**
 * compiled and loaded are cleared first, so if reading fails loaded stays false and compile
 * refuses to run. Each line read is appended with "\n", so the source panel text always ends with
 * a newline.
 */
public void loadFile(File file) {
compiled = false;
loaded = false;

Date date = new Date();
System.out.println(">>>>>> Load File  : " + file.getName() + "  " + date.toString());
String line, contents = "";
// Construct a readinput object.
try {
    fileName = file.getPath();
    ReadInput stdin = new ReadInput(fileName);
    parentFrame.msgOutput.setForeground(Color.black);
    parentFrame.msgOutput.setText("\nLoading File " + fileName);
    while (stdin.hasMoreElements()) {
        line = stdin.readLine();
        contents += line + "\n";
    }
} catch (NullPointerException e) {
    parentFrame.repaint();
    return;
}
System.out.println(contents);
sourcePanel.getSrcCode().setText(contents);

parentFrame.msgOutput.setForeground(Color.black);
parentFrame.msgOutput.setText("\n" + file.getName() + " Loaded");

loaded = true;

}


/**
 * Writes Compiland.java as header, source text and tail, then writes the source alone to the .cde
 * file and its $ copy in ./code/.
 */
void saveCompiland() {
    
    String header = "";
    try {
    // Reset before reading so the count matches this header; if reading throws part way, it holds
    // the lines read so far.
    headerLength = 0;
    ReadInput stdin = new ReadInput("Header.txt");
    while (stdin.hasMoreElements()) {
        String line = stdin.readLine();
        header += line + "\n";
        headerLength++;
    }
} catch (NullPointerException e) {
    }

// The compiler will compile "Compiland.java",
// which contains the header, the source code entered by the user and the tail
try {
        // The two writes are in separate try blocks, so a failure to write Compiland.java still
        // lets the .cde copies be saved.
        PrintWriter pw = new PrintWriter(new FileOutputStream("Compiland.java"));
        pw.print(header);                                       //  add header 
        pw.print(sourcePanel.srcCode.getText());                //  add Source text 
        pw.print(tail);                                       //  add trailer  
        pw.close();
        Date date = new Date();
        System.out.println("\n>>>>>> Prep to Compile: " + date.toString());
        System.out.println(sourcePanel.srcCode.getText());

    } catch (IOException ex) {
        System.out.println("E1 " + ex);
    }
// Now save the source text to the current .cde file and to a copy ending in $

    try {
        Date date = new Date();
        System.out.println("Saving Compiland (.cde):  " + currentFile.getName() + "    " + date.toString());

        System.out.println("Saving Compiland (.cde$): " + currentFile.getName() + "$" + "  " + date.toString());
        // Only the file name is kept, so source opened from any folder is written back into
        // ./code/, once under its name and once with a trailing $.
        File newFile = new File("./code/" + currentFile.getName());
        PrintWriter writer = new PrintWriter(new FileOutputStream(newFile));
        writer.print(sourcePanel.getSrcCode().getText());
        writer.close();
        File newFile2 = new File("./code/" + currentFile.getName() + "$");
        PrintWriter backupWriter = new PrintWriter(new FileOutputStream(newFile2));
        backupWriter.print(sourcePanel.getSrcCode().getText());
        backupWriter.close();
    } catch (IOException ex) {
        System.out.println("E2 " + ex);
    }

}

/**
 * Returns false after printing a red message if the file can't be written; the Exit command uses
 * this result to decide whether to ask before quitting.
 */
boolean save() {
    try {

        // Like saveCompiland, this writes into ./code/ under the current file's name, whatever
        // folder it was opened from.
        PrintWriter writer = new PrintWriter(new FileOutputStream("./code/" + currentFile.getName()));
        writer.print(sourcePanel.getSrcCode().getText());
        writer.close();

    } catch (IOException ex) {
        System.out.println("E3 " + ex);
        parentFrame.msgOutput.setForeground(Color.red);
        parentFrame.msgOutput.append("\nOops - " + currentFile.getName() + " could not be saved");
        return false;
    }
    Date date = new Date();
    System.out.println(">>>>>> File Save  : " + currentFile.getName() + "  " + date.toString());
    return true;
}

/**
 * The chooser starts in ./code/ and shows only .cde files; cancelling it leaves everything
 * unchanged.
 */
void open() {
    JFileChooser fc = new JFileChooser(new File("./code/"));

    ExampleFileFilter filter = new ExampleFileFilter();
    filter.addExtension("cde");
    filter.setDescription("Code Files");
    fc.setFileFilter(filter);
    fc.setDialogTitle("Select the Code file ");

    int returnVal = fc.showOpenDialog(parentFrame);
    if (returnVal != JFileChooser.APPROVE_OPTION) {
        return;
    }
    // A file that can't be read leaves the current file, its name and its source as they were.
    if (!fc.getSelectedFile().canRead()) {
        parentFrame.msgOutput.setForeground(Color.red);
        parentFrame.msgOutput.setText("\nOops - " + fc.getSelectedFile().getName() + " could not be read");
        return;
    }

    // The name is shown on the canvas frame and source label before the file is loaded into the
    // source panel.
    currentFile = fc.getSelectedFile();

    parentFrame.canvasFrame.setTitle(currentFile.getName());

    parentFrame.sourceName.setText(currentFile.getName());

    Date date = new Date();
    System.out.println(">>>>>> File Open  : " + currentFile.getName() + "  " + date.toString());

    loadFile(currentFile);
    parentFrame.repaint();
}

/**
 * currentFile is replaced before the write, so it keeps the new name even when writing fails and
 * the error is only printed.
 */
void saveAs() {
    JFrame frame = new JFrame();
    JFileChooser chooser = new JFileChooser(new File("./code/"));
    chooser.setDialogTitle("Filename to Save");

    ExampleFileFilter filter = new ExampleFileFilter();
    filter.addExtension("cde");
    filter.setDescription("Code Files");
    chooser.setFileFilter(filter);

    if (chooser.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION) {
        File inputFile = chooser.getSelectedFile();
        // ".cde" is appended unless the chosen name has it, so "a" and "a.cde" are both saved as
        // "a.cde". Only the file name is kept, and the file goes into ./code/.
        inputFile = new File(inputFile.getName().replaceAll("\\.cde$", "") + ".cde");
        currentFile = inputFile;
        try {
            PrintWriter writer = new PrintWriter(new FileOutputStream("./code/" + inputFile.getName()));
            writer.print(sourcePanel.getSrcCode().getText());
            writer.close();
            parentFrame.canvasFrame.setTitle(currentFile.getName());
            parentFrame.sourceName.setText(currentFile.getName());

            Date date = new Date();
            System.out.println(">>>>>> File SaveAs: " + currentFile.getName() + "  " + date.toString());
        } catch (Exception ex) {
            System.out.println("E4 " + ex);
        }
    }
}

/**
 * Writes the text under the typed name plus ".cde" in ./code/ without changing currentFile or the
 * titles.
 */
void saveAsOLD() {
String newName = JOptionPane.showInputDialog("New File Name");

try {

    PrintWriter writer = new PrintWriter(new FileOutputStream("./code/" + newName + ".cde"));
    writer.print(sourcePanel.getSrcCode().getText());
    writer.close();
} catch (Exception ex) {
    System.out.println(ex);
}
}

/**
 * The steps run in a fixed order: clear the message area, refuse if nothing is loaded or a run is
 * in progress, write Compiland.java, compile it, then start and initialise the canvas. A
 * successful compile still returns false when the canvas has no loaded COMP.
 */
public boolean compile() {
// Builds "Compiland.java" from the header, the source code text area and the tail, then compiles it
        parentFrame.msgOutput.setText("");               // clear message field
        // Only used in the debug output of the class path.
        File[] files = { new File(".") };
        if (DEBUG) System.out.println("\nCompiler Started ================= ");
        if (!loaded) {
            return false;
        }
        if (running) {
            return false;
        }
        
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();

        // Save Compiland will generate the extra header and tail code
        saveCompiland();
        parentFrame.msgOutput.setForeground(Color.black);
        if (DEBUG) System.out.println("Compiler = " + compiler);
        if (DEBUG) System.out.println("CLASSPATH = " + files[0]);
        System.out.println("Starting Compiler");
        // create diagnostic collector which will provide useful info in case of error
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<JavaFileObject>();

        // get file manager instance for the compiler
        StandardJavaFileManager fileManager = compiler.getStandardFileManager(diagnostics, null, null);

        // compile the list of source files
        CompilationTask task = compiler.getTask(null, fileManager, diagnostics, null, null,
                                                fileManager.getJavaFileObjectsFromStrings(Arrays.asList("Compiland.java")));

        // Diagnostics are gathered in the collector instead of printed, so they can be turned into
        // hints below.
        boolean ok = task.call();
        try { fileManager.close(); } catch (IOException e) { System.out.println("E5 " + e); }
        System.out.println("Ending Compiler");

        if (ok) {
            System.out.println("Compiled OK");
            // The canvas is started before init; the result depends on init having set loadedCOMP.
            parentFrame.canvas.start();
            parentFrame.canvas.init();
            return parentFrame.canvas.loadedCOMP != null;
        }
        // Else deal with the error messages
 
        for (Diagnostic diagnostic : diagnostics.getDiagnostics()) {
 
            System.out.println(diagnostic.getCode());
            System.out.println(diagnostic.getKind());
            System.out.println(diagnostic.getPosition());
            System.out.println(diagnostic.getStartPosition());
            System.out.println(diagnostic.getEndPosition());
            System.out.println(diagnostic.getSource());
            System.out.println(diagnostic.getMessage(null));
            // line numbers are shifted back by the header length so they match the user's source
            errorHandler(diagnostic.getLineNumber() - headerLength, diagnostic.getMessage(null).toString(), diagnostic.getCode());
       }
            parentFrame.requestFocus();
        return false;

        }

/**
 * The hint is picked by matching the compiler message, exactly or by substring; the checks run in
 * turn, so a later match replaces an earlier hint, and with no match the dialog shows only the
 * line number.
 */
private void errorHandler(long lineNumber, String msg, String code) {
    String hint = "";
    String hint2 = "";
    String hint3 = "";
    parentFrame.msgOutput.setForeground(Color.red);
    parentFrame.msgOutput.setText("Oops - There is a problem near line "+lineNumber+"\n");
    if (msg.equals("reached end of file while parsing")) {
        hint = "Perhaps missing closing right curly-bracket }  ";
    }
    if (msg.equals("';' expected")) {
        hint = "Perhaps missing semi-colon ; at end of line  ";
        }
    if (msg.equals("unclosed string literal")) {
        hint = "Perhaps missing double quotes  \n Check at start and end of word";
    }
    if (msg.equals("<identifier> expected")) {
        hint = "Perhaps you have a dot . in the wrong place";
        
    }
    if (msg.equals("not a statement")) {
        hint = "Something is missing or something is in the wrong place\nLook at the reference sheet\n";
        
        
    }
    if (msg.equals("illegal start of expression")) {
        hint = "A lot is missing from this code\nLook at the reference sheet\n";
        
    }
    if (msg.contains("method add in class Helper_Funcs cannot be applied to given types;")) {
    }
    if (msg.contains("cannot find symbol")) {

        // The message is split on spaces, commas and opening brackets; token 7 is taken as the
        // kind of symbol and token 8 as its name.
        String[] parts = msg.split("[ ,(]");

        hint2 = "I don't understand the word " + parts[8] + "\n";
        // Only variables and methods get an extra hint; any other kind keeps just the "don't
        // understand" line.
        if (parts[7].equals("variable")) {
            hint3 = "You may have mis-spelt the name \n" + "   or you may have forgotten to enclose it in double quotes \" \"  \n";
        } else 
        if (parts[7].equals("method")) {
            hint3 = "You may have mis-spelt the command \n" + "   or you may have forgotten to use the dot .  \n";
        } else {
            hint3 = "";
        }
        
        hint = hint2 + hint3;
   
        
    }
    
    if (msg.contains("int cannot be dereferenced")) {
        hint = "You may have tried to get scenery to move  \nPlease check line "+lineNumber;
    }
    if (msg.contains("no suitable method found")) {
        String[] parts = msg.split("[ ,(]");
        // Prints every token with its index, which shows which positions the checks below rely on.
        for (int i = 0; i <parts.length; i+=1) {System.out.println(" i = "+i+" "+"parts[i] = "+parts[i] );}
   
        // Token 5 is taken as the method name and compared against add, flyto and setscene to
        // choose the hint.
        hint2 = "I don't understand the word "+parts[5]+"\n";
        if (parts[5].equals("add")) {
        hint3 = "You may not have used add(object,X,Y) correctly  \n"; }
        else if (parts[5].equals("flyto")) {
            hint3 = "You may not have used flyto(X,Y) correctly  \n";
        }
        else if (parts[5].equals("setscene")) {
            hint3 = "You should have typed setScene  \n";
        } else {
            hint3 = "";
}
    hint = hint2+hint3;
        
    }
    
    if (msg.equals("')' expected")) {
        hint = "There could be a missing right-bracket )  ";
    }
    if (code.equals("694")) {
    }
 
 // The line number is repeated in the dialog text, followed by whatever hint was chosen.
 String located = " near line "+lineNumber+" ";
 
 UIManager.put("OptionPane.messageForeground", Color.red);
 JOptionPane.showMessageDialog(null, "Oops there is an Error"+located+"\n\n"+hint);
 }

// Older compile variant, not used
private boolean compileOLD() {

    File[] files = { new File(".") };
    if (!loaded) {
        return false;
    }
    if (running) {
        return false;
    }
    JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();

    // Save Compiland will generate the extra header and tail code
    saveCompiland();
    System.out.println("Compiler = " + compiler);
    System.out.println("CLASSPATH = " + files[0]);
    System.out.println("Starting Compiler");
    // create diagnostic collector which will provide useful info in case of error
    DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<JavaFileObject>();

    // get file manager instance for the compiler
    StandardJavaFileManager fileManager = compiler.getStandardFileManager(diagnostics, null, null);
    // compile the list of source files
    CompilationTask task = compiler.getTask(null, fileManager, diagnostics, null, null,
                                            fileManager.getJavaFileObjectsFromStrings(Arrays.asList("Compiland.java")));

    boolean ok = task.call();
    System.out.println("Ending Compiler");

    if (ok) {
        parentFrame.msgOutput.setText("Compiled OK\n");
        System.out.println("Compiled OK");
        parentFrame.canvas.start();
        parentFrame.canvas.init();
        return true;
    }
    // Else deal with the error messages
    String message;
    long lineNumber;
    for (Diagnostic diagnostic : diagnostics.getDiagnostics()) {

        System.out.println(diagnostic.getCode());
        System.out.println(diagnostic.getKind());
        System.out.println(diagnostic.getPosition());
        System.out.println(diagnostic.getStartPosition());
        System.out.println(diagnostic.getEndPosition());
        System.out.println(diagnostic.getSource());
        System.out.println(diagnostic.getMessage(null));
        parentFrame.msgOutput.setText("Oops - There is a problem\n");

        message = diagnostic.getMessage(null).toString();
        // A fixed offset is subtracted here instead of headerLength.
        lineNumber = diagnostic.getLineNumber() - 13;
        if (message.equals("reached end of file while parsing")) {
            parentFrame.msgOutput.append("Perhaps missing closing }\n");
        }
        if (message.equals("';' expected")) {
            parentFrame.msgOutput.append("Error at line " + lineNumber + " ");
            parentFrame.msgOutput.append("Perhaps missing ; at end of line\n");
        }
        if (message.contains("method add in class Helper_Funcs cannot be applied to given types;")) {
            parentFrame.msgOutput.append("Error at line " + lineNumber + " ");
            parentFrame.msgOutput.append("Perhaps missing coordinate in add(   );\n");
        }
        if (message.contains("cannot find symbol")) {
            parentFrame.msgOutput.append("Error at line " + lineNumber + " ");
            parentFrame.msgOutput.append("You may have mis-spelt a word in add(   );\n");
        }

        }

    return false;
}

// Compile variant using JavaCompiler.run, not used
private boolean compileX() {
File[] files = {new File(".")};
if (!loaded) {
    return false;
}
JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();

parentFrame.msgOutput.setText("Stopped");
parentFrame.msgOutput.setText("Compiling");
saveCompiland();
System.out.println("Compiler = " + compiler);
System.out.println("CLASSPATH = " + files[0]);
System.out.println("Starting Compiler");
int results = compiler.run(null, null, null, "Compiland.java");
System.out.println("Ending Compiler");

if (results == 0) {
    parentFrame.msgOutput.setText("Compiled OK");
    System.out.println("Compiled OK");
    parentFrame.canvas.start();
    parentFrame.canvas.init();
    return true;
} else {
    parentFrame.msgOutput.setText("Compile Error");
 
    return false;
}
}
};
