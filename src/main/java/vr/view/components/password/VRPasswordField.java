package vr.view.components.password;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPasswordField;

/**
 * Campo de senha padrão da aplicação, possui place holder
 */
public class VRPasswordField extends JPasswordField {

    private String placeHolder = "";

    /**
     * Retorna o place holder
     */
    public String getPlaceHolder() {
        return placeHolder;
    }

    /**
     * Seta o place holder
     *
     * @param placeHolder - Texto do place holder
     */
    public void setPlaceHolder(String placeHolder) {
        // Null becomes an empty string, so paint can always draw the placeholder without a null
        // check.
        this.placeHolder = placeHolder != null ? placeHolder.trim() : "";
    }

    /**
     * Cria o campo de senha
     */
    public VRPasswordField() {
        this.initComponents();
    }

    private void initComponents() {
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        // The placeholder is drawn only while the field is empty or whitespace, on top of the
        // normal painting.
        if ("".equals(getText().trim())) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

            // The clip shrinks 3 pixels on each side of the field so the text stays inside the
            // border; a 100x24 field gives a 94x18 clip.
            g2.clipRect(3, 3, getWidth() - 6, getHeight() - 6);
            // Baseline is about half the inner height plus half the font size plus 3, e.g. 18/2 +
            // 12/2 + 3 = 18.
            g2.drawString(getPlaceHolder(), 8, (getHeight() - 6) / 2 + g2.getFont().getSize() / 2 + 3);
        }
    }

}
