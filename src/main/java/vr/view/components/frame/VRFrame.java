package vr.view.components.frame;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRootPane;

import vr.view.components.dialog.WindowAccess;
import vr.view.components.panel.VRPanel;

/**
 * Janela padrão da aplicação, com suporte a imagem de fundo.
 *
 */
public class VRFrame extends JFrame {

    private VRPanel content = new VRPanel();

    /**
     * Cria uma instancia de VRFrame mas não executa o método visualizar.
     */
    public VRFrame() {
        initComponents();
        // The panel is installed only after initComponents, so the generated GroupLayout goes onto
        // the default content pane and is then replaced; background image calls reach this panel
        // only while it stays the content pane.
        super.setContentPane(content);
    }

    /**
     * Centraliza o frame em relação ao tamanho da tela.
     *
     * @return o próprio frame
     */
    public VRFrame centralizarForm() {
        Dimension ds = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dw = this.getSize();
        // Centering uses the current size, so call after pack or setSize; a window larger than the
        // screen gets a negative offset, e.g. 1920-2000 gives -40, halved to -20.
        this.setLocation((ds.width - dw.width) / 2, (ds.height - dw.height) / 2);
        return this;
    }

    /**
     * Cria um frame com o titulo informado e o component como conteúdo, sem
     * exibi-lo.
     *
     * @param title
     * @param component
     * @throws Exception
     */
    public static VRFrame exibir(String title, JComponent component) throws Exception {
        VRFrame window = new VRFrame();
        window.setTitle(title);
        // The minimum size is copied from the component before it replaces the content pane, so
        // the window cannot shrink below what the component asks for.
        window.setMinimumSize(component.getMinimumSize());
        // This replaces the VRPanel content pane, so getBackgroundImage and setBackgroundImage no
        // longer affect what is shown.
        window.setContentPane(component);
        if (component instanceof WindowAccess) {
            ((WindowAccess) component).setWindow(window);
        }
        return window;
    }

    /**
     * Seta o frame para não ter barra de titulo. Utilize com cautela.
     *
     * @return o próprio frame
     */
    public VRFrame semBarraDeTitulo() {
        // Swing only accepts setUndecorated while the frame is not displayable, so call this
        // before visualizar or pack.
        setUndecorated(true);
        getRootPane().setWindowDecorationStyle(JRootPane.NONE);
        return this;
    }

    /**
     * Seta o titulo da janela.
     *
     * @param title - Titulo da janela.
     */
    public VRFrame titulo(String title) {
        setTitle(title);
        return this;
    }

    /**
     * Seta o frame com a operação EXIT_ON_CLOSE.
     *
     * @return o próprio frame
     */
    public VRFrame exitOnClose() {
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        return this;
    }

    public VRFrame resizeable() {
        setResizable(true);
        return this;
    }

    public VRFrame visualizar() throws Exception {
        // pack must run first so centralizarForm centers the final size rather than the size
        // before packing.
        this.pack();
        this.centralizarForm();
        setVisible(true);
        return this;
    }

    public VRFrame setTamanhoMinimo(int width, int height) {
        setMinimumSize(new Dimension(width, height));
        return this;
    }

    public VRFrame setTamanhoMaximo(int width, int height) {
        setMaximumSize(new Dimension(width, height));
        return this;
    }

    /**
     * @return the backgroudImage
     */
    public Icon getBackgroundImage() {
        return content.getBackgroundImage();
    }

    /**
     * @param backgroundImage the backgroudImage to set
     */
    public void setBackgroundImage(Icon backgroundImage) {
        content.setBackgroundImage(backgroundImage);
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 300, Short.MAX_VALUE)
        );
    }// </editor-fold>                        

}
