/*
 * Stand-in for the management console's plug-in API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.console.plugins;

import com.ralnoro.console.ConsoleChangeEvent;
import com.ralnoro.console.ConsoleListener;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.Icon;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * The base of a plug-in's tree node. Subclasses hold their children (children, getChildAt,
 * getChildCount); this class keeps the plug-in, the name and the parent. Nodes sort by name.
 */
public abstract class AbstractNode implements NodeInterface, ConsoleListener, Comparable<Object> {
    protected PluginNavigationInterface m_plugin;
    protected MutableTreeNode m_parent;
    private String name;
    private Object userObject;

    protected AbstractNode(PluginNavigationInterface plugin) {
        this.m_plugin = plugin;
    }

    protected AbstractNode(PluginNavigationInterface plugin, String name) {
        this(plugin);
        this.name = name;
    }

    public PluginNavigationInterface getPlugin() {
        return m_plugin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return null;
    }

    public String getUniqueId() {
        return getName();
    }

    public Icon getIcon(int size) {
        return null;
    }

    public NodeInterface getNode() {
        return this;
    }

    public List getPropertyTabs() {
        return Collections.emptyList();
    }

    public TableModelInterface getListViewData() {
        return null;
    }

    public List<?> getToolBarActions() {
        return Collections.emptyList();
    }

    public List<?> getContextMenuActions() {
        return Collections.emptyList();
    }

    public void refresh() {
    }

    public void persist() {
    }

    public void delete() {
    }

    public void consoleChange(ConsoleChangeEvent event) {
    }

    /** By name, ignoring case (a node without a name first). */
    public int compareTo(Object other) {
        String name = getName();
        String otherName = other == null ? null : other.toString();
        return name == null ? (otherName == null ? 0 : -1) : otherName == null ? 1 : name.compareToIgnoreCase(otherName);
    }

    @Override
    public String toString() {
        return getName();
    }

    // TreeNode / MutableTreeNode

    public Enumeration<? extends TreeNode> children() {
        return Collections.emptyEnumeration();
    }

    public TreeNode getChildAt(int index) {
        throw new ArrayIndexOutOfBoundsException(index);
    }

    public int getChildCount() {
        return 0;
    }

    public int getIndex(TreeNode child) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) == child) {
                return i;
            }
        }
        return -1;
    }

    public TreeNode getParent() {
        return m_parent;
    }

    public void setParent(MutableTreeNode parent) {
        this.m_parent = parent;
    }

    public boolean getAllowsChildren() {
        return true;
    }

    public boolean isLeaf() {
        return getChildCount() == 0;
    }

    /** The subclass has already added the child to its own list; this links it to this node. */
    public void insert(MutableTreeNode child, int index) {
        child.setParent(this);
    }

    public void remove(int index) {
    }

    /** Removes the child at its index (remove(int), which a subclass that holds children does). */
    public void remove(MutableTreeNode node) {
        int index = getIndex(node);
        if (index >= 0) {
            remove(index);
        }
    }

    public void removeFromParent() {
        if (m_parent != null) {
            m_parent.remove(this);
        }
    }

    public void setUserObject(Object object) {
        this.userObject = object;
    }

    public Object getUserObject() {
        return userObject;
    }
}
