/*
 * Gives the discovery code its access to the metadata server. It turns a component type into a
 * filter, runs that filter against the authenticated server of the local user session, and reads a
 * component's public and private configurable properties into one Properties object. Tiers are
 * found by walking a component's dependencies to the one whose class identifier is levdirroot,
 * then converting it through the SAS_TIER extractor bean, so extractors and this DAO call each
 * other through the context util. Remote and service failures in searches, property reads and
 * dependency walks become DiscoveryException, while name reads fall back to null.
 */
package com.ralnoro.svcs.deployment.dao;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.util.ConfigurablePropertiesUtil;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.svcs.authentication.helper.FoundationServicesUserSessionFactory;
import com.ralnoro.svcs.deployment.ApplicationContextUtil;
import com.ralnoro.svcs.deployment.DiscoveryException;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;
import com.ralnoro.svcs.deployment.data.SASHost;
import com.ralnoro.svcs.deployment.data.SASTier;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as a named bean; the extractors shown inject it by type.
 */
@Component("configPropertyDependentDAO")
public class DeploymentDiscoveryDAO {

    @Autowired
    private FoundationServicesUserSessionFactory userSessionFactory;

    @Autowired
    private FilterFactory filterFactory;

    @Autowired
    private ApplicationContextUtil discoverer;

    /**
     * Keys read from each tier's properties when matching a host and a configuration directory.
     */
    private static String HOST_NAME_PROP = "os.localhost.fqdn.host.name";
    private static String CONFIG_DIR_PROP = "config.lev.dir";

    Logger logger = Logger.getLogger(DeploymentDiscoveryDAO.class);
    /**
     * Each constant carries the class identifier and metadata type used for its search filter, a
     * model class, and an optional group name that replaces the constant name when an extractor
     * bean is chosen. The two data server constants share every value, so both resolve to
     * DataServerExtractor. METADATA_SERVER and METADATA_SERVER1 differ only in metadata type.
     */
    public enum ComponentType {
        METADATA_SERVER("0217E202-B560-11DB-AD91-001083FF6836", "ServerComponent", ConfigurableServer.class, null),
        METADATA_SERVER1("0217E202-B560-11DB-AD91-001083FF6836", "LogicalServer", ConfigurableServer.class, null),
        SAS_TIER("LEVDIRROOT", "SoftwareComponent", SASTier.class, null),
        CONTENT_SERVER("WEBINFPLTFM", "SoftwareComponent", ConfigurableServer.class, null),
        SAS_WIP_DATA_SERVER("SASInfrastructureData", "ServerComponent", ConfigurableServer.class, "DataServer"),
        SAS_SOL_DATA_SERVER("SASInfrastructureData", "ServerComponent", ConfigurableServer.class, "DataServer"),
        SAS_APP_SERVER("SAS Application Server", "ServerContext", ConfigurableServer.class, null);

        private String classId;
        private String metadataType;
        private Class<?> clazz;
        private String groupName;

        private ComponentType(final String clsId, final String metaType, final Class<?> clz, final String gName) {
            classId = clsId;
            metadataType = metaType;
            clazz = clz;
            groupName = gName;
        }

        String classId() {
            return classId;
        }

        String metadataType() {
            return metadataType;
        }

        Class model() {
            return clazz;
        }

        public String groupName() {
            return groupName;
        }
    }

    /**
     * Returns the first dependency whose class identifier equals levdirroot, ignoring case. It
     * gives null when the argument or its dependency list is null or when nothing matches.
     */
    public SoftwareComponentInterface getSASTierConfigurable(SoftwareComponentInterface configurable) throws DiscoveryException {
        SoftwareComponentInterface sasTier = null;
        if (configurable != null) {
            try {
                List<SoftwareComponentInterface> dependsOn = configurable.getDependsOnComponents();
                if (dependsOn != null) {
                    // the tier is the first dependency with the LEVDIRROOT class identifier
                    for (SoftwareComponentInterface depend : dependsOn) {
                        if ("levdirroot".equalsIgnoreCase(depend.getClassIdentifier())) {
                            return depend;
                        }
                    }
                }
            } catch (ServiceException e) {
                throw new DiscoveryException();
            } catch (RemoteException e) {
                throw new DiscoveryException();
            }
        }
        return sasTier;
    }

    /**
     * Builds the class-identifier and type filter for the constant, then delegates to the
     * filter-based search.
     */
    public <T extends SoftwareComponentInterface> List<T> getDeploymentComponents(DeploymentDiscoveryDAO.ComponentType componentType, Class<T> clazz) throws DiscoveryException {
        FilterInterface filter = filterFactory.getClassIdFilter(componentType);
        return getDeploymentComponents(filter, clazz);
    }

