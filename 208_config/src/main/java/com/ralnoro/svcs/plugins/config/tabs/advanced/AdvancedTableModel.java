/*
 * Table model for the advanced tab that turns the shared name-to-PropertyValueHolder map into one
 * PropertyArrayList row per property and writes edited rows back through MdUtil. moveDataToModel
 * appends rows in name order and flags each one with the holder's inherited and updateable state.
 * isCellEditable and the tab's remove checks read those flags. moveDataToStore walks the rows,
 * creating, updating or skipping each property, then deletes from the map and the store every
 * property that no longer has a row.
 */
package com.ralnoro.svcs.plugins.config.tabs.advanced;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.svcs.plugins.config.editors.PropertyValueHolder;
import com.ralnoro.svcs.plugins.config.util.MdUtil;
import com.ralnoro.workspace.WsAbstractTableColumn;
import com.ralnoro.workspace.WsAbstractTableModel;
import com.ralnoro.workspace.WsStringTableColumn;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

/**
 * Simple Table model for editing values associated with a software component
 * using a mapping of key/ value pairs.
 */
class AdvancedTableModel extends WsAbstractTableModel {
	private static final long serialVersionUID = 1L;
	private final Map<String /* Name */, PropertyValueHolder> propertyValueMap;
	private final AdvancedTab tab;
	private final SoftwareComponent softwareComponent;

	/**
	 * Creates a new instance of AdvancedTableModel.
	 * 
	 * @param propertyValueMap
	 *            The collection used as a data source.
	 */
	protected AdvancedTableModel(AdvancedTab tab,
			Map<String /* Name */, PropertyValueHolder> propertyValueMap,
			final SoftwareComponent softwareComponent) {
		// Each column is stored at its enum index, so row lists and columns share the same
		// positions.
		m_aColumns = new WsAbstractTableColumn[AdvancedTab.COLUMNS.values().length];
		m_aColumns[AdvancedTab.COLUMNS.NAME.index] = new WsStringTableColumn(
				AdvancedTab.COLUMNS.NAME.index, AdvancedTab.bundle
						.getString("AdvancedTab.ColumnProperty.txt"),
				AdvancedTab.COLUMNS.NAME.width);
		// Property names are the map keys, so the name column is read-only.
		m_aColumns[AdvancedTab.COLUMNS.NAME.index].setEditable(false);
		m_aColumns[AdvancedTab.COLUMNS.VALUE.index] = new WsStringTableColumn(
				AdvancedTab.COLUMNS.VALUE.index, AdvancedTab.bundle
						.getString("AdvancedTab.ColumnValue.txt"),
				AdvancedTab.COLUMNS.VALUE.width);
		// The lock column uses a toggle-button renderer and editor and defaults to locked for new
		// rows.
		m_aColumns[AdvancedTab.COLUMNS.LOCK.index] = new LockingButtonTableColumn(
				AdvancedTab.COLUMNS.LOCK.index, AdvancedTab.bundle
						.getString("AdvancedTab.ColumnLocked.txt"),
				AdvancedTab.COLUMNS.LOCK.width);

		this.propertyValueMap = propertyValueMap;
		this.tab = tab;
		this.softwareComponent = softwareComponent;
	}

	/**
	 * Populates the model.
	 */
	@Override
	public void moveDataToModel() throws MdException, RemoteException {
		// The TreeMap copy only orders the rows by name, so keys b and a give rows a then b; the
		// holders are still read from the original map.
		Map<String /* Name */, PropertyValueHolder> sortedMap = new TreeMap<String /* Name */, PropertyValueHolder>(
				propertyValueMap);
		for (String name : sortedMap.keySet()) {
			PropertyValueHolder pvh = propertyValueMap.get(name);
			String value = pvh.getValue();
			PropertyArrayList<Object> row = new PropertyArrayList<Object>();
			row.add(AdvancedTab.COLUMNS.NAME.index, name);
			row.add(AdvancedTab.COLUMNS.VALUE.index, value);
			row.add(AdvancedTab.COLUMNS.LOCK.index, pvh.isLocked());
			// These flags live on the row list rather than in a column, so they never show in the
			// table.
			row.setInherited(pvh.isInherited());
			row.setEditable(pvh.isUpdateable());

			m_lData.add(row);
			if (pvh.isInherited()) {
				// The size is read after the add, so for the first row added the value passed is
				// 1.
				tab.enableCustomCellRenderer(m_lData.size());
			}
		}
		int rowCount = m_lData.size();
		// No event fires for an empty map; otherwise one event covers rows 0 to rowCount - 1, for
		// example 0 to 4 for five rows.
		if (rowCount > 0) {
			fireTableRowsInserted(0, rowCount - 1);
		}
	}

