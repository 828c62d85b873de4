/*
 * A delete button sized from the look and feel's Button.size. It is enabled only while the bound
 * data set is browsing and is not empty.
 */
package vr.view.components.button.delete;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

import vr.core.collection.dataset.DataSet;
import vr.core.collection.dataset.DataSetState;
import vr.view.components.button.VRButton;

public class VRDeleteButton extends VRButton {

    public VRDeleteButton() {
        super();
        initComponents();
        setPreferredSize(UIManager.getDimension("Button.size"));
    }

    private void initComponents() {
        setIcon(new ImageIcon(getClass().getResource("/vr/view/img/delete-black-18x18.png")));
        setText("Deletar");
    }

    @Override
    protected void refreshState(DataSet dataSet, DataSetState state) {
        // Because of short-circuit evaluation, the empty check runs only in browse state.
        setEnabled(state == DataSetState.BROWSE && !dataSet.isEmpty());
    }
}
