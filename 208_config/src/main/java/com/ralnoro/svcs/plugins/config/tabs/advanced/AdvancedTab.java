/*
 * Property tab that shows a software component's name/value properties in a three-column table
 * (name, value, lock) backed by AdvancedTableModel, and lets the user add properties through a
 * PropertyDialog or remove selected ones. doDataExchange drives the data flow: loading clears the
 * model and refills it from the shared property map, while saving hands the table rows to the
 * model to be written back. The selection listener keeps the remove button disabled while any row
 * in the selected range is an inherited property. The remove action checks each row again before
 * deleting it.
 */
package com.ralnoro.svcs.plugins.config.tabs.advanced;

import com.ralnoro.metadata.logical.visuals.LayoutConstants;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.svcs.plugins.config.ApplicationConfigurationPlugin;
import com.ralnoro.svcs.plugins.config.editors.Constants;
import com.ralnoro.svcs.plugins.config.editors.PropertyValueHolder;
import com.ralnoro.svcs.plugins.config.tabs.TabFactory;
import com.ralnoro.svcs.plugins.config.util.GUIUtil;
import com.ralnoro.swing.visuals.tableview.DefaultTableCellRenderer;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractTableModel;
import com.ralnoro.workspace.WsTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Logger;

/**
 * Implementation of the custom "Advanced" tab.
 */
