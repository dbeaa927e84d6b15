package com.ralnoro.svcs.resource.platform.server.dao;

import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.util.Names;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.common.client.dao.omr.AbstractOmrDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.resource.platform.machine.client.MachineService;
import com.ralnoro.svcs.resource.platform.server.client.LogicalServer;
import com.ralnoro.svcs.resource.platform.server.client.SasServer;
import com.ralnoro.svcs.resource.platform.server.client.ServerContext;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Primary DAO for Server content objects.
 * 
 */
@Repository
public class ServerMainOMRDAO extends AbstractOmrDAO {
	
	/**
	 * Type-specific server DAOs, looked up by type name. Every read and write in this class is
	 * passed on to one of them.
	 */
	private DiscoveredServicesInterface<ServerDAO> serverDaos;
	private ObjectTypeService objectTypeService = null;
	private MachineService machineService = null;

	
	/**
	 * The "serverDaos" qualifier picks that bean by name, so other DiscoveredServicesInterface
	 * beans are not injected here.
	 */
	@Autowired
	public void setserverDaos(@Qualifier("serverDaos")
                 	DiscoveredServicesInterface<ServerDAO> serverDaos) {

		this.serverDaos = serverDaos;
	}
	
	

	/**
	 * Sets up a MachineService object.
	 * 
	 * @param machineService
	 *            The MachineService object that this class will use. Autowired.
	 */
	@Autowired
	public void setMachineService(MachineService machineService) {
		this.machineService = machineService;
	}
	
	/**
	 * Sets up an ObjectTypeService object.
	 * 
	 * @param objectTypeService
	 *            The ObjectTypeService object that this class will use. Autowired.
	 */
	@Autowired
	public void setObjectTypeService(ObjectTypeService objectTypeService) {
		this.objectTypeService = objectTypeService;
	}

