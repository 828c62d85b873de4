package vr.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.function.Consumer;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

/**
 * What the tests do as a user would: show a component, press ESC, move the focus, look at pixels.
 */
public final class Swing {

    public static JFrame show(JComponent component) {
        JFrame frame = new JFrame();
        frame.setContentPane(component);
        // The window takes the component's preferred size.
        frame.pack();
        frame.setVisible(true);
        return frame;
    }

    public static void pressEsc(JRootPane root) {
        // Runs the action ESC is bound to while the window is focused, with no key event and no
        // real focus.
        Object name = root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        root.getActionMap().get(name).actionPerformed(new ActionEvent(root, ActionEvent.ACTION_PERFORMED, null));
    }

    /**
     * Tells every focus listener of the component, as a permanent focus change does.
     */
    public static void focus(Component component, boolean gained) {
        FocusEvent event = new FocusEvent(component, gained ? FocusEvent.FOCUS_GAINED : FocusEvent.FOCUS_LOST);
        // Calls the listeners directly, so no window has to own the focus.
        for (FocusListener listener : component.getFocusListeners()) {
            if (gained) {
                listener.focusGained(event);
            } else {
                listener.focusLost(event);
            }
        }
    }

    private static int[] pixels(JComponent component) {
        // A 120x24 image read row by row with a stride of 120.
        return paint(component, 120, 24).getRGB(0, 0, 120, 24, null, 0, 120);
    }

    /**
     * Compares the field painted with and without its placeholder, empty and then typed in.
     */
    public static void assertPlaceholderOnlyWhileEmpty(JTextComponent field, Consumer<String> setPlaceHolder) {
        // The padded text must still paint differently from no placeholder.
        setPlaceHolder.accept(" Texto ");
        int[] withPlaceholder = pixels(field);
        // A repaint of the top half alone, as a caret blink asks, draws it where a whole one does.
        BufferedImage top = new BufferedImage(120, 24, BufferedImage.TYPE_INT_ARGB);
        field.paint(top.getGraphics().create(0, 0, 120, 12));
        // The first 120*12 = 1440 values are the top 12 rows of the whole paint.
        assertArrayEquals(Arrays.copyOf(withPlaceholder, 120 * 12), top.getRGB(0, 0, 120, 12, null, 0, 120));
        setPlaceHolder.accept(null);
        // Removing the placeholder must change the empty field's pixels.
        assertFalse(Arrays.equals(withPlaceholder, pixels(field)));
        field.setText("digitado");
        int[] typed = pixels(field);
        setPlaceHolder.accept("Texto");
        // Once text is typed, setting a placeholder must change nothing.
        assertArrayEquals(typed, pixels(field));
    }

    public static BufferedImage paint(JComponent component, int width, int height) {
        // An unshown component has no size of its own to paint at.
        component.setSize(width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics graphics = image.getGraphics();
        // Gives paint code that reads the clip bounds the whole image.
        graphics.setClip(0, 0, width, height);
        component.paint(graphics);
        return image;
    }
}
