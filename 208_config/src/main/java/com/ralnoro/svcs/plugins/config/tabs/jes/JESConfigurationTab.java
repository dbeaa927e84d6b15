/*
 * Provides a Swing property tab that edits job execution settings kept in metadata: global thread
 * counts and flags in a SystemProperties set, and per-server values in a ServerContextProperties
 * set attached to each ServerContext. init reads every server context and those sets into the
 * widgets and into propertyMap, a server-name-to-properties cache that every editing path shares.
 * A dual list splits servers into available and active ones. Selecting one active server loads its
 * cached values into the interactive checkbox and three ServerPropertiesPanel editors, and
 * changing the selection saves them back into the cache. moveDataToStore then writes the cache and
 * widgets back into metadata, creating missing sets and properties, so init must run before it.
 */
package com.ralnoro.svcs.plugins.config.tabs.jes;

import com.ralnoro.metadata.logical.visuals.UtilGui;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.MdStore;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.svcs.plugins.config.tabs.IConfigTabProvider;
import com.ralnoro.swing.visuals.dualselector.DualListSelector;
import com.ralnoro.swing.visuals.util.LayoutConstants;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WATabbedPanel;
import com.ralnoro.workspace.WATextField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class JESConfigurationTab extends WAPropertyTab implements IConfigTabProvider, LayoutConstants {

    private static final long serialVersionUID = -6774602526775738077L;

    /**
     * Name of the property set that init and getPropertySetForServerContext treat as a server's
     * own settings; init compares it ignoring case, while the lookup through implemented objects
     * compares it exactly.
     */
    public static final String SERVERCONTEXT_PROPERTYSET_NAME = "ServerContextProperties";
    /**
     * Name of the root-level set holding the thread counts and the three global flags; both init
     * and moveDataToStore match it ignoring case.
     */
    public static final String SYSTEM_PROPERTYSET_NAME = "SystemProperties";

    /**
     * Per-server flag written as "true" for servers in the target list and "false" for cached
     * servers left in the source list; init selects a server only when this parses as true.
     */
    public static final String SERVERCONTEXT_ISACTIVE_PROPNAME = "jes.servercontext.isactive";
    
    /**
     * Preferred size of the whole tab, in pixels, applied in the constructor.
     */
    private static final int DEFAULT_WIDTH = 475;
    private static final int DEFAULT_TAB_HEIGHT = 400;

    // some utility constants
    // title border insets for first widget in row
    static final Insets FIRST_INSETS_IN_ROW = new Insets(5, 0, 0, 0);

    // title border inset for subsequent widgets in row
    static final Insets NEXT_INSETS_IN_ROW = new Insets(5, 5, 0, 0);
    
    /**
     * Client-property key whose value on a widget is the property name that widget edits in
     * propertyMap; chkInteractive carries "isInteractive" under it.
     */
    public static final String COMPONENT_PROPERTY_KEY = "com.ralnoro.jes.gui.associatedpropertyname";

    /**
     * Source list model bound to the selector; it is filled through addAvailableServer and read by
     * moveDataToStore through serverListSelector.getModel().
     */
    private final DefaultListModel availableServersDefault;
    
    /**
     * Holds the available servers and the active (target) servers; the target JList is
     * single-selection, so the editors show one server at a time.
     */
    private DualListSelector serverListSelector;
    /**
     * Border of subPanel whose title shows the selected server's name; the title is cleared to
     * null when the selection is empty.
     */
    private TitledBorder propertiesBorder;

    /**
     * Edits the "isInteractive" entry of the selected server's map, defaulting to true when the
     * map has no value.
     */
    private JCheckBox chkInteractive;

    // the sub panel holding things like the interactive
    // flag, and stored process, pooled workspace and workspace settings
    private JPanel subPanel;

    /**
     * Text is written to the "minthreads" system property unchanged, with no numeric check; the
     * starting value is 5 until init reads a stored one.
     */
    private WATextField txtJobQMinThreads;
    private WATextField txtJobQMaxThreads;

    /**
     * Written as "enableRoleBasedSecurity"; starts unchecked.
     */
    private JCheckBox chkRoleBasedSecurity;

    /**
     * Written as "enableJobPersistence"; starts checked.
     */
    private JCheckBox chkJobPersistence;
    
    /**
     * Written as "enableDIPTriggerHandler"; starts checked.
     */
    private JCheckBox chkDIPTriggerHandler;

    /**
     * Root set passed to init; moveDataToStore and the property-set creation path dereference it,
     * so init must be called first.
     */
    private PropertySet metadataRootPropertySet;

    // the three grouping panels
    private ServerPropertiesPanel storedProcessPropertiesTab;
    /**
     * Like the stored-process panel, it reads from and writes into propertyMap for whichever
     * server name it is given.
     */
    private ServerPropertiesPanel pooledworkspacePropertiesTab;
    private ServerPropertiesPanel workspacePropertiesTab;

    // maps each server to a map of property name to value.
    private final Map<String, Map<String, String>> propertyMap;

    /**
     * Name of the server whose values were last loaded into the editors by the selection listener;
     * null when nothing is loaded, so there is nothing to save back.
     */
    private String currentSelectedServerContext;


    /**
     * Appends to the source list model; duplicates are not filtered, so calling init twice would
     * list each server twice.
     */
    public void addAvailableServer(CMetadataWrapper server) {
        availableServersDefault.addElement(server);
    }

    /**
     * Moves the server into the target list and loads its cached values into the editors; init
     * uses it for servers whose active flag is true.
     */
    public void makeSelected(CMetadataWrapper obj) {
        serverListSelector.transferToTargetModel(new CMetadataWrapper[] { obj });
        movePropertiesToEditors(obj);
    }

    /**
     * Creates an instance of JESConfigurationTab
     */
    public JESConfigurationTab() {
        setPreferredSize(new Dimension(DEFAULT_WIDTH, DEFAULT_TAB_HEIGHT));
        // list of all available server contexts
        availableServersDefault = new DefaultListModel<CMetadataWrapper>();
        // Both final fields are assigned before initializeWidgets, which binds
        // availableServersDefault to the selector.
        propertyMap = new HashMap<String, Map<String, String>>();

        setName(RB.getStringResource("jes.settings.tab.label"));
        
        // Builds every widget; the RB resource lookups above and inside it supply all the labels.
        initializeWidgets();
    }

    /**
     * Flushes the editors into the cache, then writes every cached value and widget value into
     * metadata, creating property sets and properties where none exist. Failures in remote calls
     * propagate, and anything written before a failure stays written.
     */
    public void moveDataToStore() throws MdException, RemoteException {
        // make a copy of the values in all panels to the map for the currently
        // selected value

        CMetadataWrapper currentSelected = (CMetadataWrapper) ((JList) serverListSelector.getTargetComponent()).getSelectedValue();
        // Editor values reach the cache only when the selection changes, so the current server's
        // latest edits must be copied here or they would be lost.
        if (currentSelected != null) {
            // copy the panel values into the map of the currently selected server
            movePropertiesFromEditors(currentSelected.name);
        }

        // for all selected servers, set the properties ensure that the
        // ServerContextProperties propertyset exists,
        // ensure that the mirror ServerContextProperties in ServerContext is
        // correct for each selected property
        // set the default value with the matching value from the properties
        // mapping
        // set the isActive flag to true.

        int numSelectedServers = serverListSelector.getTargetModel().getSize();
        // Each target-list server gets its property set created if missing, every cached entry
        // written as a default value, and its active flag set to "true".
        for (int i = 0; i < numSelectedServers; i++) {
            // The cast assumes every wrapper in the target model wraps a ServerContext, which
            // holds for items added by init.
            ServerContext selectedServer = (ServerContext) ((CMetadataWrapper) serverListSelector.getTargetModel().getElementAt(i)).metadataObject;
            PropertySet serverContextProperties = getPropertySetForServerContext(selectedServer);
            // Entries are created when init reads them or when a server is loaded into the editors.
            // A target-list server without an entry only gets its active flag written.
            Map<String, String> currentServerPropertiesMap = propertyMap.get(selectedServer.getName());
            // An empty map makes the loop below a no-op, so only the active flag is written for
            // this server.
            if (currentServerPropertiesMap == null)
                currentServerPropertiesMap = new HashMap<String, String>();

            // put the properties in the propertySet map back in the metadata
            for (Map.Entry<String, String> entry : currentServerPropertiesMap.entrySet()) {
                // A cached name with no matching Property gets a new one created and appended by
                // findPropertyInPropertySet.
                Property metadataProperty = findPropertyInPropertySet(serverContextProperties, entry.getKey());
                metadataProperty.setDefaultValue(entry.getValue());
            }

            // set the is active flag to true
            Property isSelected = findPropertyInPropertySet(serverContextProperties, SERVERCONTEXT_ISACTIVE_PROPNAME);
            isSelected.setDefaultValue("true");
        }

        // for all unselected servers with stored properties, write them back
        // and set the isActive flag to false
        int numAvailable = serverListSelector.getModel().getSize();
        // Source-list servers are written only when they have a cache entry, meaning init read a
        // stored set for them or they were once loaded into the editors; the others are left
        // untouched in metadata.
        for (int i = 0; i < numAvailable; i++) {
            ServerContext unselectedServer = (ServerContext) ((CMetadataWrapper) serverListSelector.getModel().getElementAt(i)).metadataObject;
            Map<String, String> currentServerPropertiesMap = propertyMap.get(unselectedServer.getName());
            // Skipping servers without a cache entry also avoids creating a new property set for a
            // server that was never configured.
            if (currentServerPropertiesMap != null) {
                PropertySet serverContextProperties = getPropertySetForServerContext(unselectedServer);
                for (Map.Entry<String, String> entry : currentServerPropertiesMap.entrySet()) {
                    Property metadataProperty = findPropertyInPropertySet(serverContextProperties, entry.getKey());
                    metadataProperty.setDefaultValue(entry.getValue());
                }

                // set the is active flag to false
                Property isSelected = findPropertyInPropertySet(serverContextProperties, SERVERCONTEXT_ISACTIVE_PROPNAME);
                // Marked inactive so that the next init does not move this server into the target
                // list.
                isSelected.setDefaultValue("false");
            }
        }


        // now move the global queue values
        // first find the sysprops property set
        PropertySet sysPropertySet = null;
        // Looks for an existing system set ignoring case, so a set stored as "systemproperties" is
        // reused rather than duplicated.
        List<PropertySet> propertySets = metadataRootPropertySet.getPropertySets();
        for (PropertySet propertySet : propertySets) {
            if (propertySet.getName().equalsIgnoreCase(SYSTEM_PROPERTYSET_NAME)) {
                sysPropertySet = propertySet;
                break;
            }
        }

        // When none exists, a new SystemProperties set is created in the root set's store and
        // repository and appended to the root.
        if (sysPropertySet == null) {
            MdObjectStore store = metadataRootPropertySet.getObjectStore();
            sysPropertySet = (PropertySet) metadataRootPropertySet.getObjectStore().getFactory()
                    .createComplexMetadataObject(store, SYSTEM_PROPERTYSET_NAME, "PropertySet", metadataRootPropertySet.getRepositoryID());
            metadataRootPropertySet.getPropertySets().add(sysPropertySet);
        }

        // Property names here are matched exactly, unlike the set names, so they must match the
        // spelling init reads.
        Property globalMinThreads = findPropertyInPropertySet(sysPropertySet, "minthreads");
        globalMinThreads.setDefaultValue(txtJobQMinThreads.getText());

        Property globalMaxThreads = findPropertyInPropertySet(sysPropertySet, "maxthreads");
        globalMaxThreads.setDefaultValue(txtJobQMaxThreads.getText());

		// Each flag is stored as the literal string "true" or "false", which Boolean.parseBoolean
		// in init turns back into the checkbox state.
		Property roleBasedSecurity = findPropertyInPropertySet(sysPropertySet, "enableRoleBasedSecurity");
		roleBasedSecurity.setDefaultValue(this.chkRoleBasedSecurity.isSelected() ? "true" : "false");

        Property jobPersistence = findPropertyInPropertySet(sysPropertySet, "enableJobPersistence");
        jobPersistence.setDefaultValue(this.chkJobPersistence.isSelected() ? "true" : "false");
        
        Property dipTriggerHandler = findPropertyInPropertySet(sysPropertySet, "enableDIPTriggerHandler");
        dipTriggerHandler.setDefaultValue(this.chkDIPTriggerHandler.isSelected() ? "true" : "false");

    }

    /**
     * Returns the first Property whose name equals name exactly; when none matches, it creates one
     * in the set's own store and repository, appends it, and returns it, so callers never get
     * null.
     */
    private static Property findPropertyInPropertySet(PropertySet propertySet, String name) throws RemoteException, MdException {
        List<Property> setProperties = propertySet.getSetProperties();
        // Linear scan; with duplicate names only the first match is ever updated.
        for (Property prop : setProperties) {
            if (prop.getName().equals(name))
                return prop;
        }

        // The new Property has no default value yet; the callers in this class always set one
        // right after.
        Property newProp = (Property) propertySet.getObjectStore().getFactory()
                .createComplexMetadataObject(propertySet.getObjectStore(), name, "Property", propertySet.getRepositoryID());
        propertySet.getSetProperties().add(newProp);
        return newProp;
    }

    /**
     * Finds the ServerContextProperties set among the server's implemented objects by exact name
     * and type "PropertySet". When none exists and createIfNeeded is true, it creates one and
     * links it both to the server and to the root set; otherwise it returns null.
     */
    private PropertySet getPropertySetForServerContext(ServerContext serverContext, boolean createIfNeeded) throws RemoteException, MdException {
        MdObjectStore store = serverContext.getObjectStore();

        List<CMetadata> implementedObjects = serverContext.getImplementedObjects();
        for (CMetadata implementedObject : implementedObjects) {
            // Both name and type must match, so another kind of object with the same name is
            // ignored.
            if (implementedObject.getName().equals(SERVERCONTEXT_PROPERTYSET_NAME) && implementedObject.getCMetadataType().equals("PropertySet")) {
                return (PropertySet) implementedObject;
            }
        }

        if (createIfNeeded) {
            // need to create a new propertyset here
            PropertySet newPropertySet = (PropertySet) serverContext.getObjectStore().getFactory()
            .createComplexMetadataObject(store, SERVERCONTEXT_PROPERTYSET_NAME, "PropertySet", serverContext.getRepositoryID());
            serverContext.getImplementedObjects().add(newPropertySet);
            // The new set is also appended to the root set, which is where init looks for
            // ServerContextProperties sets on the next load.
            metadataRootPropertySet.getPropertySets().add(newPropertySet);
            return newPropertySet;
        }
        // Reached only with createIfNeeded false, which no caller shown here passes.
        return null;

    }

    /**
     * Always creates the set when it is missing, so moveDataToStore never gets null from it.
     */
    private PropertySet getPropertySetForServerContext(ServerContext serverContext) throws RemoteException, MdException {
        return getPropertySetForServerContext(serverContext, true);
    }

    /**
     * Builds the system-settings panel at the top and, below it, the server selector with the
     * per-server editor panel. The defaults set here remain unless init finds stored values.
     */
    private void initializeWidgets() {

        // initialize the three group panels
        storedProcessPropertiesTab = new ServerPropertiesPanel("storedprocessserver");
        pooledworkspacePropertiesTab = new ServerPropertiesPanel("pooledworkspaceserver");
        workspacePropertiesTab = new ServerPropertiesPanel("workspaceserver");


        setLayout(new BorderLayout(5, 5));

        // Grid rows: 0 and 1 hold a label and a text field each, row 2 holds the role checkbox,
        // and row 3 holds the persistence and trigger-handler checkboxes side by side.
        JPanel sysPanel = new JPanel(new GridBagLayout());

        txtJobQMinThreads = new WATextField();
        // TODO - what is the default for Jobq minThreads?
        txtJobQMinThreads.setText((new Integer(5)).toString());
        JLabel label = UtilGui.createLabelForComponent(txtJobQMinThreads, RB.getStringResource("jes.lbl.jobQ.minthreads.control.label"));
        // Labels take no extra width, while the fields get weightx 1.0 and fill horizontally, so
        // resizing widens only the fields.
        sysPanel.add(label, new GridBagConstraints(0, 0, 1, 1, 0.00, 0.00, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, FIRST_INSETS_IN_ROW, 0, 0));
        sysPanel.add(txtJobQMinThreads, new GridBagConstraints(1, 0, 1, 1, 1.00, 0.00, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                NEXT_INSETS_IN_ROW, 0, 0));

        txtJobQMaxThreads = new WATextField();
        // TODO - what is the default for Jobq maxThreads?
        txtJobQMaxThreads.setText((new Integer(30)).toString());
        label = UtilGui.createLabelForComponent(txtJobQMaxThreads, RB.getStringResource("jes.lbl.jobQ.maxthreads.control.label"));
        sysPanel.add(label, new GridBagConstraints(0, 1, 1, 1, 0.00, 0.00, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, FIRST_INSETS_IN_ROW, 0, 0));
        sysPanel.add(txtJobQMaxThreads, new GridBagConstraints(1, 1, 1, 1, 1.00, 0.00, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                NEXT_INSETS_IN_ROW, 0, 0));

        // use the Util methods to create JCheckbox
        // to avoid toggling characters in the user facing Strings
        String labelWithMnemonic =RB.getStringResource("jes.rolebasedSecurity.checkbox.label");
        String labelWithOutMnemonic = Util.getLabelWithoutMnemonic(labelWithMnemonic);
		// Boolean.parseBoolean("false") yields false, so this box starts unchecked; the same
		// pattern below yields true for the other boxes.
		chkRoleBasedSecurity = new JCheckBox(labelWithOutMnemonic,Boolean.parseBoolean("false"));
        int mnemonicIndex = Util.getDisplayedMnemonicIndex(labelWithMnemonic);
        int mnemonic=0;
        // A mnemonic is set only when the resource label carries one, that is, when the index is
        // above -1; otherwise the box has none.
        if (mnemonicIndex > -1) {
            mnemonic = Util.getDisplayedMnemonic(labelWithMnemonic);
            chkRoleBasedSecurity.setMnemonic(mnemonic);
            chkRoleBasedSecurity.setDisplayedMnemonicIndex(mnemonicIndex);
        }
        sysPanel.add(chkRoleBasedSecurity, new GridBagConstraints(0, 2, 1, 1, 0.00, 0.00, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, FIRST_INSETS_IN_ROW, 0, 0));

        labelWithMnemonic = RB.getStringResource("jes.persistence.checkbox.label");
        labelWithOutMnemonic = Util.getLabelWithoutMnemonic(labelWithMnemonic);
        chkJobPersistence = new JCheckBox(labelWithOutMnemonic,Boolean.parseBoolean("true"));
        mnemonicIndex = Util.getDisplayedMnemonicIndex(labelWithMnemonic);
        if (mnemonicIndex > -1) {
            mnemonic = Util.getDisplayedMnemonic(labelWithMnemonic);
            chkJobPersistence.setMnemonic(mnemonic);
            chkJobPersistence.setDisplayedMnemonicIndex(mnemonicIndex);
        }
        sysPanel.add(chkJobPersistence, new GridBagConstraints(0, 3, 1, 1, 0.00, 0.00, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, FIRST_INSETS_IN_ROW, 0, 0));

        labelWithMnemonic = RB.getStringResource("jes.DIPTriggerHandler.checkbox.label");
        labelWithOutMnemonic = Util.getLabelWithoutMnemonic(labelWithMnemonic);
        chkDIPTriggerHandler = new JCheckBox(labelWithOutMnemonic,Boolean.parseBoolean("true"));
        mnemonicIndex = Util.getDisplayedMnemonicIndex(labelWithMnemonic);
        if (mnemonicIndex > -1) {
            mnemonic = Util.getDisplayedMnemonic(labelWithMnemonic);
            chkDIPTriggerHandler.setMnemonic(mnemonic);
            chkDIPTriggerHandler.setDisplayedMnemonicIndex(mnemonicIndex);
        }
        // Column 1 of row 3 places this box beside the persistence box rather than on a new row.
        sysPanel.add(chkDIPTriggerHandler, new GridBagConstraints(1, 3, 1, 1, 0.00, 0.00, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, NEXT_INSETS_IN_ROW, 0, 0));
        sysPanel.setBorder(BorderFactory.createTitledBorder(RB.getStringResource("jes.sysprops.groupbox.title")));
        add(sysPanel, BorderLayout.NORTH);

        JPanel execQPanel = new JPanel(new BorderLayout());

        // The source side uses availableServersDefault; the target side holds the servers that
        // moveDataToStore marks active.
        serverListSelector = new DualListSelector();

        // bind the model as the default model
        serverListSelector.setModel(availableServersDefault);
        ((JList) serverListSelector.getTargetComponent()).setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The selector fills the center of the execution-queue panel, and subPanel is added to the
        // south below.
        execQPanel.add(serverListSelector, BorderLayout.CENTER);
        JComponent targetComponent = serverListSelector.getTargetComponent();

        // The listener reads subPanel and propertiesBorder, which are assigned later in this
        // method; no selection event happens before that point.
        if (targetComponent instanceof JList) {
            ((JList) targetComponent).addListSelectionListener(new ListSelectionListener() {

                public void valueChanged(ListSelectionEvent e) {
                    // Intermediate events while the selection is still changing are ignored, so
                    // values are saved and loaded once per change.
                    if (!e.getValueIsAdjusting()) {
                        Object o = ((JList) targetComponent).getSelectedValue();
                        CMetadataWrapper item = (CMetadataWrapper) o;
                        // Saves the editors into the previous server's map when the selection
                        // moves to another server or to none. Example: selecting A and then B
                        // copies A's edits into propertyMap under "A" before B is loaded.
                        if (currentSelectedServerContext != null
                                && (item == null || !currentSelectedServerContext.equals(item.toString()))) {
                            // somebody else was previously selected.
                            movePropertiesFromEditors(currentSelectedServerContext);
                            currentSelectedServerContext = null;
                        }

                        // A non-null item is loaded and remembered as the current server, and
                        // editing is enabled; an empty selection disables editing instead.
                        if (item != null) {
                            movePropertiesToEditors(item);
                            currentSelectedServerContext = item.toString();
                            subPanel.setEnabled(true);
                        } else {
                            // No selection, disable panel
                            propertiesBorder.setTitle(null);
                            // Disables every nested widget through the override below, so no edits
                            // can be made while no server is loaded.
                            subPanel.setEnabled(false);
                        }
                    }
                }
            });
        }

        // enable/disable all contained components whenever property is changed
        subPanel = new JPanel(new BorderLayout()) {

            private static final long serialVersionUID = 1L;

            // Container.setEnabled does not reach children, so this override walks the whole
            // component tree.
            public void setEnabled(boolean enabled) {
                super.setEnabled(enabled);
                Component[] components = getComponents();
                // Each direct child is cast to Container, which holds for the Swing components
                // added here, since JComponent extends Container.
                for (Component component : components)
                    setEnabledForComponent((Container) component, enabled);
            }

            // Enables the container and then recurses into child containers; leaf components are
            // set directly.
            private void setEnabledForComponent(Container component, boolean enabled) {
                component.setEnabled(enabled);
                // Container.setEnabled() does not propagate to its children,
                // therefore we enable/disable children recursively
                int cnt = component.getComponentCount();
                for (int i = 0; i < cnt; i++) {
                    Component child = component.getComponent(i);
                    if (child instanceof Container)
                        setEnabledForComponent((Container) child, enabled);
                    else
                        child.setEnabled(enabled);
                }
            }
        };

        labelWithMnemonic = RB.getStringResource("jes.interactive.checkbox.label");
        labelWithOutMnemonic = Util.getLabelWithoutMnemonic(labelWithMnemonic);
        chkInteractive = new JCheckBox(labelWithOutMnemonic,Boolean.parseBoolean("true"));
        // The client property defines once the map key that both movePropertiesFromEditors and
        // movePropertiesToEditors read for this box.
        chkInteractive.putClientProperty(COMPONENT_PROPERTY_KEY, "isInteractive");
        mnemonicIndex = Util.getDisplayedMnemonicIndex(labelWithMnemonic);
        if (mnemonicIndex > -1) {
            mnemonic = Util.getDisplayedMnemonic(labelWithMnemonic);
            chkInteractive.setMnemonic(mnemonic);
            chkInteractive.setDisplayedMnemonicIndex(mnemonicIndex);
        }
        subPanel.add(chkInteractive, BorderLayout.NORTH);

        WATabbedPanel tabbedEditPanel = new WATabbedPanel();
        tabbedEditPanel.addTab(RB.getStringResource("jes.storedProcessProps.tab.title"), storedProcessPropertiesTab);

        tabbedEditPanel.addTab(RB.getStringResource("jes.pooledWorkspaceProps.tab.title"), pooledworkspacePropertiesTab);

        tabbedEditPanel.addTab(RB.getStringResource("jes.workspaceProps.tab.title"), workspacePropertiesTab);

        subPanel.add(tabbedEditPanel, BorderLayout.CENTER);
        // Starts with no title; movePropertiesToEditors fills it with the server name.
        propertiesBorder = BorderFactory.createTitledBorder((String) null);
        subPanel.setBorder(propertiesBorder);
        // Editing stays disabled until a server is selected in the target list.
        subPanel.setEnabled(false);

        execQPanel.add(subPanel, BorderLayout.SOUTH);

        execQPanel.setBorder(BorderFactory.createTitledBorder(RB.getStringResource("jes.executionQueues.groupbox.title")));

        // add the panel to the center of the border layout.
        add(execQPanel, BorderLayout.CENTER);

    }

    /**
     * pull data from the UI into the property map
     * @param item
     */
    protected void movePropertiesFromEditors(String item) {
        // Writes the current editor values into the map of the named server. Nothing happens when
        // that server has no map, so a map must already exist, as created by init or
        // movePropertiesToEditors.
        Map<String, String> serverContextProperties = propertyMap.get(item);
        if (serverContextProperties != null) {
            // The checkbox state is stored under its client-property key as the string "true" or
            // "false".
            serverContextProperties.put(chkInteractive.getClientProperty(COMPONENT_PROPERTY_KEY).toString(), chkInteractive.isSelected() ? "true" : "false");

            // Each panel receives the whole propertyMap together with the server name and writes
            // its own fields into it.
            storedProcessPropertiesTab.movePropertiesFromEditPane(item, propertyMap);
            pooledworkspacePropertiesTab.movePropertiesFromEditPane(item, propertyMap);
            workspacePropertiesTab.movePropertiesFromEditPane(item, propertyMap);

        }
    }

    /**
     * pull data from the property map into the UI.
     * @param item
     */
    protected void movePropertiesToEditors(CMetadataWrapper item) {
        // update the titled border with the name of the server
        propertiesBorder.setTitle(MessageFormat.format(RB.getStringResource("jes.serverContextProps.groupbox.title.fmt"), item));
        // Creates and stores an empty map for a server not yet cached, so a later
        // movePropertiesFromEditors for this name has a place to write.
        Map<String, String> setProperties = propertyMap.get(item.toString());
        if (setProperties == null) {
            setProperties = new HashMap<String, String>();
            propertyMap.put(item.toString(), setProperties);
        }

        // now set the interactive flag
        String propName = (String) chkInteractive.getClientProperty(COMPONENT_PROPERTY_KEY);
        String val = setProperties.get(propName);
        // A missing interactive value defaults to "true" and is put into the map, so it gets
        // persisted by moveDataToStore even if never edited.
        if (val == null) {
            val = "true";
            setProperties.put(propName, val);
        }
        // Any stored value other than "true" (ignoring case) unchecks the box, since
        // Boolean.parseBoolean returns false for it.
        chkInteractive.setSelected(Boolean.parseBoolean(val));

        // The panels get the server name as the map key and the ServerContext itself, cast from
        // the wrapper.
        storedProcessPropertiesTab.movePropertiesToEditPane(item.toString(), propertyMap, (ServerContext) item.metadataObject);
        pooledworkspacePropertiesTab.movePropertiesToEditPane(item.toString(), propertyMap, (ServerContext) item.metadataObject);
        workspacePropertiesTab.movePropertiesToEditPane(item.toString(), propertyMap, (ServerContext) item.metadataObject);

        subPanel.repaint();
    }

    /**
     * The tab returns itself as the provider's tab.
     */
    public WAPropertyTab getPropertyTab() {
        return this;
    }

    /**
     * Wraps a metadata object for the list models, keeping its name and id read once at
     * construction; the name is both the list display text and the propertyMap key.
     */
    private static class CMetadataWrapper {
        public CMetadata metadataObject;
        public String name;
        public String id;

        /**
         * Reads name and id remotely once here, so later renames in metadata are not reflected in
         * the wrapper.
         */
        public CMetadataWrapper(CMetadata obj) throws RemoteException {
            metadataObject = obj;
            name = metadataObject.getName();
            id = metadataObject.getId();
        }

        /**
         * The list shows this value, and the listener and propertyMap compare servers by it.
         */
        public String toString() {
            return name;
        }

        /**
         * Matches a String by name, a CMetadata through its own equals, and another wrapper by id;
         * any other type is unequal.
         */
        public boolean equals(Object obj) {
            if (obj instanceof String)
                return ((String) obj).equals(name);
            if (obj instanceof CMetadata)
                return ((CMetadata) obj).equals(metadataObject);
            if (obj instanceof CMetadataWrapper)
                return ((CMetadataWrapper) obj).id.equals(id);
            return false;
        }

        /**
         * Uses the wrapped object's hash rather than the id that wrapper equality compares.
         */
        public int hashCode() {
            return metadataObject.hashCode();
        }
    }

    /**
     * Stores the root set, lists every ServerContext as available, and then loads the stored
     * per-server and system sets into the cache and widgets. A RemoteException or MdException is
     * printed and swallowed, leaving whatever was loaded before the failure.
     */
    public void init(PropertySet rootPropertySet) {
        metadataRootPropertySet = rootPropertySet;
        try {
            // fetch all the serverContexts in the metadata store.
            MdStore store = rootPropertySet.getObjectStore();
            // Fetches all ServerContext objects from the root set's repository through the OMI
            // utility; each is wrapped and added to the source list.
            List<ServerContext> allServerContexts = store.getFactory().getOMIUtil()
                    .getMetadataObjectsSubset(rootPropertySet.getObjectStore(), "A0000001." + rootPropertySet.getRepositoryID(), "ServerContext", 8, "");
            for (ServerContext serverContext : allServerContexts) {
                addAvailableServer(new CMetadataWrapper(serverContext));
            }

            // now look at all the property sets. any that have the name
            // ServerContextProperties get added as properties.
            // any that have the name SystemProperties get added as system
            // properties.
            List<PropertySet> propertySets = rootPropertySet.getPropertySets();
            // Property sets are recognised by name ignoring case; sets with other names are
            // ignored.
            for (PropertySet propertySet : propertySets) {
                if (propertySet.getName().equalsIgnoreCase(SERVERCONTEXT_PROPERTYSET_NAME)) {
                    AssociationList serverContexts = propertySet.getImplementors();
                    // Only a set implemented by exactly one server is read; sets with zero or
                    // several implementors are skipped and stay out of the cache.
                    if (serverContexts.size() == 1) {
                        ServerContext serverContext = (ServerContext) serverContexts.get(0);
                        Map<String, String> setPropertiesMap = new HashMap<String, String>();
                        List<Property> setProperties = propertySet.getSetProperties();
                        for (Property setProperty : setProperties) {
                            setPropertiesMap.put(setProperty.getName(), setProperty.getDefaultValue());
                        }
                        // The cache key is the server name, the same text
                        // CMetadataWrapper.toString returns, so the editors find this map later.
                        propertyMap.put(serverContext.getName(), setPropertiesMap);
                        String serverContextIsActive = setPropertiesMap.get(SERVERCONTEXT_ISACTIVE_PROPNAME);
                        // A server whose stored active flag parses as true is moved to the target
                        // list and loaded into the editors.
                        if (serverContextIsActive != null && Boolean.parseBoolean(serverContextIsActive)) {
                            makeSelected(new CMetadataWrapper(serverContext));
                        }
                    }
                } else if (propertySet.getName().equalsIgnoreCase(SYSTEM_PROPERTYSET_NAME)) {
                    // Known names update the matching widget; any other property in the set is
                    // ignored.
                    List<Property> sysProperties = propertySet.getSetProperties();
                    for (Property sysProperty : sysProperties) {
                        // Names are compared exactly here, matching the names moveDataToStore
                        // writes.
                        if (sysProperty.getName().equals("minthreads"))
                            txtJobQMinThreads.setText(sysProperty.getDefaultValue());
                        else if (sysProperty.getName().equals("maxthreads"))
                            txtJobQMaxThreads.setText(sysProperty.getDefaultValue());
                        else if (sysProperty.getName().equals("enableRoleBasedSecurity")) {
                            chkRoleBasedSecurity.setSelected(Boolean.parseBoolean(sysProperty.getDefaultValue()));
                        } else if (sysProperty.getName().equals("enableJobPersistence")) {
                            chkJobPersistence.setSelected(Boolean.parseBoolean(sysProperty.getDefaultValue()));
                        }
                        else if (sysProperty.getName().equals("enableDIPTriggerHandler")) {
                            chkDIPTriggerHandler.setSelected(Boolean.parseBoolean(sysProperty.getDefaultValue()));
                        }
                    }
					
                }
            }
        } catch (RemoteException e) {
            // Errors only go to standard error; the tab still shows whatever was loaded before the
            // failure.
            e.printStackTrace();
        } catch (MdException e) {
            e.printStackTrace();
        }
    }

}
