/*
 * Builds the root of a console navigation tree from repository metadata and keeps it in step with
 * the console's connection state. On a connect event it installs a prompt data provider in the
 * session context when none is there, resets the metadata object store and calls populateNode.
 * populateNode queries software components, wraps each in a tree node and a list item, and appends
 * a themes node and item last. The two vectors are the shared state: the node list answers the
 * tree's child queries, and the item list feeds the lazily built table model. A disconnect event
 * empties both lists and tears down the data provider only if this node installed it.
 */
package com.ralnoro.svcs.plugins.config;

import com.ralnoro.console.ConsoleChangeEvent;
import com.ralnoro.console.plugins.AbstractNode;
import com.ralnoro.console.plugins.ElementInterface;
import com.ralnoro.console.plugins.IntObjPair;
import com.ralnoro.console.plugins.PluginNavigationInterface;
import com.ralnoro.console.plugins.TableModelInterface;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.prompts.DataProviderInterface;
import com.ralnoro.prompts.valueprovider.dynamic.DataProvider;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.svcs.plugins.config.images.Images;
import com.ralnoro.svcs.plugins.config.util.MdUtil;
import com.ralnoro.util.UncheckedException;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;

import java.awt.Cursor;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.tree.TreeNode;

import org.apache.log4j.Logger;

/**
 * The RootNode for the Application Configuration plugin.
 * 
 */
public class RootNode extends AbstractNode {

    /**
     * Matched against deployed component names in REGISTERED_APPS_XMLSELECT; either this name or
     * the solution name qualifies a component.
     */
    public static final String REGISTERED_SAS_APPLICATION_IDENTIFIER             = "Registered SAS Application";

    public static final String REGISTERED_SAS_SOLUTION_IDENTIFIER             = "Registered SAS Solution";
    
    /**
     * Property set name used both to select components in APPLICATION_CONFIGURATION_XMLSELECT and
     * to restrict which property sets the infrastructure template fetches.
     */
    public static final String APPLICATION_CONFIGURATION_IDENTIFIER   = "Application Configuration";
    
    private static final WAdminResource BASE_BUNDLE                   = ApplicationConfigurationPlugin.bundle;
    private static final Logger LOGGER                                = Logger.getLogger(RootNode.class);

    /**
     * Selects the infrastructure component by its exact name; findSoftwareComponents uses the
     * first match to filter out components that implement it.
     */
    private static final String SAS_APPLICATION_INFRASTRUCTURE_XMLSELECT = "<XMLSELECT Search=\"SoftwareComponent[@Name='SAS Application Infrastructure']\" />";
    /**
     * Matches any object with at least one deployed component named by either registered
     * identifier.
     */
    private static final String REGISTERED_APPS_XMLSELECT             = "<XMLSelect"
            + " search=\"*[DeployedComponents/DeployedComponent[@Name='"
            + REGISTERED_SAS_APPLICATION_IDENTIFIER 
            + "' or @Name='"+REGISTERED_SAS_SOLUTION_IDENTIFIER+"']]\" />";

    /**
     * Matches any object owning a property set with the configuration name; findSoftwareComponents
     * sends it with an empty template.
     */
    private static final String APPLICATION_CONFIGURATION_XMLSELECT   = "<XMLSelect"
        + " search=\"*[PropertySets/PropertySet[@PropertySetName='"
        + APPLICATION_CONFIGURATION_IDENTIFIER
        + "']]\" />";

    /*
     * Fetches the Application Configuration property sets of the
     * SAS Application Infrastructure software component, together with
     * their owning objects, properties and associated objects.
     */
    private static final String SAS_APPLICATION_INFRASTRUCTURE_TEMPLATE = 
        "<TEMPLATES>" +
            "<SoftwareComponent><PropertySets search=\"@PropertySetName='" + APPLICATION_CONFIGURATION_IDENTIFIER + "'\"/></SoftwareComponent>" +
            "<PropertySet><OwningObject/><SetProperties/></PropertySet>" +
            "<Property><AssociatedObject/></Property>" +
        "</TEMPLATES>";

