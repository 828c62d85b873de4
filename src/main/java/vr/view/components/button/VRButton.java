/*
 * A Swing button that takes its icons from an icon library and follows a data set's state. Setting
 * a library detaches the listener from the old library, attaches it to the new one and reloads all
 * three icons. After that, a property event from the library refreshes only the icon whose name
 * matches. Registering with a data set routes state and data changes to refreshState, which does
 * nothing here and which subclasses override to enable or disable themselves.
 */
package vr.view.components.button;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import vr.core.collection.dataset.DataAwareComponent;
import vr.core.collection.dataset.DataSet;
import vr.core.collection.dataset.DataSetOperation;
import vr.core.collection.dataset.DataSetState;
import vr.view.components.image.IconLibrary;

public class VRButton extends JButton implements DataAwareComponent {

    private boolean transparent;

    public boolean isTransparent() {
        return transparent;
    }

    /**
     * Define o background como invisivel, é necessario definir os icones
     * para mostrar o botao.
     *
     * @param transparent
     */
    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
        // Turning off content fill, border and opacity leaves only the icons visible; passing
        // false restores all three.
        setContentAreaFilled(!transparent);
        setBorderPainted(!transparent);
        setOpaque(!transparent);
    }

    public IconLibrary getButtonLibrary() {
        return buttonLibrary;
    }

    public void setButtonLibrary(IconLibrary buttonLibrary) {
        // Icons are cleared first, so a null library leaves the button with no icon, because
        // updateIcons skips everything while the library is null.
        clearIcons();
        if (this.buttonLibrary != null) {
            this.buttonLibrary.removePropertyChangeListener(propertyChangeListener);
        }
        this.buttonLibrary = buttonLibrary;
        if (this.buttonLibrary != null) {
            this.buttonLibrary.addPropertyChangeListener(propertyChangeListener);
        }
        updateAllProperties();
    }

    public void updateAllProperties() {
        updateIcons("defaultIcon");
        updateIcons("onRollOverIcon");
        updateIcons("onClickIcon");
    }

    public void updateIcons(String propertyChanged) {
        if (buttonLibrary != null) {
            // Property names other than these three are ignored.
            if ("defaultIcon".equals(propertyChanged)) {
                setIcon(buttonLibrary.getDefaultIcon());
            }
            if ("onRollOverIcon".equals(propertyChanged)) {
                setRolloverIcon(buttonLibrary.getOnRollOverIcon());
            }
            if ("onClickIcon".equals(propertyChanged)) {
                setPressedIcon(buttonLibrary.getOnClickIcon());
            }
        }
    }

    /**
     * Field initialisers run before the constructor body, so this listener exists before any
     * library can be attached.
     */
    private final PropertyChangeListener propertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            updateIcons(evt.getPropertyName());
        }
    };

    private IconLibrary buttonLibrary;

    private DataSet dataSet;

    /**
     * Constructor do botão, adiciona o evento usando enter
     */
    public VRButton() {
        super();
        initComponents();
        // Enter clicks the button only while it has focus, and doClick fires the normal action
        // listeners.
        getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "CLICK_ON_ENTER");
        getActionMap().put("CLICK_ON_ENTER", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                doClick();
            }
        });
    }

    private void initComponents() {

    }

    private void clearIcons() {
        setIcon(null);
        setRolloverIcon(null);
        setPressedIcon(null);
    }

    @Override
    public void setDataSet(DataSet dataSet) {
        // Unhooks from the previous set before hooking into the new one, so events come only from
        // the current set; null just detaches. Attaching does not call refreshState, so the
        // enabled state stays as it is until the set fires an event.
        if (this.dataSet != null) {
            this.dataSet.componentManager.removeListener(this);
        }
        if (dataSet != null) {
            dataSet.componentManager.addListener(this);
        }
        this.dataSet = dataSet;
    }

    @Override
    public DataSet getDataSet() {
        return this.dataSet;
    }

    @Override
    public void stateChanged(DataSet dataSet, DataSetState oldState, DataSetState newState) {
        refreshState(dataSet, newState);
    }

    @Override
    public void indexMoved(DataSet dataSet, int oldIndex, int newIndex) {

    }

    @Override
    public void dataChanged(DataSet dataSet, DataSetOperation operation) {
        // Data changes re-run the state check with the set's current state, since emptiness can
        // change without a state change.
        refreshState(dataSet, dataSet.getState());
    }

    /**
     * Responsável por atualizar o estado do componente
     *
     * @param dataSet
     * @param state
     */
    protected void refreshState(DataSet dataSet, DataSetState state) {
    }

}
