/*
 * Builds a view of the deployed SAS environment from injected collaborators. Tier and server
 * lookups fetch an extractor for a ComponentType from ApplicationContextUtil and read its list.
 * The tier- and host-based variants then narrow that list in memory. discover and getSASTier fetch
 * the SAS_TIER list the same way; getSASTier returns the first tier equal to a probe tier parsed
 * from host and config directory. getServerComponent works differently: it builds an id filter
 * through FilterFactory and queries the DAO directly.
 */
package com.ralnoro.svcs.deployment.spi;

import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.metadata.ServerComponentInterface;
import com.ralnoro.svcs.deployment.ApplicationContextUtil;
import com.ralnoro.svcs.deployment.DeploymentDiscoveryService;
import com.ralnoro.svcs.deployment.DiscoveryException;
import com.ralnoro.svcs.deployment.dao.ConfigurableObjectExtractor;
import com.ralnoro.svcs.deployment.dao.DeploymentDiscoveryDAO;
import com.ralnoro.svcs.deployment.dao.DeploymentDiscoveryDAO.ComponentType;
import com.ralnoro.svcs.deployment.dao.FilterFactory;
import com.ralnoro.svcs.deployment.data.ConfigurableObject;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;
import com.ralnoro.svcs.deployment.data.SASEnvironment;
import com.ralnoro.svcs.deployment.data.SASHost;
import com.ralnoro.svcs.deployment.data.SASTier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <strong>Note:</strong> Not ready to use
 * 
 */
@Service("DeploymentDiscoveryService")
public class DeploymentDiscovery implements DeploymentDiscoveryService{
	
    /**
     * Used only by getServerComponent; the other lookups go through extractors.
     */
    @Autowired
    private DeploymentDiscoveryDAO discoveryDAO; 
    /**
     * Supplies the extractor for each ComponentType; every tier and server lookup here starts from
     * it.
     */
    @Autowired 
    private ApplicationContextUtil discoverer;
    @Autowired
    private FilterFactory filterFactory;

	private static final Logger logger = Logger.getLogger(DeploymentDiscovery.class);
	
	@Override
	public SASEnvironment discover() throws DiscoveryException {
	    ComponentType sasTier = ComponentType.SAS_TIER;
        // The extractor's element type comes from the assignment target, so the same call serves
        // tiers here and servers in getConfigurableServers.
        ConfigurableObjectExtractor<SASTier> extractor = discoverer.getExtractor(sasTier);
        List<SASTier> sasTiers = extractor.getConfigurableObjects(sasTier);
        SASEnvironment environment = new SASEnvironment();
        // The extractor's list is stored as returned, so a null list reaches the caller as a null
        // tier list.
        environment.setSasTiers(sasTiers);
		
		return environment;
	}

    @Override
    public List<ConfigurableObject> getConfigurableObjects(ComponentType componentType) throws DiscoveryException {
       
        return null;
    }

    @Override
    public List<ConfigurableObject> getConfigurableObjects(SASTier sasTier) throws DiscoveryException {
        
        return null;
    }

    @Override
    public SASTier getConfiguredOn(ComponentType componentType) throws DiscoveryException {
        
        return null;
    }
    @Override
    public List<ConfigurableServer> getConfigurableServers(ComponentType componentType) throws DiscoveryException {
        
        // Only types accepted by isServerType reach an extractor; any other type ends in a
        // DiscoveryException with no message.
        if (isServerType(componentType))
        {
            ConfigurableObjectExtractor<ConfigurableServer> extractor = discoverer.getExtractor(componentType);
            return extractor.getConfigurableObjects(componentType);
        }
        throw new DiscoveryException();
    }
    
    /**
     * 
     * Checks if componentType of ServerType or not
     * 
     * @param componentType Component whose type is to be checked 
     * @return currently always true; every component type is treated as a server type
     */
    private boolean isServerType(ComponentType componentType)
    {
        return true;
    }
    
    @Override
    public List<ConfigurableServer> getConfigurableServers(ComponentType componentType, SASTier sasTier)
            throws DiscoveryException {

        // A null list from the single-argument lookup gives null here, while an empty list gives
        // an empty list.
        List<ConfigurableServer> configServers = getConfigurableServers(componentType);
        List<ConfigurableServer> filteredServers = null;
        if (configServers != null) {
            filteredServers = new ArrayList<ConfigurableServer>();
            for (ConfigurableServer server : configServers) {
                // Calling equals on the argument means a null sasTier throws NullPointerException
                // once any server is found. Servers with no tier never match.
                if (sasTier.equals(server.getSasTier())) {
                    filteredServers.add(server);
                }
            }
        }
        return filteredServers;
    }
    
    @Override
    public List<ConfigurableServer> getDatabaseServers() throws DiscoveryException {
        return null;
    }
    
    @Override
    public SASTier getSASTier(String hostName, String configDir) throws DiscoveryException {

        ComponentType sasTier = ComponentType.SAS_TIER;
        ConfigurableObjectExtractor<SASTier> extractor = discoverer.getExtractor(sasTier);
        List<SASTier> sasTiers = extractor.getConfigurableObjects(sasTier);
        
        if (sasTiers != null) {
            // For host "app01" and directory "/opt/cfg", the probe string is "app01|/opt/cfg",
            // which parses back into host app01 and config /opt/cfg. Which fields must agree is
            // decided by SASTier.equals.
            SASTier tierTobeRetrived = createSASTierInstance(hostName + "|" + configDir);
            for (SASTier sasTierInstance : sasTiers) {
                if (tierTobeRetrived.equals(sasTierInstance)) {
                    // Returns the first matching tier; later matches are ignored. No match, or a
                    // null list, falls through to null.
                    return sasTierInstance;
                }
            }
        }
        return null;
    }
    
    @Override
    public ServerComponentInterface getServerComponent(String id) {
        
        if (id != null) {
            Map<String, String> filter = new HashMap<String, String>(1);
            filter.put("id", id);
            // An any-of filter on ServerComponent objects whose single criterion is the given id.
            FilterInterface filterC = filterFactory.getAnyofFilter("ServerComponent", filter);
            List<ServerComponentInterface> servers = discoveryDAO.getDeploymentComponents(
                    filterC, ServerComponentInterface.class);
            // If several components match, the first one is returned. A null id skips the query
            // and logs nothing.
            if (servers != null && servers.size() > 0) {
                ServerComponentInterface server = servers.get(0);
                logger.debug("Found server component '" + server + "' for id '" + id + "'");
                return server;
            } else {
                logger.warn("No server component found by Id '" + id + "'");
            }
        }
        return null;
    }
	

   private SASTier createSASTierInstance(String hostAndConfigDir) { 
     
        SASTier sastier = new SASTier(); 
        // The bar is quoted because split takes a regex, and a bare "|" would split between every
        // character. The limit of 2 keeps any later bar inside the config part.
        String strArray[] = hostAndConfigDir.split(Pattern.quote("|"), 2); 
        if (strArray != null && strArray.length > 0) { 
            SASHost tierHost = new SASHost(); 
            tierHost.setHostName(strArray[0]); 
            sastier.setTierHost(tierHost); 
            // Input with no bar sets only the host and leaves the config directory unset.
            if( strArray.length > 1) { 
            sastier.setSasConfig(strArray[1]); 
            } 
        } 
        return sastier; 
    } 

}
