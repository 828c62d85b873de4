/*
 * Lets a component shown through VRDialog.exibir receive its enclosing dialog.
 */
package vr.view.components.dialog;

import java.awt.Window;

public interface WindowAccess {
    void setWindow(Window window);
    Window getWindow();
}
