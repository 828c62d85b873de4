/*
 * An edit button sized from the look and feel's Button.size. It is enabled only while the bound
 * data set is browsing and is not empty.
 */
package vr.view.components.button.edit;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

import vr.core.collection.dataset.DataSet;
import vr.core.collection.dataset.DataSetState;
import vr.view.components.button.VRButton;

public class VREditButton extends VRButton {

    public VREditButton() {
        super();
        initComponents();
        setPreferredSize(UIManager.getDimension("Button.size"));
    }

    private void initComponents() {
        setIcon(new ImageIcon(getClass().getResource("/vr/view/img/create-black-18x18.png")));
        setText("Editar");
    }

    @Override
    protected void refreshState(DataSet dataSet, DataSetState state) {
        // An empty set in browse state disables it, as does any state other than browse.
        setEnabled(state == DataSetState.BROWSE && !dataSet.isEmpty());
    }

}