public class AdvancedTab extends WAPropertyTab implements LayoutConstants,
		ListSelectionListener {
	private static final long serialVersionUID = 1L;
	static final Logger LOGGER = Logger.getLogger(AdvancedTab.class);

	/**
	 * Table columns with their model index and preferred width.
	 */
	public enum COLUMNS {
		/**
		 * Each constant's index is the position used to build and read row lists and the model's
		 * column array, and width is the preferred column width in pixels; the model sizes its
		 * column array from the number of constants, so a new constant needs a matching column
		 * there.
		 */
		NAME(0, 230), VALUE(1, 460), LOCK(2, 100);
		public final int index;
		public final int width;

		private COLUMNS(int index, int width) {
			this.index = index;
			this.width = width;
		}
	}

	/** Resource bundle to return any text used in this class. */
	static final WAdminResource bundle = ApplicationConfigurationPlugin.bundle;

	private JScrollPane tableScrollPane;
	private WsAbstractTableModel model;
	private WsTable table;

	private SoftwareComponent softwareComponent;
	/**
	 * The same map is handed to the table model, which reads it when loading and adds, updates or
	 * removes entries in it when saving.
	 */
	private Map<String /* Name */, PropertyValueHolder> propertyValueMap;

	/**
	 * Built in the constructor and installed on single cells by enableCustomCellRenderer; it
	 * paints those cells with the border colour.
	 */
	private DefaultTableCellRenderer cellRenderer;
	private JButton removeButton;
	
	private static final String ADD_TXT = "add.action.label";
	private static final String REMOVE_TEXT = "remove.action.label";

	/**
	 * Constructor.
	 * 
	 * @param softwareComponent
	 *            A reference to the Software Component whose properties are to
	 *            be manipulated
	 * @param propertyValueMap
	 *            The map of key/ (value, id) and information about each property.
	 */
	public AdvancedTab(final SoftwareComponent softwareComponent, 
			Map<String /* Name */, PropertyValueHolder> propertyValueMap) {
		this.softwareComponent = softwareComponent;
		this.propertyValueMap = propertyValueMap;
		setPreferredSize(TabFactory.PREFERRED_SIZE);
		setName(bundle.getString("AdvancedTab.Name.txt"));

		this.cellRenderer = new DefaultTableCellRenderer() {
			private static final long serialVersionUID = 1L;

			public Component getTableCellRendererComponent(JTable tab,
					Object value, boolean isSel, boolean hasFocus, int row,
					int column) {
				// The cell is rendered against this tab's table rather than the table argument,
				// and only the background is changed after the default rendering.
				JLabel retComp = (JLabel) super.getTableCellRendererComponent(
						AdvancedTab.this.table, value, isSel, hasFocus, row, column);
				retComp.setBackground(Constants.BORDER_COLOR);
				return retComp;
			}
		};
		// Runs last because the model created there takes the software component and property map
		// assigned above.
		initializeWidgets();
	}

	/**
	 * Enabled the custom cell renderer for the specified row.
	 * 
	 * @param row
	 *            A value of zero or greater specifying the row in the table.
	 */
	public void enableCustomCellRenderer(int row) {
		// With the current constants the column passed here is 2, the LOCK position.
		table.setCellRenderer(row, COLUMNS.VALUE.index + 1, cellRenderer);
	}

	/**
	 * Creates and initializes all widgets on the panel.
	 */
	public void initializeWidgets() {
		setHelpTopic(ApplicationConfigurationPlugin
				.getHelpProperty("AdvancedTab.Topic"));
		setHelpProduct(ApplicationConfigurationPlugin
				.getHelpProperty("AdvancedTab.Product"));

		// The model keeps a reference to this tab so it can call enableCustomCellRenderer while
		// loading rows.
		model = new AdvancedTableModel(this, propertyValueMap, softwareComponent);
		table = new WsTable(model);

		// Sorting and reordering are switched off, which keeps rows in model order; the remove
		// action and valueChanged pass view row numbers straight to the model.
		table.setSortingEnabled(false);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setCellSelectionEnabled(true);
		table.setRowsReorderable(false);
		table.setRowHoldingEnabled(false);
		table.setRowHeaderVisible(false);
		table.setColumnsReorderable(false);
		table.setColumnHoldingEnabled(false);
		table.setColumnHidingEnabled(false);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		table.setPopupMenuEnabled(false);

		table.setUndoManager(waum);
		// The tab itself listens to selection so valueChanged can enable or disable the remove
		// button.
		table.getSelectionModel().addListSelectionListener(this);

		tableScrollPane = new JScrollPane(table);
		setLayout(new BorderLayout(5, 5));
		add(tableScrollPane, BorderLayout.CENTER);

		JButton addButton = GUIUtil.createButton(bundle.getString(ADD_TXT));
		final AdvancedTab me = this;
		
		addButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				PropertyDialog pd = new PropertyDialog(me, Workspace.getWorkspace(), AdvancedTab.this.softwareComponent);
				pd.show();
				pd.dispose();
			}
		});

		removeButton = GUIUtil.createButton(bundle.getString(REMOVE_TEXT));
		removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Rows are derived from the selected cells because cell selection is enabled; an
				// empty array means nothing is selected.
				int selectedRows[] = table.getSelectedRowsFromSelectedCells();

				if (selectedRows.length == 0) {
					MessageUtil.displayMessage(bundle
							.getString("AdvancedTab.NoSelection.txt"),
							JOptionPane.WARNING_MESSAGE, -1);

				} else {
					// YES_OPTION is passed as the default choice, and only a yes answer goes on to
					// deletion.
					int userChoice = MessageUtil.displayMessage(bundle
							.getString("AdvancedTab.DeleteProperty.txt"),
							JOptionPane.QUESTION_MESSAGE,
							JOptionPane.YES_OPTION);
					if (userChoice == JOptionPane.YES_OPTION) {
						// Each selected row is checked on its own: inherited rows are reported
						// with an error and kept, and the rest are deleted from the model only.
						// The store changes later, when moveDataToStore finds those properties
						// missing from the rows.
						for (int i = 0; i < selectedRows.length; i++) {
							List<?> row = model.getRowValues(selectedRows[i]);
							if (row instanceof PropertyArrayList
									&& ((PropertyArrayList<?>) row)
											.isInherited()) {
								MessageUtil.displayMessage(
										bundle.getString("AdvancedTab.DeleteInheritedProperty.txt"),
										JOptionPane.ERROR_MESSAGE, -1);
							} else {
								model.deleteRow(selectedRows[i]);
								table.clearSelection();
								table.requestFocusInWindow();
							}
						}
					}
				}
			}
		});

		// The buttons sit in a nested panel placed EAST inside a SOUTH panel, so they stay
		// together at the bottom right of the tab.
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BorderLayout(5, 5));
		buttonPanel.add(addButton, BorderLayout.WEST);
		buttonPanel.add(removeButton, BorderLayout.EAST);
		JPanel jp = new JPanel();
		jp.setLayout(new BorderLayout(5, 5));
		jp.add(buttonPanel, BorderLayout.EAST);
		add(jp, BorderLayout.SOUTH);
	}

	public boolean validateData() {
		// Stops any edit in progress so the value being typed is committed to the model before a
		// save; validation itself always passes.
		table.stopCellEditing();
		return true;
	}

	public boolean doDataExchange(boolean bSaveToModel) throws MdException,
			RemoteException {
		// False means load: populateStore does nothing, then the view is rebuilt from the property
		// map; true saves the table rows back through the model.
		if (!bSaveToModel) {
			populateStore();
			moveDataToView();
		} else {
			moveDataToStore();
		}
		return true;
	}

	public void moveDataToView() throws MdException, RemoteException {
		// Clearing first is needed because moveDataToModel appends rows, so a second load would
		// otherwise list every property twice.
		model.clear();
		model.moveDataToModel();
		if (model.getRowCount() > 0) {
			// Select the first cell by default
			table.selectCell(0, COLUMNS.VALUE.index);
		}
	}

	public void moveDataToStore() throws MdException, RemoteException {
		model.moveDataToStore();
	}

	/**
	 * Left empty; the data comes from the property map passed to the constructor.
	 */
	public void populateStore() throws MdException, RemoteException {
	}

	public WsAbstractTableModel getTableModel() {
		return model;
	}

	public JTable getTable() {
		return table;
	}

	public void valueChanged(ListSelectionEvent e) {
		// Ignore extra messages.

		ListSelectionModel lsm = (ListSelectionModel) e.getSource();
		// An empty selection disables removal at once, even while the selection is still
		// adjusting.
		if (lsm.isSelectionEmpty()) {
			removeButton.setEnabled(false);
		} else if (!e.getValueIsAdjusting()) {
			// Find out which indexes are selected.
			int colCount = model.getColumnCount();
			// Selection indexes are treated as cell positions numbered row by row, so dividing by
			// the column count gives the row; with 3 columns, indexes 4 and 8 give rows 1 and 2.
			int firstIndex = lsm.getMinSelectionIndex() / colCount;
			int lastIndex = lsm.getMaxSelectionIndex() / colCount;
			// One inherited row anywhere from the first to the last selected row is enough to keep
			// removal disabled, and the method returns before enabling it.
			for (int i = firstIndex; i <= lastIndex; i++) {
				List<?> row = model.getRowValues(i);
				if (row instanceof PropertyArrayList
						&& ((PropertyArrayList<?>) row).isInherited()) {
					removeButton.setEnabled(false);
					return;
				}
			}
			removeButton.setEnabled(true);
		}
	}
}
