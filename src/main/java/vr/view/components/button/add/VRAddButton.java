/*
 * A button labelled for adding a record, sized from the look and feel's Button.size and enabled
 * only while the bound data set is browsing.
 */
package vr.view.components.button.add;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

import vr.core.collection.dataset.DataSet;
import vr.core.collection.dataset.DataSetState;
import vr.view.components.button.VRButton;

public class VRAddButton extends VRButton {

    public VRAddButton() {
        super();
        initComponents();
        setPreferredSize(UIManager.getDimension("Button.size"));
    }

    private void initComponents() {
        setIcon(new ImageIcon(getClass().getResource("/vr/view/img/add-black-18x18.png")));
        setText("Novo");
    }

    @Override
    protected void refreshState(DataSet dataSet, DataSetState state) {
        // Any other state, including insert or edit, disables it.
        setEnabled(state == DataSetState.BROWSE);
    }
}
