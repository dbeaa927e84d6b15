package com.ralnoro.svcs.plugins.config.tabs;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PromptGroup;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.ServiceComponent;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.TCPIPConnection;
import com.ralnoro.prompts.definitions.MutablePromptDefinitionInterface;
import com.ralnoro.prompts.definitions.MutableValueProviderDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.services.information.metadata.prompt.PromptsPersistUtil;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.storage.valueprovider.StaticValueProvider;
import com.ralnoro.svcs.customization.CustomizationManager;
import com.ralnoro.svcs.plugins.config.ThemesNode;
import com.ralnoro.svcs.plugins.config.editors.PropertyValueHolder;
import com.ralnoro.svcs.plugins.config.tabs.advanced.AdvancedTab;
import com.ralnoro.svcs.plugins.config.tabs.svcs.connection.ThemeConnectionTab;
import com.ralnoro.svcs.plugins.config.util.MdUtil;
import com.ralnoro.svcs.registry.client.ServiceType;
import com.ralnoro.svcs.themes.client.Theme;
import com.ralnoro.svcs.themes.client.ThemeService;
import com.ralnoro.util.Strings;
import com.ralnoro.util.ValueItem;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.Workspace;

import java.awt.Dimension;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;

/**
 * Utility class that gets PropertyTabs from MetaData. The rules followed for
 * building Tabs are as follows: 1. Get the SoftwareComponent (or
 * DeployedComponent) for the given Id 2. Read the implemented objects
 * (SoftwareComponent) 3. Read all property values of every implemented
 * component and add them to a map, skipping properties with visible value 2
 * and hiding prompts for properties with visible value 3 4. Properties of the
 * component itself take precedence over inherited ones 5. Read connection info
 * for each component 6. For a DeployedComponent, check for Keywords and add
 * them to the map
 */
public final class TabFactory {

    /** Name of the property holding the service type */
    private static final String SERVICE_TYPE = "ServiceType";

    /**
     * Replaced on every component getPropertyTabs call and shared with the AdvancedTab built in
     * that call, so removePropertyKey affects only the tabs built last.
     */
    private static Map<String, PropertyValueHolder> advancedMap;

    /**
     * PropertySet Name that indicates that PropertySet is Private to the
     * Implemented Component and should not be Inherited
     */
    protected static final String PRIVATE_PROPGROUP_NAME = "Private Configuration";
    
    /**
     * PropertySet Name whose prototype may name a GuiSupportingClass that
     * provides an additional configuration tab.
     */
    protected static final String CUSTOM_PROPGROUP_NAME = "Custom Application Configuration";

    /**
     * Root SoftwareComponent Name
     */
    protected static final String SC_NAME = "Web Infra Platfrm ClntAccss 9.3";

    /**
     * XWS Service Registry Servlet Name
     */
    protected static final String SRS_SERVLET_CONTEXT = "/remote/ServiceRegistry";


    /** Logger */
    private static final Logger LOGGER = Logger.getLogger(TabFactory.class);
    /** Property Bundle Extension Name. */
    private static final String PROPERTY_BUNDLE_EXTENSION_NAME = "PropertyBundle";

    private static final String SERVICECOMPONENT_LOGONTARGETS_XML_SELECT = "<XMLSelect search=\"ServiceComponent[@ClassIdentifier='com.ralnoro.framework.directives.client.Directive'][Properties/Property[@Name='LogonTarget' and @DefaultValue='true']]\" />";
    private static final String SERVICECOMPONENT_LOGONTARGETS_TEMPLATE = "<TEMPLATES><ServiceComponent Id=\"\" Desc=\"\" Name=\"\"><Properties /><PropertySets /><Trees /></ServiceComponent><Property Id=\"\" DefaultValue=\"\" Name=\"\" SQLType=\"\" /><PropertySet Id=\"\" Name=\"\" PropertySetName=\"\"><SetProperties /></PropertySet><Tree Id=\"\" Name=\"\" TreeType=\"\"><SoftwareComponents /></Tree><SoftwareComponent Id=\"\" Name=\"\" /></TEMPLATES>";


    /**
     * Simple Searches to get correct External and Connection Data
     */
    public static final String EXTERNAL_URI_NAME = "External URI";
    public static final String INTERNAL_URI_NAME = "Connection URI";
    private static final String CONNECTION_SEARCH_PREFIX = "<XMLSELECT Search=\"TCPIPConnection[@Name='Connection URI' or @Name='External URI'][Source/DeployedComponent[";


    /**
     * Default Tab Dimensions
     */
    public static Dimension PREFERRED_SIZE = new Dimension(800, 600);

    /**
     * Bit 0 of a Property's IsUpdateable value. When it is set the property is unlocked; when it
     * is clear, isLocked reports the property as locked.
     */
    public static final int UPDATEABLE_FLAG = 1;
    /**
     * Bit 1 of IsUpdateable has the opposite sense: when set, the property is not editable. For
     * example, 3 means unlocked and not editable, 1 means unlocked and editable, and 0 means
     * locked and editable.
     */
    public static final int EDITABLE_FLAG = 1 << 1;

    
    private static List<CMetadata> propertySetsForSoftwareComponent(String repositoryFQID, String softwareComponentFQID)
    {
        try
        {
            CMetadata sc = MdUtil.getMetadataObjectById(softwareComponentFQID);
            List<CMetadata> returnList = sc.getAssociatedObjects("PropertySets");
            
            return returnList;
            
        }
        catch (RemoteException e)
        {
            MessageUtil.displayRemoteExceptionMessage(e);
            LOGGER.error("Remote exception getting metadataobjects" , e);
            // On failure the error is shown to the user and logged, and an empty list is returned
            // instead of an exception being thrown.
            return new ArrayList<CMetadata>();
        }
        catch (MdException e)
        {
            MessageUtil.displayMetadataExceptionMessage(e, "Reading");
            LOGGER.error("Metadata exception getting metadataobjects" , e);
            return new ArrayList<CMetadata>();
        }
    }

