/*
 * Stand-in for the management console's workspace API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.workspace;

import com.ralnoro.metadata.remote.MdException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/** A table model of rows (each a List of cell values) over m_aColumns, read from and written to a store. */
public abstract class WsAbstractTableModel extends AbstractTableModel {
    protected WsAbstractTableColumn[] m_aColumns = new WsAbstractTableColumn[0];
    protected List<Object> m_lData = new ArrayList<Object>();

    public abstract void moveDataToModel() throws MdException, RemoteException;

    public abstract void moveDataToStore() throws MdException, RemoteException;

    public WsAbstractTableColumn[] getColumns() {
        return m_aColumns;
    }

    public int getColumnCount() {
        return m_aColumns.length;
    }

    @Override
    public String getColumnName(int col) {
        return m_aColumns[col].getName();
    }

    public int getRowCount() {
        return m_lData.size();
    }

    public List<?> getRowValues(int row) {
        return (List<?>) m_lData.get(row);
    }

    public Object getValueAt(int row, int col) {
        List<?> values = getRowValues(row);
        return col < values.size() ? values.get(col) : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setValueAt(Object value, int row, int col) {
        ((List<Object>) m_lData.get(row)).set(col, value);
        fireTableCellUpdated(row, col);
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return m_aColumns[col].isEditable();
    }

    public void insertRow(int row, List<?> values) {
        int at = Math.max(0, Math.min(row, m_lData.size()));
        m_lData.add(at, values);
        fireTableRowsInserted(at, at);
    }

    public void deleteRow(int row) {
        m_lData.remove(row);
        fireTableRowsDeleted(row, row);
    }

    /** The rows whose cell in the column equals the value. */
    public int[] findRows(int col, Object value) {
        java.util.List<Integer> rows = new ArrayList<Integer>();
        for (int row = 0; row < m_lData.size(); row++) {
            if (value == null ? getValueAt(row, col) == null : value.equals(getValueAt(row, col))) {
                rows.add(row);
            }
        }
        int[] result = new int[rows.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = rows.get(i);
        }
        return result;
    }

    public void clear() {
        int n = m_lData.size();
        m_lData.clear();
        if (n > 0) {
            fireTableRowsDeleted(0, n - 1);
        }
    }
}
