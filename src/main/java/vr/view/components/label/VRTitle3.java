package vr.view.components.label;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * Titulo padrão de terceira categoria da aplicação
 */
public class VRTitle3 extends JLabel {

	/**
	 * Cria a label
	 */
	public VRTitle3() {
		this.initComponents();
		// Set after initComponents so an empty generated block cannot override the title font.
		this.setFont(new Font("Segoe UI", Font.PLAIN, 20));
	}

	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {
	}// </editor-fold>                        

}
