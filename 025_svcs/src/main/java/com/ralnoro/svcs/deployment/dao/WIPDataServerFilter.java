package com.ralnoro.svcs.deployment.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.ServerComponentInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.svcs.deployment.DiscoveryException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Filters the WIP data servers or the solution data servers from the list of
 * all data servers.
 * 
 */
@Component("SAS_WIP_DATA_SERVERExtractor")
public class WIPDataServerFilter {

	@Autowired
	private DeploymentDiscoveryDAO discoveryDAO;

	/**
	 * Returns the WIP data servers when {@code dbType} is
	 * {@code SAS_WIP_DATA_SERVER}, or the other data servers when it is
	 * {@code SAS_SOL_DATA_SERVER}.
	 */
	public List<ServerComponentInterface> filter(
			List<ServerComponentInterface> dataServers, DeploymentDiscoveryDAO.ComponentType dbType)
			throws DiscoveryException {

		List<ServerComponentInterface> servers = null;
		boolean isDbServer, isWIPDBServer;

		// A null input list gives null; otherwise a new list is returned, empty if nothing
		// matches.
		if (dataServers != null) {
			servers = new ArrayList<ServerComponentInterface>();
			for (ServerComponentInterface server : dataServers) {
				// Each server is classified once; for a dbType other than the two data-server
				// types nothing is added.
				isDbServer = isWIPDB(server);
				isWIPDBServer = (isDbServer
						&& dbType.equals(DeploymentDiscoveryDAO.ComponentType.SAS_WIP_DATA_SERVER));

				if (isWIPDBServer) {
					servers.add(server);
					continue;
				}
				// Servers that fail the WIP check, including those whose dependents cannot be
				// read, count as solution servers.
				if ((isDbServer == false)
						&& dbType
								.equals(DeploymentDiscoveryDAO.ComponentType.SAS_SOL_DATA_SERVER)) {
					servers.add(server);
				}
			}
		}

		return servers;
	}

	// A server is a WIP data server when a web application server component depends on it.
	private boolean isWIPDB(ServerComponentInterface server) {
		// A server is WIP as soon as one dependent software component has class identifier
		// "webappsrv".
		List<? extends MetadataInterface> dependents = null;
		boolean wipdb = false;
		try {
			dependents = server.getDependentComponents();
			if (dependents != null) {
				for (MetadataInterface component : dependents) {
					if (component instanceof SoftwareComponentInterface) {
						String classId = ((SoftwareComponentInterface) component).getClassIdentifier();
						if ("webappsrv"
								.equals(classId)) {
							wipdb = true;
							break;
						}
					}
				}
			}
		} catch (ServiceException e) {
		} catch (RemoteException e) {
		}
		return wipdb;
	}

}