    /**
     * For registered components, fetches their deployed components. Each deployed component comes
     * with only the source connections named Connection URI or External URI, plus its descriptive
     * component.
     */
    private static final String REGISTERED_APPS_TEMPLATE = 
        "<TEMPLATES>" +
              "<SoftwareComponent><DeployedComponents /></SoftwareComponent>" +
              "<DeployedComponent><SourceConnections search=\"@Name='Connection URI' or @Name='External URI'\"/><DescriptiveComponent/></DeployedComponent>" +
        "</TEMPLATES>";

    /**
     * Created on the first getListViewData call and null until then, so the data-changed
     * notifications in handleConnected and populateNode are skipped before a list view exists.
     */
    private ComponentTableModel tableModel;

    /*
     * Used internally for the nodes under the root node
     */
    protected Vector<AbstractNode> softwareComponentNodesList = new Vector<AbstractNode>(1);

    /*
     * Used internally for the list items presented in the root node
     */
    protected Vector<DescribedElementInterface> softwareComponentItemsList = new Vector<DescribedElementInterface>(1);

    /**
     * True only while the session's data provider is one this node put there, so
     * handleDisconnected does not close a provider it did not create.
     */
    private boolean weSetDataProvider;

    /**
     * The node starts with empty lists; registering as a console listener is what lets connect and
     * disconnect events reach consoleChange.
     */
    public RootNode(final PluginNavigationInterface plugin) {
        super(plugin);
        setName(plugin.getName());

        // Register to listen on the console for the display change events
        plugin.getConsole().addConsoleListener(this);
    }

    /**
     * Runs on a connect event. A missing workspace or session context is only logged, and the node
     * is still repopulated. The data provider is created only when the session has none, and the
     * flag records that ownership.
     */
    private void handleConnected() {
        // Set up prompting data provider
        Workspace workspace = Workspace.getWorkspace();
        if (workspace == null) {
            LOGGER.error("No local workspace available");
        } else {
            SessionContextInterface sessionContext = workspace.getSessionContext();
            if (sessionContext == null) {
                LOGGER.error("No session context available");
            } else {
                try {
                    DataProviderInterface dataProvider =
                            (DataProviderInterface) sessionContext.getAttribute("com.ralnoro.prompts.dataProviderKey");
                    if (dataProvider == null) {
                        sessionContext.setAttribute("com.ralnoro.prompts.dataProviderKey", new DataProvider(
                                workspace.getUserContext()));
                        weSetDataProvider = true;
                    }
                } catch (IllegalStateException e) {
                    LOGGER.error("Error setting data provider in session context", e);
                } catch (RemoteException e) {
                    LOGGER.error("Error setting data provider in session context", e);
                }
            }
        }

        /*
         * rearrange children nodes to force repainting the add changes
         * to the JTree
         */
        List<AbstractNode> tempList = new Vector<AbstractNode>(1);
        // Snapshot of the children before repopulating, kept so that a tree left with no children
        // can still be told which old nodes went away.
        tempList.addAll(softwareComponentNodesList);

        // Drops cached metadata so the queries in populateNode read the current repository state
        // rather than objects kept from an earlier connection.
        MdUtil.resetMdObjectStore();
        populateNode();

        if (null != tableModel) {
            tableModel.fireTableDataChanged();
        }

        // Fires only when the node now reports zero children but had some before, for example when
        // there is no default repository and getChildCount returns 0. The old pairs are indexes 0
        // to size-1 with the old nodes, so two old nodes a and b give (0,a) and (1,b).
        if (this.getChildCount() == 0 && tempList.size() > 0) {
            List<IntObjPair> childList = new Vector<IntObjPair>(1);
            int size = tempList.size();
            /*
             * First, collapse tree
             */
            for (int idx = 0; idx < size; idx++) {
                IntObjPair childPair = new IntObjPair(idx, tempList.get(idx));
                childList.add(childPair);
            }
            m_plugin.firePluginChange(3, this, childList);
        }
    }

