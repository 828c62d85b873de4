package vr.view.components.scrollpane;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * ScrollPane padrão da aplicação
 */
public class VRScrollPane extends JScrollPane {

	/**
	 * Cria o scrollPane e revalida o conteúdo quando ele é redimensionado
	 */
	public VRScrollPane() {
		this.initComponents();
		this.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				// The tree lock keeps the child list stable while it is walked during the resize.
				synchronized (getTreeLock()) {
					if (getViewport().getView() instanceof JComponent) {
						JComponent view = (JComponent) getViewport().getView();
						for (Component cp : view.getComponents()) {
							// Children are revalidated before the view so each is laid out again
							// for the new viewport size.
							cp.revalidate();
						}
						view.revalidate();
					}
				}
			}
		});
	}

	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {
	}// </editor-fold>                        

}
