/*
 * Checks that a background image is stretched over the whole area of a panel, a desktop pane and a
 * frame's content pane, and that a null image removes it.
 */
package vr.view.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import org.junit.Test;

import vr.view.Swing;
import vr.view.components.desktoppane.VRDesktopPane;
import vr.view.components.frame.VRFrame;
import vr.view.components.panel.VRPanel;

public class BackgroundImageTest {

    @Test
    public void backgroundImageCoversPanelDesktopAndFrame() {
        // A 2x2 solid red image; red at both corners of a 40x30 paint shows it was scaled to cover
        // the whole area.
        BufferedImage red = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
        Graphics g = red.getGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 2, 2);
        ImageIcon icon = new ImageIcon(red);

        VRPanel panel = new VRPanel();
        VRDesktopPane desk = new VRDesktopPane();
        VRFrame frame = new VRFrame();
        panel.setBackgroundImage(icon);
        desk.setBackgroundImage(icon);
        frame.setBackgroundImage(icon);
        // The frame's image is checked through its content pane.
        for (JComponent component : new JComponent[] {panel, desk, (JComponent) frame.getContentPane()}) {
            BufferedImage painted = Swing.paint(component, 40, 30);
            assertEquals(Color.RED.getRGB(), painted.getRGB(0, 0));
            assertEquals(Color.RED.getRGB(), painted.getRGB(39, 29));
        }

        panel.setBackgroundImage(null);
        // The centre pixel is no longer red once the image is removed.
        assertNotEquals(Color.RED.getRGB(), Swing.paint(panel, 40, 30).getRGB(20, 15));
    }
}