    /**
     * @param tabList
     * @param sc
     * @param propertyValueMap
     * @param deployedComponent
     */
    private static void addConnectionTabs(List<WAPropertyTab> tabList, SoftwareComponent sc,
                                        Map<String, PropertyValueHolder> propertyValueMap, boolean deployedComponent) {
        // HostName is written by handleConnection. For a deployed component it holds the single
        // chosen connection, otherwise the internal one.
        if (propertyValueMap.containsKey("HostName")) {
	        tabList.add(new ConnectionTab(new Tab(
	                        deployedComponent ? "PropertyTabs.Connection.Name.txt"
	                                        : "PropertyTabs.Connection.Internal.Name.txt",
	                        deployedComponent ? "PropertyTabs.Connection.Desc.tip"
	                                        : "PropertyTabs.Connection.Internal.Desc.tip"),
	                        sc, propertyValueMap));
        }
        // HostNameExternal is written by handleConnection with the External suffix. Deployed
        // components never get this tab.
        if (propertyValueMap.containsKey("HostNameExternal") && deployedComponent == false) {
	        tabList.add(new ExternalConnectionTab(new Tab(
	                        "PropertyTabs.Connection.External.Name.txt",
	                        "PropertyTabs.Connection.External.Desc.tip"),
	                        sc, propertyValueMap));
        }
    }
    

