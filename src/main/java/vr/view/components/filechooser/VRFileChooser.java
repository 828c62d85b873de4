/*
 * Panel pairing a text field with an open button to pick files or directories; the button opens a
 * Swing JFileChooser built from the private Chooser state, and the field can also be typed into.
 * Chooser holds the shared selection, selectedFile for single mode and selectedFiles for multi
 * mode, and processarArquivos renders whichever one the mode uses into the field, joined by ';'.
 * Both the dialog and a non-temporary focus loss on the field update that state and then notify
 * the registered FileChooserListeners. Setters for title, mode, filters and directory only store
 * values, which take effect the next time the dialog opens.
 */
package vr.view.components.filechooser;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.LayoutStyle;
import javax.swing.filechooser.FileNameExtensionFilter;

import vr.view.components.button.VRButton;
import vr.view.components.panel.VRPanel;
import vr.view.components.textfield.VRTextField;

public class VRFileChooser extends VRPanel {

    /**
     * Keep this order: showOpenDialog passes ordinal() as the JFileChooser selection mode, whose
     * constants FILES_ONLY, DIRECTORIES_ONLY and FILES_AND_DIRECTORIES are 0, 1 and 2.
     */
    public enum FileSelectionMode {
        FILES_ONLY,
        DIRECTORIES_ONLY,
        FILES_AND_DIRECTORIES,
        ;
    }

    /**
     * Also mapped by ordinal() to JFileChooser's OPEN_DIALOG, SAVE_DIALOG and CUSTOM_DIALOG (0, 1,
     * 2); only OPEN_DIALOG shows an open dialog, while the other two go through showSaveDialog.
     */
    public enum DialogType {
        OPEN_DIALOG,
        SAVE_DIALOG,
        CUSTOM_DIALOG,
        ;
    }

    /**
     * Holds options and selection between dialog openings; a new JFileChooser is built on each
     * call, so nothing else carries over.
     */
    private static class Chooser {
        File currentDirectory;
        String dialogTitle;
        FileSelectionMode fileSelectionMode = FileSelectionMode.FILES_ONLY;
        DialogType dialogType = DialogType.OPEN_DIALOG;
        boolean multiSelectionEnabled = false;

        /**
         * Filled by setFileFilter; the first entry becomes the active filter when the dialog
         * opens.
         */
        ArrayList<FileNameExtensionFilter> choosableFileFilter = new ArrayList<>();
        File[] selectedFiles;
        File selectedFile;

        /**
         * Returns the JFileChooser result code; the selection fields are overwritten only on
         * APPROVE_OPTION, so cancelling or closing the dialog keeps the previous selection.
         */
        int showOpenDialog(Container parent) {

            JFileChooser c = new JFileChooser();
            c.setCurrentDirectory(currentDirectory);
            c.setDialogTitle(dialogTitle);
            c.setFileSelectionMode(fileSelectionMode.ordinal());
            c.setDialogType(dialogType.ordinal());
            c.setMultiSelectionEnabled(multiSelectionEnabled);

            FileNameExtensionFilter firstFilter = null;
            for (FileNameExtensionFilter f : choosableFileFilter) {
                if (firstFilter == null) {
                    firstFilter = f;
                }
                c.addChoosableFileFilter(f);
            }
            // With no filters added, the chooser keeps its default filter.
            if (firstFilter != null) {
                c.setFileFilter(firstFilter);
            }

            // Each mode preselects its own selection; setting the other one would clear it.
            if (multiSelectionEnabled) {
                c.setSelectedFiles(selectedFiles);
            } else {
                c.setSelectedFile(selectedFile);
            }

            int result;
            if (dialogType == DialogType.OPEN_DIALOG) {
                result = c.showOpenDialog(parent);
            } else {
                result = c.showSaveDialog(parent);
            }
            if (result == JFileChooser.APPROVE_OPTION) {
                selectedFiles = c.getSelectedFiles();
                selectedFile = c.getSelectedFile();
            }
            return result;
        }
    }

    /**
     * processarArquivos joins entries with this character and the field's focus-loss handler
     * splits on it; ';' has no special meaning as a regex, so split treats it literally.
     */
    private final char fileSeparator = ';';
    /**
     * When true the field shows absolute paths, otherwise only file names; the stored File objects
     * are the same either way.
     */
    private boolean fullPath = true;
    private final List<FileChooserListener> fileChooserListeners = new ArrayList<>();
    private final Chooser chooser = new Chooser();

    public void removeFileChooserListener(FileChooserListener fileChooserListener) {
        fileChooserListeners.remove(fileChooserListener);
    }

