/*
 * Plays short stories through StoryRunner's shared program window and checks the message area:
 * with a short WAV written into sounds/ the chirps and sings calls run to completion, and naming a
 * sound with no file ends the run with an error message.
 */
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Test;

/** Chirps and sings play ./sounds/<name>.wav (issue 5); needs a sound device or stubs/asoundrc. */
public class SoundTest {

    @Test
    public void chirpsAndSingsRunToTheEnd() throws Exception {
        new File("sounds").mkdirs();
        AudioFormat format = new AudioFormat(8000, 8, 1, true, false);
        // At 8000 one-byte mono frames per second, 800 bytes last a tenth of a second; i % 16 * 4
        // gives a ramp from 0 to 60 that repeats every 16 samples.
        byte[] tenth = new byte[800];
        for (int i = 0; i < tenth.length; i++) tenth[i] = (byte) (i % 16 * 4);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(tenth), format, tenth.length),
                AudioFileFormat.Type.WAVE, new File("sounds/peep.wav"));
        StoryRunner.play("public void once() {\n  add(grog, 5, 5);\n  grog.chirps(\"peep\", 0.2);\n"
                + "  grog.chirps(\"peep\", 0.2, true);\n  grog.sings(\"peep\", 0.2);\n}\n");
        assertTrue(StoryRunner.message(), StoryRunner.message().endsWith("Running\nRun Complete"));
    }

    @Test
    public void missingSoundFileEndsTheRun() throws Exception {
        StoryRunner.play("public void once() {\n  add(grog, 5, 5);\n  grog.chirps(\"nosuch\", 0.2);\n}\n");
        assertTrue(StoryRunner.message().contains("Oops - Sound file nosuch not found\nRun Terminated"));
    }
}
