package vr.view.components.labeltext;

import javax.swing.JTextArea;

/**
 * Label com quebra de linha
 */
public class VRLabelText extends JTextArea{

    /**
     * Cria a Label
     */
    public VRLabelText() {
        this.initComponents();
    }

    private void initComponents() {
        // A non-editable, transparent text area acts as a label that can wrap across lines.
        this.setEditable(false);
        this.setOpaque(false);
    }

}
