/*
 * A panel that lets the user edit a list of strings in a one-column table with no header, backed
 * by a StringItemTableModel, with Add and Remove buttons beside it. Add appends a blank row and
 * opens its cell for editing. The shared editable flag lets cells be edited from an add until the
 * table loses focus. Remove deletes the selected row and selects the one above it, and a selection
 * listener enables Remove only while a row is selected.
 */
package com.ralnoro.svcs.plugins.config.editors;

import com.ralnoro.svcs.plugins.config.ApplicationConfigurationPlugin;
import com.ralnoro.svcs.plugins.config.util.GUIUtil;
import com.ralnoro.workspace.WAdminResource;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.CellEditor;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicBorders;

/**
 * A panel wrapping a single-column JTable that provides a way to edit items in
 * a list. The end user can change values, add and remove values. The values
 * are held in a StringItemTableModel.
 */
public class ItemTable extends JPanel {
	private static final long serialVersionUID = -5729137088250112170L;
	private static final String REMOVE_TXT = "remove.action.label";
	private static final String ADD_TXT = "add.action.label";

	JTable itemTable;
	StringItemTableModel tableModel;
	JScrollPane scrollPane;
	JButton addButton;
	JButton remButton;
	/**
	 * isCellEditable reads this flag, addItem sets it to true and FocusMonitor sets it back to
	 * false when focus is lost.
	 */
	boolean editable = false;
	/**
	 * Minimum table width used both in initialize and in setMinimumHeight.
	 */
	int tableWidth = 100;
	// This bundle is specific to the base application and is not part of the
	// loaded plugins. It is used for standard dialog and common text.
	private static final WAdminResource baseBundle = ApplicationConfigurationPlugin.bundle;

	public ItemTable(StringItemTableModel tableModel) {
		this.tableModel = tableModel;
		initialize();

		// layoutWidgets uses itemTable, so initialize must run first.
		layoutWidgets();

	}

