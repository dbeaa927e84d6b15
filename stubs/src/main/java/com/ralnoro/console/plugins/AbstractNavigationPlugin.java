/*
 * Stand-in for the management console's plug-in API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.console.plugins;

import com.ralnoro.console.ConsoleInterface;

import java.util.List;

import javax.swing.Icon;

/** The base of a navigation plug-in: its name, icon and root node. */
public abstract class AbstractNavigationPlugin implements PluginNavigationInterface {
    private final ConsoleInterface console;
    private String name;
    private String description;
    private String categoryID;
    private Icon icon;
    private NodeInterface rootNode;

    protected AbstractNavigationPlugin(ConsoleInterface console) {
        this.console = console;
    }

    public ConsoleInterface getConsole() {
        return console;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategoryID() {
        return categoryID;
    }

    protected void _setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public NodeInterface getRootNode() {
        return rootNode;
    }

    public void setRootNode(NodeInterface rootNode) {
        this.rootNode = rootNode;
    }

    public void firePluginChange(int type, NodeInterface node, List<IntObjPair> children) {
    }
}
