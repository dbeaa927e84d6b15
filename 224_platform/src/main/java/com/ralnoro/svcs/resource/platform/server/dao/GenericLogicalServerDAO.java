/*
 * Handles LogicalServer objects through the LogicalServerDAO machinery but refuses to create them.
 * A read builds the object with makeServer. If no object type was resolved, it falls back to type
 * 94 named "LogicalServer". Server components and the server context are attached only when a full
 * object is requested.
 */
package com.ralnoro.svcs.resource.platform.server.dao;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.resource.platform.server.client.LogicalServer;
import com.ralnoro.svcs.resource.platform.server.mapping.LogicalServerMapping;

import org.springframework.stereotype.Repository;

/**
 * GenericLogicalServerDAO class for LogicalServer
 * 
 */
@Content(objectTypes = { "LogicalServer" })
@Repository
public class GenericLogicalServerDAO extends LogicalServerDAO<LogicalServer>
		implements ServerDAO<LogicalServer>
{

	/**
	 * Initializes using a LogicalServerMapping.
	 */
	public GenericLogicalServerDAO()
	{
		super(new LogicalServerMapping());
	}

	/**
	 * Not supported for the generic type; always throws.
	 */
	@Override
	public LogicalServer create(LogicalServer contentObject,
			UserContextInterface user)
	{
		throw new RuntimeException(
				"Create not supported for generic LogicalServer type");
	}

	/**
	 * Creates a {@link LogicalServer} from the {@link MetadataInterface}
	 * 
	 * @see com.ralnoro.svcs.resource.platform.server.dao.ServerDAO#makeServerFromMetadata(com.ralnoro.services.information.metadata.MetadataInterface,
	 *      boolean)
	 */
	@Override
	public LogicalServer makeServerFromMetadata(MetadataInterface mi,
			boolean doDescriptor)
	{
		LogicalServer result = this.makeServer(mi);
		// A value of -1 means the mapping resolved no object type, so the generic id and name are
		// put in its place.
		if (result.getObjectType() == -1)
		{
			result.setObjectType(94L);
			result.setObjectTypeName("LogicalServer");
		}
		// Only full objects get references; the base populateRefs also clears the descriptor flag
		// that makeServer set.
		if (!doDescriptor)
			populateRefs(result, mi);
		return result;
	}

}