	public void initialize() {
		itemTable = new JTable(tableModel) {

			private static final long serialVersionUID = -1842572663725237035L;

			/*
			 * Cells are editable only while an item is being added
			 */
			public boolean isCellEditable(int rowIndex, int vColIndex) {
				return editable;
			}
		};
		itemTable.setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);
		itemTable.setColumnSelectionAllowed(false);
		itemTable.setRowSelectionAllowed(true);
		itemTable.setShowHorizontalLines(false);
		itemTable.setShowVerticalLines(false);
		itemTable.setRowMargin(0);
		itemTable.setTableHeader(null);
		itemTable.setMinimumSize(new Dimension(tableWidth, 50));
	}

	public void layoutWidgets() {
		GridBagLayout gridBag = new GridBagLayout();
		this.setLayout(gridBag);

		Insets insets = new Insets(0,0,0,0);
		// This one constraints object is reused for every component below; weights of 1.0 let the
		// scroll pane take all spare space.
		GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.BOTH, insets, 0, 0);

		// The table needs a scroll pane because JTable does not
		// automatically manage a scroll bar if there are to many rows.
		scrollPane = new JScrollPane(itemTable);
		setupScrollPane();
		this.add(scrollPane, gbc);

		itemTable.addFocusListener(new FocusMonitor());

		JPanel btnBox = new JPanel();
		btnBox.setLayout(new GridBagLayout());
		// The button box goes in column 1 with zero weight and no fill, so it keeps its preferred
		// size.
		gbc.gridx = 1;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.NONE;
		this.add(btnBox, gbc);

		addButton = GUIUtil.createButton(baseBundle.getString(ADD_TXT));
		addButton.addActionListener(new AddItemAction());
		// GridBagLayout copies the constraints when a component is added, so changing gbc from
		// here on affects only the buttons inside btnBox.
		gbc.gridx = 0;
		gbc.weightx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// insets is the same object as gbc.insets, so this gives each button a 6-pixel gap at the
		// left and top.
		insets.left = 6;
		insets.top = 6;
		btnBox.add(addButton, gbc);

		remButton = GUIUtil.createButton(baseBundle.getString(REMOVE_TXT));
		remButton.setMargin(new Insets(2, 2, 2, 2));
		remButton.addActionListener(new RemItemAction());
		gbc.gridy = 1;
		btnBox.add(remButton, gbc);
		// Remove starts disabled until OptTableListener sees a selected row.
		remButton.setEnabled(false);
		OptTableListener lsnr = new OptTableListener(remButton);
		itemTable.getSelectionModel().addListSelectionListener(lsnr);

	}

	protected void setupScrollPane() {
		// Need to empty the viewport so the contents of the JTable shows
		scrollPane.getViewport().setBackground(SystemColor.window);

		scrollPane.setViewportBorder(BorderFactory.createLineBorder(SystemColor.windowText));
		Border border = BasicBorders.getTextFieldBorder();
		Insets scrollPaneBorderInsets = border.getBorderInsets(scrollPane);

		scrollPane.setBorder(border);
		scrollPaneBorderInsets.bottom = 1;
		scrollPaneBorderInsets.left = 1;
		scrollPaneBorderInsets.right = 1;
		scrollPaneBorderInsets.top = 1;

	}

	// LISTENER CLASSES
	class OptTableListener implements ListSelectionListener {
		JButton removeButton = null;

		public OptTableListener(JButton button) {
			removeButton = button;
		}

		public void valueChanged(ListSelectionEvent e) {
			int[] selectedRows = itemTable.getSelectedRows();
			boolean colSel = itemTable.getColumnSelectionAllowed();
			// initialize turns column selection off, so in practice this tracks whether at least
			// one row is selected.
			if (selectedRows.length > 0 && !colSel) {
				removeButton.setEnabled(true);
			} else {
				removeButton.setEnabled(false);
			}
		}
	}

	class AddItemAction implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			addItem();
		}
	}

	class RemItemAction implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			remItem();
		}

	}

	class FocusMonitor implements FocusListener {
		public void focusGained(FocusEvent e) {
		}

		public void focusLost(FocusEvent e) {
			// Commit any edit in progress so the typed text reaches the model before editing is
			// locked again.
			if (itemTable.isEditing()) {
				itemTable.getCellEditor().stopCellEditing();
			}
			editable = false;

		}

	}

	public void remItem() {

		if (null != tableModel && null != itemTable) {
			// This is -1 when no row is selected; OptTableListener keeps the button disabled in
			// that case.
			int row = itemTable.getSelectedRow();			
			tableModel.deleteRow(row);
			// Select the row above the deleted one, so deleting row 3 selects row 2; deleting row
			// 0 sets no new selection.
			if (row > 0) {
				itemTable.setRowSelectionInterval(row - 1, row - 1);
			}
		}
	}

	public void addItem() {
		if (null != tableModel && null != itemTable) {
			// This must be set before editCellAt, which asks isCellEditable and would refuse while
			// the flag is false.
			editable = true;
			tableModel.appendBlankRow();
			// Clearing the selection fires OptTableListener, which disables Remove while the new
			// row is being edited.
			itemTable.clearSelection();
			itemTable.grabFocus();
			// The appended row is the last one, so 3 rows become 4 and row index 3 is edited.
			itemTable.editCellAt((tableModel.getRowCount() - 1), 0);
		}
	}

	public List getItems() {
		// Stop any edit in progress so its text is committed to the model before the rows are
		// read.
		CellEditor ce = itemTable.getCellEditor();
		if (null != ce) {
			ce.stopCellEditing();
		}
		List items = new ArrayList();
		int rowCount = tableModel.getRowCount();
		for (int idx = 0; idx < rowCount; idx++) {
			items.add(tableModel.getValueAt(idx));
		}

		return items;
	}

	public void setMinimumHeight(int height) {
		// The table's minimum height is 5 pixels less than the request, so 20 gives a minimum size
		// of 100 by 15.
		this.itemTable.setMinimumSize(new Dimension(this.tableWidth, height - 5));
	}

	/**
	 * Disabling turns Remove off too, but enabling leaves Remove to the selection listener, so it
	 * stays off until a row is selected.
	 */
	public void setEnabled(boolean enable) {
		this.itemTable.setEnabled(enable);
		this.addButton.setEnabled(enable);
		if (!enable) {
			this.remButton.setEnabled(enable);
		}
	}

	public void setToolTipText(String text) {
		this.itemTable.setToolTipText(text);
	}
}