    /**
     * This function called to get property tabs for the Specified SoftwareComponetId
     * @param softwareComponentId
     * @param repositoryFQID
     * @return List<WAPropertyTab>
     * @throws RemoteException
     * @throws MdException
     */
    public static List<WAPropertyTab> getPropertyTabs(String softwareComponentId, String repositoryFQID) throws RemoteException, MdException 
    {
        boolean haveDeployedComponent = false;

        // reset the metadataobjectstore here
        MdUtil.resetMdObjectStore();

        // Get the SoftwareComponent (in case it is really a Deployed Component)
        
        SoftwareComponent sc = MdUtil.getSoftwareComponentOrDeployedComponent(softwareComponentId, repositoryFQID);
        
        if ( (sc instanceof DeployedComponent) == true ) {
            haveDeployedComponent = true;
        }
        
        boolean isDebugEnabled = LOGGER.isDebugEnabled();
        
        if (isDebugEnabled) {
            LOGGER.debug("new tab: " + sc.getName() + "  desc: " + sc.getDesc());
        }
        
        List<WAPropertyTab> tabList = new ArrayList<WAPropertyTab>();

        // Tab order is list order: General, connection, Keywords, prompt tabs, Advanced, then any
        // custom tab.
        tabList.add(new GeneralTab(sc));

        // Built a list of implemented components from the SoftwareComponent structure we've been
        // given.  Each implemented component in the list may have Property Sets and properties that
        // provide additional attributes for this component.
        List<String> implementedObjects = addImplementedComponents(sc);

        // Now, we build the map of name/value pairs, keyed off the name
        // For each "layer" of implemented component (the list of implemented components in implementedObjects)
        //  we get all of the attributes (properties, PropertySets, connection URIs)
        //
        // The property name/value pairs are cached so we can display them all in the Advanced and use them when updating the model for advanced
        Map<PromptGroupInterface, String> groupsToPropertyBundlesMap = new HashMap<PromptGroupInterface, String>();
        // Must run before getPropertyValues, which hides prompts inside these groups for
        // visibility-3 properties.
        List<PromptGroupInterface> promptGroups = getPromptGroups(sc, repositoryFQID, implementedObjects, groupsToPropertyBundlesMap);
        
        Map<String, PropertyValueHolder> propertyValueMap = getPropertyValues(sc, repositoryFQID, implementedObjects, haveDeployedComponent, promptGroups);
        
        // set the master cache of value holders, for use when building Advanced and for setting values as they're updated in Advanced
        advancedMap = new HashMap<String, PropertyValueHolder>(propertyValueMap.size());
        // Advanced and removePropertyKey share this copy, while the connection, keyword and prompt
        // tabs use propertyValueMap.
        advancedMap.putAll(propertyValueMap);

        // we can append connection tabs to the master list of tabs now that we've gathered all properties
        addConnectionTabs(tabList, sc, propertyValueMap, haveDeployedComponent);
        
        if ( haveDeployedComponent == true ) {
          // add keywords stuff here

          // Note: the Keywords Tab only has one (1) SubTab
          DeployedComponent dc = (DeployedComponent) sc;
          
          SubTab keywordsSubTab = new SubTab("PropertyTabs.KeywordsSubtab.Name.txt", "PropertyTabs.KeywordsSubtab.Desc.tip");
          Tab keywordsTab = new Tab("PropertyTabs.Keywords.Name.txt", "PropertyTabs.Keywords.Desc.tip");
          keywordsTab.addSubTab(keywordsSubTab);
          // KeywordsTab reads the "com.ralnoro.svcs.plugins.config.Keywords" entry written in
          // getPropertyValues.
          tabList.add(new KeywordsTab(keywordsTab, dc, propertyValueMap));
        }

        // now, for each prompt group ... create a prompt tab
        for ( PromptGroupInterface pgi : promptGroups ) {
            CustomizationManager manager = null;
            ApplicationContext appContext = ThemesNode.getAppContext();
            // Without an application context the PromptTab gets a null manager.
            if(appContext != null) {
                manager = appContext.getBean(CustomizationManager.class);
            }
            tabList.add(new PromptTab(pgi, sc, propertyValueMap, groupsToPropertyBundlesMap, manager));
        }
        
        if (isDebugEnabled)
        {
            LOGGER.debug(promptGroups);
        }

        // read any Advance Properties
        tabList.add(new AdvancedTab(sc, advancedMap));
        
        // This finds code to take over the tab handling for the displayed item
        // finds the Custom Application Configuration property set (meaning the GuiSupportingClass is available)
        // and builds up an instance of IConfigTabProvider
        // the instance then is used to build up and add a new tab into the tablist
        try
        {
            List propertySets = sc.getPropertySets();
            for (Object obj : propertySets)
            {
                if (obj instanceof PropertySet)
                {

                    PropertySet ps = (PropertySet)obj;
                    // Only sc's own property sets are searched, with the name compared ignoring
                    // case. Each matching set can add its own tab.
                    if (ps.getName().equalsIgnoreCase(CUSTOM_PROPGROUP_NAME))
                    {
                        Root prototype = ps.getUsingPrototype();
                        if ( prototype != null ) {
                            String guiClassName = null;
                            List implementors = prototype.getImplementors();
                            for ( Object implementorsObj : implementors ) {
                                if ( (implementorsObj instanceof SoftwareComponent) == false ) {
                                    continue;
                                }
                                
                                SoftwareComponent implementorSc = (SoftwareComponent) implementorsObj;
                                // The first implementor named GuiSupportingClass supplies the
                                // class name; its ClassIdentifier must be a loadable class with an
                                // accessible no-argument constructor.
                                if ( implementorSc.getName().equalsIgnoreCase("GuiSupportingClass") ) {
                                    // this is going to be our class instance
                                    guiClassName = implementorSc.getClassIdentifier();
                                    break;
                                }
                            }
                            
                            if ( guiClassName != null ) {
                                try
                                {
                                    Class<?> guiClass = Class.forName(guiClassName);
                                    Object guiInstance = guiClass.newInstance();
                                    // Classes that do not implement IConfigTabProvider are ignored
                                    // without a message.
                                    if ( guiInstance instanceof IConfigTabProvider ) {
                                        ((IConfigTabProvider)guiInstance).init(ps);
                                        tabList.add(((IConfigTabProvider)guiInstance).getPropertyTab());
                                    }
                                }
                                catch (ClassNotFoundException e)
                                {
                                    // Load or construction failures only log a warning; the other
                                    // tabs are still returned.
                                    LOGGER.warn(e.getMessage());
                                }
                                catch (InstantiationException e)
                                {
                                    LOGGER.warn(e.getMessage());
                                }
                                catch (IllegalAccessException e)
                                {
                                    LOGGER.warn(e.getMessage());
                                }
                            }
                        }
                    }
                }
            } 
        }
        catch (MdException e)
        {
            MessageUtil.displayMetadataExceptionMessage(e, "Reading");
            LOGGER.error("Failed to retrieve property sets for SoftwareComponent: '" + sc.getName() + "'.");
            // A metadata failure here discards every tab already built and returns null.
            return null;
        }
        
        return tabList;
    }
    
    
    /**
     * @param sc
     * @return List<String>
     */
    private static List<String> addImplementedComponents(SoftwareComponent sc) {
        // builds the list of FQIDs of sc and the components sc implements;
        // implemented components are added at the front of the list
    	List<String> implementedObjects = new ArrayList<String>();
        String name = "";
        try {
            name = sc.getName();
            
            // first, we add the SoftwareComponent
            implementedObjects.add(0, sc.getFQID());
            
            // then we add the things that SoftwareComponent implements
        	List<CMetadata> implemented = sc.getImplementedObjects();
            for (CMetadata root : implemented)
        	{
                if (root instanceof SoftwareComponent)
        		{
                    SoftwareComponent implementedSoftwareComponent = (SoftwareComponent)root;
                    // Each implemented component goes in at index 0, after the components it
                    // implements in turn, so sc's FQID stays last. getPropertyValues depends on
                    // this order because it processes sc's own properties after all inherited ones.
                    implementedObjects.addAll(0, addImplementedComponents(implementedSoftwareComponent));
        		}
        	}
        	
        } catch (RemoteException e) {
            // On failure the list built so far is returned. If sc's own FQID was never added,
            // getPropertyValues returns an empty map.
            MessageUtil.displayRemoteExceptionMessage(e);
            LOGGER.error("Remote exception looking for implemented components: '" + name + "'.", e);
        } catch (MdException e) {
            MessageUtil.displayMetadataExceptionMessage(e, "Reading");
            LOGGER.error("Metadata exception looking for implemented components: '" + name + "'.", e);
        }
        
        return implementedObjects;
    }    

