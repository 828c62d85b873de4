/*
 * Builds a main window whose whole content is a desktop pane, and opens on it one internal frame
 * holding a product register. main does all Swing work on the event thread: the theme first, then
 * the window, then the internal frame through InternalFrameView with this window as its holder.
 * Produtos keeps its products in a DataSet of four-element String arrays whose positions match
 * ROTULOS. The table, the six buttons and three text fields are bound to that data set, the
 * buttons drive its insert, edit, save, cancel, delete and refresh, and mostrar copies a record
 * into the editors.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import vr.core.collection.dataset.DataSet;
import vr.view.LookAndFeel;
import vr.view.apputils.InternalFrameHolder;
import vr.view.apputils.InternalFrameKey;
import vr.view.apputils.InternalFrameView;
import vr.view.components.button.VRButton;
import vr.view.components.button.add.VRAddButton;
import vr.view.components.button.cancel.VRCancelButton;
import vr.view.components.button.delete.VRDeleteButton;
import vr.view.components.button.edit.VREditButton;
import vr.view.components.button.refresh.VRRefreshButton;
import vr.view.components.button.save.VRSaveButton;
import vr.view.components.desktoppane.VRDesktopPane;
import vr.view.components.filechooser.VRFileChooser;
import vr.view.components.frame.VRFrame;
import vr.view.components.internalframe.VRInternalFrame;
import vr.view.components.label.VRLabel;
import vr.view.components.panel.VRPanel;
import vr.view.components.scrollpane.VRScrollPane;
import vr.view.components.table.VRTable;
import vr.view.components.textfield.FormatterOption;
import vr.view.components.textfield.VRTextField;

/**
 * Example: a main window whose desktop holds a product register, started with
 * mvn -B -q compile exec:exec (see the README).
 */
public class Exemplo extends VRFrame implements InternalFrameHolder {

    /**
     * Returned by getDeskPane, so the internal frames that InternalFrameView opens for this holder
     * are placed on this pane.
     */
    private final VRDesktopPane desk = new VRDesktopPane();

    @Override
    public VRDesktopPane getDeskPane() {
        return desk;
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            // Set before any component exists, so every component built afterwards takes the light
            // theme's defaults.
            LookAndFeel.ativar(LookAndFeel.Opcao.LIGHT);
            Exemplo frame = new Exemplo();
            // The frame is laid out from its content's preferred size, so this gives the main
            // window a 900x600 working area.
            frame.desk.setPreferredSize(new Dimension(900, 600));
            frame.setContentPane(frame.desk);
            try {
                // visualizar is declared to throw a checked exception that the Runnable cannot
                // throw, so it is rethrown unchecked.
                frame.titulo("vr.view - exemplo").exitOnClose().visualizar();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
            // The holder must be set before callInternalFrame, since it supplies the desktop the
            // frame is placed on.
            InternalFrameView view = new InternalFrameView();
            view.setFrameHolder(frame);
            // While this frame stays open, a later call with an equal key returns this same frame
            // instead of opening a second one.
            VRInternalFrame produtos = view.callInternalFrame(new InternalFrameKey("produtos"), new Produtos());
            produtos.setTitle("Produtos");
            produtos.exibir();
        });
    }
}

/** A table of products over a DataSet, with the CRUD buttons and fields bound to it. */
class Produtos extends VRPanel {

    /**
     * Serves both as table headers and as field labels; position i is column i of every record and
     * editor i in editores.
     */
    private static final String[] ROTULOS = {"Nome", "Preço", "Validade", "Foto"};

    /**
     * Refresh copies these rows into the data set, and save always stores a new array, so these
     * arrays are never written and refresh restores exactly these three products.
     */
    private static final List<String[]> INICIAIS = Arrays.asList(
            new String[] {"Café", "R$ 12,50", "31/12/2026", ""},
            new String[] {"Açúcar", "R$ 4,99", "15/06/2027", ""},
            new String[] {"Feijão", "R$ 8,75", "01/03/2027", ""});

