/*
 * Reads and updates logical servers, adding reference resolution on top of the base server DAO.
 * populateRefs reads the repository LogicalServer entity and builds references through mainDao.
 * Each using component becomes a SasServer descriptor identified with type 93. The first used-by
 * component becomes the ServerContext, identified with type 42. Subclasses pass their own mapping
 * definition, and the no-argument constructor uses LogicalServerMapping.
 */
package com.ralnoro.svcs.resource.platform.server.dao;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ContentMappingDefinition;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.resource.platform.server.client.LogicalServer;
import com.ralnoro.svcs.resource.platform.server.client.SasServer;
import com.ralnoro.svcs.resource.platform.server.client.ServerContext;
import com.ralnoro.svcs.resource.platform.server.mapping.LogicalServerMapping;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Generic LogicalServer Dao Extended for various types of LogicalServer.
 * 
 */
@Repository
public class LogicalServerDAO<T extends LogicalServer> extends
		BaseServerOMRDAO<T>
{

	/**
	 * Initializes using a LogicalServerMapping.
	 */
	public LogicalServerDAO()
	{
		super(new LogicalServerMapping());
	}

	/**
	 * Initilizes the mapping definition of the server type.
	 * 
	 * @param mappingDefinition
	 */
	protected LogicalServerDAO(ContentMappingDefinition mappingDefinition)
	{
		super(mappingDefinition);
	}

	/**
	 * Updates a server object
	 * 
	 * @see com.ralnoro.svcs.resource.platform.server.dao.ServerDAO#update(com.ralnoro.svcs.resource.platform.server.client.LogicalServer,
	 *      com.ralnoro.services.information.metadata.MetadataInterface)
	 */
	public T update(T contentObject, MetadataInterface metadata)
			throws ObjectModifiedException

	{
		// The result of updateComponent is cast back to T without a check.
		return (T) this.updateComponent(contentObject, metadata);
	}

	/**
	 * Calls the super() then adds the ServerComponents and the ServerContext
	 * of the logical server.
	 */
	@Override
	public void populateRefs(T resource, MetadataInterface mi)
	{
		// The resource is marked as a full object before any reference is attached.
		super.populateRefs(resource, mi);

		try
		{
			// The cast requires a LogicalServer entity; any other entity raises a
			// ClassCastException, which is not caught here.
			com.ralnoro.metadata.remote.LogicalServer logicalServer = (com.ralnoro.metadata.remote.LogicalServer) mi
					.getRepositoryEntity();

			// Get the LogicalServer
			LogicalServer server = resource;

			// Collect the server components that represent this logical server.
			ReferenceList<SasServer> serverList = server.getServerComponents();
			List<PrimaryType> componentList = logicalServer
					.getUsingComponents(true);
			if (componentList != null && componentList.size() > 0)
			{
				// A fresh list is used on each call so that components from an earlier population
				// are not kept. The loop below adds to this same list through server, which is the
				// same object as resource.
				serverList.setTargetList(new ArrayList<SasServer>());
				for (PrimaryType pt : componentList)
				{
					// The identity string joins FQID and metadata type with a slash, so FQID F and
					// type ServerComponent give "F/ServerComponent".
					ObjectIdentity od = new ObjectIdentity(
							93L, pt.getFQID() + "/"
									+ pt.getCMetadataType());
					((ArrayList<SasServer>) server.getServerComponents()
							.getTargetList()).add((SasServer) mainDao
							.getServerDescriptor(od));
				}
			}
			else
			{
				// A null or empty component list leaves a null target list rather than an empty
				// one, so readers must handle null.
				serverList.setTargetList(null);
			}

			// Collect the servercontext.
			Reference<ServerContext> ctxReference = server.getServerContext();
			@SuppressWarnings("unchecked")
			List<PrimaryType> contextList = (List<PrimaryType>) logicalServer
					.getUsedByComponents(true);
			if (contextList != null && contextList.size() > 0)
			{
				// Only the first used-by component is taken as the context; any others are
				// ignored.
				PrimaryType context = contextList.get(0);
				// The identity is built the same way as the component identities, but with type 42
				// for a server context.
				ObjectIdentity od = new ObjectIdentity(
						42L, context.getFQID() + "/"
								+ context.getCMetadataType());
				ctxReference.setTarget((ServerContext) this.mainDao
						.getServerDescriptor(od));
			}
			else
			{
				// Without a used-by component, the context is cleared rather than left at any
				// earlier value.
				ctxReference.setTarget(null);
			}
		}
		catch (MdException ex)
		{
			// Repository failures are rethrown unchecked with the original exception as the cause.
			throw new RuntimeException(ex.getMessage(), ex);
		}
		catch (RemoteException ex)
		{
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

}
