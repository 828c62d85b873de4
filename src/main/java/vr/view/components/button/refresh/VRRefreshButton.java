package vr.view.components.button.refresh;

import javax.swing.ImageIcon;

import vr.core.collection.dataset.DataSet;
import vr.core.collection.dataset.DataSetState;
import vr.view.components.button.VRButton;

/**
 * Refresh is enabled only while the data set is browsing, so pending edits are not discarded by a
 * reload.
 */
public class VRRefreshButton extends VRButton {

    /**
     * Creates new form VRRefreshButton
     */
    public VRRefreshButton() {
        initComponents();
    }

    private void initComponents() {
        // The icon path is resolved on the classpath; if the resource is absent, getResource
        // returns null and ImageIcon construction fails.
        setIcon(new ImageIcon(getClass().getResource("/vr/view/img/buttons/refresh-18x18.png")));
        setText("Atualizar");
    }

    @Override
    protected void refreshState(DataSet dataSet, DataSetState state) {
        // O botão fica habilitado apenas quando a state é BROWSE
        setEnabled(state == DataSetState.BROWSE);
    }
}
