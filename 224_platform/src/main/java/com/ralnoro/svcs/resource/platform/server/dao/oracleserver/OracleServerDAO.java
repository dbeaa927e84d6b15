/*
 * Stores and reads Oracle database server definitions in the metadata repository. Creation goes
 * through the inherited createObject. The new entry is then fetched again through the user's
 * authentication server, given a usage version and saved. Updates and reads are handed to
 * inherited helpers, which use the OracleServerMapping passed to the superclass.
 */
package com.ralnoro.svcs.resource.platform.server.dao.oracleserver;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.OracleServer;
import com.ralnoro.svcs.resource.platform.server.dao.SasServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

/**
 * DAO for OracleServer server.
 */
@Content(objectTypes = {"Server.Oracle"})
@Repository
public class OracleServerDAO extends SasServerDAO<OracleServer> implements ServerDAO<OracleServer> {

	/**
	 * Create an OracleServerDAO.
	 */
	public OracleServerDAO() {
		// The mapping supplies the object type name, attribute list and default values that the
		// inherited create, read and update helpers use for this type.
		super(new OracleServerMapping());
	}

	/**
	 * Create an OracleServer instance in the repository.
	 */
	@Override
	public OracleServer create(OracleServer contentObject, UserContextInterface user) throws ValidationException {
		// createObject must run first, because the object it returns carries the id used to fetch
		// the same entry as metadata.
		contentObject = createObject(contentObject);
		String key = contentObject.getId();
		try {
			ServerInterface isServer = user.getAuthServer();
			MetadataInterface metadata = isServer.fetch(key);
			ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();
			// This changes only the fetched repository entity; nothing is persisted until
			// metadata.update() runs, so dropping that call would lose the usage version.
			concom.setUsageVersion(1000000.0);

			metadata.update();

			contentObject.setObjectType(71L);
			return contentObject;
		} catch (ServiceException ex) {
			// Checked service and remote failures are rethrown unchecked with the original kept as
			// cause, which is why the signature declares only ValidationException.
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * Update an OracleServer in the repository.
	 */
	@Override
	public OracleServer update(OracleServer resource, MetadataInterface metadata)
			throws com.ralnoro.svcs.content.framework.client.ObjectModifiedException {
		return updateServer(resource, metadata);
	}

	/**
	 * Create a new OracleServer based on a MetadataInterface to the associated
	 * metadata object.
	 * 
	 * @param mi
	 *            the metadata information.
	 * @return the OracleServer built from the metadata.
	 */
	@Override
	public OracleServer makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor) {
		OracleServer server = makeServer(mi);
		// With doDescriptor true the reference lookups are skipped, and the server carries only
		// what makeServer copied from the metadata.
		if (!doDescriptor) {
			populateRefs(server, mi);
		}
		return server;
	}

}