    /**
     * This finds the prompt groups associated to the software component given.  The root 
     * software component (sc) is not required to implement anything.  The prompt groups of
     * the implemented components and of sc itself are merged into one group, with sc's
     * prompts taking precedence.
     * 
     * @param sc 
     * @param repositoryFQID 
     * @param implementedObjects
     * @param groupsToPropertyBundles
     * @return an empty list or a list with one prompt group
     */
    private static List<PromptGroupInterface> getPromptGroups(SoftwareComponent sc, String repositoryFQID, List<String> implementedObjects, Map<PromptGroupInterface, String> groupsToPropertyBundles) {

        SessionContextInterface sessionContext = Workspace.getWorkspace().getSessionContext();

        String fid = null;

        List<PromptGroupInterface> allTabs = new ArrayList<PromptGroupInterface>();
        
        try {
            PromptGroupInterface pg = null;
            fid = sc.getId();

            // handle the SoftwareComponent's implements stuff by building a list of PromptGroup objects
            // gathered from all the SoftwareComponents in the implements
        	List<CMetadata> implemented = sc.getImplementedObjects();
            for (CMetadata comp : implemented)
        	{
                if (comp instanceof SoftwareComponent)
        		{
                    // Groups of implemented components are merged in getImplementedObjects order.
                    // Each later group overwrites matching prompts of the earlier ones.
                    PromptGroupInterface pg2 = PromptsPersistUtil.getPromptGroupFromOMRObject((SoftwareComponent) comp, sessionContext);
                    if ( pg2 != null ) {

                        // If our PromptGroup has an extension called "PropertyBundle" store the group and the
                        // extension value so that PromptTab can find the specific properties.
                        //
                        Object pgMdObject = ((SoftwareComponent)comp).getPrompts().get( 0 );
                        if ( pgMdObject instanceof PromptGroup ) {
                            List<Extension> extensions = ((PromptGroup)pgMdObject).getExtensions();
                            for ( Extension curExtension : extensions ) {
                                if ( curExtension.getName().equals( PROPERTY_BUNDLE_EXTENSION_NAME ) ) {
                                    // The key is this component's own group. Only the first group
                                    // merged becomes the returned group object; later ones are
                                    // merged into it.
                                    groupsToPropertyBundles.put( pg2, curExtension.getValue() );
                                }
                            }
                        }
                        
                    	pg = copyDefinitionsAndSubgroups(pg, pg2);
                    }
        		}
        	}

            // load up the prompt group based on any existing prompt definition associated 
            // with this software component 
            // Merge the prompts with the prompts already retrieved - local values take precedence
            PromptGroupInterface pg2 = PromptsPersistUtil.getPromptGroupFromOMRObject(sc, sessionContext);
            if ( pg2 != null ) {
            	pg = copyDefinitionsAndSubgroups(pg, pg2);
            	
            	// if this SC has it's own prompts, add it to groupsToPropertyBundlesMap as well
	            Object pgMdObject = sc.getPrompts().get( 0 );
	            if ( pgMdObject instanceof PromptGroup ) {
	                List<Extension> extensions = ((PromptGroup)pgMdObject).getExtensions();
	                for ( Extension curExtension : extensions ) {
	                    if ( curExtension.getName().equals( PROPERTY_BUNDLE_EXTENSION_NAME ) ) {
	                    	// Keyed by the merged group, which is the object placed in the
	                    	// returned list and handed to PromptTab.
	                    	groupsToPropertyBundles.put( pg, curExtension.getValue() );
	                    }
	                }
	            }
            	
                pg = copyDefinitionsAndSubgroups(pg, pg2);
            }
            // With no prompts on sc or its implementations the list stays empty and no PromptTab
            // is built.
            if (pg != null) {
                // Add in any prompt providers that we may need to handle specially, such
                // as the list of available servers providing a Logon Target directive
                List<CMetadata> serviceComponents = getMetadataObjects(repositoryFQID, "ServiceComponent",
                        SERVICECOMPONENT_LOGONTARGETS_XML_SELECT, SERVICECOMPONENT_LOGONTARGETS_TEMPLATE);
                List<ValueItem> logonTargetValueItems = serviceComponentsToValueItems(serviceComponents);
                Locale currentLocale = Locale.getDefault();
                // Changed only if the group has that definition and it accepts a value provider;
                // otherwise the list is discarded.
                insertLogonTargetValueProvider(pg.getPromptDefinition("Logon.DefaultTarget", true), logonTargetValueItems, currentLocale);
                
            	allTabs.add(pg);
            }
        } catch (RemoteException e) {
            MessageUtil.displayRemoteExceptionMessage(e);
            LOGGER.error("Remote exception building tabs for component with id=" + fid, e);
        } catch (MdException e) {
            MessageUtil.displayMetadataExceptionMessage(e, "Accessing");
            LOGGER.error("Metadata exception building tab for component with id=" + fid, e);
        }

        return allTabs;
    }

    /**
     * @param serviceComponents
     * @return List<ValueItem>
     * @throws RemoteException
     */
    private static List<ValueItem> serviceComponentsToValueItems(List<CMetadata> serviceComponents) throws RemoteException {
        List<ValueItem> valueItems = new ArrayList<ValueItem>(serviceComponents.size());
        for (CMetadata cmetadata : serviceComponents) {
            if (cmetadata instanceof ServiceComponent) {
                ServiceComponent component = (ServiceComponent) cmetadata;
                // The component name serves as both value and label; objects that are not
                // ServiceComponents are skipped.
                valueItems.add(new ValueItem(component.getName(), component.getName()));
            }
        }
        return valueItems;
    }

