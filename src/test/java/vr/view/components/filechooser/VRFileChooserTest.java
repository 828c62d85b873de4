/*
 * Tests VRFileChooser, a component holding a VRTextField and a VRButton. Clicking the button opens
 * a JFileChooser carrying the chooser's title, mode, type, multi-selection and filters, and the
 * approved files fill the field and reach listeners. Text typed into the field becomes files when
 * it loses focus, and selected files are shown joined by semicolons, as full paths or names. JUnit
 * builds a new instance per test, so chooser and told start fresh each time.
 */
package vr.view.components.filechooser;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.filechooser.FileFilter;

import org.junit.Test;

import vr.view.Swing;
import vr.view.components.button.VRButton;
import vr.view.components.filechooser.VRFileChooser.DialogType;
import vr.view.components.filechooser.VRFileChooser.FileSelectionMode;
import vr.view.components.textfield.VRTextField;

public class VRFileChooserTest {

    private final VRFileChooser chooser = new VRFileChooser();

    /**
     * Collects every file reported to a listener, in arrival order.
     */
    private final List<File> told = new ArrayList<>();

    /**
     * Searches only direct children and returns the first of the type; absence fails the test with
     * the type as message.
     */
    private <T> T part(Class<T> type) {
        for (Component component : chooser.getComponents()) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void openButtonShowsTheSettingsAndFillsTheFieldWithTheChosenFiles() throws Exception {
        chooser.setDialogTitle("Anexos");
        chooser.setFileSelectionMode(FileSelectionMode.FILES_AND_DIRECTORIES);
        chooser.setDialogType(DialogType.SAVE_DIALOG);
        chooser.setMultiSelectionEnabled(true);
        // Four semicolon-separated entries; the assertions expect nothing added between "Textos"
        // and "Imagens", so the entry with no extensions and the one with an empty description
        // yield no filter there.
        chooser.setFileFilter("Textos|txt,md;sem extensões;|png;Imagens|png");
        chooser.setFullPath(false);
        chooser.addFileChooserListener(event -> told.addAll(asList(event.getFiles())));

        List<JFileChooser> shown = new ArrayList<>();
        // The dialog is modal, so doClick blocks until it closes; this timer fires on the event
        // thread inside the modal loop, finds the showing JFileChooser dialog, selects two files
        // and approves it. The shown.isEmpty check stops it acting on a later tick.
        Timer approve = new Timer(50, tick -> {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog) {
                    Component content = ((JDialog) window).getContentPane().getComponent(0);
                    if (content instanceof JFileChooser && shown.isEmpty()) {
                        JFileChooser dialog = (JFileChooser) content;
                        shown.add(dialog);
                        dialog.setSelectedFiles(new File[] {new File("/tmp/a.txt"), new File("/tmp/b.md")});
                        dialog.approveSelection();
                    }
                }
            }
        });
        approve.start();
        // invokeAndWait returns only after the modal dialog has been approved and closed.
        SwingUtilities.invokeAndWait(() -> part(VRButton.class).doClick());
        approve.stop();

        JFileChooser dialog = shown.get(0);
        assertEquals("Anexos", dialog.getDialogTitle());
        assertEquals(JFileChooser.FILES_AND_DIRECTORIES, dialog.getFileSelectionMode());
        assertEquals(JFileChooser.SAVE_DIALOG, dialog.getDialogType());
        assertTrue(dialog.isMultiSelectionEnabled());
        List<String> filters = new ArrayList<>();
        for (FileFilter filter : dialog.getChoosableFileFilters()) {
            filters.add(filter.getDescription());
        }
        assertEquals(asList("Textos", "Imagens"), filters.subList(filters.size() - 2, filters.size()));
        assertEquals("Textos", dialog.getFileFilter().getDescription());

        // With setFullPath(false) the field holds names only, joined by ";".
        assertEquals("a.txt;b.md", part(VRTextField.class).getText());
        assertEquals(asList(new File("/tmp/a.txt"), new File("/tmp/b.md")), told);
    }

    @Test
    public void typedTextReachesTheListenersWhenTheFieldLosesFocus() {
        chooser.setMultiSelectionEnabled(true);
        chooser.addFileChooserListener(event -> told.addAll(asList(event.getFiles())));
        assertTrue(chooser.isEmpty());
        VRTextField field = part(VRTextField.class);
        field.setText("x.txt;y.txt");
        // Simulates focus loss, the moment the typed text is split on ";" into files and
        // announced.
        Swing.focus(field, false);
        assertEquals(asList(new File("x.txt"), new File("y.txt")), told);
        // The chooser's selection matches what listeners received, element for element.
        assertArrayEquals(told.toArray(), chooser.getSelectedFiles());
        assertFalse(chooser.isEmpty());

        // In single mode the same focus loss yields one file from "z.txt".
        chooser.setMultiSelectionEnabled(false);
        field.setText("z.txt");
        Swing.focus(field, false);
        assertEquals(new File("z.txt"), chooser.getSelectedFile());
    }

    @Test
    public void selectedFilesAreJoinedWithSemicolonsAsFullPathsOrNames() {
        File a = new File("/tmp/a.txt");
        VRFileChooser multi = new VRFileChooser();
        multi.setMultiSelectionEnabled(true);
        multi.setSelectedFile(a);
        // setSelectedFile on a multi-selection chooser leaves it empty, so multi mode takes files
        // only through setSelectedFiles.
        assertTrue(multi.isEmpty());
        chooser.setMultiSelectionEnabled(true);
        chooser.setSelectedFiles(a, new File("/tmp/b.txt"));
        // Full paths are the default, so each file appears by its absolute path.
        assertEquals(a.getAbsolutePath() + ";" + new File("/tmp/b.txt").getAbsolutePath(), part(VRTextField.class).getText());

        chooser.setMultiSelectionEnabled(false);
        // Switching to single mode drops the earlier multiple selection.
        assertTrue(chooser.isEmpty());
        chooser.setFullPath(false);
        chooser.setSelectedFile("/tmp/a.txt");
        assertEquals("a.txt", part(VRTextField.class).getText());
        assertFalse(chooser.isEmpty());
        // Though the field shows only "a.txt", focus loss keeps the full /tmp/a.txt file rather
        // than a file named from the text.
        Swing.focus(part(VRTextField.class), false);
        assertEquals(a, chooser.getSelectedFile());
        // The cast picks the File overload; null clears the selection.
        chooser.setSelectedFile((File) null);
        assertTrue(chooser.isEmpty());
    }
}