    /**
     * Runs on a disconnect event. The lists are emptied in place rather than replaced, so anything
     * holding the same vector sees them empty.
     */
    private void handleDisconnected() {
        if (null != softwareComponentNodesList) {
            softwareComponentNodesList.removeAllElements();   
        }
        if (null != softwareComponentItemsList) {
            softwareComponentItemsList.removeAllElements();
        }

        // Clean up the data provider (IIF we created it)
        if (weSetDataProvider) {
            // Cleared before the cleanup attempt, so a failure below is logged once and not
            // retried on the next disconnect.
            weSetDataProvider = false;
            try {
                SessionContextInterface sessionContext = Workspace.getWorkspace().getSessionContext();
                if (null != sessionContext) {
                    DataProviderInterface dataProvider =
                            (DataProviderInterface) sessionContext.getAttribute("com.ralnoro.prompts.dataProviderKey");
                    // Only a provider of the concrete DataProvider type is closed, detached from
                    // the user context and removed from the session; any other implementation is
                    // left in place.
                    if (dataProvider != null && (Object) dataProvider instanceof DataProvider) {
                        DataProvider dp = (DataProvider) (Object) dataProvider;
                        dp.close();
                        dp.setUserContext(null);
                        Workspace.getWorkspace().getSessionContext().setAttribute(
                                "com.ralnoro.prompts.dataProviderKey", null);
                    }
                } else if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("Could not clean up data provider because session context has already been destroyed");
                }
            } catch (ServerConnectionException e) {
                LOGGER.error("Error closing shared data provider for prompts in Configuration Manager", e);
            } catch (IllegalStateException e) {
                LOGGER.error("Error clearing shared data provider in the session context", e);
            } catch (RemoteException e) {
                LOGGER.error("Error clearing shared data provider in the session context", e);
            }
        }

    }

    /**
     * Event type 3 triggers handleConnected and type 4 triggers handleDisconnected; every other
     * type is ignored.
     */
    public void consoleChange(ConsoleChangeEvent event) {
        int eventType = event.getEventType();
        if (3 == eventType) {
            handleConnected();
        } else if (4 == eventType) {
            handleDisconnected();
        }
    }

    /**
     * Adds nodes or items for server components to the panels
     */
    public void populateNode() {

        // Does nothing when the console is not connected. Otherwise it appends to the existing
        // lists without clearing them, which is why refresh and the disconnect handler empty them
        // beforehand. Query errors are shown and logged, and the themes node is still added, so a
        // connected pass always adds at least that child.
        boolean debugEnabled = LOGGER.isDebugEnabled();
        if (!getPlugin().getConsole().isConnected()) {
            if (debugEnabled) {
                LOGGER.debug("Not connected to repository.");
            }
            return;
        }

        // Set the wait cursor
        Workspace.getWorkspace().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        try {
            Collection<SoftwareComponent> results = findSoftwareComponents();
            if (null != results) {
                // Components arrive sorted by name from findSoftwareComponents, so nodes and items
                // are appended in the same order and the two lists stay index-aligned.
                for (SoftwareComponent softwareComponent : results) {
                    if (debugEnabled) {
                        LOGGER.debug("Adding softwareComponent: '" + softwareComponent + "'");
                    }
                    addSoftwareComponentNode(softwareComponent);
                    addSoftwareComponentItem(softwareComponent);
                }
            }
        } catch (RemoteException e) {
            MessageUtil.displayRemoteExceptionMessage(e);
            LOGGER.error("Remote exception getting Software Component", e);
        } catch (MdException e) {
            MessageUtil.displayMetadataExceptionMessage(e, "Fetching");
            LOGGER.error("Metadata exception getting Software Component", e);
        }

        // Add most recent nodes
        ThemesNode themesNode = new ThemesNode(getPlugin());
        // Added after every component, so the themes node is the last child and its item the last
        // entry of the item list.
        softwareComponentNodesList.add(themesNode);
        // Inserts at the index the node just took in softwareComponentNodesList, which getChildAt
        // and children read from.
        this.insert(themesNode, softwareComponentNodesList.size() - 1);
        themesNode.setParent(this);

        // Add most recent items
        ThemesItem themesItem = new ThemesItem(themesNode);
        softwareComponentItemsList.add(themesItem);

        List<IntObjPair> childList = new Vector<IntObjPair>();
        int childCount = getChildCount();

        // If there are any children, add them them to the list.
        if (childCount > 0) {

            // Every current child is reported with its index; for example, three components plus
            // the themes node yield the pairs 0 through 3.
            for (int idx = 0; idx < childCount; idx++) {
                IntObjPair childPair = new IntObjPair(idx, getChildAt(idx));
                childList.add(childPair);
            }

            getPlugin().firePluginChange(3, this, childList);
        }

        if (null != tableModel) {
            tableModel.fireTableDataChanged();
        }

        // Reset the cursor
        Workspace.getWorkspace().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Adds a ComponentNode for the softwareComponent.
     * These nodes appear in the tree under the RootNode.
     * 
     * @param softwareComponent
     *            A metadata SoftwareComponent.
     * @throws RemoteException
     * @throws MdException
     */
    public ComponentNode addSoftwareComponentNode(SoftwareComponent softwareComponent) throws RemoteException,
            MdException {

        // Appends the node to the node list and inserts it at that same index. populateNode pairs
        // each call with addSoftwareComponentItem, so both lists hold one entry per component.
        SoftwareComponentNode componentNode = new SoftwareComponentNode(getPlugin(), softwareComponent);
        softwareComponentNodesList.add(componentNode);
        this.insert(componentNode, softwareComponentNodesList.size() - 1);
        componentNode.setParent(this);
        return componentNode;
    }

    /**
     * Adds a ComponentItem for the softwareComponent.
     * These items appear in the list within a selected tree node.
     * 
     * @param softwareComponent
     *            A metadata SoftwareComponent.
     * @throws RemoteException
     */
    public ComponentItem addSoftwareComponentItem(SoftwareComponent softwareComponent) throws RemoteException {

        // Appended without a duplicate check, so calling this twice for one component gives two
        // entries in the list.
        ComponentItem componentItem = new ComponentItem(this, softwareComponent);
        softwareComponentItemsList.add(componentItem);

        return componentItem;
    }

    /**
     * Returns the item whose name matches that of a SoftwareComponent object.
     * 
     * @param sc
     *            A metadata SoftwareComponent.
     * 
     * @return the matching item, or null if there is none
     * @throws RemoteException
     */
    public ElementInterface getSoftwareComponentItem(SoftwareComponent sc) throws RemoteException {
        // Linear scan in list order comparing names with equals; the first item whose name matches
        // wins, and no match yields null.
        String name = sc.getName();
        Iterator iterator = softwareComponentItemsList.iterator();
        while (iterator.hasNext()) {
            ElementInterface ci = (DescribedElementInterface) iterator.next();

            if (name.equals(ci.getName())) {
                return ci;
            }
        }
        return null;
    }

    /**
     * Clears the lists containing the SoftwareComponentNodes and SoftwareComponentItems
     * 
     */
    public void clearLists() {
        // Empties both lists without repopulating them or notifying the tree or the table model.
        softwareComponentNodesList.clear();
        softwareComponentItemsList.clear();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.console.plugins.NodeInterface#refresh()
     */
    @Override
    public void refresh() {
        // Refuses to refresh while disconnected from the metadata server, showing an error dialog
        // and leaving the current children untouched.
        if (!MdUtil.isConnected()) {
            MessageUtil.displayMessage(BASE_BUNDLE.getString("RootNode.ServerDisconnectedError.txt"),
                        JOptionPane.ERROR_MESSAGE);
            LOGGER.error("Connection to the metadata server is broken.");
            return;
        }

        // Emptied before repopulating because populateNode only appends; without this step each
        // refresh would duplicate every child.
        softwareComponentNodesList.removeAllElements();
        softwareComponentItemsList.removeAllElements();
        MdUtil.resetMdObjectStore();
        populateNode();
    }

    /*
     * (non-Javadoc
     * 
     * @see com.ralnoro.console.plugins.NodeInterface#getChildCount()
     */
    @Override
    public int getChildCount() {
        // With no default repository the node reports no children, whatever the list holds.
        if (null == getPlugin().getConsole().getDefaultRepository()) {
            return 0;
        }

        // getChildLists only populates when a list is null; with both lists present it does
        // nothing, and the count is the node list's size.
        getChildLists();
        return softwareComponentNodesList.size();
    }

    /**
     * Used to initialize the lists used internally (from which the graphs are built).
     * This is used to make sure the lists are created if they were not yet initialized.
     */
    protected void getChildLists() {
        // Both lists are replaced together if either one is null, then filled through
        // populateNode.
        if (null == softwareComponentNodesList || null == softwareComponentItemsList) {
            softwareComponentNodesList = new Vector<AbstractNode>();
            softwareComponentItemsList = new Vector<DescribedElementInterface>();
            populateNode();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.tree.TreeNode#children()
     */
    @Override
    public Enumeration<AbstractNode> children() {
        return softwareComponentNodesList.elements();
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.tree.TreeNode#getChildAt(int)
     */
    @Override
    public TreeNode getChildAt(int index) {
        // Reads straight from the node list; an index outside 0 to size-1 throws
        // ArrayIndexOutOfBoundsException from Vector.
        return softwareComponentNodesList.get(index);
    }

    // *************************************************************************
    // private methods
    // *************************************************************************

    private Collection<SoftwareComponent> findSoftwareComponents() throws RemoteException, MdException {
        String mdRepositoryFQID = m_plugin.getConsole().getDefaultRepository().getFQID();

        // The TreeSet orders components by name and keeps only the first of any that share a name,
        // so inputs named B, A, A leave A then B.
        Set<SoftwareComponent> comps = new TreeSet<SoftwareComponent>(new ComponentComparator());
        List<SoftwareComponent> sasAppInfras = getMetadataObjects(mdRepositoryFQID, "SoftwareComponent",
                SAS_APPLICATION_INFRASTRUCTURE_XMLSELECT, SAS_APPLICATION_INFRASTRUCTURE_TEMPLATE,
                SoftwareComponent.class);
        comps.addAll(sasAppInfras);

        SoftwareComponent sasAppInfra = null;
        // Only the first infrastructure match is used for filtering. With no match it stays null,
        // and since getAllImplementedObjects adds only non-null components, contains(null) is
        // false and nothing is skipped.
        if (sasAppInfras != null && sasAppInfras.size() > 0) {
            sasAppInfra = sasAppInfras.get(0);
        }

        // Registered applications and components with a configuration property set are merged into
        // one list. A component found by both queries is checked twice but stored once by the set.
        List<SoftwareComponent> sasApps = getMetadataObjects(mdRepositoryFQID, "SoftwareComponent",
                REGISTERED_APPS_XMLSELECT, REGISTERED_APPS_TEMPLATE, SoftwareComponent.class);
        sasApps.addAll(getMetadataObjects(mdRepositoryFQID, "SoftwareComponent", APPLICATION_CONFIGURATION_XMLSELECT,
                "", SoftwareComponent.class));

        // Skip components that implement the SAS Application Infrastructure
        for (SoftwareComponent sc : sasApps) {
            // The check is transitive: a component is skipped if the infrastructure component
            // appears anywhere in its implemented chain, for example when X implements Y and Y
            // implements the infrastructure.
            List<?> implementedObjects = getAllImplementedObjects(sc);
            if (implementedObjects.contains(sasAppInfra)) {
                continue;
            }
            comps.add(sc);
        }
        return comps;
    }

    /**
     * Returns the software components implemented by the given one, directly or indirectly.
     */
    private static List<SoftwareComponent> getAllImplementedObjects(SoftwareComponent sc) throws RemoteException,
            MdException {
        // Depth-first: each directly implemented component is added, then its own implemented
        // components, so A implementing B, with B implementing C, gives [B, C]. Entries that are
        // not a SoftwareComponent are ignored, and a component reached by two paths appears twice.
        List<SoftwareComponent> allObjects = new ArrayList<SoftwareComponent>();
        if (sc == null) {
            return allObjects;
        }
        List<?> implementedObjects = sc.getImplementedObjects();
        if (implementedObjects != null && implementedObjects.size() > 0) {
            for (Object obj : implementedObjects) {
                if (obj instanceof SoftwareComponent) {
                    SoftwareComponent implementedObject = (SoftwareComponent) obj;
                    allObjects.add(implementedObject);
                    allObjects.addAll(getAllImplementedObjects(implementedObject));
                }
            }
        }
        return allObjects;
    }

    /**
     * Returns a list of metadata objects of the given type and XMLSelect.
     * 
     * @return List of metadata objects. Will be empty when a RemoteException or MdException
     *         was thrown, in which case the error is logged.
     */
    private <T extends Root> List<T> getMetadataObjects(String reposId, String mdType, String xmlSelect,
            String templates, Class<T> clazz) {
        // The select and template strings are joined into one options string for a single subset
        // query against the shared metadata object store; an empty template sends the select
        // alone.
        List<T> objectList = new ArrayList<T>();
        try {
            objectList =
                    Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(MdUtil.getMdObjectStore(), reposId,
                            mdType, 396, xmlSelect + templates);
        } catch (RemoteException e) {
            MessageUtil.displayRemoteExceptionMessage(e);
            LOGGER.error("Remote exception getting metadata object: " + reposId + "; xmlSelect: " + xmlSelect);
        } catch (MdException e) {
            MessageUtil.displayMetadataExceptionMessage(e, "Reading");
            LOGGER.error("Metadata exception getting metadata object: " + reposId + "; xmlSelect: " + xmlSelect);
        }
        // Empty after a caught error, which has already been shown and logged.
        return objectList;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.console.plugins.AbstractNode#getToolBarActions()
     */
    public List<?> getToolBarActions() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.console.plugins.AbstractNode#getContextMenuActions()
     */
    public List<?> getContextMenuActions() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.console.plugins.NodeInterface#getIcon()
     */
    public Icon getIcon(int size) {
        // Size 32 returns the large icon; any other size, not only 16, gets the small one.
        return (32 == size) ? Images.getRootIcon32() : Images.getRootIcon16();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.console.plugins.NodeInterface#getListViewData()
     */
    public TableModelInterface getListViewData() {
        // Built once from the current item list and reused on later calls.
        if (null == tableModel) {
            tableModel = new ComponentTableModel(this, softwareComponentItemsList);
        }
        return tableModel;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.console.plugins.AbstractNode#getAllowsChildren()
     */
    @Override
    public boolean getAllowsChildren() {
        return true;
    }

    /**
     * Sorts the Root instances of a Software Component via the Name property.
     * 
     */
    private static class ComponentComparator implements Comparator<Root> {
        @Override
        public int compare(Root root1, Root root2) {
            // Identical objects compare equal without a remote call. Otherwise the order is by
            // name, so distinct components with the same name also compare as 0 and the TreeSet
            // keeps only one. A RemoteException is rethrown wrapped in UncheckedException because
            // compare cannot throw checked exceptions.
            if (((Object) root1).equals(root2)) {
                return 0;
            }
            try {
                String name0 = root1.getName();
                String name1 = root2.getName();
                return name0.compareTo(name1);
            } catch (RemoteException e) {
                throw new UncheckedException(e, "Exception getting name of metadata object");
            }
        }
        
    }
}
