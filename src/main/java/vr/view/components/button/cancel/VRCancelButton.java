/*
 * A cancel button sized from the look and feel's Button.size. It is enabled only while the bound
 * data set is inserting or editing.
 */
package vr.view.components.button.cancel;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

import vr.core.collection.dataset.DataSet;
import vr.core.collection.dataset.DataSetState;
import vr.view.components.button.VRButton;

public class VRCancelButton extends VRButton {

    public VRCancelButton() {
        super();
        initComponents();
        setPreferredSize(UIManager.getDimension("Button.size"));
    }

    private void initComponents() {
        setIcon(new ImageIcon(getClass().getResource("/vr/view/img/clear-black-18x18.png")));
        setText("Cancel");
    }

    @Override
    protected void refreshState(DataSet dataSet, DataSetState state) {
        // Browse, or any state other than insert and edit, disables it.
        setEnabled(state == DataSetState.INSERT || state == DataSetState.EDIT);
    }
}
