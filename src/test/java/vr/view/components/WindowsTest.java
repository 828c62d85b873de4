/*
 * Checks frames, dialogs and internal frames as a user sees them: shown with their content,
 * centred, and closed, hidden or kept open by ESC according to the close operation and the ESC
 * switch. Internal-frame tests share one plain desktop pane in a window that showDesk creates and
 * closeWindow disposes after each test.
 */
package vr.view.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static vr.view.Swing.pressEsc;

import java.awt.Dialog.ModalityType;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.junit.After;
import org.junit.Test;

import vr.view.Swing;
import vr.view.components.dialog.VRDialog;
import vr.view.components.frame.VRFrame;
import vr.view.components.internalframe.VRInternalFrame;
import vr.view.components.panel.VRPanel;

public class WindowsTest {

    /**
     * Halves the free space with integer division; an 800x600 area and a 300x200 window give (250,
     * 200).
     */
    private static Point centre(Dimension area, Dimension window) {
        return new Point((area.width - window.width) / 2, (area.height - window.height) / 2);
    }

    @Test
    public void frameShowsTheComponentPackedAndCentred() throws Exception {
        VRPanel panel = VRPanel.make(300, 200);
        // Each setter returns the frame, so the title, resizing and minimum size are set in one
        // chain.
        VRFrame frame = VRFrame.exibir("Vendas", panel).titulo("Clientes").resizeable().setTamanhoMinimo(200, 100);
        try {
            frame.setSize(500, 400);
            frame.centralizarForm();
            // centralizarForm centres the frame over the whole screen.
            assertEquals(centre(Toolkit.getDefaultToolkit().getScreenSize(), frame.getSize()), frame.getLocation());
            // Once shown, the content pane is the panel itself, the panel reports this frame as
            // its window and keeps its 300x200 size.
            frame.visualizar();
            assertSame(panel, frame.getContentPane());
            assertSame(frame, panel.getWindow());
            assertEquals("Clientes", frame.getTitle());
            assertTrue(frame.isShowing());
            assertEquals(new Dimension(300, 200), panel.getSize());
            assertEquals(new Dimension(200, 100), frame.getMinimumSize());
        } finally {
            frame.dispose();
        }
        // The no-title-bar and exit-on-close options are read back without showing the frame.
        VRFrame plain = new VRFrame().semBarraDeTitulo().exitOnClose();
        assertTrue(plain.isUndecorated());
        assertEquals(WindowConstants.EXIT_ON_CLOSE, plain.getDefaultCloseOperation());
    }

    @Test
    public void dialogShowsTheComponentAndEscDisposesIt() throws Exception {
        VRPanel panel = VRPanel.make(200, 100);
        // Null owner, not modal, disposed on close; the dialog is not resizable.
        VRDialog dialog = VRDialog.exibir(null, "Pedido", false, WindowConstants.DISPOSE_ON_CLOSE, panel);
        assertSame(dialog, panel.getWindow());
        assertEquals("Pedido", dialog.getTitle());
        assertFalse(dialog.isResizable());
        dialog.visualizar();
        assertTrue(dialog.isShowing());
        // Under DISPOSE_ON_CLOSE, ESC disposes the dialog, so it is no longer displayable.
        pressEsc(dialog.getRootPane());
        assertFalse(dialog.isDisplayable());
    }

    @Test
    public void dialogEscFollowsTheCloseOperation() throws Exception {
        // The short form gives a modeless dialog; under hideOnClose ESC only hides it, and it
        // stays displayable.
        VRDialog dialog = VRDialog.exibir(null, VRPanel.make(200, 100)).titulo("Busca").hideOnClose();
        assertEquals(ModalityType.MODELESS, dialog.getModalityType());
        try {
            dialog.visualizar();
            pressEsc(dialog.getRootPane());
            assertFalse(dialog.isVisible());
            assertTrue(dialog.isDisplayable());

            // With nothing done on close and ESC turned off, ESC leaves the dialog showing.
            dialog.doNothingOnClose().visualizar().setFecharComESC(false);
            pressEsc(dialog.getRootPane());
            assertTrue(dialog.isVisible());

            // With ESC turned back on, ESC hides the dialog even though the close operation does
            // nothing, and it stays displayable.
            dialog.fecharComESC();
            pressEsc(dialog.getRootPane());
            assertFalse(dialog.isVisible());
            assertTrue(dialog.isDisplayable());
            // modal() switches the dialog to APPLICATION_MODAL.
            assertEquals(ModalityType.APPLICATION_MODAL, dialog.modal().getModalityType());
        } finally {
            dialog.dispose();
        }
    }

    private final JDesktopPane desk = new JDesktopPane();

    private JFrame window;

    @After
    public void closeWindow() {
        if (window != null) {
            window.dispose();
        }
    }

    private void showDesk() {
        desk.setPreferredSize(new Dimension(800, 600));
        window = Swing.show(desk);
    }

    @Test
    public void internalFrameHoldsThePanelCentredAndEscClosesIt() {
        showDesk();
        VRPanel panel = VRPanel.make(300, 200);
        // The frame is built around the panel, which becomes its content pane; closable and
        // resizable are expected to be on.
        VRInternalFrame frame = new VRInternalFrame(panel);
        desk.add(frame);
        frame.pack();
        // Packed first, so it is centred by its packed size within the desk's 800x600.
        frame.centralizarForm();
        frame.exibir();
        assertTrue(frame.isClosable() && frame.isResizable());
        assertSame(panel, frame.getContentPane());
        assertEquals(centre(desk.getSize(), frame.getSize()), frame.getLocation());
        assertTrue(frame.isShowing() && frame.isSelected());
        // Under the default close operation ESC closes the frame, and it stops showing.
        pressEsc(frame.getRootPane());
        assertTrue(frame.isClosed());
        assertFalse(frame.isShowing());
    }

    @Test
    public void internalFrameEscHidesUnderHideOnCloseAndCanBeTurnedOff() {
        showDesk();
        VRInternalFrame frame = new VRInternalFrame(VRPanel.make(300, 200));
        desk.add(frame);
        frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        frame.exibir();
        // Under HIDE_ON_CLOSE ESC hides the frame without closing it.
        pressEsc(frame.getRootPane());
        assertFalse(frame.isVisible());
        assertFalse(frame.isClosed());

        frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        frame.setFecharComESC(false);
        frame.exibir();
        // With ESC turned off, ESC neither hides nor closes the frame.
        pressEsc(frame.getRootPane());
        assertTrue(frame.isVisible());
        assertFalse(frame.isClosed());
    }
}
