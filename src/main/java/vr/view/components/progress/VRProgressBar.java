package vr.view.components.progress;

import javax.swing.JProgressBar;

/**
 * ProgressBar padrão da aplicação
 */
public class VRProgressBar extends JProgressBar {

    /**
     * Cria a progressBar
     */
    public VRProgressBar() {
        // Kept as the standard progress bar so shared defaults can be added in one place.
        this.initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
    }// </editor-fold>

}
