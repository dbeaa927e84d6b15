package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.AbstractNameValidator;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("LibraryNameValidator")
public class LibraryNameValidator extends AbstractNameValidator
{
	private MetadataTemplate metadataTemplate;

	/**
	 * Fetches each server context with its DataPackages, which are scanned for library names.
	 */
	private static final String TEMPLATE = "<Templates><ServerContext><DataPackages/></ServerContext><SASLibrary><Trees/></SASLibrary><Tree><ParentTree/><SoftwareComponents/></Tree></Templates>";

	/**
	 * Sets the metadata template.
	 * 
	 * @param metadataTemplate the metadata template.
	 */
	@Autowired
	public void setMetadataTemplate(
			@Qualifier("currentUserMetadataTemplate") MetadataTemplate metadataTemplate) {
		this.metadataTemplate = metadataTemplate;
	}

	/**
	 * Validates a new Library name against the libraries of the target
	 * application servers of the node.
	 * 
	 * @param name the new name
	 * @param node the node being transported
	 * @param operation the operation
	 * @return true if the new name is valid or false otherwise
	 *  
	 */
	public  <T extends TargetTransportNode>  boolean isValidName(String name, T node,
			ContentOperation<T> operation) {
		boolean isUnique = true;
		try {
			// maintain a cache of name value pairs, the key is server id, the value is set of library names in that server
			Map<String, Set<String>> serverCache = new HashMap<String, Set<String>>();

			// loop over the target parents (likely servers)
			List<ConnectionPoint> connections = node.getConnectionPoints();
			for (ConnectionPoint connection : connections) {
				// only look at servers
				if (connection.getTypeName().equals("ApplicationServer")) {
					String targetId = connection.getTargetId();
					// skip connections that are not mapped to a target
					if (targetId != null) {

						// look up the library names of the server in the cache
						Set<String> libraryNames = serverCache.get(targetId);

						// add to the cache if not in the cache
						if (libraryNames == null) {
							libraryNames = new HashSet<String>();
							serverCache.put(targetId, libraryNames);

							// load the packages from server
							ServerContextInterface metaServer = (ServerContextInterface) metadataTemplate.searchMetadataObjectById(
									targetId, TEMPLATE);
							List<MetadataInterface> packageBrowseList = metaServer.getDataPackages();
							if (packageBrowseList != null) {
								// build up list of library names
								for (MetadataInterface nextItem : packageBrowseList) {
									// Only packages whose type is Library, in any case, count as
									// conflicts.
									if ("Library".equalsIgnoreCase(nextItem.getType())) {
										libraryNames.add(nextItem.getName());
									}
								}
							}
						}

						// return false as soon as we find a name that conflicts with the selected servers
						if (libraryNames.contains(name)) {
							isUnique = false;
							break;
						}
					}
				}
			}
			return isUnique;
		}
		catch (RemoteException ex) {
			// Metadata failures are rethrown unchecked instead of reporting the name as valid.
			throw new ContentRuntimeException(ex.getMessage(), ex);
		}
		catch (ServiceException ex) {
			throw new ContentRuntimeException(ex.getMessage(), ex);
		}
	}
}
