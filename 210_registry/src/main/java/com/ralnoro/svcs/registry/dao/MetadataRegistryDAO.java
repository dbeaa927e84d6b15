/*
 * Builds an in-memory registry of services from metadata repository components that are members of
 * one named tree, and keeps it in step when services are added or removed. Loading reads the tree
 * through the information service, then passes each component through getServiceData,
 * convertToService and the keyword, property and dependency readers before filing it in six shared
 * maps: one name map per service type plus one map by interface. Lookups read those maps, run a
 * narrower metadata search on a miss, then filter by version and keywords. register and unregister
 * change the repository first and only then the maps.
 */
package com.ralnoro.svcs.registry.dao;

import com.ralnoro.framework.annotation.ReadOperation;
import com.ralnoro.framework.annotation.WriteOperation;
import com.ralnoro.framework.annotation.services.PostConstruct;
import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.framework.services.metadata.BrowseMetadataUtil;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.XMLUtil;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.services.information.metadata.TCPIPConnectionInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceParameters;
import com.ralnoro.svcs.registry.client.ServiceType;
import com.ralnoro.util.SimpleTemplate;
import com.ralnoro.util.UsageVersion;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Retrieves services from the SAS Metadata Repository using the Information Delivery Service. This class
 * will retrieve all data from the tree named 'Registered SAS Services' in the Metadata Repository and then
 * allow for reloading all or part of that tree and the retrieval of services: all, by name,
 * by keyword and by interface. The data is cached in memory and read from memory.
 */
