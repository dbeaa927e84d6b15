package com.ralnoro.svcs.plugins.config.tabs.advanced;

import com.ralnoro.workspace.WsAbstractTableColumn;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Table column specialization which displays and allows editing of lockable
 * property values for the advanced tab. Uses a custom CellRenderer
 * implementation.
 * 
 * @see LockingButtonCellRenderer
 */
public class LockingButtonTableColumn extends WsAbstractTableColumn {

	/**
	 * A static field, so every lock column in every table shares one renderer/editor. Its
	 * remembered table and cell value belong to whichever cell was edited last.
	 */
	private static final LockingButtonCellRenderer rendererEditor = new LockingButtonCellRenderer();

	/**
	 * Instantiates a new locking button table column.
	 * 
	 * @param iModelIndex
	 *            the model index
	 * @param sName
	 *            the name
	 * @param cxWidth
	 *            the cx width
	 */
	public LockingButtonTableColumn(int iModelIndex, String sName, int cxWidth) {
		super(iModelIndex, sName, cxWidth);
	}

	/**
	 * Default value for a new row.
	 * 
	 * @return default value for a new cell - true for lock enabled.
	 */
	public Object createDefaultValue() {
		// New rows start locked, which matches isLocked treating non-Boolean values as locked.
		return true;
	}

	/**
	 * Returns the shared custom cell editor.
	 * 
	 * @return the TableCellEditor
	 */
	protected TableCellEditor createCellEditor() {
		return rendererEditor;
	}

	/**
	 * Returns the shared custom cell renderer.
	 * 
	 * @return the TableCellRenderer
	 */
	protected TableCellRenderer createCellRenderer() {
		return rendererEditor;
	}

	/**
	 * Fixes the minimum and preferred width of the column.
	 */
	@Override
	public TableColumn getTableColumn() {
		TableColumn col = super.getTableColumn();
		// Minimum and preferred width are both 100, so auto-resizing never narrows the column
		// below that.
		col.setMinWidth(AdvancedTab.COLUMNS.LOCK.width);
		col.setPreferredWidth(AdvancedTab.COLUMNS.LOCK.width);
		return col;

	}
}
