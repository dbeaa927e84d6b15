/*
 * Declares the discovery operations over deployed components: listing configurable objects and
 * servers by component type or tier, finding the tier a type is configured on or the one matching
 * a host and configuration directory, and fetching database servers or a server component by type.
 * Failures surface as DiscoveryException, which is unchecked, so callers are not forced to catch
 * it.
 */
package com.ralnoro.svcs.deployment;

import com.ralnoro.services.information.metadata.ServerComponentInterface;
import com.ralnoro.svcs.deployment.dao.DeploymentDiscoveryDAO;
import com.ralnoro.svcs.deployment.data.ConfigurableObject;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;
import com.ralnoro.svcs.deployment.data.SASEnvironment;
import com.ralnoro.svcs.deployment.data.SASTier;

import java.util.List;

public interface DeploymentDiscoveryService {

    public SASEnvironment discover() throws DiscoveryException;

    public  List<ConfigurableObject> getConfigurableObjects(DeploymentDiscoveryDAO.ComponentType componentType) throws DiscoveryException ;

    public  List<ConfigurableServer> getConfigurableServers(DeploymentDiscoveryDAO.ComponentType componentType) throws DiscoveryException ;

    public List<ConfigurableServer> getConfigurableServers(DeploymentDiscoveryDAO.ComponentType componentType, SASTier tier) throws DiscoveryException ;

    public List<ConfigurableObject> getConfigurableObjects(SASTier tier) throws DiscoveryException ;

    public SASTier getConfiguredOn(DeploymentDiscoveryDAO.ComponentType componentType) throws DiscoveryException ;

    public List<ConfigurableServer> getDatabaseServers() throws DiscoveryException ;

    public SASTier getSASTier(String hostName, String configDir) throws DiscoveryException ;

    public ServerComponentInterface getServerComponent(String type) throws DiscoveryException ;

}
