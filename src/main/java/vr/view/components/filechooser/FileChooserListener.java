/*
 * Callback that VRFileChooser invokes from fireSelectFiles whenever a selection is made.
 */
package vr.view.components.filechooser;

import java.util.EventListener;

public interface FileChooserListener extends EventListener {
    void selectFiles(FileChooserEvent event);
}
