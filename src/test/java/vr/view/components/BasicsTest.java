/*
 * Checks the plain styled components: their default fonts and settings, the password placeholder,
 * and that the scroll pane invalidates its view and the view's children after a resize.
 */
package vr.view.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import vr.view.Swing;
import vr.view.components.checkbox.VRCheckBox;
import vr.view.components.combobox.VRComboBox;
import vr.view.components.label.VRLabel;
import vr.view.components.label.VRTitle3;
import vr.view.components.labeltext.VRLabelText;
import vr.view.components.password.VRPasswordField;
import vr.view.components.progress.VRProgressBar;
import vr.view.components.radiobutton.VRRadioButton;
import vr.view.components.scrollpane.VRScrollPane;
import vr.view.components.tabbedpane.VRTabbedPane;
import vr.view.components.textarea.VRTextArea;

public class BasicsTest {

    @Test
    public void styledBasicsBuildWithTheirFontsAndSettings() {
        // Label, check box and radio button share this plain 12-point default font, while VRTitle3
        // uses its own 20-point font.
        Font dialog = new Font("Dialog", Font.PLAIN, 12);
        assertEquals(dialog, new VRLabel().getFont());
        assertEquals(dialog, new VRCheckBox().getFont());
        assertEquals(dialog, new VRRadioButton().getFont());
        assertEquals(new Font("Segoe UI", Font.PLAIN, 20), new VRTitle3().getFont());
        VRLabelText labelText = new VRLabelText();
        // A VRLabelText shows text only: neither editable nor opaque.
        assertFalse(labelText.isEditable() || labelText.isOpaque());
        VRComboBox<String> combo = new VRComboBox<>();
        combo.addItem("um");
        assertEquals("um", combo.getSelectedItem());
        JTabbedPane tabs = new VRTabbedPane();
        tabs.addTab("Aba", new VRTextArea());
        tabs.addTab("Progresso", new VRProgressBar());
        assertEquals(2, tabs.getTabCount());
    }

    @Test
    public void passwordPlaceholderIsDrawnOnlyWhileEmpty() {
        VRPasswordField field = new VRPasswordField();
        Swing.assertPlaceholderOnlyWhileEmpty(field, field::setPlaceHolder);
    }

    @Test
    public void scrollPaneRevalidatesItsViewAndTheViewsChildrenOnResize() throws Exception {
        JPanel view = new JPanel();
        JButton child = new JButton("filho");
        view.add(child);
        VRScrollPane scroll = new VRScrollPane();
        scroll.setViewportView(view);
        // Makes the scroll pane displayable without putting it in a window.
        scroll.addNotify();
        // Right after the layout on the event thread, the child is still valid.
        SwingUtilities.invokeAndWait(() -> {
            scroll.setSize(200, 100);
            scroll.validate();
            assertTrue(child.isValid());
        });
        // The resize posted its event to the EDT; it reaches the scroll pane's listener before this empty task.
        SwingUtilities.invokeAndWait(() -> { });
        // After the scroll pane's resize listener has run, the view and its child are both invalid
        // again.
        for (Component component : new Component[] {child, view}) {
            assertFalse(component.isValid());
        }
    }
}
