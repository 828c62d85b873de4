package vr.view.components.label;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * Label padrão da aplicação
 */
public class VRLabel extends JLabel {

    /**
     * Cria a label
     */
    public VRLabel() {
        this.initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        // Fixed font for every label instead of the look and feel default.
        setFont(new Font("Dialog", Font.PLAIN, 12));
    }// </editor-fold> 

}
