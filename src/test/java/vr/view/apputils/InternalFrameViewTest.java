/*
 * Checks that InternalFrameView keeps one open internal frame per key on the holder's desktop,
 * centres it, opens a new one once it is closed, and on reset disposes and drops the holder.
 */
package vr.view.apputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import vr.view.components.desktoppane.VRDesktopPane;
import vr.view.components.internalframe.VRInternalFrame;
import vr.view.components.panel.VRPanel;

public class InternalFrameViewTest {

    /**
     * Has the implicit no-argument constructor that the class-based call needs.
     */
    public static class Cadastro extends VRInternalFrame {
    }

    /**
     * Only a String constructor, so the class-based call fails with NoSuchMethodException.
     */
    public static class SemConstrutorVazio extends VRInternalFrame {
        public SemConstrutorVazio(String titulo) {
            super.setTitle(titulo);
        }
    }

    private final VRDesktopPane desk = new VRDesktopPane();

    private final InternalFrameView view = new InternalFrameView();

    private boolean disposed;

    @Before
    public void holder() {
        // A known width lets the centring be checked: x = (800 - frame width) / 2.
        desk.setSize(800, 600);
        // dispose only sets a flag, so the test can see that resetViews disposes the holder.
        view.setFrameHolder(new InternalFrameHolder() {
            @Override
            public VRDesktopPane getDeskPane() {
                return desk;
            }

            @Override
            public void dispose() {
                disposed = true;
            }
        });
    }

    @Test
    public void callInternalFrameOpensOneFramePerKeyUntilItCloses() throws Exception {
        VRPanel panel = VRPanel.make(200, 100);
        VRInternalFrame frame = view.callInternalFrame(new InternalFrameKey("cliente", 1), panel);
        // The same key while the frame is open returns the first frame, and the second panel is
        // not used.
        assertSame(frame, view.callInternalFrame(new InternalFrameKey("cliente", 1), VRPanel.make(10, 10)));
        assertSame(frame, panel.getInternalFrame());
        assertSame(desk, frame.getParent());
        assertEquals((800 - frame.getWidth()) / 2, frame.getX());

        frame.setClosed(true);
        // Once closed, the same key opens a new frame.
        assertNotSame(frame, view.callInternalFrame(new InternalFrameKey("cliente", 1), VRPanel.make(10, 10)));

        Cadastro cadastro = view.callInternalFrame(InternalFrameKey.voidKey(), Cadastro.class);
        assertSame(cadastro, view.callInternalFrame(InternalFrameKey.voidKey(), Cadastro.class));
        cadastro.setClosed(true);
        assertNotSame(cadastro, view.callInternalFrame(InternalFrameKey.voidKey(), Cadastro.class));

        // Disposes the holder, clears it and removes every frame from the desktop.
        view.resetViews();
        assertTrue(disposed);
        assertNull(view.getFrameHolder());
        assertEquals(0, desk.getComponentCount());
        assertNull(desk.findFrame(InternalFrameKey.voidKey()));
    }

    @Test
    public void callInternalFrameRefusesNullsAndClassesWithoutNoArgumentConstructor() {
        assertThrows(NullPointerException.class, () -> view.callInternalFrame(null, VRPanel.make(10, 10)));
        assertThrows(NullPointerException.class, () -> view.callInternalFrame("k", (VRPanel) null));
        assertThrows(NullPointerException.class, () -> view.callInternalFrame("k", (Class<Cadastro>) null));
        assertThrows(NoSuchMethodException.class, () -> view.callInternalFrame("k", SemConstrutorVazio.class));
        // None of the failed calls left a frame on the desktop.
        assertEquals(0, desk.getComponentCount());
    }
}
