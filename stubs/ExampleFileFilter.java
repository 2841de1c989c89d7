// Stand-in for the ExampleFileFilter of the Swing demos that the program was written against (not
// served by any registry reached here): accepts folders and files with the added extensions.
import java.io.File;
import java.util.ArrayList;

import javax.swing.filechooser.FileFilter;

public class ExampleFileFilter extends FileFilter {
    private ArrayList<String> extensions = new ArrayList<String>();
    private String description = "";

    public void addExtension(String extension) {
        extensions.add(extension.toLowerCase());
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean accept(File f) {
        if (f.isDirectory()) return true;
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 && extensions.contains(name.substring(dot + 1).toLowerCase());
    }

    public String getDescription() {
        return description;
    }
}
