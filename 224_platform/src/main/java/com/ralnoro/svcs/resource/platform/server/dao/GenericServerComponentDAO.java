/*
 * Serves Server, ServerComponent and FtpServer objects as SasServer, mapped through
 * SasServerMapping. Creation always throws. Updates go to the base updateServer, which returns the
 * same instance it was given. Reads build the object from metadata, set the descriptor flag from
 * the caller's choice, and substitute type 93 named "Server" when no type was resolved. References
 * are resolved only for full objects.
 */
package com.ralnoro.svcs.resource.platform.server.dao;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.resource.platform.server.client.SasServer;
import com.ralnoro.svcs.resource.platform.server.mapping.SasServerMapping;

import org.springframework.stereotype.Repository;

/**
 * GenericServerComponentDAO class for Server and ServerComponent
 * 
 */
@Content(objectTypes = { "Server", "ServerComponent", "FtpServer" })
@Repository
public class GenericServerComponentDAO extends SasServerDAO<SasServer>
		implements ServerDAO<SasServer>
{

	/**
	 * Initializes using a SasServerMapping.
	 */
	public GenericServerComponentDAO()
	{
		super(new SasServerMapping());
	}

	/**
	 * Not supported for the generic type; always throws.
	 */
	@Override
	public SasServer create(SasServer contentObject, UserContextInterface user)
	{
		throw new RuntimeException(
				"Creation of a generic server is not supported.");
	}

	/**
	 * Updates a {@link SasServer}
	 * 
	 * @see com.ralnoro.svcs.resource.platform.server.dao.SasServerDAO#update(com.ralnoro.svcs.resource.platform.server.client.SasServer,
	 *      com.ralnoro.services.information.metadata.MetadataInterface)
	 */
	@Override
	public SasServer update(SasServer resource, MetadataInterface metadata)
			throws ObjectModifiedException
	{
		// The object passed in is the one updated and returned; no new instance is built.
		return updateServer(resource, metadata);
	}

	/**
	 * @see com.ralnoro.svcs.resource.platform.server.dao.ServerDAO#makeServerFromMetadata(com.ralnoro.services.information.metadata.MetadataInterface,
	 *      boolean)
	 */
	@Override
	public SasServer makeServerFromMetadata(MetadataInterface mi,
			boolean doDescriptor)
	{
		SasServer server = this.makeServer(mi);
		// The flag comes straight from the argument, overriding the true that makeServer always
		// sets.
		server.setDescriptor(doDescriptor);
		// A value of -1 means the mapping found no object type, so the generic server id and name
		// are put in its place.
		if (server.getObjectType() == -1)
		{
			server.setObjectType(93L);
			server.setObjectTypeName("Server");
		}
		if (!doDescriptor)
		{
			// Descriptors skip this step, which saves the repository lookups for references.
			populateRefs(server, mi);
		}
		return server;
	}
}