	/**
	 * Rows flagged as not editable can not be modified.
	 */
	@Override
	public boolean isCellEditable(int iRow, int iCol) {
		// Rows past the end of the data are never editable, and rows that are not
		// PropertyArrayList are always editable.
		if (iRow >= m_lData.size()) {
			return false;
		}
		Object row = m_lData.get(iRow);
		if (row instanceof PropertyArrayList) {
			return ((PropertyArrayList<?>) row).isEditable();
		} else {
			return true;
		}
	}

	@Override
	public void moveDataToStore() throws MdException, RemoteException {
		Map<String /* Name */, PropertyValueHolder> removableProperties = new HashMap<String /* Name */, PropertyValueHolder>();
		// Starts with every known property; each one that still has a table row is removed below,
		// so what remains at the end is deleted.
		removableProperties.putAll(propertyValueMap);

		Iterator<?> it = m_lData.iterator();
		while (it.hasNext()) {
			Object obj = it.next();
			if (obj instanceof List<?>) {
				List<?> row = (List<?>) obj;
				// The casts depend on the column order set in the constructor: name and value are
				// strings and the lock cell is a Boolean.
				String name = (String) row.get(AdvancedTab.COLUMNS.NAME.index);
				String value = (String) row.get(AdvancedTab.COLUMNS.VALUE.index);
				boolean locked = (Boolean) row.get(AdvancedTab.COLUMNS.LOCK.index);

				PropertyValueHolder pvh = propertyValueMap.get(name);
				String id;
				// A name not in the map is a new row, so it is created in the store and the
				// returned id goes into a new holder added to the map.
				if (null == pvh) {
					id = MdUtil.createNewValue(name, softwareComponent, name,
							12, value, locked,
							null, null);
					PropertyValueHolder newPVH = new PropertyValueHolder(value,
							name, id);
					propertyValueMap.put(name, newPVH);
				} else {
					removableProperties.remove(name);
					// Rows whose value and lock both match the holder are skipped, so only changed
					// properties are written.
					if (pvh.getValue().equals(value) && locked == pvh.isLocked()) {
						continue;
					}
					id = pvh.getId();
					// A holder with a non-blank parent id is updated in place by its id; otherwise
					// a new value is created under the holder's description.
					if (null != pvh.getParentId()
							&& !"".equals(pvh.getParentId().trim())) {
						MdUtil.updateExistingPropertyValue(id, value, locked);
					} else {
						MdUtil.createNewValue(name, softwareComponent, pvh.getDescription(), 12,
								value, locked, null, null);
					}
					pvh.setValue(value);
				}
			}
		}
		// Delete properties that are no longer present in the table
		Iterator<Entry<String /* Name */, PropertyValueHolder>> it2 = removableProperties
				.entrySet().iterator();
		while (it2.hasNext()) {
			Entry<String /* Name */, PropertyValueHolder> pvmEntry = it2.next();
			// The id is read from the map before the entry is removed, then the value is deleted
			// from the store by that id.
			PropertyValueHolder delProperty = propertyValueMap.get(pvmEntry
					.getKey());
			String propId = delProperty.getId();
			propertyValueMap.remove(pvmEntry.getKey());

			MdUtil.removeExistingPropertyValue(propId);
		}
	}

	/**
	 * Empty; the model is filled only by moveDataToModel.
	 */
	public void populateStore() throws MdException, RemoteException {
	}
}
