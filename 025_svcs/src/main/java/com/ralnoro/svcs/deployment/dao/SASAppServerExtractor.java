/*
 * Lists SAS_APP_SERVER ServerContext components as server models, one per search result, and
 * returns null when the search returns null. Conversion always produces a model: tier, entity id
 * and name are filled when available, and the properties and configuration path come from the
 * component's configurable properties. The bean name is what the context util resolves for
 * SAS_APP_SERVER.
 */
package com.ralnoro.svcs.deployment.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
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

@Component("SAS_APP_SERVERExtractor")
public class SASAppServerExtractor implements ConfigurableObjectExtractor<ConfigurableServer> {

    @Autowired
    private DeploymentDiscoveryDAO discoveryDAO;

    private static final Logger logger = Logger.getLogger(SASAppServerExtractor.class);

    @Override
    public List<ConfigurableServer> getConfigurableObjects(DeploymentDiscoveryDAO.ComponentType componetType) throws DiscoveryException {
        List<ServerContextInterface> sasAppServers = discoveryDAO.getDeploymentComponents(DeploymentDiscoveryDAO.ComponentType.SAS_APP_SERVER, ServerContextInterface.class);
        ConfigurableServer cServer = null;
        List<ConfigurableServer> cServers = null;
        if (sasAppServers != null) {
            cServers = new ArrayList<ConfigurableServer>(sasAppServers.size());
            for (ServerContextInterface server : sasAppServers) {
                cServer = convert(server);
                if(cServer != null) {
                    cServers.add(cServer);
                }
            }
        }
        return cServers;
    }

    @Override
    public ConfigurableServer convert(SoftwareComponentInterface configurable) throws DiscoveryException {
        // A failed property read throws DiscoveryException before any model is built, which ends
        // the whole listing.
        Properties properties = discoveryDAO.getConfigurableProperties(configurable);
        ConfigurableServer server = new ConfigurableServer();
        server.setProperties(properties);
        // A component without a levdirroot dependency keeps its tier fields unset but is still
        // returned.
        SASTier sasTier = discoveryDAO.getDeployedOn(configurable);
        if (sasTier != null) {
            server.setSasTier(sasTier);
            server.setSasTierId(sasTier.getTierName());
        }
        // Identifier failures are logged, and the model is left without an entity id.
        try {
            logger.debug("configurable.getIdentifier() = " + configurable.getIdentifier());
            server.setEntityId(configurable.getIdentifier());
        } catch (ServiceException se) {
            logger.error("Unable to read identifier for " + configurable, se);
        } catch (RemoteException re) {
            logger.error("Unable to read identifier for " + configurable, re);
        }
        server.setObjectName(discoveryDAO.getName(configurable));
       // Null when the properties lack this key. Unlike the other extractors, this one sets no
       // set_12Byte marker.
       server.setConfigurablePath(properties != null ? properties.getProperty("config.lev.appservercontext.dir") : null);
        return server;
    }

}
