/*
 * Holds three icons (a default, a roll-over and a click icon) as bound properties. Each setter
 * saves the old value, stores the new one and then reports the change under the property's name
 * through one shared PropertyChangeSupport. That support skips the event when the old and new
 * icons are equal and non-null.
 */
package vr.view.components.image;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.Icon;

public class IconLibrary {

    private Icon defaultIcon;
    private Icon onRollOverIcon;
    private Icon onClickIcon;

    public Icon getDefaultIcon() {
        return this.defaultIcon;
    }

    public void setDefaultIcon(Icon defaultIcon) {
        Icon oldValue = this.defaultIcon;
        this.defaultIcon = defaultIcon;
        changeSupport.firePropertyChange("defaultIcon", oldValue, this.defaultIcon);
    }

    public Icon getOnRollOverIcon() {
        return this.onRollOverIcon;
    }

    public void setOnRollOverIcon(Icon onRollOverIcon) {
        Icon oldValue = this.onRollOverIcon;
        this.onRollOverIcon = onRollOverIcon;
        changeSupport.firePropertyChange("onRollOverIcon", oldValue, this.onRollOverIcon);
    }

    public Icon getOnClickIcon() {
        return this.onClickIcon;
    }

    public void setOnClickIcon(Icon onClickIcon) {
        Icon oldValue = this.onClickIcon;
        this.onClickIcon = onClickIcon;
        changeSupport.firePropertyChange("onClickIcon", oldValue, this.onClickIcon);
    }

    /**
     * Listeners added here hear changes to all three icons, and they are called in order on the
     * thread that ran the setter.
     */
    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }
}
