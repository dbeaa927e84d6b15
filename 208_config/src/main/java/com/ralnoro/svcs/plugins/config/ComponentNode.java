package com.ralnoro.svcs.plugins.config;

import com.ralnoro.console.plugins.AbstractNode;
import com.ralnoro.console.plugins.PluginNavigationInterface;
import com.ralnoro.console.plugins.TableModelInterface;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.svcs.plugins.config.tabs.TabFactory;
import com.ralnoro.svcs.plugins.config.util.MdUtil;
import com.ralnoro.svcs.plugins.config.util.SortedVector;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAdminResource;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.TreeNode;

import org.apache.log4j.Logger;

/**
 * ComponentNode is the abstract base class for all component/provider nodes in the navigation tree. All Plugins that
 * contain copmonents rather than providers should have their nodes extend this class.
 * 
 */

public abstract class ComponentNode extends AbstractNode {
    /**
     * The logger for the ComponentNode.
     */
    public abstract Logger getLogger();

    /**
     * Resource bundle for string resources.
     */
    protected static final WAdminResource baseBundle = ApplicationConfigurationPlugin.bundle;

    /**
     * The table model for this node.
     */
    protected ComponentTableModel tableModel = null;

    /**
     * The fully qualified id of the component.
     */
    protected String fqid;

    /**
     * The fully qualified id of the component's repository.
     */
    protected String repositoryFQID;

    /**
     * The name of component.
     */
    protected String name;

    /**
     * The description of the component.
     */
    protected String description;

    /**
     * Vector of child nodes. Node list will initially be empty; sub-classes decide when to retrieve children and
     * build the vector of child nodes.
     */
    private Vector<ComponentNode> childNodes;

    /**
     * Vector of items for the listview panel.
     */
    private Vector<DescribedElementInterface> childItems;

    /**
     * Defines wheter this node can have children or not. The default is not (e.g., leaf node)
     */
    protected boolean canHaveChildren;

    /**
     * Weight the results for comparing two Nodes.
     * 
     * @param tcn
     *            the object to compare to this node.
     * 
     * @return always zero.
     */
    public int compareTo(final ComponentNode tcn) {
        // Every pair of nodes ranks equal under this method, whatever their names.
        return 0;
    }

    /**
     * Creates a new instance of ComponentNode.
     * 
     * @param plugin
     *            the plugin for this node.
     * @param softwareComponent
     *            the software component represented by this node.
     * @throws java.rmi.RemoteException
     *             if an error occurs while communicating with the remote object.
     */
    public ComponentNode(final PluginNavigationInterface plugin,
            final SoftwareComponent softwareComponent) throws RemoteException {
        // A RemoteException from this first name lookup propagates out of the constructor. Only
        // the second lookup below falls back to "".
        super(plugin, softwareComponent.getName());
        this.fqid = softwareComponent.getFQID();

        // Retreive the default repository for this plugin
        this.repositoryFQID = getPlugin().getConsole().getDefaultRepository().getFQID();

        try {
            this.name = softwareComponent.getName();
        } catch (final RemoteException ex) {
            this.name = "";
        }
        // This keeps the base-class name equal to the fallback value when the remote name failed.
        setName(this.name);
        try {
            this.description = softwareComponent.getDesc();
        } catch (final RemoteException ex) {
            this.description = getName();
        }
        // Whitespace-only descriptions count as empty, so "   " is also replaced by the name.
        if ("".equals(this.description.trim())) {
            // sometimes we get an empty description, so use the name if this happens
            this.description = getName();
        }
        // The guard avoids building the message, including the component's toString(), when debug
        // output is off.
        if (getLogger().isDebugEnabled()) {
            getLogger().debug("Component: " + softwareComponent + "  FID: " + getUniqueId());
        }
    }

    /**
     * Implementation of the base class method that extracts metadata about this component.
     * 
     * @return a pointer to the metadata for this component.
     */
    public Root getMetadataObject() {
        final String id = getUniqueId();
        return MdUtil.getSoftwareComponentOrDeployedComponent(id, this.repositoryFQID);
    }

    /**
     * Get if this node can have children.
     * 
     * @return <code>true</code> if this node can have children.
     */
    public boolean getAllowsChildren() {
        // This is false unless a subclass sets it, because the field is never initialised here.
        return this.canHaveChildren;
    }

    /**
     * Set the flag that determines if this node can have children.
     * 
     * @param allowed
     *            <code>true</code> if this node can have children; <code>false</code> if this node can not have children.
     */
    public void setAllowsChildren(final boolean allowed) {
        this.canHaveChildren = allowed;
    }

    /**
     * Get a list of the actions for the context menu for this node.
     * 
     * @return a list of the actions for this node.
     */
    public List<?> getContextMenuActions() {
        // Null means the node offers no context menu actions.
        return null;
    }

    /**
     * Get a list of the actions for the tool bar for this node.
     * 
     * @return a list of the actions for this node.
     */
    public List<?> getToolBarActions() {
        return null;
    }

    /**
     * Overrides the base class. Passes the refresh request onto the parent level node.
     * 
     * @see com.ralnoro.console.plugins.NodeInterface#refresh()
     */
    public void refresh() {
        ((AbstractNode) this.m_parent).refresh();
    }