    /**
     * @param reposId
     * @param mdType
     * @param xmlSelect
     * @param templates
     * @return List<CMetadata>
     */
    private static List<CMetadata> getMetadataObjects(String reposId, String mdType, String xmlSelect, String templates) {
            try {
                // Results are read into MdUtil's shared object store; the select and the templates
                // are passed as one concatenated string.
                List<CMetadata> objectList = Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(MdUtil.getMdObjectStore(), reposId, mdType, 0x18c, xmlSelect + templates);
                
                return objectList;
            } catch (RemoteException e) {
                MessageUtil.displayRemoteExceptionMessage(e);
                LOGGER.error("Remote exception getting metadata object: " + reposId + "; xmlSelect: " + xmlSelect);
                return new ArrayList<CMetadata>();
            } catch (MdException e) {
                MessageUtil.displayMetadataExceptionMessage(e, "Reading");
                LOGGER.error("Metadata exception getting metadata object: " + reposId + "; xmlSelect: " + xmlSelect);
                return new ArrayList<CMetadata>();
            }
    }

    /**
     * Takes the prompt definition supplied, and if it is a MutableValueProviderDefinition
     * then the value provider will be replaced with a StaticValueProvider.
     * 
     * @param pd
     * @param values
     * @param locale
     */
    private static void insertLogonTargetValueProvider(PromptDefinitionInterface pd, List<ValueItem> values, Locale locale) {
        // A group without this definition is left unchanged.
        if (pd == null) {
            return;
        }
        if (pd instanceof MutableValueProviderDefinitionInterface) {
            MutableValueProviderDefinitionInterface mvp = (MutableValueProviderDefinitionInterface) pd;
            StaticValueProvider svp = new StaticValueProvider(values, locale);
            mvp.setValueProvider(svp);
        }
    }
    
    /**
     * copyDefinitionsAndSubgroups:
     * Merges two PromptGroups together, always allowing 'source' to overwrite 'destination'.
     *
     * @param destination
     * @param source
     * @return the merged group, or source if destination is null
     */
    protected static PromptGroupInterface copyDefinitionsAndSubgroups(PromptGroupInterface destination, PromptGroupInterface source) {
        
        // just return source if destination is null
        if (destination == null) {
            // Returns source itself, not a copy, so later merges into the result change that
            // source object.
            return source;
        }
        
        // otherwise, merge the contents of source into destination
        destination.setPromptGroupHidden(source.isPromptGroupHidden());
        // The hidden flag and descriptions always come from source, even when source has none.
        destination.setPromptGroupDescriptions(source.getPromptGroupDescriptions());
        
        List<?> definitionsAndSubgroups = source.getPromptDefinitionsAndSubgroups();
        for ( Object definitionOrSubgroup : definitionsAndSubgroups ) {
        	
        	// if the object in the list is a prompt definition:
            if ( definitionOrSubgroup instanceof PromptDefinitionInterface ) {
            	
            	PromptDefinitionInterface promptDefinition = (PromptDefinitionInterface)definitionOrSubgroup;
            	
                // find the definition in destination that matched promptDefinition
                PromptDefinitionInterface pdi = destination.getPromptDefinition(promptDefinition.getPromptName(), false);
                if ( pdi == null ) {
                    // if prompt definition doesnt exist in destination, add the one from source
                    destination.addPromptDefinition(promptDefinition);
                }
                else {
                    // if prompt definition exists in destination, replace it with the one from source
                    destination.replacePromptDefintion(pdi, promptDefinition, false);
                }
                
            }
            else if ( definitionOrSubgroup instanceof PromptGroupInterface ) {
            	
            	PromptGroupInterface promptGroup = (PromptGroupInterface)definitionOrSubgroup;

                // if the object in the list is a prompt group:
            	
                // Make sure the subgroup doesn't already exist in destination
                String ls = promptGroup.getPromptGroupLabel(Locale.getDefault());
                List<PromptGroupInterface> subgroups = destination.getPromptSubgroups(false);
                boolean found = false;
                
                for ( PromptGroupInterface subgroup : subgroups ) {
                    String subgroupLabel = subgroup.getPromptGroupLabel(Locale.getDefault());
                    if (Strings.equal(ls, subgroupLabel, true, false)) {
                        found = true;
                        
                        // merge in extra info from source
                        copyDefinitionsAndSubgroups(subgroup, promptGroup);
                        break;
                    }
                }
                
                // An unmatched subgroup is added as the same object, not a copy; a matched one is
                // merged recursively by default-locale label.
                if (found == false) {
                    // add subpgroup
                    destination.addPromptSubgroup(promptGroup);
                }
                
            }
        }

        // destination is changed in place and also returned.
        return destination;
        
    }

    /**
     * call this to hide a property name in all prompt groups
     * @param promptGroups
     * @param name
     */
    public static void hidePromptByName(List<PromptGroupInterface> promptGroups, String name) {

        for ( PromptGroupInterface promptGroup : promptGroups ) {
        	
	        List<PromptDefinitionInterface> prompts = promptGroup.getPromptDefinitions(true);
	        for (PromptDefinitionInterface prompt : prompts) {
	            // Names match exactly and case-sensitively, and each matching definition must
	            // implement the mutable interface because of the cast.
	            if (prompt.getPromptName().equals(name)) {
	                ((MutablePromptDefinitionInterface)prompt).setHidden(true);
	            }
	        }        	
        	
        }
    }
    
