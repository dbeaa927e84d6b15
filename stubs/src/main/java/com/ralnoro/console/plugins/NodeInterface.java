/*
 * Stand-in for the management console's plug-in API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.console.plugins;

import java.util.List;

import javax.swing.tree.MutableTreeNode;

/** A node of the console's navigation tree. */
public interface NodeInterface extends ElementInterface, MutableTreeNode {
    PluginNavigationInterface getPlugin();

    TableModelInterface getListViewData();

    List<?> getToolBarActions();

    List<?> getContextMenuActions();

    void refresh();
}