    /**
     * A listener already registered (by equals) is not added again, so it is notified once per
     * event.
     */
    public void addFileChooserListener(FileChooserListener fileChooserListener) {
        if (!fileChooserListeners.contains(fileChooserListener)) {
            fileChooserListeners.add(fileChooserListener);
        }
    }

    /**
     * Disabling the panel alone would leave the child field and button usable, so both are set as
     * well.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        txtFile.setEnabled(enabled);
        btnOpen.setEnabled(enabled);
    }

    public boolean isFullPath() {
        return fullPath;
    }

    public void setFullPath(boolean fullPath) {
        this.fullPath = fullPath;
    }

    public void setCurrentDirectory(File dir) {
        chooser.currentDirectory = dir;
    }

    public void setDialogTitle(String dialogTitle) {
        chooser.dialogTitle = dialogTitle;
    }

    public String getDialogTitle() {
        return chooser.dialogTitle;
    }

    /**
     * null falls back to FILES_ONLY, so the ordinal() call in showOpenDialog never receives null.
     */
    public void setFileSelectionMode(FileSelectionMode fileSelectionMode) {
        chooser.fileSelectionMode = fileSelectionMode != null ? fileSelectionMode : FileSelectionMode.FILES_ONLY;
    }

    public FileSelectionMode getFileSelectionMode() {
        return chooser.fileSelectionMode;
    }

    public DialogType getDialogType() {
        return chooser.dialogType;
    }

    /**
     * null falls back to OPEN_DIALOG, for the same reason as the selection mode.
     */
    public void setDialogType(DialogType dialogType) {
        chooser.dialogType = dialogType != null ? dialogType : DialogType.OPEN_DIALOG;
    }

    public void setMultiSelectionEnabled(boolean multiSelectionEnabled) {
        chooser.multiSelectionEnabled = multiSelectionEnabled;
    }

    public boolean isMultiSelectionEnabled() {
        return chooser.multiSelectionEnabled;
    }

    private String fileFilter = "";

    public String getFileFilter() {
        return fileFilter;
    }

    // Formato: "descricao|ext1,ext2;descricao|ext"
    public void setFileFilter(String fileFilter) {
        if (fileFilter == null) {
            fileFilter = "";
        }
        this.fileFilter = fileFilter;

        // Example: "Imagens|png,jpg;Texto|txt" gives a filter named Imagens for png and jpg, and
        // one named Texto for txt. An entry without exactly one '|', or with an empty description,
        // is skipped; null is stored as "" and produces no filter.
        for (String f : fileFilter.split(";")) {
            final String[] partes = f.split("\\|");
            if (partes.length == 2) {
                final String descricao = partes[0];
                final String[] extensoes = partes[1].split(",");
                if (!"".equals(descricao) && extensoes.length > 0) {
                    chooser.choosableFileFilter.add(new FileNameExtensionFilter(descricao, extensoes));
                }
            }
        }
    }

    /**
     * Creates new form VRFileChooser
     */
    public VRFileChooser() {
        // Components are built first because setEnabled and the selection setters use txtFile and
        // btnOpen; the dialog then starts in the working directory.
        initComponents();
        chooser.currentDirectory = new File(".");
    }