    /**
     *
     * @param p
     * @param locked
     * @throws RemoteException
     */
    public static void setLocked(Property p, boolean locked) throws RemoteException {
        int existingUpdateable = p.getIsUpdateable();
        // Only bit 0 changes, so the editable bit survives. For example, locking 3 gives 3 & ~1 =
        // 2, and unlocking 2 gives 2 | 1 = 3.
        int newUpdatedable = locked ? existingUpdateable & ~UPDATEABLE_FLAG : existingUpdateable | UPDATEABLE_FLAG;
        p.setIsUpdateable(newUpdatedable);
    }

    /**
     * 
     * @param p
     * @throws RemoteException
     */
    public static boolean isLocked(Property p) throws RemoteException {
        final int propertyUpdateableVal = p.getIsUpdateable();
        if ((propertyUpdateableVal & UPDATEABLE_FLAG) == 0) {
            return true;
        }
        return false;
    }

    /**
     *
     * @param connections
     * @param name
     * @return TCPIPConnection
     * @throws RemoteException
     */
    private static TCPIPConnection findConnectionByName(List<CMetadata> connections, String name) throws RemoteException {
        for (CMetadata c : connections) {
            // Exact name match; the first TCPIPConnection found is returned, or null if none
            // matches.
            if (c.getName().equals(name) && c instanceof TCPIPConnection){
                return (TCPIPConnection)c;
            }
        }
        return null;
    }
    /**
     * @param sc
     * @param repositoryFQID
     * @param implementedObjects
     * @param haveDeployedComponent
     * @param promptGroups 
     * @return Map
     * @throws RemoteException
     * @throws MdException
     */
    private static Map<String, PropertyValueHolder> getPropertyValues(SoftwareComponent sc,
                    String repositoryFQID, List<String> implementedObjects,
                    boolean haveDeployedComponent, List<PromptGroupInterface> promptGroups) throws RemoteException, MdException {
        String name = sc.getName();
        String scId = sc.getFQID();
        boolean debugEnabled = LOGGER.isDebugEnabled();
        boolean editableTCP = true;
        
        if ( debugEnabled ) {
        	LOGGER.debug( "name: " + name );
        }
        
        Map<String, PropertyValueHolder> propertyValueMap = new HashMap<String, PropertyValueHolder>();
        
        final int listSize = implementedObjects.size();
        // Empty only when addImplementedComponents failed before adding sc.
        if (listSize <= 0)
            return propertyValueMap;
        
        // this is working on the list of implemented objects; properties of the
        // component itself take precedence over inherited ones
        
        for ( String fid : implementedObjects ) {
            
            // for each implemented object, we are going to get property names and values and cache them
            // we are also going to discover connection metadata as well
            
            List<CMetadata> propertyMetadataList = propertySetsForSoftwareComponent(repositoryFQID, fid);
            
            // for each PropertySet that is:
            //  1.  NOT a private configuration from another SoftwareComponent
            //
            for ( CMetadata cmetadata : propertyMetadataList ) {
                if ( (cmetadata instanceof PropertySet) == false ) {
                    continue;
                }

                PropertySet pg = (PropertySet) cmetadata;
                
                // Private Configuration sets are read only from sc itself, never from the
                // components it implements.
                if ( fid.equals(scId) == false && pg.getName().equals(PRIVATE_PROPGROUP_NAME) ) {
                    continue;
                }

                List<Property> propertyList = pg.getSetProperties();

                for ( Property p : propertyList ) {
                    
                    // PropertyName is preferred over Name as the map key, and prompts are hidden
                    // by that same key.
                    String propertyName = p.getPropertyName() != null ? p.getPropertyName() : p.getName();
                    
                    // Visibility 2 drops the property entirely. It gets no map entry, so neither
                    // the prompt tabs nor Advanced can show or save it.
                    if (p.getIsVisible() == 2) {
                        continue;  // always hide
                    }
                   
                    // if visibility is X/3 AND the current fid is NOT the scId
                    //  then we hide this property in the prompt groups
                    if ( p.getIsVisible() == 3 && scId.equals(fid) == false ) {
                        // Visibility 3 hides an inherited property from every prompt group and
                        // leaves it out of the map. On sc's own sets the property is kept, so the
                        // prompt groups must be built before this runs.
                        TabFactory.hidePromptByName(promptGroups, propertyName);                        
                        continue;
                    }
                    
                    PropertyValueHolder pvh;
                    
                    // handle root object setting values first
                    if ( fid.equals(scId) ) {
                        pvh = new PropertyValueHolder(p.getDefaultValue(), p.getDesc(), p.getFQID()); 
                        
                        pvh.setLocked(isLocked(p));
                        pvh.setUpdateable(propertyIsEditable(p));
                        
                        // if the prop is already in the map, we take over its id as parent and its updateability
                        PropertyValueHolder parentHolder = propertyValueMap.get(propertyName);
                        if ( parentHolder != null ) {
                            // The inherited holder's id becomes the parent id. With no inherited
                            // entry, the property's own FQID is its parent.
                            pvh.setParentId(parentHolder.getId());
                            
                            // sc's own value replaces the inherited entry. It stays updateable
                            // only if the inherited holder was updateable and sc's property is not
                            // locked.
                            if ( parentHolder.isUpdateable() == false || pvh.isLocked() == true ) {
                                pvh.setUpdateable(false);
                            }
                        }
                        else {
                            pvh.setParentId(p.getFQID());
                        }
                    }
                    else {
                        
                        // don't override a property that was already found
                        pvh = propertyValueMap.get(propertyName);
                        // Among inherited components the first one processed wins, and later
                        // components cannot overwrite it. Because of the index-0 insertion, that
                        // is the one listed last by getImplementedObjects, or the deepest of the
                        // components that one implements in turn.
                        if ( pvh != null ) {
                            continue;
                        }
                        
                        pvh = new PropertyValueHolder(p.getDefaultValue(), p.getDesc(), p.getFQID());
                        boolean parentLocked = isLocked(p);
                        boolean parentEditable = propertyIsEditable(p);
                        
                        // A locked or non-editable inherited property is shown locked and
                        // read-only.
                        if ( parentLocked == true || parentEditable == false ) {
                            pvh.setUpdateable(false);
                            pvh.setLocked(true);
                        }
                        
                        pvh.setInherited(true);
                    }

                    propertyValueMap.put(propertyName, pvh);
                    
                    if ( debugEnabled ) {
                        LOGGER.debug("App Config: " + propertyName + " " + pvh.toString());
                    }
                }
            }
            
            List<CMetadata> connectionList = null;

            if (!haveDeployedComponent) {

                // Non-deployed components take connections from the Registered SAS Application or
                // Solution deployed component that describes this software component. fid goes
                // into the search text unescaped.
                connectionList = MdUtil.findMetadataObjects(repositoryFQID, "TCPIPConnection", CONNECTION_SEARCH_PREFIX
                                + "@Name='Registered SAS Application' or @Name='Registered SAS Solution']/DescriptiveComponent/SoftwareComponent[@Id='" + fid + "']]\" />", "");

                editableTCP = true;

            } else {
                //
                // DeployedComponents (XWS Services)
                //
                connectionList = MdUtil.findMetadataObjects(repositoryFQID, "TCPIPConnection", CONNECTION_SEARCH_PREFIX + "@Id='" + fid + "']]\" />", "");

                // Get by Name
                if (connectionList.size() == 0) {
                    // Fallback search by the owning application. Connections found this way are
                    // read-only, and their Service value gets a context path and the component
                    // name appended.
                    connectionList = MdUtil.findMetadataObjects(repositoryFQID, "TCPIPConnection", CONNECTION_SEARCH_PREFIX
                                    + "@Name='Registered SAS Application' or @Name='Registered SAS Solution']/DescriptiveComponent/SoftwareComponent/DeployedComponents/DeployedComponent[@Id='"
                                    + fid + "']]\" />", "");
                    editableTCP = false;
                } else {
                    editableTCP = true;
                }

                //
                // For Keywords for DeployedComponent
                //
                StringBuilder keywordListString = new StringBuilder();
                // Keywords are joined with commas, e.g. "a,b". The map entry is written even when
                // there are none, as an empty string.
                List<CMetadata> keywordList = MdUtil.findMetadataObjects(repositoryFQID, "Keyword", "<XMLSELECT Search=\"Keyword[Objects/DeployedComponent[@Id='" + fid + "']]\" />", "");

                if (keywordList.size() > 0) {
                    int count = 0;
                    for (CMetadata cmetadata : keywordList) {
                        if (cmetadata instanceof Keyword) {
                            Keyword keyword = (Keyword) cmetadata;
                            if (count > 0) {
                                keywordListString.append(",");
                            }
                            keywordListString.append(keyword.getName());
                            count++;
                        }
                    }
                }

                // place keyword list into the map
                PropertyValueHolder pvh = new PropertyValueHolder(keywordListString.toString(), "", null, 2);
                propertyValueMap.put("com.ralnoro.svcs.plugins.config.Keywords", pvh);                
            }
 
            // connections may be 'Connection URI' and/or 'External URI'
            TCPIPConnection internalConnection = findConnectionByName(connectionList, INTERNAL_URI_NAME);
            TCPIPConnection externalConnection = findConnectionByName(connectionList, EXTERNAL_URI_NAME);

            // A deployed component gets one unsuffixed connection, using the external URI if
            // present and the internal URI otherwise.
            if ( haveDeployedComponent == true ) {
                
                // for a deployed component only one connection is used, the external one if present
                if ( null != externalConnection ) {
                    handleConnection(sc, name, debugEnabled, editableTCP, propertyValueMap, externalConnection, "");
                }
                else if ( null != internalConnection ) {
                    handleConnection(sc, name, debugEnabled, editableTCP, propertyValueMap, internalConnection, "");
                }
                continue;
            }
            
            // An external URI is used only together with an internal one. Without an internal URI
            // no connection keys are written, so no connection tab appears.
            if ( null != internalConnection ) {
                
                // handles filling up all properties as required with the value from the internal connection
                handleConnection(sc, name, debugEnabled, editableTCP, propertyValueMap, internalConnection, "");
                
                // if we have an internal connection, check for an external connection
                if ( null != externalConnection ) {
                    
                    // handles filling up all properties as required with the value from the external connection
                    handleConnection(sc, name, debugEnabled, editableTCP, propertyValueMap, externalConnection, "External");
                }
                else {
                	// Empty placeholders give ExternalConnectionTab an entry for each of its
                	// property names.
                	setupEmptyExternalConnection(propertyValueMap);
                }
            }
            
        }
        // Connection entries from later components overwrite earlier ones, but a component with no
        // connection leaves the earlier entries in place.
        return propertyValueMap;
    }


