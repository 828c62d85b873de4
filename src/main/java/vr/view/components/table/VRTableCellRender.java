/*
 * Callback through which VRTable post-processes or replaces each cell's already shaded component.
 */
package vr.view.components.table;

import java.awt.Component;

public interface VRTableCellRender {

	Component getTableCellRendererComponent(Component defaultComponent, VRTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column);

}
