/*
 * Generic JComboBox subclass whose constructor adds no settings beyond JComboBox's own defaults.
 */
package vr.view.components.combobox;

import javax.swing.JComboBox;

public class VRComboBox<E> extends JComboBox<E> {

    /**
     * Creates new form VRComboBox
     */
    public VRComboBox() {
        initComponents();
    }

    private void initComponents() {
    }
}
