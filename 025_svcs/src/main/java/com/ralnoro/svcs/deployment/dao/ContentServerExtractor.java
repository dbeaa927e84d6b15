/*
 * Builds at most one server model for the CONTENT_SERVER type. Its tier and properties come from
 * the first component matching the type's class identifier, and its entity id and name from a
 * separate server component found by a fixed name filter. The bean name is what the context util
 * resolves for CONTENT_SERVER, whose group name is null. Each conversion runs a second metadata
 * search, and when that finds nothing only the id and name stay unset.
 */
package com.ralnoro.svcs.deployment.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.metadata.ServerComponentInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.svcs.deployment.ApplicationContextUtil;
import com.ralnoro.svcs.deployment.DiscoveryException;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;
import com.ralnoro.svcs.deployment.data.SASTier;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The bean name must equal the constant name plus Extractor, or the context lookup fails.
 */
@Component("CONTENT_SERVERExtractor")
public class ContentServerExtractor implements ConfigurableObjectExtractor<ConfigurableServer> {

    @Autowired
    private ApplicationContextUtil discoverer;

    @Autowired
    private DeploymentDiscoveryDAO discoveryDAO;

    @Autowired
    private FilterFactory filterFactory;

    private static Logger logger = Logger.getLogger(ContentServerExtractor.class);

    @Override
    public List<ConfigurableServer> getConfigurableObjects(DeploymentDiscoveryDAO.ComponentType componentType) throws DiscoveryException {
        SoftwareComponentInterface wipConfigurable = getWIPConfigurable();
        List<ConfigurableServer> content = null;
        if (wipConfigurable != null) {
            content = new ArrayList<ConfigurableServer>(1);
            content.add(convert(wipConfigurable));
        }
        // Null rather than an empty list when no matching component exists; otherwise a
        // one-element list.
        return content;
    }

    @Override
    public ConfigurableServer convert(SoftwareComponentInterface configurable) throws DiscoveryException {
        ConfigurableServer contentServer = new ConfigurableServer();
        // Resolving the tier calls back through the context util to the SAS_TIER extractor. A
        // component without a levdirroot dependency leaves the tier fields unset.
        SASTier sasTier = discoveryDAO.getDeployedOn(configurable);
        if (sasTier != null) {
            contentServer.setSasTier(sasTier);
            contentServer.setSasTierId(sasTier.getTierName());
        }
        // Fixed marker, set whether or not the other components were found.
        contentServer.set_12Byte("webinpltfm");
        SoftwareComponentInterface contentServerEntity = getContentServer();
        if (contentServerEntity != null) {
        // A failed identifier read is logged and leaves the entity id unset; the name is still
        // filled below.
        try {
            String id = contentServerEntity.getIdentifier();
            logger.debug("contentServerEntity.getIdentifier() = " + id);
            contentServer.setEntityId(id);
        } catch (ServiceException se) {
            logger.error("Unable to read identifier for " + contentServerEntity, se);
        } catch (RemoteException re) {
            logger.error("Unable to read identifier for " + contentServerEntity, re);
        }
        contentServer.setObjectName(discoveryDAO.getName(contentServerEntity));
        }
        // Properties come from the argument, not from the named server component.
        contentServer.setProperties(discoveryDAO.getConfigurableProperties(configurable));
        return contentServer;
    }

    private SoftwareComponentInterface getWIPConfigurable() {
        List<SoftwareComponentInterface> wipConfigurables = discoveryDAO.getDeploymentComponents(DeploymentDiscoveryDAO.ComponentType.CONTENT_SERVER, SoftwareComponentInterface.class);
        SoftwareComponentInterface wipConfigurable = null;
        //This is an optional metadata entity hence check if there is some value before returning it.
        if (wipConfigurables != null && wipConfigurables.size() > 0) {
            // Only the first match is used, in the order the search returned them; any further
            // matches are ignored.
            wipConfigurable = wipConfigurables.get(0);
        }

        return wipConfigurable;
    }

    private ServerComponentInterface getContentServer() {
        Map<String, String> filter = new HashMap<String, String>(1);
        // A single equal-to clause on the name attribute of ServerComponent objects.
        filter.put("name", "SAS Content Server");
        FilterInterface filterC = filterFactory.getAnyofFilter("ServerComponent", filter);
        List<ServerComponentInterface> wipConfigurables = discoveryDAO.getDeploymentComponents(filterC, ServerComponentInterface.class);

        //This is an optional metadata entity hence check if there is some value before returning it.
        return wipConfigurables != null && wipConfigurables.size() > 0 ? wipConfigurables.get(0) : null;
    }
}
