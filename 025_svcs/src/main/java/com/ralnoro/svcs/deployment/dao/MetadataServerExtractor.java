/*
 * Lists metadata servers as server models. It first converts ServerComponent objects with the
 * METADATA_SERVER class identifier, and after the first of those fails to convert, it also
 * converts LogicalServer objects with the same identifier. A component becomes a model only when
 * the DAO finds its tier; the model then gets a fixed marker, an entity id, a name and properties.
 * The bean name is what the context util resolves for METADATA_SERVER.
 */
package com.ralnoro.svcs.deployment.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.ServerComponentInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.svcs.deployment.ApplicationContextUtil;
import com.ralnoro.svcs.deployment.DiscoveryException;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;
import com.ralnoro.svcs.deployment.data.SASTier;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("METADATA_SERVERExtractor")
public class MetadataServerExtractor implements ConfigurableObjectExtractor<ConfigurableServer> {

    @Autowired
    DeploymentDiscoveryDAO discoverDao;
    @Autowired
    ApplicationContextUtil discoverer;

    Logger logger = Logger.getLogger(MetadataServerExtractor.class);


    /**
     * The argument is ignored, and METADATA_SERVER ServerComponents are always searched. Returns
     * null when that search returns null. The first server that convert rejects triggers a search of
     * all METADATA_SERVER1 LogicalServers, and every convertible one is added.
     */
    @Override
    public List<ConfigurableServer> getConfigurableObjects(DeploymentDiscoveryDAO.ComponentType componetType) throws DiscoveryException {
        List<ServerComponentInterface> metadataServers = discoverDao.getDeploymentComponents(DeploymentDiscoveryDAO.ComponentType.METADATA_SERVER, ServerComponentInterface.class);
        List<ConfigurableServer> mServers = null;
        ConfigurableServer cServer = null;
        if (metadataServers != null) {
            logger.debug("Number of metadata server extracted from ServerComponentInterface: " + metadataServers.size());
            // Sized to the component count, but logical servers can push the list past it.
            // Example: with two components, where the first is rejected with three convertible
            // logical servers and the second is accepted, the list holds four entries, the three
            // logical ones first.
            mServers = new ArrayList<ConfigurableServer>(metadataServers.size());
            boolean logicalServersSearched = false;
            for (ServerComponentInterface server : metadataServers) {
                cServer = convert(server);
                if (cServer != null) {
                    mServers.add(cServer);
                } else {
                    logger.debug("Unable to extract configurable properties for " + server + " from ServerComponent.So trying to find config property from LogicalServer Component");
                    // Later rejections are only logged; the logical search does not repeat.
                    if (logicalServersSearched) {
                        continue;
                    }
                    logicalServersSearched = true;
                    // This runs only for the first rejected server, so the logical servers are
                    // searched and added once.
                    List<LogicalServerInterface> logicalServerComponent = discoverDao.getDeploymentComponents(DeploymentDiscoveryDAO.ComponentType.METADATA_SERVER1, LogicalServerInterface.class);
                    // A null logical search adds nothing, and the outer loop goes on to the next
                    // server.
                    if (logicalServerComponent != null) {
                        for (LogicalServerInterface server1 : logicalServerComponent) {
                            cServer = convert(server1);
                            if (cServer != null) {
                                mServers.add(cServer);
                            } else
                                logger.debug("Unable to extract configurable properties for " + server1 + "  . Skipping the server.");
                        }
                    }
                }

            }

        }
        return mServers;
    }

    @Override
    public ConfigurableServer convert(SoftwareComponentInterface configurable) throws DiscoveryException {
        ConfigurableServer metaServer = null;
        // Property and tier reads run before any check, so a remote failure in either throws
        // DiscoveryException out of the listing as well.
        Properties properties = discoverDao.getConfigurableProperties(configurable);
        SASTier sasTier = discoverDao.getDeployedOn(configurable);
        // getConfigurableProperties never returns null, so in practice a missing tier is what
        // yields null.
        if (sasTier != null && properties != null) {
            metaServer = new ConfigurableServer();
            metaServer.setSasTier(sasTier);
            metaServer.setSasTierId(sasTier.getTierName());
            metaServer.set_12Byte("metadatasrv");
            try {
                // The identifier is read twice. A failure in either read is logged and leaves the
                // entity id unset, while the name and properties are still filled.
                logger.debug("configurable.getIdentifier() = " + configurable.getIdentifier());
                metaServer.setEntityId(configurable.getIdentifier());
            } catch (ServiceException se) {
                logger.error("Unable to read identifier for " + configurable, se);
            } catch (RemoteException re) {
                logger.error("Unable to read identifier for " + configurable, re);
            }
            metaServer.setObjectName(discoverDao.getName(configurable));
            metaServer.setProperties(properties);
        }
        return metaServer;
    }
}
