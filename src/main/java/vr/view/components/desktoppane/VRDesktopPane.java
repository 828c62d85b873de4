/*
 * Desktop pane that can paint a background image and keeps a key-to-frame registry for the
 * components it hosts. addFrame both registers a component and adds it to the pane, findFrame
 * looks it up by key, and clearFrames removes every registered frame from the pane and the
 * registry.
 */
package vr.view.components.desktoppane;

import java.awt.Component;
import java.awt.Graphics;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;

import vr.view.components.image.ImageUtils;

public class VRDesktopPane extends JDesktopPane {
    private ImageIcon backgroundImage;

    /**
     * Any Icon is turned into an image and wrapped again as an ImageIcon; null removes the
     * background.
     */
    public void setBackgroundImage(Icon backgroundImage) {
        if (backgroundImage != null) {
            this.backgroundImage = new ImageIcon(ImageUtils.iconToImage(backgroundImage));
        } else {
            this.backgroundImage = null;
        }
    }

    /**
     * Creates new form VRDesktopPane
     */
    public VRDesktopPane() {
        initComponents();
    }

    /**
     * With an image set, the default background painting is skipped and the image is drawn over
     * the pane's current size.
     */
    @Override
    protected void paintComponent(Graphics g) {
        if (backgroundImage != null) {
            ImageUtils.paintResponsivelBackgroundImage(g, backgroundImage, getSize(), this);
        } else {
            super.paintComponent(g);
        }
    }

    private void initComponents() {
    }

    private final Map<Object, Component> frames = new HashMap<>();

    /**
     * The cast is unchecked, so a wrong T fails only at the caller's assignment; an unknown key
     * returns null.
     */
    @SuppressWarnings("unchecked")
    public <T> T findFrame(Object key) {
        return (T) frames.get(key);
    }

    /**
     * frame must be a Component, or the casts throw ClassCastException before anything is added.
     */
    public <T> T addFrame(Object key, T frame) {
        frames.put(key, (Component) frame);
        add((Component) frame);
        return frame;
    }

    /**
     * Only forgets the key; the component stays on the pane.
     */
    @SuppressWarnings("unchecked")
    public <T> T removeFrame(Object key) {
        return (T) frames.remove(key);
    }

    public void clearFrames() {
        // Removes the frames from the pane and forgets their keys, so findFrame no longer returns
        // them.
        for (Component c : this.frames.values()) {
            remove(c);
        }
        frames.clear();
    }

}