	/**
	 * Returns the machine service object used to query for machine information.
	 * 
	 * @return A MachineService object that is used to query for machine information.
	 */
	public MachineService getMachineService() {
		return machineService;
	}
	
	
	/**
	 * Renames an OMR object.
	 * 
	 * @param objectIdentity	The object identity of the OMR object to rename.
	 * @param newName	The new name for the object.
	 * @throws ObjectNotFoundException
	 */
	public void rename(ObjectIdentity objectIdentity, String newName) 
		throws ObjectNotFoundException
	{
		MetadataInterface mi = getMetadataObjectById(objectIdentity.getId());
		
		if(mi == null) {
			throw new ObjectNotFoundException("not found", objectIdentity.getId());
		}
		
		// The name is checked before any search or write, so an invalid name fails without
		// touching the repository.
		if(!Names.validateOMRObjectName(newName, false))
		{
			throw new RuntimeException("Invalid name.");
		}
		
		// Any failure from here on, including the ObjectExistsException from the duplicate check,
		// reaches the caller as a RuntimeException wrapping the cause.
		try {
			UserContextInterface user = getUserContext();
			ServerInterface server = user.getAuthServer();
			Root jomaObject = (Root) mi.getRepositoryEntity();
			String metadataType = jomaObject.getCMetadataType();
			
			//--- First, does an object with this name already exist?
			Filter filter = new Filter("Name", 0, newName);
			filter.setType(metadataType);
			List<MetadataInterface> searchList = server.search(filter);
			
			if(searchList != null && searchList.size() > 0) {
				
				for(MetadataInterface nextServer : searchList) {
					
					if(nextServer.getType().equals(mi.getType())) {
						throw new ObjectExistsException();
					}
				}
			}
			
			// The name is set locally first; update() then writes it to the repository.
			mi.setName(newName);
			mi.update();
			
		} catch(Exception ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * Returns null when the id is unknown or no DAO handles the type. Passes false where
	 * getServerDescriptor passes true, as the Full list methods also do.
	 */
	public SoftwareResourceBase getServerByIdentity(ObjectIdentity identity){
		
		MetadataInterface mi = getMetadataObjectById(identity.getId());
		
		if(mi == null) {
			return null;
		}
		
		ServerDAO dao = getDAOForMetadata(mi);
		
		if(dao == null) {
			return null;
		}
		
		return dao.makeServerFromMetadata(mi, false);
	}
	
	
	/**
	 * Gets a server or server component descriptor (only).
	 * 
	 * @param identity The uri of the OMR object to get.
	 * @return A <code>SoftwareResourceBase</code> object that represents the ServerComponent resource in the OMR.
	 */
	public SoftwareResourceBase getServerDescriptor(ObjectIdentity identity) {
		
		MetadataInterface mi = getMetadataObjectById(identity.getId());
		
		if(mi == null) {
			return null;
		}
		
		ServerDAO dao = getDAOForMetadata(mi);
		
		if(dao != null) {
			return dao.makeServerFromMetadata(mi, true);
		}
		return null;
	}
	
	/**
	 * Gets the default server component resource of a particular type in the OMR.
	 * 
	 * @param type 	The types of resouurce to retrieve.
	 * @return 		A populated object of the requested type if one exists in the OMR.
	 */
	public SoftwareResourceBase getDefault(long type) {
		// The numeric type is resolved to a type name through ObjectTypeService and then to a DAO.
		// Returns null if either step finds nothing.
		ServerDAO dao = getDAOForType(type);
		if(dao != null) {
			return dao.getDefault();
		}
		return null;
	}
	
	/**
	 * Retrieves the full collection of Logical Server resources that are defined in the OMR.
	 * 
	 * @return A list of populated Logical Server resource objects.
	 */
	public List<LogicalServer> getLogicalServers() {
		
		List<LogicalServer> result = new ArrayList<LogicalServer>();
		UserContextInterface user = getUserContext();
		
		try {
			ServerInterface server = user.getAuthServer();
			Filter filter = new Filter();
			filter.setType("LogicalServer");
			
			List<MetadataInterface> logicalServerList = server.search(filter);
			
			for(MetadataInterface mi : logicalServerList) {
				ServerDAO dao = getDAOForMetadata(mi);
				// Logical servers whose own type has no DAO fall back to the LogicalServer
				// handler. The cast below relies on that handler returning a LogicalServer.
				if(dao == null) {
					dao = getDAOForTypeString("LogicalServer");
				}
				
				LogicalServer nextServer = (LogicalServer) dao.makeServerFromMetadata(mi, true);
				result.add(nextServer);
			}
			return result;
			
		} catch(ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch(RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} 
	}
	
	/**
	 * Retrieves the full collection of Logical Server resources that are defined in the OMR.
	 * 
	 * @return A list of populated Logical Server resource objects.
	 */
	public List<LogicalServer> getLogicalServersFull() {
		
		// The template asks the search to also bring back each LogicalServer's UsingComponents,
		// which the loop below walks.
		String template =	"<Templates>\n" +
		"    <LogicalServer>\n" +
		"        <UsingComponents/>\n" +
		"    </LogicalServer>\n" +
		"</Templates>";
		
		List<LogicalServer> result = new ArrayList<LogicalServer>();
		UserContextInterface user = getUserContext();
		
		try {
			ServerInterface server = user.getAuthServer();
			Filter filter = new Filter();
			filter.setType("LogicalServer");
			filter.setOMRTemplate(template);
			
			List<MetadataInterface> logicalServerList = server.search(filter);
			
			for(MetadataInterface mi : logicalServerList) {
				ServerDAO dao = getDAOForMetadata(mi);
				if(dao == null) {
					dao = getDAOForTypeString("LogicalServer");
				}
				
				LogicalServer nextServer = (LogicalServer) dao.makeServerFromMetadata(mi, false);
				
				// Each server component is looked up again by id and filled by the DAO for its own
				// type, or by the generic "Server" handler.
				@SuppressWarnings("unchecked")
				List<SasServer> scList = nextServer.getServerComponents().getTargetList();
				if(scList != null && scList.size() > 0) {
					for(SasServer serverComponent : scList) {
						String scid = serverComponent.getId();
						MetadataInterface scmi = getMetadataObjectById(scid);
						@SuppressWarnings("unchecked")
						ServerDAO<SasServer> scDao = getDAOForMetadata(scmi);
						if(scDao == null) {
							scDao = getDAOForTypeString("Server"); 
						}
						scDao.populateRefs(serverComponent, scmi);
					}
				}
				result.add(nextServer);
			}
			return result;
			
		} catch(ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch(RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} 
	}
	
	
	/**
	 * Retrieves the full collection of server context resources that are defined in the OMR.
	 * 
	 * @return A list of populated ServerContext resource objects.
	 */
	public List<ServerContext> getServerContexts() {
		
		List<ServerContext> result = new ArrayList<ServerContext>();
		UserContextInterface user = getUserContext();
		
		try {
			ServerInterface server = user.getAuthServer();
			Filter filter = new Filter();
			filter.setType("ServerContext");
			
			List<MetadataInterface> logicalServerList = server.search(filter);
			
			for(MetadataInterface mi : logicalServerList) {
				// Contexts with no matching DAO are skipped. Logical servers and server components
				// fall back to a default handler instead.
				ServerDAO dao = getDAOForMetadata(mi);
				if(dao != null) {
					ServerContext nextServer = (ServerContext) dao.makeServerFromMetadata(mi, true);
					result.add(nextServer);
				}
			}
			return result;
			
		} catch(ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch(RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} 
	}
	
	/**
	 * Retrieves the full collection of server context resources that are defined in the OMR.
	 * 
	 * @return A list of Server Context resource objects that are populated with their full content.
	 */
	public List<ServerContext> getServerContextsFull() {
		
		// The template covers two levels, the contexts' UsingComponents and the logical servers'
		// UsingComponents, matching the nested loops below.
		String template =	"<Templates>\n" +
		"    <ServerContext>\n" +
		"        <UsingComponents/>\n" +
		"    </ServerContext>\n" +
		"    <LogicalServer>\n" +
		"        <UsingComponents/>\n" +
		"    </LogicalServer>\n" +
		"</Templates>";
		
		List<ServerContext> result = new ArrayList<ServerContext>();
		UserContextInterface user = getUserContext();
		
		try {
			ServerInterface server = user.getAuthServer();
			Filter filter = new Filter();
			filter.setType("ServerContext");
			filter.setOMRTemplate(template);
			
			List<MetadataInterface> serverComponentList = server.search(filter);
			
			// Fills three levels: each context, its logical servers, then their server components.
			// Each nested object's references are filled by its own DAO.
			for(MetadataInterface mi : serverComponentList) {
				ServerDAO dao = getDAOForMetadata(mi);
				if(dao != null) {
					ServerContext nextServer = (ServerContext) dao.makeServerFromMetadata(mi, false);
					result.add(nextServer);
					
					@SuppressWarnings("unchecked")
					List<LogicalServer> lsList = nextServer.getLogicalServers().getTargetList();
					if(lsList != null && lsList.size() > 0) {
						
						for(LogicalServer nextls : lsList) {
							String lsid = nextls.getId();
							MetadataInterface lsmi = getMetadataObjectById(lsid);
							@SuppressWarnings("unchecked")
							ServerDAO<LogicalServer> lsDao = getDAOForMetadata(lsmi);
							if(lsDao == null) {
								lsDao = getDAOForTypeString("LogicalServer"); 
							}
							lsDao.populateRefs(nextls, lsmi);
					
							@SuppressWarnings("unchecked")
							List<SasServer> scList = nextls.getServerComponents().getTargetList();
							if(scList != null && scList.size() > 0) {
								for(SasServer nextsc : scList) {
									String scid = nextsc.getId();
									MetadataInterface scmi = getMetadataObjectById(scid);
									@SuppressWarnings("unchecked")
									ServerDAO<SasServer> scDao = getDAOForMetadata(scmi);
									if(scDao == null) {
										scDao = getDAOForTypeString("Server"); 
									}
									scDao.populateRefs(nextsc, scmi);
								}
							}

						}
					}
				}
			}
			return result;
			
		} catch(ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch(RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} 
	}
	
	
	/**
	 * Retrieves the full collection of SAS Server resources that are defined in the OMR.
	 * 
	 * @return A list of SAS Server resource objects
	 */
	public List<SasServer> getServerComponents() {
		
		List<SasServer> result = new ArrayList<SasServer>();
		UserContextInterface user = getUserContext();
		
		try {
			ServerInterface server = user.getAuthServer();
			Filter filter = new Filter();
			filter.setType("ServerComponent");
			
			List<MetadataInterface> serverComponentList = server.search(filter);
			
			for(MetadataInterface mi : serverComponentList) {
				ServerDAO dao = getDAOForMetadata(mi);
				// Components without a type-specific DAO use the generic "Server" handler, so
				// every search result is returned.
				if(dao == null) {
					dao = getDAOForTypeString("Server");
				}
				SasServer nextServer = (SasServer) dao.makeServerFromMetadata(mi, true);
				result.add(nextServer);
			}
			return result;
			
		} catch(ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch(RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} 
	}
	
	/**
	 * Retrieves the full collection of SAS Server resources that are defined in the OMR.
	 * 
	 * @return A list of SAS Server resource objects that are populated with their full content.
	 */
	public List<SasServer> getServerComponentsFull() {
		
		List<SasServer> result = new ArrayList<SasServer>();
		UserContextInterface user = getUserContext();
		
		try {
			ServerInterface server = user.getAuthServer();
			Filter filter = new Filter();
			filter.setType("ServerComponent");
			
			List<MetadataInterface> serverComponentList = server.search(filter);
			
			for(MetadataInterface mi : serverComponentList) {
				ServerDAO dao = getDAOForMetadata(mi);
				if(dao == null) {
					dao = getDAOForTypeString("Server"); 
				}
				SasServer nextServer = (SasServer) dao.makeServerFromMetadata(mi, false);
				result.add(nextServer);
			}
			return result;
			
		} catch(ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch(RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} 
	}
	
	/**
	 * Updates an existing server resource in the OMR.
	 * 
	 * @return The updated resource, or null if no DAO handles its type.
	 * 
	 * @throws ObjectNotFoundException
	 * @throws ObjectModifiedException
	 */
	public SoftwareResourceBase update(SoftwareResourceBase server) 
		throws ObjectNotFoundException, ObjectModifiedException {
		MetadataInterface mi = getMetadataObjectById(server.getId());
		
		if(mi == null) {
			throw new ObjectNotFoundException("not found", server.getId());
		}
		
		// Dispatch uses the stored object's metadata, not server.getObjectType() as create does.
		ServerDAO dao = getDAOForMetadata(mi);
		if(dao != null) {
			return dao.update(server, mi);
		}
		
		return null;
	}
	
	/**
	 * Creates a new Server, Logical Server, or Server Context.
	 * 
	 * @param server The resource definition for the new Server, Logical Server, or Server Context object to be added to the OMR.
	 * 
	 * @return A <code>SoftwareResourceBase</code> object for the new OMR object, or null if no DAO handles its type.
	 * 
	 * @throws ValidationException
	 * @see SoftwareResourceBase
	 */
	public SoftwareResourceBase create(SoftwareResourceBase server)
		 throws ValidationException{
		// Nothing exists in the repository yet, so the DAO is chosen from the resource's object
		// type id.
		ServerDAO dao = getDAOForType(server.getObjectType());
		if(dao != null) {
			return dao.create(server, getUserContext());
		}
		
		return null;
	}
	
	public void delete(ObjectIdentity identity) throws ObjectNotFoundException {
		// If no DAO matches the type, nothing is deleted and no error is raised.
		ServerDAO dao = getDAOForType(identity.getObjectType());
		if(dao != null) {
			dao.delete(identity);
		}
	}
	
	
	
	/**
	 * Lookup order: public type, then metadata type, then the type cut at its first '.', then
	 * class-based handlers for logical servers and server components. For example, a public type
	 * "X.Y" with no DAO is retried as "X". Returns null if every step fails.
	 */
	private ServerDAO getDAOForMetadata(MetadataInterface mi) {
		String typeString = null;
		ServerDAO<?> result = null;
		PrimaryType root = null;
		
		
		
		try {
			// Assumes the repository entity is a PrimaryType; anything else fails with a
			// ClassCastException.
			root = (PrimaryType)mi.getRepositoryEntity();
			if(root.getPublicType() != null && root.getPublicType().length() > 0)
			{
				typeString = root.getPublicType();
			}
			
			//--- If not defined, get it from the OMR object type.
			if(typeString == null || typeString.length() == 0) {
				typeString = mi.getType();
			}
		} catch(RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
		
		if(typeString != null) {
			result = getDAOForTypeString(typeString);
		}
		if(result == null) {
			//--- Fall back to the type name without its suffix.
			int index = typeString.indexOf('.');
			if(index > -1) {
				typeString = typeString.substring(0, index);
			}
			result = getDAOForTypeString(typeString);
		}
		
		if(result == null) {
			//--- If this is a Logical Server, return the special handler.
			if(root instanceof com.ralnoro.metadata.remote.LogicalServer) {
				return getDAOForTypeString("LogicalServer");
			}
			//--- If this is a server component, return the generic server handler.
			else if(root instanceof ServerComponent) {
				return getDAOForTypeString("Server");
			}
		}
		
		return result;
	}
	
	
	private ServerDAO getDAOForContent(SoftwareResourceBase contentObject) {
		long objectType = contentObject.getObjectType();
		return getDAOForType(objectType);
	}
	
	/**
	 * objectTypeService must be injected before this is called.
	 */
	private ServerDAO getDAOForType(long type) {
		ObjectType typeObject = objectTypeService.getTypeById(type);
		
		if(typeObject != null) {
			String typeString = typeObject.getName();
			return getDAOForTypeString(typeString);
		}
		return null;
	}
	
	
	/**
	 * A miss is logged at info level and returns null; each caller chooses its own fallback.
	 */
	private ServerDAO getDAOForTypeString(String typeString) {
		
		ServerDAO result = serverDaos.getService(typeString);
				
		if(result != null) { 
			return result;
		}
		Logger log = Logger.getLogger(ServerMainOMRDAO.class);
		log.info("No DAO found for type \"" + typeString + "\".");
		return null;
	}
	
	
}
