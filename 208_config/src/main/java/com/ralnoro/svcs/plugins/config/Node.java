package com.ralnoro.svcs.plugins.config;

import com.ralnoro.console.plugins.AbstractNode;
import com.ralnoro.console.plugins.NodeInterface;
import com.ralnoro.console.plugins.PluginNavigationInterface;
import com.ralnoro.console.plugins.TableModelInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.plugins.config.tabs.TabFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

import org.apache.log4j.Logger;

/**
 * This is the base class for tree nodes that keep a children list and a list-view table model.
 * addChildren and remove keep the two in step.
 */
public abstract class Node extends AbstractNode implements DescribedElementInterface {

    /**
     * The logger for the Node.
     */
    private static final Logger LOGGER = Logger.getLogger(Node.class);

    protected List<Node> children = new ArrayList<Node>();

    /**
     * This is created in a field initialiser, so the model receives this node before any subclass
     * constructor body has run.
     */
    protected ServiceTableModel tableModel = new ServiceTableModel(this);

    protected TabFactory tabFactory;

    public Node(String name, PluginNavigationInterface plugin, TabFactory tabFactory) {
        super(plugin, name);
        this.tabFactory = tabFactory;
    }

    public void delete() {
    }

    /**
     * Overrides the base class. Returns a list of all the context menu actions for this node.
     * 
     * @return a list of all the context menu actions for this node.
     */
    public List<?> getContextMenuActions() {
        return null;
    }

    public abstract ObjectIdentity getParentId();

    /**
     * Allows the node to remove itself as a child of the parent node.
     */
    public void removeFromParent() {
        // Having no parent is logged as a warning instead of raising an exception.
        if (null == m_parent) {
            LOGGER.warn("Attempted to remove node " + getName() + " from parent, but the node has no parent");
        } else {
            m_parent.remove(this);
        }
    }

    /**
     * Returns the index of the specified child node in this node.
     * 
     * @param child the node to search for within this node.
     * @return the index of the specified child node in this node, or -1 if the node cannot be found.
     */
    public int getIndex(TreeNode child) {
        // -1 is returned for a null child or one that is not present.
        if (null == child) {
            return -1;
        }
        return children.indexOf(child);
    }

    /**
     * Removes the specified node from this node.
     * 
     * @param node the node to remove from this node.
     */
    public void remove(MutableTreeNode node) {
        if (null == node) {
            return; // Nothing to remove.
        }
        int loc = getIndex(node);
        if (loc > -1) {
            children.remove(loc);
            tableModel.itemsList.remove(loc);
        }
    }

    /**
     * Returns the table model for this node's list view.
     * 
     * @return the table model for this node's list view.
     * @see com.ralnoro.console.plugins.NodeInterface#getListViewData()
     */
    public TableModelInterface getListViewData() {
        return tableModel;
    }

    /**
     * Returns a list of the toolbar actions for this node.
     * 
     * @return a list of the toolbar actions for this node.
     * @see com.ralnoro.console.plugins.NodeInterface#getToolBarActions()
     */
    public List<?> getToolBarActions() {
        return null;
    }

    /**
     * Refresh this node by passing the refresh request onto the parent level node, if there is one.
     */
    public void refresh() {
        // Pass the refresh request onto the parent level node
        if (null != m_parent) {
            ((AbstractNode) m_parent).refresh();
        }
    }

    @Override
    public Enumeration<? extends TreeNode> children() {
        return Collections.enumeration(children);
    }

    public TreeNode getChildAt(int i) {
        // Each child's getNode() is returned, which for Node is the child itself.
        return children.get(i).getNode();
    }

    public int getChildCount() {
        return children.size();
    }

    /**
     * The parameter hides the field of the same name. The loop appends to the field, then the same
     * collection goes to the table model. Duplicates are added to both.
     */
    public void addChildren(Collection<? extends Node> children) {
        for (Node element : children) {
            this.children.add(element);
        }
        tableModel.addItems(children);
    }

    public void addChild(Node child) {
        addChildren(Collections.singleton(child));
        // The parent is set only after the child is already in both the child list and the table
        // model.
        child.setParent(this);
    }

    public boolean isLeaf() {
        return children.size() == 0;
    }

    public void persist() {
    }

    public NodeInterface getNode() {
        return this;
    }
}
