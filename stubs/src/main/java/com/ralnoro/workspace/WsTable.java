/*
 * Stand-in for the management console's workspace API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.workspace;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.undo.UndoManager;

/** The console's table over a WsAbstractTableModel, with its columns and per-cell renderers. */
public class WsTable extends JTable {
    private final Map<Long, TableCellRenderer> cellRenderers = new HashMap<Long, TableCellRenderer>();
    private UndoManager undoManager;

    public WsTable(WsAbstractTableModel model) {
        super(model);
        setAutoCreateColumnsFromModel(false);
        TableColumnModel columns = getColumnModel();
        while (columns.getColumnCount() > 0) {
            columns.removeColumn(columns.getColumn(0));
        }
        for (WsAbstractTableColumn column : model.getColumns()) {
            columns.addColumn(column.getTableColumn());
        }
    }

    /** Renders one cell; row and column count from 1, as the console counts them. */
    public void setCellRenderer(int row, int column, TableCellRenderer renderer) {
        cellRenderers.put(((long) row << 32) | column, renderer);
    }

    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {
        TableCellRenderer r = cellRenderers.get(((long) (row + 1) << 32) | (column + 1));
        return r != null ? r : super.getCellRenderer(row, column);
    }

    public void setSortingEnabled(boolean b) {
    }

    public void setRowsReorderable(boolean b) {
    }

    public void setRowHoldingEnabled(boolean b) {
    }

    public void setRowHeaderVisible(boolean b) {
    }

    public void setColumnsReorderable(boolean b) {
        getTableHeader().setReorderingAllowed(b);
    }

    public void setColumnHoldingEnabled(boolean b) {
    }

    public void setColumnHidingEnabled(boolean b) {
    }

    public void setPopupMenuEnabled(boolean b) {
    }

    public void setUndoManager(UndoManager undoManager) {
        this.undoManager = undoManager;
    }

    public int[] getSelectedRowsFromSelectedCells() {
        return getSelectedRows();
    }

    public void stopCellEditing() {
        if (getCellEditor() != null) {
            getCellEditor().stopCellEditing();
        }
    }

    public void selectCell(int row, int column) {
        changeSelection(row, column, false, false);
    }
}
