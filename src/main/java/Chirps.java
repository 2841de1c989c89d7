import java.awt.Color;
import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

class Chirps extends ExecObject {
    File soundfile;
    String fname;
    Clip clip;
    boolean playAtEnd;

    


    public Chirps(Canvas can, String verbiage, double execTime) {
        this.execTime = execTime;
        this.name = "Chirps";
        this.verbiage = verbiage;
        this.can = can;
    }

    public Chirps(Canvas can, String verbiage, double execTime, boolean playAtEnd) {
        this.execTime = execTime;
        this.name = "Chirps";
        this.verbiage = verbiage;
        this.can = can;
        this.playAtEnd = playAtEnd;
    }

    /**
     * This is called once per tick. The first call builds the path and, unless playAtEnd is set,
     * starts the sound. Time grows by dT only while isExecuting is true.
     */
    @Override
    public void execute() {

        if (firstRun) {         // first time through - do some initialisations
            firstRun = false;
            isExecuting = true;

            // A verbiage of "bird" plays ./sounds//bird.wav.
            fname = "./sounds//" + verbiage + ".wav";
            // play at the start unless asked to play at the end
            if (!playAtEnd) playFile();
        }

        if (isExecuting) {
            time += dT;
        }

        // With playAtEnd, the sound starts only once execTime is reached. Otherwise a clip still
        // playing at execTime is stopped.
        if (time >= execTime) {   // terminate
            if (playAtEnd) {
                playFile();

                isExecuting = false;
            } else
            {
                // Stop the sound if it is still playing
                if (clip != null && clip.isRunning()) {
                    clip.stop();
                }
                isExecuting = false;
            }
        }
    }

    /**
     * Each call opens a new Clip, closed once it stops, and closes the stream it was read from. A
     * missing file ends the whole run and stops the canvas thread.
     * An unsupported format or unavailable line only prints a trace, and the command carries on
     * without sound.
     */
    private void playFile() {
        try {
            soundfile = new File(fname);
            AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(soundfile);
            clip = AudioSystem.getClip();
            clip.addLineListener(e -> { if (e.getType() == LineEvent.Type.STOP) e.getLine().close(); });
            clip.open(audioInputStream);
            audioInputStream.close();
            clip.start();
        } catch (UnsupportedAudioFileException e) {
            e.printStackTrace();
        } catch (IOException e) {

            System.out.println("Exception " + e);
            can.gui.msgOutput.setForeground(Color.red);
            can.gui.msgOutput.append("Oops - Sound file " + verbiage + " not found\n");

            can.gui.commandManager.runTerminate();

            can.thread.stop();

            e.printStackTrace();
        } catch (LineUnavailableException e) {
            e.printStackTrace();
        }

    }

};