@Repository("metadata")
public class MetadataRegistryDAO
    implements
        RegistryDAOInterface {

    /**
     * Shared by every instance of this class; errors from loading, lookups and registration are
     * all written here.
     */
    private static final Logger LOGGER = Logger.getLogger(MetadataRegistryDAO.class);

    /**
     * register writes this public type and the usage version below onto every component it
     * creates, whatever the service's type.
     */
    private static final String GENERATED_SOAP_SERVICE_PUBLICTYPE = "Service.SoapGenerated";
    private static final String GENERATED_SOAP_SERVICE_USAGEVERSION = "1000000";

    /**
     * register files each new component under this folder path (System, then Services) and creates
     * the Services subfolder when it is missing.
     */
    private static final String PUBLIC_FOLDER_SYSTEM = "System";
    private static final String PUBLIC_FOLDER_SERVICES = "Services";
    /**
     * Name of the tree whose members form the registry; the load search and both single-service
     * searches are all restricted to it.
     */
    private static final String TREE_NAME = "Registered SAS Services";

    /**
     * One map per service type, each keyed by service name, so the same name can exist under
     * different types. During a load, putIfAbsent keeps the first component read for a name within
     * a type.
     */
    private final ConcurrentMap<String, RegisteredService> javaServices = new ConcurrentHashMap<String, RegisteredService>();
    private final ConcurrentMap<String, RegisteredService> soapServices = new ConcurrentHashMap<String, RegisteredService>();
    private final ConcurrentMap<String, RegisteredService> restServices = new ConcurrentHashMap<String, RegisteredService>();
    private final ConcurrentMap<String, RegisteredService> xmlServices = new ConcurrentHashMap<String, RegisteredService>();
    private final ConcurrentMap<String, RegisteredService> jsonServices = new ConcurrentHashMap<String, RegisteredService>();
    /**
     * Keyed by the service interface (the ClassIdentifier attribute). Later entries replace
     * earlier ones, and getAll and getServices read only this map.
     */
    private final ConcurrentMap<String, RegisteredService> byInterface = new ConcurrentHashMap<String, RegisteredService>();

    /**
     * The user below is used for all reads; register and unregister instead take the local user
     * from the session factory.
     */
    private InformationServiceInterface infoService;
    private UserContextInterface user;
    private UserSessionFactory userSessionFactory;

    /**
     * Names of properties read from the metadata: IsSoap on the application, and the others on the
     * service component.
     */
    private static final String IS_SOAP = "IsSoap";
    private static final String IS_SECURED = "IsSecured";
    private static final String IS_GENERATED = "IsGenerated";
    private static final String SERVICE_TYPE = "ServiceType";
    private static final String PATH = "Path";
    /**
     * Only a property set with this name is requested by the template and read by
     * addServiceProperties.
     */
    private static final String APP_CONFIG_SET_NAME = "Application Configuration";

    @Autowired
    public void setInformationService(InformationServiceInterface informationService) {
        this.infoService = informationService;
    }

    @Autowired
    public void setUser(@Qualifier("metadataUser") UserContextInterface userContext) {
        this.user = userContext;
    }

    @Autowired
    public void setUserSessionFactory(UserSessionFactory userSessionFactory) {
        this.userSessionFactory = userSessionFactory;
    }

    /**
     * Empties every map, so a reader running during init may find no services until the components
     * have been reloaded.
     */
    private void clearMaps() {
        javaServices.clear();
        soapServices.clear();
        restServices.clear();
        xmlServices.clear();
        jsonServices.clear();
        byInterface.clear();
    }

    /**
     * Reload the entire set of services from the metadata server
     */
    @Override
    @WriteOperation
    public void reload() {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Reloading service registry services");
        }
        init();
    }

    /**
     * Holds the values gathered by getServiceData so that convertToService can build the URL and
     * the service in a single step.
     */
    private static class ServiceData {

        private String id;
        private String name;
        private BrowseMetadataInterface connection;
        private String serviceInterface;
        /**
         * Defaults to the service name when the Path property is missing.
         */
        private String path; // The path to append to the connection uri
        private ServiceType type;
        private boolean secured;
        private boolean generated;
        /**
         * All three stay at 0 when SoftwareVersion cannot be parsed.
         */
        private int majorVersion = 0;
        private int minorVersion = 0;
        private int microVersion = 0;
        /**
         * True when the connection was taken from the application rather than from the service
         * itself; only then are the type path and service path added to the URL.
         */
        private boolean inheritedConnection;
        private String applicationName; // name of the application in which the service is registered
    }

    /**
     * Create a service object from the service metadata. An inherited connection gets the service type
     * path and the service path appended to its URL.
     * @param data The information about the service
     * @return The service described by the information
     */
    private RegisteredService convertToService(ServiceData data) {
        String url;
        if (data.inheritedConnection) {
            url = buildUrl(data.connection, data.path, data.type);
        } else {
            url = buildUrl(data.connection);
        }

        // The service id is not a constructor argument, so it is set on the new object right after
        // construction.
        final RegisteredService rs = new RegisteredService(
                data.name,
                url,
                data.serviceInterface,
                data.type,
                data.secured,
                data.generated,
                data.majorVersion,
                data.minorVersion,
                data.microVersion,
                data.applicationName);
        rs.setId(data.id);
        return rs;
    }

    /**
     * Reads one DeployedComponent's attributes, associations and properties into a ServiceData.
     * Missing properties get defaults: the path falls back to the name, secured to true, generated
     * to false, the type to JAVA and the version to 0.0.0. It throws IllegalStateException when
     * there is no DescriptiveComponent.
     */
    private ServiceData getServiceData(final BrowseMetadataInterface bmi) {
        final ServiceData data = new ServiceData();
        data.id = bmi.getReposId();
        data.name = bmi.getName();

        data.serviceInterface = getString(bmi, "ClassIdentifier");
        @SuppressWarnings("unchecked")
        final List<BrowseMetadataInterface> descriptives = (List<BrowseMetadataInterface>) bmi.get("DescriptiveComponent");
        // A component without a DescriptiveComponent cannot be given an application or a SOAP
        // flag, so it is rejected. During init that component is skipped.
        if (null == descriptives || descriptives.isEmpty()) {
            String msg = "Unable to determine the DescriptiveComponent for the DeployedComponent '"
                + bmi.getName() + "(" + bmi.getReposId()
                + ")'. Please correct the metadata registration.";
            LOGGER.error(msg);
            throw new IllegalStateException(msg);
        }
        // Only the first descriptive component is used. Its name becomes the application name, and
        // its IsSoap property and its Registered SAS Application component are read below.
        final BrowseMetadataInterface sc = descriptives.get(0);
        data.applicationName = sc.getName();
        final BrowseMetadataInterface dc = BrowseMetadataUtil.getBrowseMetadataObjectByName(sc, "DeployedComponents",
                "Registered SAS Application");
        // The service's own Connection URI is tried first. For example, a service that has none,
        // inside an application that has both an External URI and a Connection URI, gets the
        // application's External URI and is marked as inherited.
        BrowseMetadataInterface connection = BrowseMetadataUtil.getBrowseMetadataObjectByName(bmi, "SourceConnections",
                "Connection URI");

        data.inheritedConnection = false;
        if (null == connection) {
            // Without its own connection the service inherits the application's connection:
            // the 'External URI' if present, otherwise the 'Connection URI'.
            connection = BrowseMetadataUtil.getBrowseMetadataObjectByName(dc, "SourceConnections", "External URI");

            if (null == connection) {
                connection = BrowseMetadataUtil.getBrowseMetadataObjectByName(dc, "SourceConnections",
                        "Connection URI");
            }
            data.inheritedConnection = true;
        }

        // Determine whether the application is flagged as using the SOAP protocol
        Boolean soap = BrowseMetadataUtil.getBooleanProperty(sc, IS_SOAP);
        if (null == soap) {
            soap = Boolean.FALSE;
        }
        data.path = BrowseMetadataUtil.getStringProperty(bmi, PATH);
        if (null == data.path) {
            data.path = data.name;
        }

        // A SOAP application or an explicit SOAP type makes the service SOAP; otherwise the
        // ServiceType property selects REST, XML or JSON, defaulting to Java.
        String type = BrowseMetadataUtil.getStringProperty(bmi, SERVICE_TYPE);
        ServiceType serviceType = ServiceType.JAVA;
        if (ServiceType.SOAP.toString().equalsIgnoreCase(type) || soap) {
            serviceType = ServiceType.SOAP;
            soap = Boolean.TRUE;
        } else if (ServiceType.REST.toString().equalsIgnoreCase(type)) {
            serviceType = ServiceType.REST;
        } else if (ServiceType.XML.toString().equalsIgnoreCase(type)) {
            serviceType = ServiceType.XML;
        } else if (ServiceType.JSON.toString().equalsIgnoreCase(type)) {
            serviceType = ServiceType.JSON;
        }

        data.type = serviceType;

        Boolean secured = BrowseMetadataUtil.getBooleanProperty(bmi, IS_SECURED);
        if (null == secured) {
            secured = Boolean.TRUE;
        }
        data.secured = secured;

        Boolean generated = BrowseMetadataUtil.getBooleanProperty(bmi, IS_GENERATED);
        if (null == generated) {
            generated = Boolean.FALSE;
        }
        data.generated = generated;

        data.connection = connection;

        // Extract the service version. Only major, minor, and micro versions are used
        String softwareVersion = BrowseMetadataUtil.getAttribute(bmi, "SoftwareVersion");

        try {
            UsageVersion usageVersion = UsageVersion.parseVersion(softwareVersion);
            data.majorVersion = usageVersion.getMajorVersion();
            data.minorVersion = usageVersion.getMinorVersion();
            data.microVersion = usageVersion.getMicroVersion();
        } catch (ParseException e) {
            // An unparsable version leaves the version numbers at 0
        }

        return data;
    }

    /**
     * Copies the name of every associated keyword object; a missing association adds nothing.
     */
    private void addServiceKeywords(BrowseMetadataInterface bmi, RegisteredService rs) {
        @SuppressWarnings("unchecked")
        final
        List<BrowseMetadataInterface> keywords = (List<BrowseMetadataInterface>) bmi.get("Keywords");

        if (null != keywords) {
            for (BrowseMetadataInterface keyword : keywords) {
                rs.addKeyword(keyword.getName());
            }
        }
    }

    /**
     * Retrieve the default service properties from local associations (properties of the service component)
     * and from the service component's 'Application Configuration' property set
     */
    private void addServiceProperties(final BrowseMetadataInterface bmi, final RegisteredService rs) {
        List<BrowseMetadataInterface> properties;

        // Get properties unique to this service deployment (or reference to global properties)
        properties = BrowseMetadataUtil.getAssociation(bmi, "Properties");
        if (null != properties) {
            for (BrowseMetadataInterface property : properties) {
                String name = BrowseMetadataUtil.getAttribute(property, "PropertyName");

                if (null == name) {
                    name = property.getName();
                }
                String value = BrowseMetadataUtil.getAttribute(property, "DefaultValue");
                rs.addProperty(name, value);
            }
        }

        // Get properties from the application configuration
        final BrowseMetadataInterface appConfigSet =
            BrowseMetadataUtil.getBrowseMetadataObjectByName(bmi, "PropertySets", APP_CONFIG_SET_NAME);
        if (null != appConfigSet) {
            properties = BrowseMetadataUtil.getAssociation(appConfigSet, "SetProperties");
            if (null != properties) {
                for (BrowseMetadataInterface property : properties) {
                    String name = BrowseMetadataUtil.getAttribute(property, "PropertyName");

                    if (null == name) {
                        name = property.getName();
                    }
                    String value = BrowseMetadataUtil.getAttribute(property, "DefaultValue");
                    rs.addProperty(name, value);
                }
            }
        }
    }

    /**
     * Records the entity key of each implemented object as a dependency of the service.
     */
    private void addServiceDependencies(final BrowseMetadataInterface bmi, final RegisteredService rs) {
        @SuppressWarnings("unchecked")
        final List<BrowseMetadataInterface> dependents =
            (List<BrowseMetadataInterface>) bmi.get("ImplementedObjects");
        if (null != dependents) {
            for (BrowseMetadataInterface dependent : dependents) {
                rs.addDependent(dependent.getISEntityKey());
            }
        }
    }

    /**
     * Synchronized so that two reloads cannot interleave. The maps are cleared first, so readers
     * during a reload may see an empty or partly filled registry. An exception from one component
     * is logged and the remaining components still load.
     */
    @WriteOperation
    @PostConstruct
    public synchronized void init() {
        // Clearing first means services missing from the tree are dropped.
        clearMaps();
        try {
            final List<BrowseMetadataInterface> members = readServicesMetadata();
            for (BrowseMetadataInterface deployedComp : members) {
                try {
                    processDeployedComponent(deployedComp);
                } catch (Exception e) {
                    LOGGER.error(e.getMessage(), e);
                }
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Builds the service, files it under its type by name and under its interface, and returns it
     * only when its interface was not mapped before; otherwise it returns null. Used both by the
     * full load and by the single-service search after a cache miss.
     */
    private RegisteredService processDeployedComponent(final BrowseMetadataInterface deployedComp) {
        final ServiceData serviceMetadata = getServiceData(deployedComp);
        final RegisteredService rs = convertToService(serviceMetadata);
        addServiceKeywords(deployedComp, rs);
        addServiceProperties(deployedComp, rs);
        addServiceDependencies(deployedComp, rs);
        if (null != rs) {
            // The service is added to the name map of its type and to the interface map
            if (rs.getServiceType() == ServiceType.SOAP) {
                soapServices.putIfAbsent(rs.getName(), rs);
            } else if (rs.getServiceType() == ServiceType.REST) {
                restServices.putIfAbsent(rs.getName(), rs);
            } else if (rs.getServiceType() == ServiceType.XML) {
                xmlServices.putIfAbsent(rs.getName(), rs);
            } else if (rs.getServiceType() == ServiceType.JSON) {
                jsonServices.putIfAbsent(rs.getName(), rs);
            } else {
                javaServices.putIfAbsent(rs.getName(), rs);
            }
            // This put replaces any earlier service with the same interface, unlike the name maps
            // above, which keep the first.
            final RegisteredService old = byInterface.put(rs.getServiceInterface(), rs);
            if (null == old) {
                return rs;
            }
        }
        return null;
    }

    /**
     * The single protocol passed to every search and browse in this class.
     */
    private static List<String> protocols = Arrays.asList(new String[] {"omi"});
    /**
     * Placeholders marked with % are filled by SimpleTemplate in unregister with the escaped
     * service and application names.
     */
    private static final String REGISTERED_SERVICE_SEARCH =
        "<XMLSelect search=\"DeployedComponent[@Name='%RegisteredServiceName'][DescriptiveComponent/SoftwareComponent[@Name='%AssociatedComponentName']]\" />";

    /**
     * Browses for the registry tree using the template below and returns the members of the first
     * tree found. An empty result, or an exception, which is logged, gives null.
     */
    private List<BrowseMetadataInterface> readServicesMetadata() {
        final BaseAssociationFilter filter = new BaseAssociationFilter();
        filter.setXMLSelect(SERVICE_REGISTRY_SEARCH);
        filter.setOMRTemplate(SERVICE_REGISTRY_TEMPLATE);
        // The same flag value is used on every filter in this class.
        filter.setOMRFlags(512);

        List<BrowseMetadataInterface> members = null;
        try {
            final List<BrowseMetadataInterface> results =
                infoService.browseSearchProtocols(user, protocols, filter);
            if (results.isEmpty()) {
                return null;
            }

            BrowseMetadataInterface tree = results.get(0);
            members = tree.getMembers();
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        return members;
    }

    @Override
    @ReadOperation
    public List<RegisteredService> getAll() {
        List<RegisteredService> all = new ArrayList<RegisteredService>();
        all.addAll(byInterface.values());
        return all;
    }

    @Override
    @ReadOperation
    public List<RegisteredService> getSoapServices() {
        List<RegisteredService> results = new ArrayList<RegisteredService>();
        results.addAll(soapServices.values());
        return results;
    }

    /**
     * Scans the interface map and keeps each service for which hasKeyword is true for the given
     * keyword.
     */
    @Override
    @ReadOperation
    public List<RegisteredService> getServices(String keyword) {
        List<RegisteredService> results = new ArrayList<RegisteredService>();
        for (RegisteredService service : byInterface.values()) {
            if (service.hasKeyword(keyword)) {
                results.add(service);
            }
        }
        return results;
    }

    @Override
    @ReadOperation
    public RegisteredService getService(ServiceParameters sp) {
        RegisteredService service = getFromCache(sp);
        service = checkForCacheMiss(sp, service);
        if (service != null && hasVersion(sp)) {
            if (sp.getVersionPrecision() == ServiceParameters.VersionPrecision.EXACT) {
                service = getExactServiceVersion(service, sp);
            } else if (sp.getVersionPrecision() == ServiceParameters.VersionPrecision.AT_LEAST) {
                service = getAtLeastServiceVersion(service, sp);
            }
        }

        if (service != null) {
            // If there is a keyword list, match at least one keyword
            service = matchKeywords(service, sp);
        }
        return service;
    }

    /**
     * A non-empty name selects the map for the requested type, with JAVA for any other type.
     * Otherwise the interface is used, and a null interface gives null.
     */
    private RegisteredService getFromCache(ServiceParameters sp) {
        RegisteredService service = null;
        String serviceName = sp.getName();
        if (null != serviceName && serviceName.length() != 0) {
            if (sp.getServiceType() == ServiceType.SOAP) {
                service = soapServices.get(serviceName);
            } else if (sp.getServiceType() == ServiceType.REST) {
                service = restServices.get(serviceName);
            } else if (sp.getServiceType() == ServiceType.XML) {
                service = xmlServices.get(serviceName);
            } else if (sp.getServiceType() == ServiceType.JSON) {
                service = jsonServices.get(serviceName);
            } else {
                service = javaServices.get(serviceName);
            }
        } else {
            // Check by interface
            String interfaceName = sp.getInterface();
            if (null != interfaceName) {
                service = byInterface.get(interfaceName);
            }
        }
        return service;
    }

    /**
     * On a miss this searches the tree for components by name, or by interface when no name is
     * given. Each component found is loaded into the maps, and then the maps are read again.
     * ServiceException and RemoteException are logged and the result stays null.
     */
    private RegisteredService checkForCacheMiss(ServiceParameters sp, RegisteredService service) {
        RegisteredService registeredService = service;
        if (null != registeredService) {
            return registeredService; // cache hit - skip the metadata read
        }
        String xmlselect = null;
        if (null != sp.getName() && sp.getName().length() != 0) {
            // The name is passed through XMLUtil.normalize before it replaces the placeholder
            // inside the quoted attribute of the search.
            xmlselect =
                FETCH_SERVICE_BY_NAME.replace(":name", XMLUtil.normalize(sp.getName()));
        } else if (null != sp.getInterface()) {
            xmlselect =
                FETCH_SERVICE_BY_INTERFACE.replace(":interface",
                    XMLUtil.normalize(sp.getInterface()));
        }
        final BaseAssociationFilter filter = new BaseAssociationFilter();
        filter.setXMLSelect(xmlselect);
        filter.setOMRTemplate(SERVICE_REGISTRY_TEMPLATE);
        filter.setOMRFlags(512);
        try {
            final List<BrowseMetadataInterface> results =
                infoService.browseSearchProtocols(user, protocols, filter);
            for (BrowseMetadataInterface bmi : results) {
                processDeployedComponent(bmi);
            }
            registeredService = getFromCache(sp);
        } catch (ServiceException e) {
            LOGGER.error(e);
        } catch (RemoteException e) {
            LOGGER.error(e);
        }
        return registeredService;
    }

    /**
     * Get a service by its interface.
     * @param serviceInterface The unique name of the service interface
     * @return The service associated with the given interface
     */
    @ReadOperation
    public RegisteredService getServiceByInterface(String serviceInterface) {
        return getService(new ServiceParameters(serviceInterface));
    }

    /**
     * A major version of 0 or less means no version was asked for, so neither version filter runs.
     */
    private boolean hasVersion(ServiceParameters sp) {
        if (sp.getMajorVersion() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Major must match exactly. Minor and micro are compared only when the request gives 0 or
     * more, so a negative value matches any. For example, a request for 2.1.-1 accepts 2.1.7 but
     * rejects 2.0.7.
     */
    private RegisteredService getExactServiceVersion(RegisteredService service, ServiceParameters sp) {
        if (service.getMajorVersion() != sp.getMajorVersion()) {
            return null;
        }

        if (sp.getMinorVersion() >= 0 && service.getMinorVersion() != sp.getMinorVersion()) {
            return null;
        }

        if (sp.getMicroVersion() >= 0 && service.getMicroVersion() != sp.getMicroVersion()) {
            return null;
        }

        return service;

    }

    /**
     * Compares major, then minor, then micro, and the first level that differs decides. For
     * example, a request for 2.1.5 accepts 3.0.0 and 2.2.0, accepts 2.1.5, and rejects 2.1.4 and
     * 1.9.9.
     */
    private RegisteredService getAtLeastServiceVersion(RegisteredService service, ServiceParameters sp) {

        if (service.getMajorVersion() < sp.getMajorVersion()) {
            return null;
        } else if (service.getMajorVersion() > sp.getMajorVersion()) {
            // Found a service with a higher major version
            return service;
        }

        if (service.getMinorVersion() < sp.getMinorVersion()) {
            return null;
        } else if (service.getMinorVersion() > sp.getMinorVersion()) {
            // Found a service with a higher minor version - the micro version will not come into play
            return service;
        }

        if (service.getMicroVersion() < sp.getMicroVersion()) {
            return null;
        }

        return service;
    }

    /**
     * A null or empty keyword list accepts the service. Otherwise at least one requested keyword
     * must be among the service's keywords, with exact string matching.
     */
    private RegisteredService matchKeywords(RegisteredService service, ServiceParameters sp) {
        List<String> keywords = sp.getKeywords();
        if (null == keywords || keywords.isEmpty()) {
            return service;
        }

        for (String keyword : keywords) {
            if (service.getKeywords().contains(keyword)) {
                // return the service on the first matched keyword
                return service;
            }
        }

        return null;
    }

    private static final String SERVICE_REGISTRY_SEARCH =
        "<XMLSelect search=\"Tree[@Name='" + TREE_NAME + "']\" />";

    /**
     * The :name placeholder is replaced with plain String.replace in checkForCacheMiss.
     */
    private static final String FETCH_SERVICE_BY_NAME = "<XMLSelect search=\"DeployedComponent[@Name=':name']"
        + "[Trees/Tree[@Name='" + TREE_NAME + "']]\" />";

    private static final String FETCH_SERVICE_BY_INTERFACE =
        "<XMLSelect search=\"DeployedComponent[@ClassIdentifier=':interface']"
            + "[Trees/Tree[@Name='" + TREE_NAME + "']]\" />";

    /**
     * Lists the attributes and associations the browse returns for each metadata type.
     * getServiceData, addServiceProperties and buildUrl read exactly these, so a field dropped
     * here comes back empty there. The searches on SourceConnections, PropertySets and
     * DeployedComponents limit which objects the name lookups can find.
     */
    private static final String SERVICE_REGISTRY_TEMPLATE =
        "<Templates><Tree Id=\"\" Name=\"\">"
            + "<Members/>"
            + "</Tree>"
            + "<DeployedComponent Id=\"\" Name=\"\" ClassIdentifier=\"\" SoftwareVersion=\"\">"
            + "<DescriptiveComponent/>"
            + "<SourceConnections search=\"@Name='Connection URI' or @Name='External URI'\"/>"
            + "<Properties />"
            + "<PropertySets search=\"@Name='Application Configuration'\"/>"
            + "<Keywords/>"
            + "<ImplementedObjects/>"
            + "</DeployedComponent>"
            + "<SoftwareComponent Name=\"\">"
            + "<DeployedComponents search=\"@Name='Registered SAS Solution' or @Name='Registered SAS Application'\"/>"
            + "<Properties/>"
            + "</SoftwareComponent>"
            + "<TCPIPConnection Name=\"\" CommunicationProtocol=\"\" HostName=\"\" Port=\"\" Service=\"\"/>"
            + "<Property Name=\"\" PropertyName=\"\" DefaultValue=\"\"/>"
            + "<PropertySet>"
            + "<SetProperties/>"
            + "</PropertySet>"
            + "<ClassifierMap Name=\"\"/>"
            + "</Templates>";

    /**
     * Casts the browsed attribute value directly to String.
     */
    private String getString(BrowseMetadataInterface bmi, String name) {
        return (String) bmi.get(name);
    }

    private String buildUrl(BrowseMetadataInterface connection, String name, ServiceType type) {
        final StringBuffer url = new StringBuffer(buildUrl(connection));
        if (url.lastIndexOf("/") < url.length() - 1) {
            url.append('/');
        }
        String path = type.toPath();
        url.append(path);
        if (!path.endsWith("/") && !name.startsWith("/")) {
            url.append('/');
        }
        url.append(name);
        return url.toString();
    }

    private String buildUrl(BrowseMetadataInterface connection) {
        final StringBuilder url = new StringBuilder(128);

        final String protocol = getString(connection, "CommunicationProtocol");
        url.append(protocol).append("://").append(getHost(connection));

        int port;
        final String portStr = getPort(connection);
        if (null == portStr || "".equals(portStr)) {
            // With no port, https defaults to 443 and every other protocol to 80.
            port = "https".equals(protocol) ? 443 : 80;
        } else {
            port = Integer.parseInt(portStr);
        }

        // Ports 80 and 443 are left out for any protocol.
        if (port != 80 && port != 443) { // don't show port if it is the expected one
            url.append(':').append(Integer.toString(port));
        }
        final String context = getString(connection, "Service");
        // Adds a leading slash when the context is empty or lacks one, so "ctx" becomes "/ctx" and
        // "" becomes "/".
        if (context.length() == 0 || context.charAt(0) != '/') {
            url.append('/');
        }
        url.append(context);
        return url.toString();
    }

    /**
     * The sas.midtier.port system property, when set, overrides the Port of every connection;
     * getHost below does the same for the host.
     */
    private String getPort(BrowseMetadataInterface connection) {
        String port = System.getProperty("sas.midtier.port");

        if (null == port) {
            port = getString(connection, "Port");
        }
        return port;
    }

    private String getHost(BrowseMetadataInterface connection) {
        String host = System.getProperty("sas.midtier.host");

        if (null == host) {
            host = getString(connection, "HostName");
        }
        return host;
    }

    @Override
    @WriteOperation
    public void register(RegisteredService service) {
        String associatedComponentName = service.getApplicationName();

        try {
            final UserContextInterface curUser = userSessionFactory.getLocalUser();
            final List<MetadataInterface> components = infoService.searchProtocols(curUser, protocols,
                new Filter("Name", 0, associatedComponentName));
            // Only the first component with the application's name is used, and a missing
            // application stops registration before anything is created.
            if (components.isEmpty()) {
                throw new IllegalStateException(
                    "Service registration requested for a non-existent application: " + associatedComponentName);
            }

            MetadataInterface component = components.get(0);

            // Check if the component we're registering with is flagged as SOAP;
            // if it is, the service is registered as SOAP
            boolean componentIsSoap = false;
            // The first IsSoap object property decides; Boolean.valueOf treats any value other
            // than "true" (ignoring case) as false.
            final List<PropertyInterface> properties = component.getObjectProperties();
            for (PropertyInterface property : properties) {
                if (("IsSoap").equals(property.getKey())) {
                    componentIsSoap = Boolean.valueOf(property.getValue());
                    break;
                }
            }

            final List<FolderInterface> trees = infoService.searchProtocols(curUser, protocols,
                new Filter("Name", 0, TREE_NAME));
            FolderInterface tree = trees.get(0);
            ServerInterface serviceComponent = (ServerInterface) infoService.newMetadataInFolder(
                tree,
                component.getRepository(),
                "DeployedComponent",
                service.getName());

            // A null URL creates no connection. An empty URL creates a Connection URI with blank
            // fields. A URL without a port stores the protocol's default port.
            if (null != service.getUrl()) {
                TCPIPConnectionInterface tcpipConnection = (TCPIPConnectionInterface) infoService.newMetadata(
                    null, "Connection URI", component.getRepository(), "TCPIPConnection");

                if (service.getUrl().length() > 0) { // URL is specified
                    URL urlObj = new URL(service.getUrl());
                    tcpipConnection.setHost(urlObj.getHost());
                    tcpipConnection.setPort(urlObj.getPort() != -1 ? urlObj.getPort() : urlObj.getDefaultPort());
                    tcpipConnection.setCommunicationProtocol(urlObj.getProtocol());
                    tcpipConnection.setService(urlObj.getPath());
                } else { // Clear the values (i.e. remove any URL)
                    tcpipConnection.setHost("");
                    tcpipConnection.setPort(0);
                    tcpipConnection.setCommunicationProtocol("");
                    tcpipConnection.setService("");
                }

                serviceComponent.addSourceConnection(tcpipConnection);
            }

            DeployedComponent dc = (DeployedComponent) serviceComponent.getRepositoryEntity();
            dc.getDescriptiveComponents().add(component.getRepositoryEntity());
            dc.setClassIdentifier(service.getServiceInterface());
            dc.setPublicType(GENERATED_SOAP_SERVICE_PUBLICTYPE);
            dc.setUsageVersion(GENERATED_SOAP_SERVICE_USAGEVERSION);

            for (String keyword : service.getKeywords()) {
                serviceComponent.addKeyword(keyword);
            }

            // When the application is SOAP, a ServiceType property of any value is stored as SOAP,
            // matching how getServiceData gives SOAP priority.
            for (String key : service.getProperties().stringPropertyNames()) {
                String value = service.getProperties().getProperty(key);
                // update the value if the service type is set
                if (SERVICE_TYPE.equalsIgnoreCase(key) && componentIsSoap) {
                    value = ServiceType.SOAP.toString();
                }

                PropertyInterface property = (PropertyInterface) infoService.newMetadata(
                    null, key, component.getRepository(), "Property");
                property.setKey(key);
                property.setValue(value);

                serviceComponent.addProperty(property);
            }

            // Each dependency key is fetched and linked as an implemented object, so the
            // dependencies show up again on the next load.
            for (String entityKey : service.getDependencies()) {
                MetadataInterface mi = infoService.fetchEntityByKey(curUser, entityKey);
                dc.getImplementedObjects().add(mi.getRepositoryEntity());
            }

            // Get the System root folder
            RepositoryInterface repository = serviceComponent.getRepository();
            FolderInterface systemFolder = repository.getRootFolder(PUBLIC_FOLDER_SYSTEM);
            if (systemFolder == null) {
                throw new IllegalStateException("Unable to obtain System root folder");
            }

            // Creates the Services subfolder when it is absent, writes the System folder, and
            // reads the subfolder back before linking the component to it.
            FolderInterface servicesFolder = systemFolder.getSubfolder(PUBLIC_FOLDER_SERVICES);
            if (servicesFolder == null) {
                systemFolder.makeSubfolder(PUBLIC_FOLDER_SERVICES);
                systemFolder.update();
                servicesFolder = systemFolder.getSubfolder(PUBLIC_FOLDER_SERVICES);
            }

            dc.getTrees().add(servicesFolder.getRepositoryEntity());

            serviceComponent.update();

            // Now that the new service definition has been updated in the repository, add it
            // in memory to the map of its service type
            RegisteredService rs = new RegisteredService(
                service.getName(),
                service.getUrl(),
                service.getServiceInterface(),
                service.isSecured(),
                componentIsSoap ? true : service.isSoapEnabled(),
                service.isGenerated());
            rs.setApplicationName(associatedComponentName);

            for (String keyword : service.getKeywords()) {
                rs.addKeyword(keyword);
            }
            for (String name : service.getProperties().stringPropertyNames()) {
                rs.addProperty(name, service.getProperty(name));
            }
            for (String entityKey : service.getDependencies()) {
                rs.addDependent(entityKey);
            }
            if (rs.getServiceType() == ServiceType.SOAP) {
                soapServices.put(rs.getName(), rs);
            } else if (rs.getServiceType() == ServiceType.REST) {
                restServices.put(rs.getName(), rs);
            } else if (rs.getServiceType() == ServiceType.XML) {
                xmlServices.put(rs.getName(), rs);
            } else if (rs.getServiceType() == ServiceType.JSON) {
                jsonServices.put(rs.getName(), rs);
            } else {
                javaServices.put(rs.getName(), rs);
            }

            // Map the interface to the service
            byInterface.put(rs.getServiceInterface(), rs);

        } catch (ServiceException e) {
            LOGGER.error(e.getMessage(), e);
            throw new IllegalStateException("Unable to add service definition due to exception.", e);
        } catch (RemoteException e) {
            LOGGER.error(e.getMessage(), e);
            throw new IllegalStateException("Unable to add service definition due to exception.", e);
        } catch (MdException e) {
            LOGGER.error(e.getMessage(), e);
            throw new IllegalStateException("Unable to add service definition due to exception.", e);
        } catch (MalformedURLException e) {
            LOGGER.error(e.getMessage(), e);
            throw new IllegalStateException("Unable to add service definition due to exception.", e);

        }

    }

    @Override
    @WriteOperation
    public void unregister(RegisteredService service) {
        String associatedComponentName = service.getApplicationName();
        Map<String, String> dictionary = new HashMap<String, String>();
        dictionary.put("RegisteredServiceName", XMLUtil.normalize(service.getName()));
        dictionary.put("AssociatedComponentName", XMLUtil.normalize(associatedComponentName));

        // Both values are normalized before being placed in the quoted attributes of the search.
        SimpleTemplate tmp = new SimpleTemplate(REGISTERED_SERVICE_SEARCH, dictionary);
        String search = tmp.format();

        BaseAssociationFilter filter = new BaseAssociationFilter();
        filter.setXMLSelect(search);
        filter.setOMRFlags(512);
        try {

            final UserContextInterface curUser = userSessionFactory.getLocalUser();
            List<?> results = infoService.searchProtocols(curUser, protocols, filter);
            if (results.isEmpty()) {
                // no service to remove
                throw new IllegalArgumentException("Unable to find matching service, "
                    + service.getName() + ", for component " + associatedComponentName);
            } else if (results.size() > 1) {
                throw new IllegalArgumentException("Found more than one service for "
                    + service.getName() + " for component " + associatedComponentName + ".");
            } else {
                Object found = results.get(0);
                if (!(found instanceof ServerInterface)) {
                    throw new IllegalArgumentException(
                        "Found unexpected object while searching for " + service.getName()
                            + " for component " + associatedComponentName + ".");
                }
                ServerInterface si = (ServerInterface) found;
                List<PropertyInterface> properties = si.getProperties();
                for (PropertyInterface property : properties) {
                    property.delete();
                }

                List<MetadataInterface> sourceConnections = si.getSourceConnections();
                for (MetadataInterface sourceConnection : sourceConnections) {
                    sourceConnection.delete();
                }
                si.delete();

                // The map is chosen from the passed service's type, so it must match the type
                // under which the service was filed for the name entry to be removed.
                if (service.getServiceType() == ServiceType.SOAP) {
                    soapServices.remove(service.getName());
                } else if (service.getServiceType() == ServiceType.REST) {
                    restServices.remove(service.getName());
                } else if (service.getServiceType() == ServiceType.XML) {
                    xmlServices.remove(service.getName());
                } else if (service.getServiceType() == ServiceType.JSON) {
                    jsonServices.remove(service.getName());
                } else {
                    javaServices.remove(service.getName());
                }

                byInterface.remove(service.getServiceInterface());
            }
        } catch (ServiceException e) {
            LOGGER.error(e.getMessage(), e);
            throw new IllegalStateException("Unable to remove service definition due to exception.", e);
        } catch (RemoteException e) {
            LOGGER.error(e.getMessage(), e);
            throw new IllegalStateException("Unable to remove service definition due to exception.", e);
        }
    }
}
