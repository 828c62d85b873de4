package vr.view.components.checkbox;

import java.awt.Font;

import javax.swing.JCheckBox;

public class VRCheckBox extends JCheckBox {

    /**
     * Creates new form VRCheckBox
     */
    public VRCheckBox() {
        initComponents();
    }

    private void initComponents() {
        // Every check box uses plain Dialog at size 12.
        setFont(new Font("Dialog", Font.PLAIN, 12));
    }
}
