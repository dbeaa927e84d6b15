/*
 * Turns data-server components of a requested type into ConfigurableServer objects. The DAO first
 * lists all server components of that type. WIPDataServerFilter then keeps either the WIP servers
 * or the solution servers, depending on the type. Each kept server goes through convert, which
 * attaches properties, the owning tier, the entity id and the name.
 */
package com.ralnoro.svcs.deployment.dao;

import com.ralnoro.services.ServiceException;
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

/**
 * Extracts the solution data servers from the deployment metadata.
 */

@Component("DataServerExtractor")
public class SolutionDataServerExtractor implements
		ConfigurableObjectExtractor<ConfigurableServer> {
	@Autowired
	private ApplicationContextUtil discoverer;

	@Autowired
	private DeploymentDiscoveryDAO discoveryDAO;

	@Autowired
	private WIPDataServerFilter dataserverFilter;

	private final static  Logger logger = Logger.getLogger(SolutionDataServerExtractor.class);

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.svcs.deployment.dao.ConfigurableObjectExtractor#getConfigurableObjects
	 * (com.ralnoro.svcs.deployment.dao.DeploymentDiscoveryDAO.
	 * ComponentType)
	 */
	@Override
	public List<ConfigurableServer> getConfigurableObjects(
			DeploymentDiscoveryDAO.ComponentType componentType) throws DiscoveryException {

		List<ServerComponentInterface> dataServers = discoveryDAO
				.getDeploymentComponents(componentType,
						ServerComponentInterface.class);

		// Returns null when dataServers is null. For a type other than the WIP or solution data
		// server, it returns an empty list.
		List<ServerComponentInterface> solDataServers = dataserverFilter
				.filter(dataServers, componentType);
		List<ConfigurableServer> solConfigurable = null;

		// A null filter result is passed on as a null return. There is no exception here, unlike
		// SASTierExtractor.
		if (solDataServers != null) {
			solConfigurable = new ArrayList<ConfigurableServer>();

			for (ServerComponentInterface server : solDataServers) {
				solConfigurable.add(convert(server));
			}
		}
		return solConfigurable;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ralnoro.svcs.deployment.dao.ConfigurableObjectExtractor#convert
	 * (com.ralnoro.services.information.metadata.SoftwareComponentInterface
	 * )
	 */
	@Override
	public ConfigurableServer convert(SoftwareComponentInterface configurable)
			throws DiscoveryException {

		ConfigurableServer dataServer = new ConfigurableServer();
		// The owning tier is looked up every time, but it is only attached when properties exist.
		SASTier sasTier = discoveryDAO.getDeployedOn(configurable);
		Properties properties = discoveryDAO
				.getConfigurableProperties(configurable);
		boolean isConfigurable = (properties != null);

		if (isConfigurable) {
			dataServer.setProperties(properties);
			if (sasTier != null) {
				dataServer.setSasTier(sasTier);
				// The id is whatever tier name the DAO's SASTier carries.
				dataServer.setSasTierId(sasTier.getTierName());
			}
		}

		// Identifier failures are swallowed and entityId stays null.
		try {
		    logger.debug("configurable.getIdentifier() = " + configurable.getIdentifier());
			dataServer.setEntityId(configurable.getIdentifier());
		} catch (ServiceException e) {
		} catch (RemoteException e) {
		}

		// The name is set regardless of properties. ConfigurableServer.equals and hashCode depend
		// on it.
		dataServer.setObjectName(discoveryDAO.getName(configurable));
		return dataServer;
	}
}
