/*
 * Part of the metadata-server stand-in (see MetadataServer): the metadata model's type
 * hierarchy, the inverse names of associations, and the client interfaces that the views of a
 * type implement.
 *
 * A services.information view (soi) of type T implements MetadataInterface,
 * BrowseMetadataInterface, com.ralnoro.services.information.metadata.<T>Interface (if that
 * interface exists) and those of T's supertypes, plus the extras named in SOI_EXTRAS (relative
 * to that package, or a full name).
 * A metadata.remote view (joma) of type T implements Root and com.ralnoro.metadata.remote.<T>
 * (if it exists) and those of T's supertypes. Add a type by writing its interface; add a
 * supertype, an inverse or an extra interface here.
 */
package com.ralnoro.metadata.server;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MdTypes
{
    static final String SOI_PACKAGE = "com.ralnoro.services.information.metadata.";
    static final String JOMA_PACKAGE = "com.ralnoro.metadata.remote.";

    private static final Map<String, String> SUPERTYPES = new HashMap<String, String>();
    private static final Map<String, String> INVERSES = new HashMap<String, String>();
    private static final Map<String, String[]> SOI_EXTRAS = new HashMap<String, String[]>();
    /** Public types whose objects are of another metadata type, with views of interfaces only. */
    private static final Map<String, String> PUBLIC_TYPES = new HashMap<String, String>();
    private static final Map<String, Class<?>[]> SOI_VIEWS = new HashMap<String, Class<?>[]>();
    private static final Map<String, Class<?>[]> JOMA_VIEWS = new HashMap<String, Class<?>[]>();

    static
    {
        supertype("ServerComponent", "SoftwareComponent");
        supertype("LogicalServer", "SoftwareComponent");
        supertype("ServerContext", "SoftwareComponent");
        supertype("ServiceComponent", "SoftwareComponent");
        supertype("TCPIPConnection", "Connection");
        supertype("COMConnection", "Connection");
        supertype("SASClientConnection", "Connection");
        supertype("Person", "Identity");
        supertype("IdentityGroup", "Identity");
        supertype("FavoritesFolder", "Tree");
        inverse("MemberIdentities", "IdentityGroups");
        inverse("SourceConnections", "Source");
        inverse("UsingComponents", "UsedByComponents");
        inverse("SoftwareTrees", "SoftwareComponents");
        inverse("Members", "Trees");
        inverse("Objects", "Notes");
        inverse("Domain", "Connections");
        inverse("PropertySets", "OwningObject");
        inverse("DescriptiveComponent", "DeployedComponents");
        inverse("SubTrees", "ParentTree");
        inverse("Files", "Directories");
        inverse("DependsOnComponents", "DependentComponents");
        inverse("SetProperties", "AssociatedPropertySet");
        SOI_EXTRAS.put("ServerComponent", new String[] { "ServerInterface" });
        SOI_EXTRAS.put("Tree", new String[] { "RootFolderInterface", "FolderInterface" });
        SOI_EXTRAS.put("DeployedComponent", new String[] { "ServerInterface", "SoftwareComponentInterface" });
        SOI_EXTRAS.put("LogicalServer", new String[] { "OMRLogicalServer", "ServerInterface" });
        SOI_EXTRAS.put("ServerContext", new String[] { "ServerInterface" });
        SOI_EXTRAS.put("DAVFolder", new String[] { "FolderInterface", "dav.DAVFolderInterface", "dav.DAVEntityInterface" });
        SOI_EXTRAS.put("DAVItem", new String[] { "ContentInterface", "dav.DAVEntityInterface" });
        SOI_EXTRAS.put("TCPIPConnection", new String[] { "OMRTCPIPConnection" });
        SOI_EXTRAS.put("IdentityGroup", new String[] { "RoleInterface" });
        SOI_EXTRAS.put("Phone", new String[] { "PhoneNumberInterface" });
        SOI_EXTRAS.put("FavoritesFolder", new String[] { "favorites.FavoritesFolder" });
        SOI_EXTRAS.put("FavoritesGroup", new String[] { "favorites.FavoritesGroup" });
        supertype("TextStore", "Text");
        inverse("JobActivities", "Jobs");
        inverse("Transformations", "Steps");
        inverse("Steps", "Activities");
        SOI_EXTRAS.put("ClassifierMap", new String[] { "com.ralnoro.services.storedprocess.metadata.StoredProcessInterface",
                "com.ralnoro.services.storedprocess.metadata.StoredProcess" });
        // the data and OLAP types of libraries, tables, cubes and their parts
        supertype("SASLibrary", "RelationalSchema");
        supertype("Directory", "DeployedDataPackage");
        supertype("SASFileRef", "DeployedDataPackage");
        supertype("RelationalSchema", "DeployedDataPackage");
        supertype("DatabaseSchema", "RelationalSchema");
        supertype("OLAPSchema", "DeployedDataPackage");
        supertype("DataTable", "Classifier");
        supertype("PhysicalTable", "DataTable");
        supertype("ExternalTable", "PhysicalTable");
        supertype("Cube", "Classifier");
        supertype("Dimension", "Classifier");
        supertype("SharedDimension", "Dimension");
        supertype("CalculatedMeasure", "Measure");
        supertype("UniqueKey", "RelationalKey");
        supertype("ForeignKey", "RelationalKey");
        inverse("Tables", "TablePackage");
        inverse("Columns", "Table");
        inverse("UsingPackages", "UsedByPackages");
        inverse("LibraryConnection", "Libraries");
        SOI_EXTRAS.put("Role", new String[] { "DataTableRoleInterface" });
        SOI_EXTRAS.put("SecuredLibrary", new String[] { "secureddata.SecuredLibrary" });
        SOI_EXTRAS.put("SecuredTable", new String[] { "secureddata.SecuredTable" });
        // prompts and prompt groups
        SOI_EXTRAS.put("Prompt", new String[] { "prompt.OMRPromptDefinitionInterface" });
        SOI_EXTRAS.put("PromptGroup", new String[] { "prompt.OMRPromptGroupInterface" });
        // publishing: channels, subscribers and the packages published to channels
        supertype("ITContentSubscriber", "ITSubscriber");
        supertype("ITEventSubscriber", "ITSubscriber");
        inverse("ChannelSubscriptions", "SubscribedChannels");
        PUBLIC_TYPES.put("Channel", "ITChannel");
        PUBLIC_TYPES.put("ContentSubscriber", "ITContentSubscriber");
        PUBLIC_TYPES.put("EventSubscriber", "ITEventSubscriber");
        SOI_EXTRAS.put("ITChannel", new String[] { "ChannelInterface" });
        SOI_EXTRAS.put("ITSubscriber", new String[] { "SubscriberInterface" });
        SOI_EXTRAS.put("ITContentSubscriber", new String[] { "ContentSubscriberInterface" });
        SOI_EXTRAS.put("ITEventSubscriber", new String[] { "EventSubscriberInterface" });
        SOI_EXTRAS.put("PublishPackage", new String[] { "com.ralnoro.services.publish.metadata.PackageInterface" });
        // stored process reports: Transformations of PublicType Report.StoredProcess
        SOI_EXTRAS.put("Transformation", new String[] { "com.ralnoro.publicobjects.storedprocessreport.StoredProcessReportInterface" });
    }

    private MdTypes()
    {
    }

    private static void supertype(String type, String supertype)
    {
        SUPERTYPES.put(type, supertype);
    }

    private static void inverse(String association, String inverse)
    {
        INVERSES.put(association, inverse);
        INVERSES.put(inverse, association);
    }

    /** True if type is the wanted type or one of its subtypes; every type is a PrimaryType. */
    public static boolean isA(String type, String wanted)
    {
        if ("PrimaryType".equals(wanted))
        {
            return true;
        }
        for (String t = type; t != null; t = SUPERTYPES.get(t))
        {
            if (t.equals(wanted))
            {
                return true;
            }
        }
        return false;
    }

    public static String inverse(String association)
    {
        return INVERSES.get(association);
    }

    /** The record behind a view made here. */
    public static MdRecord record(Object view)
    {
        return ((MdView) view).mdRecord();
    }

    /**
     * The smart-object classes of public types: each classpath*:metadata/*.smartobjects file
     * names, per line, PublicType=MetadataType ClassName; the class has a constructor that takes
     * the metadata.remote view of the object.
     */
    private static Map<String, String[]> smartObjects;

    private static synchronized Map<String, String[]> smartObjects()
    {
        if (smartObjects == null)
        {
            smartObjects = new HashMap<String, String[]>();
            try
            {
                for (org.springframework.core.io.Resource resource : new org.springframework.core.io.support.PathMatchingResourcePatternResolver()
                        .getResources("classpath*:metadata/*.smartobjects"))
                {
                    java.util.Properties properties = new java.util.Properties();
                    try (java.io.InputStream in = resource.getInputStream())
                    {
                        properties.load(in);
                    }
                    for (String publicType : properties.stringPropertyNames())
                    {
                        smartObjects.put(publicType, properties.getProperty(publicType).trim().split("\\s+"));
                    }
                }
            }
            catch (java.io.IOException e)
            {
                throw new IllegalStateException(e);
            }
        }
        return smartObjects;
    }

    /** The metadata type of the objects of a smart object's public type (or of PUBLIC_TYPES), or null if none is registered. */
    public static String metadataTypeOfPublicType(String publicType)
    {
        String[] smartObject = smartObjects().get(publicType);
        return smartObject == null ? PUBLIC_TYPES.get(publicType) : smartObject[0];
    }

    /** The services.information view of the record (a smart object that is also a browse object). */
    public static Object soi(MdRecord record)
    {
        if (record == null)
        {
            return null;
        }
        String[] smartObject = smartObjects().get(record.attribute("PublicType"));
        if (smartObject != null && smartObject[0].equals(record.getType()))
        {
            Object remote = joma(record, null);
            try
            {
                for (java.lang.reflect.Constructor<?> constructor : Class.forName(smartObject[1]).getConstructors())
                {
                    if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0].isInstance(remote))
                    {
                        return constructor.newInstance(remote);
                    }
                }
            }
            catch (ReflectiveOperationException e)
            {
                throw new IllegalStateException("The smart object " + smartObject[1] + " cannot be made for " + record, e);
            }
            throw new IllegalStateException(smartObject[1] + " has no constructor for " + record);
        }
        Class<?>[] interfaces;
        synchronized (SOI_VIEWS)
        {
            interfaces = SOI_VIEWS.get(record.getType());
            if (interfaces == null)
            {
                Set<Class<?>> set = new LinkedHashSet<Class<?>>();
                for (String t = record.getType(); t != null; t = SUPERTYPES.get(t))
                {
                    add(set, SOI_PACKAGE + t + "Interface");
                    for (String extra : SOI_EXTRAS.getOrDefault(t, new String[0]))
                    {
                        add(set, extra.startsWith("com.") ? extra : SOI_PACKAGE + extra);
                    }
                }
                add(set, SOI_PACKAGE + "MetadataInterface");
                add(set, "com.ralnoro.services.information.browse.BrowseMetadataInterface");
                add(set, "com.ralnoro.services.information.browse.BrowseMetadata");
                set.add(MdView.class);
                interfaces = set.toArray(new Class<?>[0]);
                SOI_VIEWS.put(record.getType(), interfaces);
            }
        }
        return Proxy.newProxyInstance(MdTypes.class.getClassLoader(), interfaces, new MdObjectHandler(record, null, false));
    }

    /** The metadata.remote view of the record, belonging to the given object store. */
    public static Object joma(MdRecord record, Object store)
    {
        if (record == null)
        {
            return null;
        }
        Class<?>[] interfaces;
        synchronized (JOMA_VIEWS)
        {
            interfaces = JOMA_VIEWS.get(record.getType());
            if (interfaces == null)
            {
                Set<Class<?>> set = new LinkedHashSet<Class<?>>();
                for (String t = record.getType(); t != null; t = SUPERTYPES.get(t))
                {
                    add(set, JOMA_PACKAGE + t);
                }
                add(set, JOMA_PACKAGE + "PrimaryType");
                add(set, JOMA_PACKAGE + "Root");
                set.add(MdView.class);
                interfaces = set.toArray(new Class<?>[0]);
                JOMA_VIEWS.put(record.getType(), interfaces);
            }
        }
        return Proxy.newProxyInstance(MdTypes.class.getClassLoader(), interfaces, new MdObjectHandler(record, store, true));
    }

    /** The views of the records, of the same kind as the given view. */
    public static List<Object> views(List<MdRecord> records, Object store, boolean joma)
    {
        List<Object> result = new ArrayList<Object>();
        for (MdRecord r : records)
        {
            result.add(joma ? joma(r, store) : soi(r));
        }
        return result;
    }

    public static List<Object> soi(List<MdRecord> records)
    {
        return views(records, null, false);
    }

    private static void add(Set<Class<?>> set, String name)
    {
        try
        {
            Class<?> c = Class.forName(name, false, MdTypes.class.getClassLoader());
            if (c.isInterface())
            {
                set.add(c);
            }
        }
        catch (ClassNotFoundException e)
        {
            // no client interface for this type
        }
    }
}
