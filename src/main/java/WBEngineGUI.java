/*
 * Builds the editor window and a separate window for the Canvas. The editor window holds the
 * source text with line numbers in the centre, a toolbar at the top and a message area at the
 * bottom. Every File menu item and toolbar button reports to one shared CommandManager, which is
 * given this frame and the source panel. A key listener on the frame maps Escape and F1 to F4 to
 * exit and canvas toggles, and Ctrl+S to save. readConfigFile is meant to run after construction,
 * as main does, to apply Config.txt to the canvas.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.text.DefaultCaret;

import tio.ReadInput;

public class WBEngineGUI extends JFrame {

    private SourcePanel localSourcePanel;
    public SourcePanel selectedSourcePanel;
    public JButton butExit, butPause, butCompile,butLoad,butSave;
    public JPanel sourcePanels;
    public JTextArea msgOutput;
    public JLabel sourceName;
    public CommandManager commandManager;
    public Canvas canvas;
    public JFrame canvasFrame;
    public boolean engineRunning;


    public WBEngineGUI() {
        this.setTitle("WBEngine");

        // The canvas gets a reference back to this frame. Its own frame is placed at x 480 beside
        // the editor and is 32 pixels taller than the 600-pixel canvas height.
        canvas = new Canvas(900, 600, 600, 0,this);
        canvasFrame = new JFrame("Test");
        canvasFrame.setSize(900, 600+32);
        canvasFrame.setLocation(480, 0); 
        canvasFrame.setVisible(true);
        canvasFrame.add(canvas);

        // The same panel's srcCode area is shown in the centre scroll pane below and is handed to
        // CommandManager.
        selectedSourcePanel = new SourcePanel(300,600);

        msgOutput = new JTextArea(6, 40);
        msgOutput.setLineWrap(true);
        ((DefaultCaret)msgOutput.getCaret()).setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
        JScrollPane scrollPane = new JScrollPane(msgOutput);

        // File and Info menus
        JMenuBar menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu("File");
        fileMenu.setMnemonic(KeyEvent.VK_F);
        JMenu aboutMenu = new JMenu("Info");
        aboutMenu.setMnemonic(KeyEvent.VK_A);
        menuBar.add(fileMenu);
        menuBar.add(aboutMenu);
        setJMenuBar(menuBar);

        // About uses its own listener and only shows a fixed dialog, so it does not need the
        // CommandManager created below.
        JMenuItem subMenuItem = new JMenuItem("About");
        aboutMenu.add(subMenuItem);
        subMenuItem.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e){
           JOptionPane.showMessageDialog(null, 
           "WBEngine \nA. Author, Example College\n"+
           "B. Author, Example Studio\n" +
           "Ver 01-07-2020");
                }
            }
        );

        sourceName = new JLabel("");

        // Must exist before the File items and buttons below, because they all register it as
        // their listener.
        commandManager = new CommandManager(this,selectedSourcePanel);
        // A JMenuItem's action command defaults to its label, so these items send "Open", "Save",
        // "SaveAs" and "Compile", matching the action commands set on the buttons.
        subMenuItem = new JMenuItem("Open");
        fileMenu.add(subMenuItem);
        subMenuItem.addActionListener(commandManager); 
        subMenuItem = new JMenuItem("Save");
        fileMenu.add(subMenuItem);
        subMenuItem.addActionListener(commandManager);
        subMenuItem = new JMenuItem("SaveAs");
        fileMenu.add(subMenuItem);
        subMenuItem.addActionListener(commandManager); 

        subMenuItem = new JMenuItem("Compile");
        fileMenu.add(subMenuItem);
        subMenuItem.addActionListener(commandManager);

        JToolBar toolBar = new JToolBar();
        toolBar.putClientProperty("JToolBar.isRollover", Boolean.TRUE);
        toolBar.setName("toolbarName");

        butExit = new JButton();
        butPause = new JButton();
        butCompile = new JButton();
        butLoad = new JButton();
        butSave = new JButton();

        // getResource looks the icon up next to this class on the classpath. If an icon is
        // missing, the null URL makes the ImageIcon constructor throw, and the window is never
        // built.
        butExit.setIcon(new javax.swing.ImageIcon(getClass().getResource("kill32.png")));
        butExit.setToolTipText("Exit");
        butExit.setActionCommand("Exit");                         
        butExit.setMargin(new java.awt.Insets(0, 0, 0, 0));
        butExit.addActionListener(commandManager);    

        butPause.setIcon(new javax.swing.ImageIcon(getClass().getResource("pauset.png")));
        butPause.setToolTipText("Pause");
        butPause.setActionCommand("Pause");
        butPause.setMargin(new java.awt.Insets(0, 0, 0, 0));
        butPause.addActionListener(commandManager);
        butCompile.setIcon(new javax.swing.ImageIcon(getClass().getResource("play32.png")));
        butCompile.setToolTipText("Compile");
        butCompile.setActionCommand("Compile");
        butCompile.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // Compile, Open and Save do not take keyboard focus when clicked, while Exit and Pause are
        // left focusable.
        butCompile.setFocusable(false);
        butCompile.addActionListener(commandManager);

        butLoad.setIcon(new javax.swing.ImageIcon(getClass().getResource("load32.png")));
        butLoad.setToolTipText("Open");
        butLoad.setActionCommand("Open");
        butLoad.setMargin(new java.awt.Insets(0, 0, 0, 0));
        butLoad.setFocusable(false);
        butLoad.addActionListener(commandManager);
        butSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("save32.png")));
        butSave.setToolTipText("Save");
        butSave.setActionCommand("Save");
        butSave.setMargin(new java.awt.Insets(0, 0, 0, 0));
        butSave.setFocusable(false);
        butSave.addActionListener(commandManager);

        toolBar.add(butLoad);
        toolBar.add(butSave);
        toolBar.add(butCompile);            
        toolBar.add(butPause);            
        toolBar.add(butExit);
        // The fixed-width separator pushes the sourceName label to the right of the buttons.
        toolBar.addSeparator(new Dimension(152, 24));

        toolBar.add(sourceName);


        Box textBox = Box.createVerticalBox();
        textBox.add(scrollPane);

        // TextLineNumber is used as the row header, so line numbers scroll together with srcCode.
        JScrollPane jp = new JScrollPane(selectedSourcePanel.srcCode);
        TextLineNumber tln1 = new TextLineNumber(selectedSourcePanel.srcCode);
        jp.setRowHeaderView(tln1); 
        sourcePanels = new JPanel();

        Container c = getContentPane();
        c.setLayout(new BorderLayout());
        c.add(jp, BorderLayout.CENTER);
        c.add(toolBar, BorderLayout.NORTH);

        c.add(scrollPane, BorderLayout.SOUTH);

        setMinimumSize(new Dimension(400, 600));
        setVisible(true);
        // The frame's key listener only gets events while the frame itself holds focus, so focus
        // is requested here once the window is visible.
        setFocusable(true);
        requestFocus();

        // We need to read the keys here
        // and pass the keyvalue down to the canvas
        // But - to make this easier we can pass keys relevant to
        // the canvas to the canvas object for processing.
        addKeyListener(new KeyAdapter() {
                // The keys act on release, so each press triggers at most once. Escape ends the
                // program at once without saving; F1 toggles locators, F2 the grid, F3 run/stop,
                // and F4 breaks the canvas loop.
                public void keyReleased(KeyEvent e) {
                    int keyCode = e.getKeyCode();
                    if (keyCode == KeyEvent.VK_ESCAPE) {
                        System.exit(0);
                    }
                    if (keyCode == KeyEvent.VK_F1) {     
                        canvas.toggleLocators();
                    }
                    if (keyCode == KeyEvent.VK_F2) {     
                        canvas.toggleGrid();
                    }
                    if (keyCode == KeyEvent.VK_F3) {     
                        canvas.toggleRunStop();
                    }
                    if (keyCode == KeyEvent.VK_F4) {     
                        canvas.breakLoop();
                    }
                    // Ctrl+S counts only if Control is still held when S is released.
                    if(keyCode == KeyEvent.VK_S && e.isControlDown()) {     
                  commandManager.save();
   	}
                }
            });   


    }

    /**
     * Each line of Config.txt goes to parseLine in turn. A NullPointerException ends the read
     * silently, and any lines already parsed keep their effect.
     */
    public void readConfigFile() {
        System.out.println("Config File read");

        try{
            ReadInput in = new ReadInput("Config.txt") ;
            while(in.hasMoreElements()){
                parseLine(in.readLine());
            }
        } catch (NullPointerException e){}
    }

    /**
     * Lines are split on single spaces, and only the key animationTime has an effect; for example
     * "animationTime 2.5" sets canvas.animationTime to 2.5f. Any other line is only logged.
     */
    private void parseLine(String line){
        System.out.println("CONFIG: "+line);
        String[] fields = line.split(" ");
        if(fields[0].equals("animationTime")){
            float time = Float.parseFloat(fields[1]);
            System.out.println(""+fields[0]+ time);
            canvas.animationTime = time;
        }
    }
}
