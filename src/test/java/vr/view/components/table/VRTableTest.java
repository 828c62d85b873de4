/*
 * Tests VRTable bound to a DataSet through a one-column model that reads each row straight from
 * the DataSet. Row count and selection follow the DataSet cursor both ways, the table disables
 * itself while a row is being inserted, and its columns survive saves. It also checks alternating
 * row shades, that a custom renderer gets the last word on each cell, and that getModel casts to
 * the requested type.
 */
package vr.view.components.table;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.util.Collections;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.junit.Test;

import vr.core.collection.dataset.DataSet;

public class VRTableTest {

    private final DataSet<String> dataSet = new DataSet<>();

    /**
     * Fires no events of its own; the table sees DataSet changes only through its DataSet binding.
     */
    private final AbstractTableModel model = new AbstractTableModel() {
        @Override
        public int getRowCount() {
            return dataSet.size();
        }

        @Override
        public int getColumnCount() {
            return 1;
        }

        @Override
        public Object getValueAt(int row, int column) {
            return dataSet.get(row);
        }
    };

    /**
     * The row sorter flag is set before the model, so JTable builds a sorter for that model.
     */
    private VRTable table() {
        VRTable table = new VRTable();
        table.setAutoCreateRowSorter(true);
        table.setModel(model);
        table.setDataSet(dataSet);
        return table;
    }

    @Test
    public void tableFollowsTheDataSetAndMovesItsCursor() {
        VRTable table = table();
        dataSet.refresh(asList("a", "b", "c"));
        assertEquals(3, table.getRowCount());
        // A refresh selects the first row.
        assertEquals(0, table.getSelectedRow());
        table.setRowSelectionInterval(2, 2);
        // Selecting a row in the table moves the DataSet cursor to the same index.
        assertEquals(2, dataSet.getSelectedIndex());

        TableColumn column = table.getColumnModel().getColumn(0);
        dataSet.insert();
        assertFalse(table.isEnabled());
        dataSet.save("d");
        assertTrue(table.isEnabled());
        assertEquals(4, table.getRowCount());
        // The saved row is appended at index 3 and selected.
        assertEquals(3, table.getSelectedRow());
        // The same TableColumn instance shows the columns were not rebuilt, so column settings
        // survive a save.
        assertSame(column, table.getColumnModel().getColumn(0));

        dataSet.edit();
        dataSet.save("D");
        assertEquals("D", table.getValueAt(3, 0));
        assertEquals(3, table.getSelectedRow());
        assertSame(column, table.getColumnModel().getColumn(0));

        dataSet.delete();
        assertEquals(3, table.getRowCount());
        // Deleting the last row (index 3) moves the selection to the new last row, 2.
        assertEquals(2, table.getSelectedRow());
        table.setRowSelectionInterval(0, 0);
        assertEquals(0, dataSet.getSelectedIndex());

        dataSet.refresh(Collections.<String>emptyList());
        assertEquals(0, table.getRowCount());
        // An empty DataSet leaves no selection, so -1.
        assertEquals(-1, table.getSelectedRow());
    }

    @Test
    public void rowsAlternateShadesAndTheCustomRendererHasTheLastWord() {
        VRTable table = table();
        dataSet.refresh(asList("a", "b", "c"));
        table.setBackground(Color.WHITE);
        // Cleared first, since selection colours replace the shade.
        table.clearSelection();
        // Row 0 gets the light grey (245,245,245) shade and row 1 keeps the table background.
        assertEquals(new Color(245, 245, 245), table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0).getBackground());
        assertEquals(Color.WHITE, table.prepareRenderer(table.getCellRenderer(1, 0), 1, 0).getBackground());
        table.setRowSelectionInterval(0, 0);
        assertEquals(table.getSelectionBackground(), table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0).getBackground());

        JLabel custom = new JLabel();
        // Called after the default rendering, it swaps in custom only for the value "b", which is
        // row 1.
        table.setCustomCellRenderer((component, t, value, selected, focus, row, column) -> "b".equals(value) ? custom : component);
        assertSame(custom, table.prepareRenderer(table.getCellRenderer(1, 0), 1, 0));
        // Other rows keep the component the table prepared.
        assertFalse(custom == table.prepareRenderer(table.getCellRenderer(2, 0), 2, 0));
    }

    @Test
    public void getModelCastsToTheAskedType() {
        VRTable table = table();
        assertSame(model, table.getModel(AbstractTableModel.class));
        // A wrong type throws ClassCastException rather than returning null.
        assertThrows(ClassCastException.class, () -> table.getModel(DefaultTableModel.class));
    }
}