    private void initComponents() {

        txtFile = new VRTextField();
        btnOpen = new VRButton();

        txtFile.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                txtFileKeyReleased(evt);
            }
        });
        txtFile.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                txtFileFocusLost(evt);
            }
        });

        btnOpen.setIcon(new ImageIcon(getClass().getResource("/vr/view/img/open-black-18x18.png"))); // NOI18N
        btnOpen.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnOpenActionPerformed(evt);
            }
        });

        // The field takes all spare width from a minimum of 161, the button stays 32 wide, and
        // both fill the height.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(txtFile, GroupLayout.DEFAULT_SIZE, 161, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnOpen, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(txtFile, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(btnOpen, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );
    }

    /**
     * The dialog is placed relative to this panel's parent container; after approval the field is
     * rewritten from the new selection.
     */
    private void btnOpenActionPerformed(ActionEvent evt) {
        int result = chooser.showOpenDialog(this.getParent());
        if (result == JFileChooser.APPROVE_OPTION) {
            txtFile.setText(processarArquivos());

            // The listeners get the chosen files themselves, even when the field shows only names.
            fireSelectFiles(chooser.multiSelectionEnabled ? chooser.selectedFiles : new File[] {chooser.selectedFile});
        }
    }

    private void txtFileKeyReleased(KeyEvent evt) {
    }

    /**
     * Temporary focus loss, such as switching windows, is ignored, so the text is parsed only when
     * focus really moves on.
     */
    private void txtFileFocusLost(FocusEvent evt) {
        if (!evt.isTemporary()) {
            final List<File> fl = new ArrayList<>();
            // Example: text "a.txt;b.txt" gives selectedFiles {a.txt, b.txt}; an empty field gives
            // one File with an empty path.
            for (String str : txtFile.getText().split(fileSeparator + "")) {
                fl.add(new File(str));
            }
            final File[] arquivos = fl.toArray(new File[0]);
            chooser.selectedFiles = arquivos;
            // In single mode the typed path replaces selectedFile, unless the field still shows it.
            if (!chooser.multiSelectionEnabled && !txtFile.getText().equals(processarArquivos())) {
                // Example: with fullPath false and selectedFile dir/a.txt, the field shows a.txt;
                // leaving it as a.txt keeps dir/a.txt, while typing b.txt stores a relative File
                // b.txt.
                chooser.selectedFile = new File(txtFile.getText());
            }
            // Listeners receive the parsed array in both modes, even though single mode keeps its
            // own selectedFile.
            fireSelectFiles(arquivos);
        }
    }

    /**
     * Builds the field text from the current mode's selection only. Example: in multi mode with
     * fullPath false, dir/a.txt and dir/b.txt give "a.txt;b.txt"; with fullPath true each entry is
     * the absolute path.
     */
    private String processarArquivos() {
        final StringBuilder builder = new StringBuilder();
        if (chooser.multiSelectionEnabled) {
            // A null selectedFiles, as after the single-file setter, shows an empty field.
            for (Iterator<File> iterator = Arrays.asList(chooser.selectedFiles != null ? chooser.selectedFiles : new File[0]).iterator(); iterator.hasNext(); ) {
                File next = iterator.next();
                if (fullPath) {
                    builder.append(next.getAbsoluteFile());
                } else {
                    builder.append(next.getName());
                }
                // The separator goes only between entries, so the text has no trailing ';'.
                if (iterator.hasNext()) {
                    builder.append(fileSeparator);
                }
            }
        } else if (chooser.selectedFile != null) {
            // A null selectedFile shows an empty field.
            if (fullPath) {
                builder.append(chooser.selectedFile.getAbsoluteFile());
            } else {
                builder.append(chooser.selectedFile.getName());
            }
        }
        return builder.toString();
    }

    /**
     * In single mode, a File with an empty name, as left by an empty field after focus loss, also
     * counts as empty.
     */
    public boolean isEmpty() {
        if (chooser.multiSelectionEnabled) {
            return chooser.selectedFiles == null || chooser.selectedFiles.length == 0;
        } else {
            return chooser.selectedFile == null || "".equals(chooser.selectedFile.getName());
        }
    }

    public File getSelectedFile() {
        return chooser.selectedFile;
    }

    /**
     * Only the field is updated; listeners are not notified.
     */
    public void setSelectedFile(File selectedFile) {
        chooser.selectedFile = selectedFile;
        txtFile.setText(processarArquivos());
    }

    /**
     * new File throws NullPointerException for a null string.
     */
    public void setSelectedFile(String selectedFile) {
        chooser.selectedFile = new File(selectedFile);
        txtFile.setText(processarArquivos());
    }

    public File[] getSelectedFiles() {
        return chooser.selectedFiles;
    }

    /**
     * The array is stored as passed; in single mode the field keeps showing selectedFile instead.
     */
    public void setSelectedFiles(File... selectedFiles) {
        chooser.selectedFiles = selectedFiles;
        txtFile.setText(processarArquivos());
    }

    /**
     * Each string becomes a File; as with the array setter, single mode still shows selectedFile
     * in the field.
     */
    public void setSelectedFiles(String... selectedFiles) {
        final List<File> selecteds = new ArrayList<>();
        for (String file : selectedFiles) {
            selecteds.add(new File(file));
        }
        chooser.selectedFiles = selecteds.toArray(new File[0]);
        txtFile.setText(processarArquivos());
    }

    /**
     * Each listener gets its own event object, but all of them share the same array.
     */
    protected void fireSelectFiles(File[] arquivos) {
        for (FileChooserListener listener : fileChooserListeners) {
            listener.selectFiles(new FileChooserEvent(arquivos));
        }
    }

    // Variables declaration - do not modify
    private VRButton btnOpen;
    private VRTextField txtFile;
    // End of variables declaration
}
