/*
 * JDialog subclass whose chainable setters return the dialog, so a caller can configure and show
 * it in one expression, plus two static exibir factories that wrap a component in a dialog. Every
 * constructor binds ESC to an action that hides the dialog, and disposes it under
 * DISPOSE_ON_CLOSE, unless fecharComESC was turned off. Options such as modal() and
 * semBarraDeTitulo() must be applied before visualizar(), which packs, centers and shows the
 * dialog.
 */
package vr.view.components.dialog;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

import vr.view.components.panel.VRPanel;

public class VRDialog extends JDialog {
    private static final Logger LOG = Logger.getLogger(VRDialog.class.getName());
    /**
     * Read each time ESC is pressed, so changing it after construction takes effect; the key
     * binding itself stays installed.
     */
    private boolean fecharComESC = true;

    public VRDialog fecharComESC() {
        setFecharComESC(true);
        return this;
    }

    public void setFecharComESC(boolean fecharComESC) {
        this.fecharComESC = fecharComESC;
    }

    public boolean isFecharComESC() {
        return fecharComESC;
    }

    /**
     * Example: a 1920x1080 screen and a 400x300 dialog give location (760, 390). It uses the
     * current size, so it only centers correctly after pack or setSize. Skipped in headless mode,
     * where Toolkit.getScreenSize throws HeadlessException.
     */
    public VRDialog centralizarForm() {
        if (!GraphicsEnvironment.isHeadless()) {
            final Dimension ds = Toolkit.getDefaultToolkit().getScreenSize();
            final Dimension dw = this.getSize();
            this.setLocation((ds.width - dw.width) / 2, (ds.height - dw.height) / 2);
        }
        return this;
    }

    /**
     * Returns a modeless, non-resizable dialog holding the component; the caller shows it, for
     * example with visualizar, which also packs and centers it.
     */
    public static VRDialog exibir(Frame owner, JComponent component) throws Exception {
        final VRDialog dialog = new VRDialog(owner);

        final VRPanel root = new VRPanel();
        root.add(component);
        root.setMinimumSize(component.getMinimumSize());

        dialog.add(component);
        dialog.centralizarForm();
        dialog.setResizable(false);
        dialog.setModalityType(Dialog.ModalityType.MODELESS);

        // Hands the component its dialog so it can hide or dispose the dialog itself.
        if (component instanceof WindowAccess) {
            ((WindowAccess) component).setWindow(dialog);
        }

        return dialog;
    }

    /**
     * APPLICATION_MODAL blocks input to the application's other windows; set it before visualizar,
     * because setVisible then blocks until the dialog is hidden.
     */
    public VRDialog modal() {
        setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        return this;
    }

    /**
     * setUndecorated throws IllegalComponentStateException once the dialog is displayable, so call
     * this before visualizar or pack.
     */
    public VRDialog semBarraDeTitulo() {
        setUndecorated(true);
        getRootPane().setWindowDecorationStyle(JRootPane.NONE);
        return this;
    }

    public VRDialog titulo(String title) {
        setTitle(title);
        return this;
    }

    public VRDialog hideOnClose() {
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        return this;
    }