    /**
     * Returns the description of the component.
     * 
     * @see com.ralnoro.svcs.plugins.config.DescribedElementInterface#getDescription()
     * 
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Get the property tabs of this node.
     * 
     * @return a List of WAPropertyTab objects.
     */
    public List<WAPropertyTab> getPropertyTabs() {
        try {
            // Null is returned after the error has been shown and logged, so callers must handle
            // it.
            return TabFactory.getPropertyTabs(this.fqid, this.repositoryFQID);
        } catch (final RemoteException ex1) {
            MessageUtil.displayRemoteExceptionMessage(ex1);
            getLogger().error(
                    "Remote exception getting tabs for Software Component with id='" + this.fqid + "'.", ex1);
        } catch (final MdException mdEx) {
            MessageUtil.displayMetadataExceptionMessage(mdEx, "Reading");
            getLogger().error(
                    "Metadata exception getting tabs for Software Component with id='" + this.fqid + "'.", mdEx);
        }
        return null;
    }

    /**
     * Overrides the base class to retrieve the fully qualified id of the component.
     * 
     * @return a string representing the fully qualified id of the component.
     */
    public String getUniqueId() {
        return this.fqid;
    }

    /**
     * Adds a node to the list of child nodes and adds an item to the table model.
     * 
     * @param child
     *            child node to add.
     * @throws java.rmi.RemoteException
     *             if an error occurs while communicating with the remote object.
     */
    public void addChild(final ComponentNode child) throws RemoteException {
        // only allow children if this node is supposed to have them
        if (this.canHaveChildren) {

            // Add the child node
            getChildrenNodeList().add(child);

            // Add the child item
            getChildrenItemList().add(new ComponentItem(this, child));
        }
    }

    /**
     * Overrides the base class. Get whether this node is a leaf.
     * 
     * @return <code>true</code> if this node is a leaf; <code>false</code> if this node is not a leaf.
     */
    public boolean isLeaf() {
        // Leaf status depends only on the current child count. A node that allows children but has
        // none yet still reports itself as a leaf.
        return getChildrenNodeList().size() == 0;
    }

    /**
     * Overrides the base class. Returns an enumeration of the child nodes.
     * 
     * @return an enumeration of the child nodes.
     */
    public Enumeration<ComponentNode> children() {
        return getChildrenNodeList().elements();
    }

    /**
     * Overrides the base class. Given the zero-based index of a child, it returns the child at that index.
     * 
     * @param idx
     *            the index of the child to return.
     * @return the child at the specified index.
     */
    public TreeNode getChildAt(final int idx) {
        // An index outside 0..getChildCount()-1 throws from the Vector.
        return getChildrenNodeList().get(idx);
    }

    /**
     * Overrides the base class. Returns the number of child nodes for this ComponentNode.
     * 
     * @return the number of child nodes for this ComponentNode.
     */
    public int getChildCount() {
        return getChildrenNodeList().size();
    }

    /**
     * Overrides the base class. Removes the child at the specified index from its parent ComponentNode.
     * 
     * @param idx
     *            the index of the child to remove.
     */
    public void remove(final int idx) {
        getChildrenNodeList().remove(idx);
    }

    /**
     * Overrides the base class. Allows the node to remove itself as a child of the parent node.
     */
    public void removeFromParent() {
        // This assumes the node has a parent. Unlike Node.removeFromParent, it does not check for
        // one.
        this.m_parent.remove(this);
    }

    /**
     * Overrides the base class. Returns the table model for this node's list view.
     * 
     * @return the table model for this node's list view.
     */
    public TableModelInterface getListViewData() {
        if (null == this.tableModel) {
            // The model is created once, over the same item Vector this node keeps. Items added
            // later through addChild therefore appear in it.
            this.tableModel = new ComponentTableModel(this, getChildrenItemList());
        }
        return this.tableModel;
    }

    /**
     * Gets the list of Nodes for this ComponentNode. If is not created it creates the list.
     * 
     * @return the list of Nodes for the ComponentNode. If it doesn't already exist the list is created.
     */
    protected Vector<ComponentNode> getChildrenNodeList() {
        if (this.childNodes == null) {
            // The child lists are created lazily on first access, so a node that never gets
            // children allocates none.
            this.childNodes = new SortedVector<ComponentNode>();
        }
        return this.childNodes;
    }

    /**
     * Sets the List of Nodes for this ComponentNode.
     * 
     * @param childrenNodeList
     *            the List of Nodes for this ComponentNode.
     */
    protected void setChildrenNodeList(final Vector<ComponentNode> childrenNodeList) {
        // Replacing the list after getListViewData has run leaves the existing table model on the
        // old item list, not this one.
        this.childNodes = childrenNodeList;
    }

    /**
     * Get the index of a node.
     * 
     * @param child
     *            the node to search for in this node.
     * @return the index of the node, or -1 if it is not found.
     */
    public int getIndex(final TreeNode child) {
        // -1 is returned for a child that is not present.
        if (isLeaf()) {
            return -1;
        } else {
            int inx = 0;
            for (final ComponentNode node : getChildrenNodeList()) {
                // Children are matched with equals, not by identity.
                if (node.equals(child)) {
                    return inx;
                }
                inx++;
            }
            return -1;
        }
    }

    /**
     * Gets the List of items for the ListView of this node.
     * 
     * @return an Vector for the items.
     */
    protected Vector<DescribedElementInterface> getChildrenItemList() {
        if (this.childItems == null) {
            this.childItems = new SortedVector<DescribedElementInterface>();
        }
        return this.childItems;
    }

    /**
     * Sets the list of items for this ComponentNode.
     * 
     * @param childrenItemList
     *            the List of items for the ComponentNode.
     */
    protected void setChildrenItemList(final Vector<DescribedElementInterface> childrenItemList) {
        // The cached table model keeps the item list it was given, so a replacement here is not
        // seen by a model that already exists.
        this.childItems = childrenItemList;
    }
}
