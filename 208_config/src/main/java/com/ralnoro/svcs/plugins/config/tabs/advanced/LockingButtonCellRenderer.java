package com.ralnoro.svcs.plugins.config.tabs.advanced;

import com.ralnoro.visuals.Resources;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.apache.log4j.Logger;

/**
 * This class allows for the cell to be toggled like a lock image in two
 * formats.
 */
class LockingButtonCellRenderer extends AbstractCellEditor implements
		TableCellRenderer, TableCellEditor, ActionListener {
	/**
	 * One instance serves as both renderer and editor. Separate buttons keep the painting of other
	 * cells from changing the state of the button being edited.
	 */
	private static final Logger LOGGER = Logger
			.getLogger(LockingButtonCellRenderer.class);

	private static final long serialVersionUID = 1L;
	private final JToggleButton renderButton = new JToggleButton();
	private final JToggleButton editButton = new JToggleButton();
	// Set immediately before being needed for editing.
	private Object cellValue;
	private JTable table;

	/**
	 * Default constructor. Configures the cell renderer and editor to
	 * display/edit content in the required format.
	 */
	public LockingButtonCellRenderer() {
		// Selected state shows the closed lock, so selected means locked.
		renderButton.setSelectedIcon(Resources
				.getImageIcon("LockClosed.gif", 16));
		renderButton
				.setIcon(Resources.getImageIcon("LockOpen.gif", 16));

		editButton.setSelectedIcon(Resources
				.getImageIcon("LockClosed.gif", 16));
		editButton.setIcon(Resources.getImageIcon("LockOpen.gif", 16));
		editButton.setFocusPainted(false);

		editButton.addActionListener(this);
	}

	/**
	 * Returns a component that has been configured for displaying the value of
	 * a cell.
	 * 
	 * @param table
	 *            the table that describes the cell
	 * @param value
	 *            the value to display
	 * @param isSelected
	 *            - true if the cell is selected
	 * @param hasFocus
	 *            - true if the cell has focus
	 * @param row
	 *            A zero or greater value referencing a row within the table
	 * @param column
	 *            A zero or greater value referencing a column within the table
	 * @return A component that has been configured for displaying the cell
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		renderButton.setSelected(isLocked(value));
		return renderButton;
	}

	/**
	 * Helper to check state of locking button.
	 * 
	 * @param value
	 *            The Object passed in from getXXXXXCell.
	 * @return false if Boolean.FALSE, else true.
	 */
	private static boolean isLocked(Object value) {
		// Anything that is not a Boolean, including null, is shown as locked.
		boolean locked = true;
		if (value instanceof Boolean) {
			locked = (Boolean) value;
		}
		return locked;
	}

	/**
	 * Get the value that was set by the actionPerformed method in a Boolean
	 * format.
	 * 
	 * @return a boolean object describing the lock state.
	 */
	public Object getCellEditorValue() {
		// Holds the value the cell had when editing began, or the button's state once the button
		// has been clicked.
		return cellValue;
	}

	/**
	 * Gets the component that can be used for editing the specified cell.
	 * 
	 * @param table
	 *            - the table that describes the cell being edited
	 * @param value
	 *            - the value to display
	 * @param isSelected
	 *            - true if the cell is selected
	 * @param row
	 *            -(zero or greater) the row value into the table
	 * @param column
	 *            - (zero or greater) the column value into the table
	 * @return Component an edit component
	 */
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		LOGGER.debug("Getting editor for " + row + "," + column + " value "
				+ value);
		// Stored here so that an edit ending without a click returns the original value.
		cellValue = value;
		editButton.setSelected(isLocked(value));

		// Remembered so actionPerformed can find the editing row and column.
		this.table = table;
		return editButton;
	}

	/**
	 * Handle button pushes.
	 * 
	 * @param e
	 *            - the button event.
	 */
	public void actionPerformed(ActionEvent e) {
		int row = table.getEditingRow();
		int col = table.getEditingColumn();
		// The new value is the button's own state, which follows every click in this edit.
		cellValue = Boolean.valueOf(editButton.isSelected());
		LOGGER.debug("Set value at " + row + "," + col + " to " + cellValue);
	}
}
