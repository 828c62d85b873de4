package vr.view.components.image;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Turns icons into images and paints background images over a component's area.
 */
public class ImageUtils {

    public static Image iconToImage(Icon icon) {
        // ARGB keeps the icon's transparent parts; a zero width or height makes this constructor
        // throw.
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // No component is passed, so the icon paints without one.
        icon.paintIcon(null, g, 0, 0);
        g.dispose();
        return image;
    }

    /**
     * Scales the image to the given size, so it always fills the component.
     */
    public static void paintResponsivelBackgroundImage(Graphics g, ImageIcon image, Dimension size, Component observer) {
        // Stretches without keeping the ratio; the observer is repainted as an image still loading
        // arrives.
        g.drawImage(image.getImage(), 0, 0, size.width, size.height, observer);
    }
}
