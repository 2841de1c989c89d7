/*
 * Plays the WAV file named by verbiage from ./sounds when the step first runs, then counts time
 * until execTime. Clip.start returns without waiting for playback to finish. The sound can
 * therefore be longer or shorter than the step.
 */
import java.awt.Color;
import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

class Sings extends ExecObject {

	File soundfile;
	String fname;
	Clip clip;

	public Sings(Canvas can,String verbiage, double execTime) {
		this.execTime = execTime;
		name = "Chirps";
		this.verbiage = verbiage;
		this.can = can;
	}
	
	public void execute () {
		
		if (firstRun) {
			firstRun = false;
			isExecuting = true;
			// For example, the text "tweet" gives ./sounds//tweet.wav.
			fname = "./sounds//"+verbiage+".wav";

			try {
				  soundfile = new File(fname);
				  AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(soundfile);
				  // Get a sound clip resource.
				  clip = AudioSystem.getClip(); 
				  // The clip is closed once it stops, which frees its line.
				  clip.addLineListener(e -> { if (e.getType() == LineEvent.Type.STOP) e.getLine().close(); });
				  // Open audio clip and load samples from the audio input stream.
				  clip.open(audioInputStream);
				  // The stream can be closed once open has loaded the samples into the clip.
				  audioInputStream.close();
				  clip.start();
			} catch (UnsupportedAudioFileException e) {
				// An unsupported format is only printed, and the step still runs out its execTime
				// in silence.
				e.printStackTrace();
			} catch (IOException e) {
				// A missing file writes a message to the GUI, terminates the run and stops the
				// canvas thread.
				System.out.println("Exception "+e);
	        	 can.gui.msgOutput.setForeground(Color.red);
	        	 can.gui.msgOutput.append("Oops - Sound file "+fname+" not found\n");        	 
		        	 can.gui.commandManager.runTerminate();
		        	 can.thread.stop();
				e.printStackTrace();
			} catch (LineUnavailableException e) {
				// If no audio line is free, the step is also silent but keeps its timing.
				e.printStackTrace();
			}
			
		}
		
		// Increment time
		if (isExecuting) time += dT;
		
		// Stop execution ?
		if (time >= execTime) {
			isExecuting = false;
			
			}
		}
	}