    public VRDialog disposeOnClose() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        return this;
    }

    public VRDialog doNothingOnClose() {
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        return this;
    }

    public VRDialog resizeable() {
        setResizable(true);
        return this;
    }

    /**
     * pack runs before centralizarForm so that centering uses the final size.
     */
    public VRDialog visualizar() throws Exception {
        pack();
        centralizarForm();
        setVisible(true);
        return this;
    }

    public VRDialog setTamanhoMinimo(int width, int height) {
        setMinimumSize(new Dimension(width, height));
        return this;
    }

    public VRDialog setTamanhoMaximo(int width, int height) {
        setMaximumSize(new Dimension(width, height));
        return this;
    }

    /**
     * closeOperation takes one of the WindowConstants close operations, applied as the default
     * close operation.
     */
    public static VRDialog exibir(
            Frame parent,
            String titulo,
            boolean modal,
            int closeOperation,
            JComponent component) throws Exception {

        // Unlike the other exibir, this dialog is packed, given its close operation and centered
        // before it is returned, so the caller only needs to make it visible.
        final VRDialog dialog = new VRDialog(parent, titulo, modal);

        final VRPanel root = new VRPanel();
        root.add(component);
        root.setMinimumSize(component.getMinimumSize());

        dialog.add(component);
        dialog.setResizable(false);
        dialog.pack();
        dialog.setDefaultCloseOperation(closeOperation);
        dialog.centralizarForm();

        if (component instanceof WindowAccess) {
            ((WindowAccess) component).setWindow(dialog);
        }

        dialog.repaint();

        return dialog;
    }

    /**
     * Every constructor calls setEscapeOnEsc after the superclass constructor, because the root
     * pane it binds to exists only then.
     */
    public VRDialog() {
        initComponents();
        setEscapeOnEsc();
    }

    /**
     * WHEN_IN_FOCUSED_WINDOW makes ESC fire from whichever component inside the dialog has focus.
     */
    private void setEscapeOnEsc() {
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "Exit");

        this.getRootPane().getActionMap().put("Exit", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Example: under DO_NOTHING_ON_CLOSE, ESC still hides the dialog through the else
                // branch; only the dispose step is skipped.
                if (isFecharComESC()) {
                    // Hiding keeps the dialog reusable; focus is then passed on from the dialog's
                    // parent.
                    if (VRDialog.this.getDefaultCloseOperation() == HIDE_ON_CLOSE) {
                        VRDialog.this.setVisible(false);
                        VRDialog.this.getParent().transferFocus();
                    } else {
                        VRDialog.this.setVisible(false);
                        if (VRDialog.this.getDefaultCloseOperation() == DISPOSE_ON_CLOSE) {
                            VRDialog.this.dispose();
                        }
                    }
                }
            }
        });
    }

    public VRDialog(Frame owner) {
        super(owner);
        initComponents();
        setEscapeOnEsc();
    }

    public VRDialog(Frame owner, boolean modal) {
        super(owner, modal);
        initComponents();
        setEscapeOnEsc();
    }

    public VRDialog(Frame owner, String title) {
        super(owner, title);
        initComponents();
        setEscapeOnEsc();
    }

    public VRDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
        initComponents();
        setEscapeOnEsc();
    }

    public VRDialog(Frame owner, String title, boolean modal, GraphicsConfiguration gc) {
        super(owner, title, modal, gc);
        initComponents();
        setEscapeOnEsc();
    }

    public VRDialog(Dialog owner) {
        super(owner);
        initComponents();
        setEscapeOnEsc();
    }

    public VRDialog(Dialog owner, boolean modal) {
        super(owner, modal);
        initComponents();
        setEscapeOnEsc();
    }

    public VRDialog(Dialog owner, String title) {
        super(owner, title);
        initComponents();
        setEscapeOnEsc();
    }

    public VRDialog(Dialog owner, String title, boolean modal) {
        super(owner, title, modal);
        initComponents();
        setEscapeOnEsc();
    }

    public VRDialog(Dialog owner, String title, boolean modal, GraphicsConfiguration gc) {
        super(owner, title, modal, gc);
        initComponents();
        setEscapeOnEsc();
    }

    public VRDialog(Window owner) {
        super(owner);
        initComponents();
        setEscapeOnEsc();
    }

    public VRDialog(Window owner, Dialog.ModalityType modalityType) {
        super(owner, modalityType);
        initComponents();
        setEscapeOnEsc();
    }

    public VRDialog(Window owner, String title) {
        super(owner, title);
        initComponents();
        setEscapeOnEsc();
    }

    public VRDialog(Window owner, String title, Dialog.ModalityType modalityType) {
        super(owner, title, modalityType);
        initComponents();
        setEscapeOnEsc();
    }

    public VRDialog(Window owner, String title, Dialog.ModalityType modalityType, GraphicsConfiguration gc) {
        super(owner, title, modalityType, gc);
        initComponents();
        setEscapeOnEsc();
    }

    private void initComponents() {
    }
}