    /**
     * The repository entity is cast to SoftwareComponent, so other entity kinds fail with
     * ClassCastException. Public properties are applied before private ones, so a key in both
     * keeps the private value: public x=a and private x=b give x=b. Whenever this returns, the
     * result is non-null.
     */
    public Properties getConfigurableProperties(SoftwareComponentInterface configurable) throws DiscoveryException {
        Map<String, String> publicProperties = new HashMap<String, String>();
        Map<String, String> privateProperties = new HashMap<String, String>();
        Properties properties = null;
        try {
            ConfigurablePropertiesUtil.getObjectProperties(((SoftwareComponent) configurable.getRepositoryEntity()), publicProperties, privateProperties);
            properties = convert(publicProperties, privateProperties);
        } catch (RemoteException exception) {
            throw new DiscoveryException();
        } catch (MdException exception) {
            throw new DiscoveryException();
        }
        return properties;
    }

    /**
     * Merges the maps in argument order with setProperty, which overwrites earlier keys.
     * Properties is a Hashtable, so a null key or value in any map throws NullPointerException.
     * Null comes back only for an explicit null array.
     */
    private Properties convert(Map<String, String>... props) {
        Properties allProperties = null;
        if (props != null) {
            allProperties = new Properties();
            for (Map<String,String> properties:props) {
                Set<Map.Entry<String,String>> propEntries = properties.entrySet();
                for (Map.Entry<String, String> prop:propEntries) {
                    allProperties.setProperty(prop.getKey(), prop.getValue());
                    // Only keys are logged; values are kept out of the trace.
                    logger.trace("DeploymentDiscoveryDAO.convert() ConfigurableProperties  key = " + prop.getKey());
                }
            }
        }
        return allProperties;
    }

    /**
     * Each call fetches the server from the local session again, and nothing is cached. The list
     * is whatever the search returns, which callers treat as possibly null.
     */
    public <T extends SoftwareComponentInterface> List<T> getDeploymentComponents(FilterInterface filter, Class<T> clazz) {
        ServerInterface metaServer = null;
        List<T> configurableObjects = null;
        try {
            metaServer = userSessionFactory.getLocalSession().getUserContext().getAuthServer();
            configurableObjects = metaServer.search(filter);

        } catch (ServiceException exception) {
            throw new DiscoveryException();

        } catch (RemoteException exception) {
            throw new DiscoveryException();
        }
        return configurableObjects;
    }

    /**
     * Returns the first tier whose host matches hostName and whose config directory is configDir or
     * one of its parent directories. Example: configDir "/opt/sas/Lev1/Web" matches a tier with config.lev.dir
     * "/opt/sas/Lev1". Returns null when either argument is null or nothing matches.
     */
    public SoftwareComponentInterface getSASTier(String hostName, String configDir) {
        if (hostName != null && configDir != null) {
            List<SoftwareComponentInterface> sasTiers = getDeploymentComponents(ComponentType.SAS_TIER, SoftwareComponentInterface.class);
            if (sasTiers != null) {
                Properties properties = null;
                // The loop stops at the first match, so each tier before it costs one property
                // read; tier order follows the search result.
                for (SoftwareComponentInterface sasTier : sasTiers) {
                    properties = getConfigurableProperties(sasTier);
                    String levHostname = properties.getProperty(HOST_NAME_PROP);
                    String levConfigDir = properties.getProperty(CONFIG_DIR_PROP);
                    // Host comparison is left to SASHost. The directory test is case-sensitive and
                    // runs only when the hosts match.
                    if (SASHost.isHostsEqual(hostName, levHostname) && isPathPrefix(configDir, levConfigDir)) {
                        return sasTier;
                    }
                }
            }
        }
        return null;
    }

    /**
     * True when prefix starts path and ends at a separator boundary. Example: path /opt/Lev1/Web
     * with prefix /opt/Lev1 has '/' as its next char, so true; /opt/Lev1Web has 'W', so false.
     * Equal strings, or a prefix ending in a slash or backslash, are true right after the
     * startsWith test.
     */
    private static boolean isPathPrefix(String path, String prefix) {
        if (!path.startsWith(prefix)) {
            return false;
        }
        if (path.length() == prefix.length() || prefix.endsWith("/") || prefix.endsWith("\\")) {
            return true;
        }
        char next = path.charAt(prefix.length());
        return next == '/' || next == '\\';
    }

    public SASTier getDeployedOn(SoftwareComponentInterface configurable) {
        // Null when the component is null or has no levdirroot dependency.
        SoftwareComponentInterface sasTier = getSASTierConfigurable(configurable);
        SASTier configurableSASTier = null;
        if (sasTier != null) {
            // This needs a bean named SAS_TIERExtractor, since SAS_TIER has no group name; getBean
            // throws otherwise.
            ConfigurableObjectExtractor<SASTier> extractor = discoverer.getExtractor(DeploymentDiscoveryDAO.ComponentType.SAS_TIER);
            configurableSASTier = extractor.convert(sasTier);
        }
        return configurableSASTier;
    }

    /**
     * Null for a null argument, or when reading the name throws RemoteException.
     */
    public String getName(SoftwareComponentInterface softwareC) {
        String name = null;
        try {
            if (softwareC != null) {
                name = softwareC.getName();
            }
        } catch (RemoteException exception) {
        }
        return name;
    }
}