	private static void setupEmptyExternalConnection(Map<String, PropertyValueHolder> propertyValueMap) {
		for (String propertyName : ExternalConnectionTab.PROPERTY_NAMES) {
			propertyValueMap.put(propertyName, new PropertyValueHolder(null,1));
		}
		
	}

    private static void handleConnection(SoftwareComponent sc, String name, boolean debugEnabled, boolean editableTCP, Map<String, PropertyValueHolder> propertyValueMap, TCPIPConnection tcp,
                                        String suffix) throws RemoteException, MdException {
        String tcpFQID; // get the TCPIPConnection MetadataObject fqid
        String desc; // get the TCPIPConnection MetadataObject desc
        PropertyValueHolder pvh; // The Property Value Holder to Update

        tcpFQID = tcp.getFQID();
        desc = tcp.getDesc();
        // All entries share the connection's FQID and description. The key gets the suffix, e.g.
        // "HostNameExternal".
        pvh = new PropertyValueHolder(tcp.getCommunicationProtocol(), desc, tcpFQID, UPDATEABLE_FLAG, editableTCP);
        propertyValueMap.put("CommunicationProtocol" + suffix, pvh);
        pvh = new PropertyValueHolder(tcp.getHostName(), desc, tcpFQID, UPDATEABLE_FLAG, editableTCP);
        propertyValueMap.put("HostName" + suffix, pvh);
        pvh = new PropertyValueHolder(Integer.toString(tcp.getPort()), desc, tcpFQID, UPDATEABLE_FLAG, editableTCP);
        propertyValueMap.put("Port" + suffix, pvh);

        String serviceName = tcp.getService();

        // If the connection is not editable, append the service context and the component name to the Service
        if (editableTCP == false) {
            String serviceType = null;
            // ServiceType is read only from sc's own properties, not from its property sets or
            // inherited components.
            for(Object propObj : sc.getProperties()) {
                if(propObj instanceof Property && SERVICE_TYPE.equals(((Property)propObj).getPropertyName())) {
                    serviceType = ((Property)propObj).getDefaultValue();
                    break;
                }
            }
            String context = "";
            if(ServiceType.JAVA.toString().equalsIgnoreCase(serviceType)) {
                context = ServiceType.JAVA.toPath();
            }
            else if(ServiceType.XML.toString().equalsIgnoreCase(serviceType)) {
                context = ServiceType.XML.toPath();
            }
            else if(ServiceType.JSON.toString().equalsIgnoreCase(serviceType)) {
                context = ServiceType.JSON.toPath();
            }
            else if(ServiceType.REST.toString().equalsIgnoreCase(serviceType)) {
                context = ServiceType.REST.toPath();
            }
            else {
                // A missing or unrecognized service type falls back to the SOAP path.
                context = ServiceType.SOAP.toPath();
            }
            // For example, service "/x", context c and component "MyService" give
            // "/x/c/MyService".
            serviceName = serviceName.concat(String.format("/%s/%s", context, name));
        }
        pvh = new PropertyValueHolder(serviceName, desc, tcpFQID, UPDATEABLE_FLAG, editableTCP);
        propertyValueMap.put("Service" + suffix, pvh);

        if (debugEnabled) {
            LOGGER.debug("App Config: " + suffix + " CommunicationProtocol " + propertyValueMap.get("CommunicationProtocol" + suffix).toString());
            LOGGER.debug("App Config: " + suffix + " Host " + propertyValueMap.get("HostName" + suffix).toString());
            LOGGER.debug("App Config: " + suffix + " Service " + pvh.toString());
            LOGGER.debug("App Config: " + suffix + " Port " + propertyValueMap.get("Port" + suffix).toString());
        }
    }
    
