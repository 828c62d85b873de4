/*
 * Carries the files chosen or typed in a file chooser to listeners; isEmpty treats a null array
 * and a zero-length array alike.
 */
package vr.view.components.filechooser;

import java.io.File;

public class FileChooserEvent {

    private final File[] files;

    public FileChooserEvent(File[] files) {
        this.files = files;
    }

    public File[] getFiles() {
        return files;
    }

    public boolean isEmpty() {
        return files == null || files.length == 0;
    }
}
