// Stand-in for the tio.ReadInput text-input library that the program was written against (not
// served by any registry reached here). Only the members the program calls: it reads a file line
// by line. A file that can't be opened leaves no reader, so the first hasMoreElements() throws
// the NullPointerException that the callers take as "this file can't be read".
package tio;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ReadInput {
    private BufferedReader reader;
    private String next;

    public ReadInput(String fileName) {
        try {
            reader = new BufferedReader(new FileReader(fileName));
            next = reader.readLine();
        } catch (IOException e) {
            reader = null;
        }
    }

    public boolean hasMoreElements() {
        if (reader == null) throw new NullPointerException("cannot read file");
        return next != null;
    }

    public String readLine() {
        String line = next;
        try {
            next = reader.readLine();
        } catch (IOException e) {
            next = null;
        }
        return line;
    }
}
