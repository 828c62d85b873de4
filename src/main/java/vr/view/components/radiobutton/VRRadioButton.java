package vr.view.components.radiobutton;

import java.awt.Font;

import javax.swing.JRadioButton;

/**
 * RadioButton padrão da aplicação
 */
public class VRRadioButton extends JRadioButton {

    /**
     * Cria o RadioButton
     */
    public VRRadioButton() {
        this.initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        // Same font as VRLabel, so radio buttons match labels.
        this.setFont(new Font("Dialog", Font.PLAIN, 12));
    }// </editor-fold>                        

}
