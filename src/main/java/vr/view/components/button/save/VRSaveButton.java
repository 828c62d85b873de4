package vr.view.components.button.save;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

import vr.core.collection.dataset.DataSet;
import vr.core.collection.dataset.DataSetState;
import vr.view.components.button.VRButton;

/**
 * Save is enabled only in INSERT or EDIT, the states that hold unsaved changes.
 */
public class VRSaveButton extends VRButton {

    /**
     * Creates new form VRSaveButton
     */
    public VRSaveButton() {
        initComponents();
        // Applies the look-and-feel "Button.size" dimension after the icon and text are set.
        setPreferredSize(UIManager.getDimension("Button.size"));
    }

    private void initComponents() {
        // The icon is loaded from the classpath; a missing resource makes getResource return null
        // and construction fail.
        setIcon(new ImageIcon(getClass().getResource("/vr/view/img/save_black-18x18.png")));
        setText("Salvar");
    }

    @Override
    protected void refreshState(DataSet dataSet, DataSetState state) {
        // Ao mudar a state para INSERT ou EDIT, o botão é habilitado
        setEnabled(state == DataSetState.INSERT || state == DataSetState.EDIT);
    }
}