    private final DataSet<String[]> dataSet = new DataSet<>();
    private final VRTextField nome = new VRTextField();
    private final VRTextField preco = new VRTextField();
    private final VRTextField validade = new VRTextField();
    private final VRFileChooser foto = new VRFileChooser();

    Produtos() {
        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(640, 420));
        VRTable table = new VRTable();
        // Reads straight from the data set, so every record must have ROTULOS.length elements or
        // getValueAt fails.
        table.setModel(new AbstractTableModel() {
            public int getRowCount() { return dataSet.size(); }
            public int getColumnCount() { return ROTULOS.length; }
            public String getColumnName(int column) { return ROTULOS[column]; }
            public Object getValueAt(int row, int column) { return dataSet.get(row)[column]; }
        });
        preco.setFormat(FormatterOption.MOEDA);
        validade.setFormat(FormatterOption.DATA);
        foto.setFileFilter("Imagens|png,jpg");
        foto.setFullPath(false);

        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.LEFT));
        VRButton novo = new VRAddButton(), editar = new VREditButton(), salvar = new VRSaveButton();
        VRButton cancelar = new VRCancelButton(), deletar = new VRDeleteButton(), atualizar = new VRRefreshButton();
        // Clears the editors with a blank four-element record before entering INSERT.
        novo.addActionListener(e -> { mostrar(new String[] {"", "", "", ""}); dataSet.insert(); });
        // Copies the record under the cursor into the editors before entering EDIT.
        editar.addActionListener(e -> { mostrar(dataSet.get(dataSet.getSelectedIndex())); dataSet.edit(); });
        // Builds a new record from the editors; the photo keeps only the file name, or "" when
        // none is chosen. In BROWSE the data set ignores the save.
        salvar.addActionListener(e -> dataSet.save(new String[] {nome.getText(), preco.getText(), validade.getText(),
                foto.isEmpty() ? "" : foto.getSelectedFile().getName()}));
        // Only returns to BROWSE; the editors keep whatever was typed.
        cancelar.addActionListener(e -> dataSet.cancel());
        // The cursor stays on the same row, or moves to the new last row, or to -1 once the list
        // is empty.
        deletar.addActionListener(e -> dataSet.delete());
        // Drops every insert, edit and delete and reloads the three initial products.
        atualizar.addActionListener(e -> dataSet.refresh(INICIAIS));
        for (VRButton botao : new VRButton[] {novo, editar, salvar, cancelar, deletar, atualizar}) {
            botao.setDataSet(dataSet);
            botoes.add(botao);
        }

        // Zero rows means as many rows as needed; each label and its editor fill one two-column
        // row.
        JPanel campos = new JPanel(new GridLayout(0, 2, 6, 6));
        Component[] editores = {nome, preco, validade, foto};
        for (int i = 0; i < ROTULOS.length; i++) {
            VRLabel rotulo = new VRLabel();
            rotulo.setText(ROTULOS[i]);
            campos.add(rotulo);
            campos.add(editores[i]);
        }
        VRScrollPane scroll = new VRScrollPane();
        scroll.setViewportView(table);
        add(botoes, BorderLayout.NORTH);
        add(scroll, BorderLayout.CENTER);
        add(campos, BorderLayout.SOUTH);

        // The photo chooser is not bound; it is filled only by mostrar.
        table.setDataSet(dataSet);
        for (VRTextField campo : new VRTextField[] {nome, preco, validade}) {
            campo.setDataSet(dataSet);
        }
        // Loaded last, once everything is bound, so all bound components hear the first cursor
        // move from -1 to 0 and the REFRESH at row 0.
        dataSet.refresh(INICIAIS);
    }

    /**
     * Expects a four-element record in ROTULOS order.
     */
    private void mostrar(String[] produto) {
        nome.setText(produto[0]);
        preco.setText(produto[1]);
        validade.setText(produto[2]);
        foto.setSelectedFile(produto[3]);
    }
}
