/*
 * Contract for an owner of a desktop pane that can also be disposed.
 */
package vr.view.apputils;

import vr.view.components.desktoppane.VRDesktopPane;

public interface InternalFrameHolder {

    public VRDesktopPane getDeskPane();

    public void dispose();
}
