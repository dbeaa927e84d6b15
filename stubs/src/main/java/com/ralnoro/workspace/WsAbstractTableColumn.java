/*
 * Stand-in for the management console's workspace API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.workspace;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/** A column of a WsTable: model index, header, width, editability and its renderer and editor. */
public abstract class WsAbstractTableColumn {
    private final int modelIndex;
    private final String name;
    private final int width;
    private boolean editable = true;

    protected WsAbstractTableColumn(int modelIndex, String name, int width) {
        this.modelIndex = modelIndex;
        this.name = name;
        this.width = width;
    }

    public String getName() {
        return name;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public abstract Object createDefaultValue();

    protected TableCellEditor createCellEditor() {
        return null;
    }

    protected TableCellRenderer createCellRenderer() {
        return null;
    }

    public TableColumn getTableColumn() {
        TableColumn col = new TableColumn(modelIndex, width, createCellRenderer(), createCellEditor());
        col.setHeaderValue(name);
        return col;
    }
}