    /**
     * Removes from the map held by the most recently built AdvancedTab; the map used by the other
     * tabs is untouched.
     */
    public static void removePropertyKey(String key) { advancedMap.remove(key); }
    
    /**
     * 
     * @param p
     * @throws RemoteException
     */
    static boolean propertyIsEditable(Property p) throws RemoteException {
        final int propertyUpdateableVal = p.getIsUpdateable();
        // A clear bit means editable. The flag marks "not editable", despite the method's name.
        if ((propertyUpdateableVal & EDITABLE_FLAG) == 0) {
            return true;
        }
        return false;
    }
    
    /** tabs for a particular theme */
    public static List<WAPropertyTab> getPropertyTabs(Theme theme) {
        ThemeService themeService = ThemesNode.getThemeService();
        // Without a theme service no tabs are built and the list is empty.
        int numTabs = null == themeService ? 0 : 2;
        List<WAPropertyTab> propertyTabs = new ArrayList<WAPropertyTab>(numTabs);
        if (null != themeService) {
            // Fully qualified to tell it apart from the GeneralTab of this package used for
            // software components.
            com.ralnoro.svcs.plugins.config.tabs.svcs.GeneralTab generalTab = new com.ralnoro.svcs.plugins.config.tabs.svcs.GeneralTab(theme.getName(), theme.getDesc());
            propertyTabs.add(generalTab);
            propertyTabs.add(new ThemeConnectionTab(themeService, theme, true));
        }
        return propertyTabs;
    }
}
