/*
 * Panel that draws an optional background image in place of its normal background and remembers
 * the window or VRInternalFrame that hosts it. setBackgroundImage turns any Icon into an ImageIcon
 * through ImageUtils, and paintComponent hands that image to ImageUtils to paint at the panel's
 * current size. The window and the internal frame share one field, so whichever setter ran last
 * decides what both getters see.
 */
package vr.view.components.panel;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Window;

import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

import vr.view.components.dialog.WindowAccess;
import vr.view.components.image.ImageUtils;
import vr.view.components.internalframe.VRInternalFrame;

/**
 * Painel padrão da aplicação
 */
public class VRPanel extends JPanel implements WindowAccess {

    private ImageIcon backgroundImage;
    private Container frame;

    /**
     * Cria um VRPanel.
     */
    public VRPanel() {
        initComponents();
    }

    /**
     * Cria um VRPanel definindo a largura e altura preferenciais.
     */
    public static VRPanel make(int preferredWidth, int preferredHeight) {
        VRPanel panel = new VRPanel();
        panel.setPreferredSize(new Dimension(preferredWidth, preferredHeight));
        return panel;
    }

    /**
     * @return the backgroudImage
     */
    public Icon getBackgroundImage() {
        return backgroundImage;
    }

    /**
     * @param backgroundImage the backgroudImage to set
     */
    public void setBackgroundImage(Icon backgroundImage) {
        if (backgroundImage != null) {
            // Converting through ImageUtils lets any Icon become an ImageIcon. Nothing is
            // repainted here, so the new image appears on the next paint.
            this.backgroundImage =new ImageIcon( ImageUtils.iconToImage(backgroundImage));
        } else {
            this.backgroundImage = null;
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (backgroundImage != null) {
            // With an image set, super.paintComponent is skipped, so the image alone fills the
            // background.
            ImageUtils.paintResponsivelBackgroundImage(g, backgroundImage, this.getSize(), this);
        } else {
            super.paintComponent(g);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {
        setFont(new Font("Segoe UI Light", Font.PLAIN, 14));
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Gaps with a zero minimum and a preferred 400 by 300 give the default preferred size
        // until make or setPreferredSize replaces it.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 300, Short.MAX_VALUE)
        );
    }// </editor-fold>                        

    @Override
    public void setWindow(Window frame) {
        this.frame = frame;
    }

    @Override
    public Window getWindow() {
        // This throws ClassCastException if a VRInternalFrame was stored last, and
        // getInternalFrame fails the same way after setWindow.
        return (Window) frame;
    }

    public void setInternalFrame(VRInternalFrame frame) {
        this.frame = frame;
    }

    public VRInternalFrame getInternalFrame() {
        return (VRInternalFrame) frame;
    }
}
