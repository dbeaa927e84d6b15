/*
 * Stand-in for the management console's plug-in API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.console.plugins;

public abstract class AbstractTableModel extends javax.swing.table.AbstractTableModel
        implements TableModelInterface {
}
