package vr.view.components.internalframe;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.KeyStroke;

import vr.view.components.panel.VRPanel;

/**
 *
 * Componente do tipo InternalFrame, deve ser usado preferencialmente em
 * containers Form que tem como LayoutManager o null.
 *
 */
public class VRInternalFrame extends JInternalFrame {

    private static final Logger LOG = Logger.getLogger(VRInternalFrame.class.getName());

    /**
     * Atributo que armazena se o VRInternalFrame irá ser fechado pressionando o
     * ESC, por padrão é variavel é true. Métodos relacionados: isFecharComESC e
     * setFecharComESC.
     */
    private boolean fecharComESC = true;

    /**
     * Seta se um InternalFrame deve ser fechado caso o usuário aperte a tecla
     * ESC.
     *
     * @param fecharComESC - Se fecharComESC vai ser usado.
     */
    public void setFecharComESC(boolean fecharComESC) {
        this.fecharComESC = fecharComESC;
    }

    /**
     * Retorna se o VRInternalFrame irá ser fechado pressionando o ESC.
     *
     * @return Se o formulario está configurado para fechar com o ESC.
     */
    public boolean isFecharComESC() {
        return fecharComESC;
    }

    /**
     * Torna o form visivel, restaurado e em foco.
     */
    public void exibir() {
        try {
            // The frame is restored from iconified before showing and selecting it; a vetoed
            // change is logged and the remaining steps are skipped.
            setIcon(false);
            setVisible(true);
            setSelected(true);
        } catch (PropertyVetoException ex) {
            LOG.log(Level.SEVERE, ex.getMessage(), ex);
        }
    }

    /**
     * Cria o VRInternalFrame colocando o panel como o component dele.
     *
     * @param panel
     */
    public VRInternalFrame(VRPanel panel) {
        // this() first installs the ESC binding and closable/resizable settings before the panel
        // becomes the content pane.
        this();
        setContentPane(panel);
        // The preferred size follows the panel, so a later pack sizes the frame to it.
        setPreferredSize(panel.getPreferredSize());
    }

    /**
     * Cria uma instancia de VRInternalFrame e o registra para ser fechado com a
     * tecla ESC. Mais informação e possibilidade de negar em
     * setFecharComESC(boolean).
     */
    public VRInternalFrame() {
        this.initComponents();
        // WHEN_IN_FOCUSED_WINDOW lets ESC reach the frame from any focused child, not only the
        // root pane.
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "Exit");
        this.getRootPane().getActionMap().put("Exit", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The flag is checked on each key press, so changing it after construction takes
                // effect immediately without rebinding.
                if (isFecharComESC()) {
                    if (getDefaultCloseOperation() == HIDE_ON_CLOSE) {
                        setVisible(false);
                        // Hiding leaves focus on an invisible frame, so it is passed on through
                        // the parent; getParent is assumed non-null here.
                        getParent().transferFocus();
                    } else {
                        try {
                            // Any other close operation is treated as a close; a vetoable listener
                            // can refuse it, and the veto is only logged.
                            setClosed(true);
                        } catch (PropertyVetoException ex) {
                            LOG.log(Level.SEVERE, null, ex);
                        }
                    }
                }
            }
        });
    }

    /**
     * Centraliza o InternalFrame em relação ao tamanho do Container em que ele
     * está inserido ou, sem Container, em relação ao tamanho da tela.
     *
     * @see #pack() para recalcular o tamanho do component.
     */
    public void centralizarForm() {
        Dimension ds;
        if (this.getParent() != null) {
            // Without a parent the screen size is used, which centers against the screen rather
            // than the desktop pane.
            ds = this.getParent().getSize();
        } else {
            ds = Toolkit.getDefaultToolkit().getScreenSize();
        }
        Dimension dw = this.getSize();
        this.setLocation((ds.width - dw.width) / 2, (ds.height - dw.height) / 2);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (visible) {
            try {
                // Every show also restores and selects the frame, so exibir repeats these steps
                // after the override has done them.
                setIcon(false);
                setSelected(true);
            } catch (PropertyVetoException ex) {
                LOG.log(Level.SEVERE, null, ex);
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        setClosable(true);
        setResizable(true);
    }// </editor-fold> 

}
