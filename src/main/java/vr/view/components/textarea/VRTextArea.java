/*
 * A JTextArea whose constructor calls an empty initialization hook.
 */
package vr.view.components.textarea;

import javax.swing.JTextArea;

public class VRTextArea extends JTextArea {

	public VRTextArea() {
		initComponents();
	}

	private void initComponents() {
		
	}

}
