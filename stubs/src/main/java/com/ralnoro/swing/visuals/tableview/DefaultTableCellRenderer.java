/*
 * Stand-in for the management console's Swing toolkit (not rebuilt), used by 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.swing.visuals.tableview;

public class DefaultTableCellRenderer extends javax.swing.table.DefaultTableCellRenderer {
}
