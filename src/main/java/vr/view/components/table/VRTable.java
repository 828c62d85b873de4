/*
 * A JTable that can be bound to a DataSet and keeps the table selection and the dataset cursor in
 * step in both directions. Choosing a row sends the model index of that row to dataSet.goTo
 * through a selection listener. When the dataset reports a change, dataChanged fires the matching
 * model events and selects the dataset's current row again. prepareRenderer shades alternate rows,
 * can widen columns to fit their content and gives an optional VRTableCellRender the last word on
 * each cell. Binding requires the model to be an AbstractTableModel.
 */
package vr.view.components.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import vr.core.collection.dataset.DataAwareComponent;
import vr.core.collection.dataset.DataSet;
import vr.core.collection.dataset.DataSetOperation;
import vr.core.collection.dataset.DataSetState;

public class VRTable extends JTable implements DataAwareComponent {

	public VRTable() {
		initComponents();
		// Every row is 25 pixels high.
		setRowHeight(25);
		createKeybindings();
	}

	/**
	 * Uses Class.cast, so a model of another type throws ClassCastException.
	 */
	public <E extends TableModel> E getModel(Class<E> clazz) throws ClassCastException {
		return clazz.cast(getModel());
	}

	private void createKeybindings() {
	
		// Binds Enter to an empty action in place of JTable's default binding, so pressing Enter
		// no longer moves the selection to the next row.
		getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ENTER"), "Enter");
		getActionMap().put("Enter", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
			}
		});

	}

	private void initComponents() {
		// Only one row can be selected, which the selection listener depends on when it reads
		// getSelectedRow.
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	protected Color backgroundColor1 = new Color(240, 240, 240), backgroundColor2 = Color.WHITE;

	protected VRTableCellRender customCellRenderer;

	public VRTableCellRender getCustomCellRenderer() {
		return customCellRenderer;
	}

	public void setCustomCellRenderer(VRTableCellRender customCellRenderer) {
		this.customCellRenderer = customCellRenderer;
	}

	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
		Object value = getValueAt(row, column);

		boolean isSelected = false;
		boolean hasFocus = false;

		// Only indicate the selection and focused cell if not printing
		if (!isPaintingForPrint()) {
			// The selection and focus values are worked out the same way JTable does it. While
			// printing, both stay false.
			isSelected = isCellSelected(row, column);
			boolean rowIsLead = (selectionModel.getLeadSelectionIndex() == row);
			boolean colIsLead = (columnModel.getSelectionModel().getLeadSelectionIndex() == column);
			hasFocus = (rowIsLead && colIsLead) && isFocusOwner();
		}

		Component c = renderer.getTableCellRendererComponent(this, value, isSelected, hasFocus, row, column);

		// Unselected cells on even view rows (0, 2, 4…) are drawn 10 units darker per channel than
		// the table background. For example, a white background (255,255,255) gives (245,245,245).
		// Odd rows get the plain background set explicitly.
		if (!isCellSelected(row, column)) {
			if (row % 2 == 0) {
				int red = getBackground().getRed();
				int green = getBackground().getGreen();
				int blue = getBackground().getBlue();

				c.setBackground(new Color(darkIt(red), darkIt(green), darkIt(blue)));
			} else {
				c.setBackground(getBackground());
			}
		}

		// With auto-resize off, a column's preferred width only ever grows to fit its widest cell
		// plus spacing. For example, a 80px cell with 1px spacing in a 75px column gives 81.
		if (getAutoResizeMode() == JTable.AUTO_RESIZE_OFF) {
			int rendererWidth = c.getPreferredSize().width;
			TableColumn tableColumn = getColumnModel().getColumn(column);
			tableColumn.setPreferredWidth(Math.max(rendererWidth + getIntercellSpacing().width, tableColumn.getPreferredWidth()));
		}

		// Runs after the shading, so the custom renderer receives the shaded component and can
		// recolour or replace it.
		if (getCustomCellRenderer() != null) {
			c = getCustomCellRenderer().getTableCellRendererComponent(c, this, value, isSelected, hasFocus, row, column);
		}

		return c;
	}

	/**
	 * Subtracts 10 and clamps the result to 0..255. For example, 5 becomes 0.
	 */
	private int darkIt(int rgb) {
		rgb -= 10;

		if (rgb < 0) {
			return 0;
		}
		if (rgb > 255) {
			return 255;
		}

		return rgb;
	}

	private DataSet dataSet = null;

	private ListSelectionListenerImpl selectionListener;

	/**
	 * Forwards row selection to the dataset cursor. Each instance is tied to the dataset it was
	 * created for.
	 */
	private class ListSelectionListenerImpl implements ListSelectionListener {

		private final DataSet dataSet;
		/**
		 * Set while goTo runs, so any selection event raised during that call is not forwarded a
		 * second time.
		 */
		private boolean moving;

		public ListSelectionListenerImpl(DataSet dataSet) {
			this.dataSet = dataSet;
		}

		@Override
		public void valueChanged(ListSelectionEvent e) {
			// Ignores events while the selection is still adjusting, such as during a drag, and
			// while the dataset is deleting.
			if (!e.getValueIsAdjusting() && !dataSet.isDeleting() && !moving) {
				moving = true;
				try {
					// Nothing happens when no row is selected (-1). The view row is mapped through
					// any sorter to a model index.
					if (getSelectedRow() >= 0) {
						dataSet.goTo(convertRowIndexToModel(getSelectedRow()));
					}
				} finally {
					moving = false;
				}
			}
		}

	}

	@Override
	public void setDataSet(DataSet dataSet) {
		// The old dataset's component manager and its selection listener are detached first, so
		// one table never drives two datasets.
		if (this.dataSet != null) {
			this.dataSet.componentManager.removeListener(this);
			getSelectionModel().removeListSelectionListener(selectionListener);
		}

		if (dataSet != null) {
			dataSet.componentManager.addListener(this);
			selectionListener = new ListSelectionListenerImpl(dataSet);
			getSelectionModel().addListSelectionListener(selectionListener);
		}

		this.dataSet = dataSet;

		// Runs even when unbinding, and throws ClassCastException if the model is not an
		// AbstractTableModel.
		getModel(AbstractTableModel.class).fireTableDataChanged();
	}

	@Override
	public DataSet getDataSet() {
		return dataSet;
	}

	@Override
	public void stateChanged(DataSet dataSet, DataSetState oldState, DataSetState newState) {
		// When row selection is allowed, the table is enabled only in BROWSE, so the row cannot be
		// changed during INSERT or EDIT. Without row selection it stays enabled.
		setEnabled(getRowSelectionAllowed() ? newState == DataSetState.BROWSE : true);
	}

	@Override
	public void indexMoved(DataSet dataSet, int oldIndex, int newIndex) {
	}

	/**
	 * UPDATE falls through into REFRESH, so an update fires a row-updated event followed by a full
	 * data-changed event. Operations with no case fire nothing but still resync the selection.
	 */
	@SuppressWarnings("fallthrough")
	@Override
	public void dataChanged(DataSet dataSet, DataSetOperation operation) {

		// Models that cannot fire AbstractTableModel events get neither the row events nor the
		// selection resync.
		if (!(getModel() instanceof AbstractTableModel)) {
			return;
		}

		int cursor;
		switch (operation) {

		case DELETE:

			cursor = operation.getIndex();
			getModel(AbstractTableModel.class).fireTableRowsDeleted(cursor, cursor);
			break;

		case INSERT:

			cursor = operation.getIndex();
			getModel(AbstractTableModel.class).fireTableRowsInserted(cursor, cursor);
			break;

		case UPDATE:

			cursor = operation.getIndex();
			getModel(AbstractTableModel.class).fireTableRowsUpdated(cursor, cursor);

		case REFRESH:
			getModel(AbstractTableModel.class).fireTableDataChanged();
			break;
		}

		// Selects the dataset's current index after converting it to view order. For example,
		// model row 3 sorted to the top selects view row 0. An empty dataset clears the selection.
		if (!dataSet.isEmpty()) {
			cursor = convertRowIndexToView(dataSet.getSelectedIndex());
			selectionModel.setSelectionInterval(cursor, cursor);
		} else {
			clearSelection();
		}

	}

}
