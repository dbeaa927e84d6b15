/*
 * Stand-in for the management console's plug-in API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.console.plugins;

import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

/** The list view of a node. */
public interface TableModelInterface extends TableModel {
    NodeInterface getNode();

    ElementInterface[] getSelectedObjects(ListSelectionModel selectionModel);

    Object getObjectAt(int index);

    List<?> getToolBarActions(ListSelectionModel selectionModel);

    List<?> getContextMenuActions(ListSelectionModel selectionModel);

    AbstractAction getDefaultContextMenuAction(ListSelectionModel selectionModel);
}
