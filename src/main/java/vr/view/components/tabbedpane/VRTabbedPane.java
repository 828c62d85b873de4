/*
 * A JTabbedPane whose constructor calls an empty initialization hook.
 */
package vr.view.components.tabbedpane;

import javax.swing.JTabbedPane;

public class VRTabbedPane extends JTabbedPane {

	public VRTabbedPane() {
		initComponents();
	}

	private void initComponents() {
		
	}

}
