package vr.view.apputils;

import java.lang.reflect.Constructor;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import vr.view.components.internalframe.VRInternalFrame;
import vr.view.components.panel.VRPanel;

/**
 * Registers internal frames by key on the holder's desktop pane and reuses an open frame instead
 * of opening a second one.
 */
public class InternalFrameView {

    private static final Logger LOG = Logger.getLogger(InternalFrameView.class.getName());

    private InternalFrameHolder frameHolder;

    public InternalFrameView() {
    }

    public void setFrameHolder(InternalFrameHolder frameHolder) {
        this.frameHolder = frameHolder;
    }

    public InternalFrameHolder getFrameHolder() {
        return frameHolder;
    }

    /**
     * All lookups go through the holder, so calling these after resetViews or before
     * setFrameHolder fails with a NullPointerException.
     */
    public <T> T registerFrame(Object id, T frame) {
        return frameHolder.getDeskPane().addFrame(id, frame);
    }

    public <T> T unregisterFrame(Object id) {
        return frameHolder.getDeskPane().removeFrame(id);
    }

    public <T> T findFrame(Object id) {
        return frameHolder.getDeskPane().findFrame(id);
    }

    /**
     * Cria/recupera o frame do tipo VRInternalFrame, o frame deve conter um
     * contrutor da classe sem argumento
     *
     * @param <T>
     * @param key identificador do frame
     * @param frameClass classe do frame a ser criado
     * @return a instancia do frame criado/recuperado
     * @throws java.lang.NoSuchMethodException
     * @throws java.lang.ReflectiveOperationException
     */
    public <T extends VRInternalFrame> T callInternalFrame(final Object key, Class<T> frameClass) throws NoSuchMethodException, ReflectiveOperationException {
        try {
            if (frameClass == null) {
                RuntimeException ex = new NullPointerException("Classe informada é nula");
                LOG.log(Level.SEVERE, ex.getMessage(), ex);
                throw ex;
            }
            // getDeclaredConstructor throws NoSuchMethodException rather than returning null, so
            // the class must declare a no-argument constructor.
            Constructor<T> c = frameClass.getDeclaredConstructor();
            if (c == null) {
                NoSuchMethodException ex = new NoSuchMethodException("Não existe um construtor sem argumento");
                LOG.log(Level.SEVERE, ex.getMessage(), ex);
                throw ex;
            }
            // A key already in use returns the open frame even if it was made from another class,
            // and the cast may then fail at the caller.
            T gui = findFrame(key);
            if (gui == null) {
                gui = registerFrame(key, c.newInstance());
                // Removing the entry when the frame closes lets the same key open a new frame
                // later.
                gui.addInternalFrameListener(new InternalFrameAdapter() {
                    @Override
                    public void internalFrameClosed(InternalFrameEvent e) {
                        unregisterFrame(key);
                    }
                });
                // Centering runs only for a newly created frame; a reused frame keeps its
                // position.
                gui.centralizarForm();
            }
            return gui;
        } catch (ReflectiveOperationException ex) {
            LOG.log(Level.SEVERE, "Erro ao acionar o construtor da classe (" + ex.getMessage() + ")", ex);
            throw ex;
        }
    }

    /**
     * Usado para chamar o formulario dentro do frame
     *
     * @param key
     * @param panel
     * @return o frame criado/recuperado, registrado no desktop pane e
     * atribuido ao painel
     */
    public VRInternalFrame callInternalFrame(final Object key, VRPanel panel) {
        if (key == null || panel == null) {
            throw new NullPointerException("Parâmetros não podem ser nulos");
        }
        VRInternalFrame gui = findFrame(key);
        if (gui == null) {
            gui = registerFrame(key, new VRInternalFrame(panel));

            // The panel is linked to its frame before packing so it can reach the frame while it
            // is laid out.
            panel.setInternalFrame(gui);

            gui.addInternalFrameListener(new InternalFrameAdapter() {
                @Override
                public void internalFrameClosed(InternalFrameEvent e) {
                    unregisterFrame(key);
                }
            });
            // Packing comes before centering because centering needs the final frame size.
            gui.pack();
            gui.centralizarForm();
            // Closing disposes the frame, which fires internalFrameClosed and removes its key.
            gui.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        }
        return gui;
    }

    /**
     * Limpa todos os formulários abertos e destroi a classe (Deverá ser
     * recriada).
     */
    public void resetViews() {
        if (frameHolder != null) {
            frameHolder.getDeskPane().clearFrames();
            frameHolder.dispose();
            frameHolder = null;
            System.gc();
        }
    }

}
