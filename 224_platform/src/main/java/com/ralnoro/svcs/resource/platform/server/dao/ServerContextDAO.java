/*
 * Creates, loads and updates application server contexts in the metadata repository, built on
 * BaseServerOMRDAO rather than SasServerDAO. create stores the object, then stamps public type,
 * class identifier and usage version on the fetched entry. makeServerFromMetadata reloads the
 * object by its repository key with findById. For a full object, populateRefs resolves its
 * deployed data packages into library, directory and generic content descriptors and its using
 * components into logical server descriptors through mainDao. The directory and library services
 * arrive through setters and must be set before populateRefs runs.
 */
package com.ralnoro.svcs.resource.platform.server.dao;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.DeployedDataPackage;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.framework.mapping.ContentObjectMapping;
import com.ralnoro.svcs.content.platform.di.client.Library;
import com.ralnoro.svcs.content.platform.di.client.LibraryService;
import com.ralnoro.svcs.resource.platform.directory.client.DirectoryService;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Directory;
import com.ralnoro.svcs.resource.platform.server.client.LogicalServer;
import com.ralnoro.svcs.resource.platform.server.client.ServerContext;
import com.ralnoro.svcs.resource.platform.server.mapping.ServerContextMapping;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Content(objectTypes = "ApplicationServer")
@Repository
public class ServerContextDAO extends BaseServerOMRDAO<ServerContext> implements ServerDAO<ServerContext> {

	/**
	 * Null until setDirectoryService is called; populateRefs uses it for every deployed directory.
	 */
	DirectoryService directoryService = null;
	LibraryService libraryService = null;
	
	public ServerContextDAO() {
		super(new ServerContextMapping());
	}

	@Autowired
	public void setDirectoryService(DirectoryService directoryService) {
		this.directoryService = directoryService;
	}

	@Autowired
	public void setLibraryService(LibraryService libraryService) {
		this.libraryService = libraryService;
	}

	/**
	 * Template listing the ServerContext associations, each as an empty element; getTemplate
	 * returns it.
	 */
	private final static String SERVERCONTEXT_TEMPLATE = "<Templates>"
		   +"    <ServerContext>\n"
		   +"        <ComputeTasks/>\n"
		   +"        <DataPackages/>\n"
		   +"        <DependenComponents/>\n"
		   +"        <DependsOnComponents/>\n"
		   +"        <ImplementedObjects/>\n"
		   +"        <Implementors/>\n"
		   +"        <ServiceTypes/>\n"
		   +"        <UsingComponents/>\n"
		   +"    </ServerContext>\n"
		   +"</Templates>";
	
	protected String getTemplate() {
		return SERVERCONTEXT_TEMPLATE;
	}
	
	@Override
	public ServerContext create(ServerContext contentObject,
			UserContextInterface user) throws ValidationException {
		contentObject = super.createObject(contentObject);
		String key = contentObject.getId();
		try {
			ServerInterface isServer = user.getAuthServer();
			MetadataInterface metadata = isServer.fetch(key);

			// The entry is cast to the repository's ServerContext type, not to the client
			// ServerContext that this DAO returns.
			com.ralnoro.metadata.remote.ServerContext metaContext = (com.ralnoro.metadata.remote.ServerContext) metadata.getRepositoryEntity();

			metaContext.setUsageVersion(1000000d);
			metaContext.setPublicType("ApplicationServer");
			metaContext.setClassIdentifier("SAS Application Server");
			// metadata.update writes the stamped values, and only then is the object type number
			// set on the returned object.
			metadata.update();

			contentObject.setObjectType(42L);

			return contentObject;
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	@Override
	public ServerContext makeServerFromMetadata(MetadataInterface mi,
			boolean doDescriptor) {
		try {
			// Rather than mapping mi directly, the object is reloaded by its repository key under
			// type 42, so the result holds what findById reads.
			ObjectIdentity identity = new ObjectIdentity(42L, 
					mi.getReposKey());

			ServerContext server = findById(identity);
			
			server.setDescriptor(doDescriptor);
			
			if(!doDescriptor) {
				populateRefs(server, mi);
			}
			
			return server;
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}
	
	@Override
	public ServerContext update(ServerContext contentObject, MetadataInterface mi)
			throws ObjectModifiedException {

		contentObject = updateServer(contentObject, mi);
		
		return contentObject;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void populateRefs (ServerContext resource, MetadataInterface mi) {
		super.populateRefs(resource, mi);
		try {
			ServerContext server = resource;
			ServerContextInterface miServer = (ServerContextInterface)mi;
			com.ralnoro.metadata.remote.ServerContext jomaServer =  (com.ralnoro.metadata.remote.ServerContext) mi.getRepositoryEntity();
			
			ReferenceList<ContentObject> dataPackages = server.getDataPackages();
			ReferenceList<Directory> directories = server.getDirectories();
			
			// Each deployed data package gets an identity of FQID, slash, metadata type. A
			// directory is added to directories under type 51, and a library is added to
			// dataPackages under type 31. Every other package, including a directory, is mapped
			// generically and added to dataPackages, where a directory keeps type 51 and the name
			// Directory. So a directory appears in both lists.
			List<DeployedDataPackage> dpList = jomaServer.getDataPackages(true);
			if(dpList != null && dpList.size() > 0) {
				directories.setTargetList(new ArrayList<Directory>());
				dataPackages.setTargetList(new ArrayList<ContentObject>());

				// One generic content mapping is built per call and reused for every package that
				// is not a library.
				ObjectMapping mapping = new ContentObjectMapping().getObjectMapping();
				for(DeployedDataPackage ddp : dpList) {
					ObjectIdentity identity = new ObjectIdentity();
					identity.setId(ddp.getFQID() + "/" + ddp.getCMetadataType());

					if(ddp instanceof com.ralnoro.metadata.remote.Directory) {
						identity.setObjectType(51L);
						Directory dir = directoryService.getDirectoryDescriptor(identity);
						((ArrayList<Directory>)directories.getTargetList()).add(dir);
					}

					if(ddp instanceof SASLibrary) {
						identity.setObjectType(31L);
						Library lib = libraryService.getLibraryDescriptor(identity);
						((ArrayList<ContentObject>)dataPackages.getTargetList()).add(lib);
					} 
					else {
						// factoryProcess wraps the repository package as a MetadataInterface so
						// that the base makeObject can map it.
						MetadataInterface miCod = mi.getRepository().factoryProcess(ddp);
						ContentObject cod = (ContentObject)makeObject(mapping, miCod);
						if(ddp instanceof com.ralnoro.metadata.remote.Directory) {
							cod.setObjectType(51L);
							cod.setObjectTypeName("Directory");
						}
						((ArrayList<ContentObject>)dataPackages.getTargetList()).add(cod);
					}
				}
			}
			else {
				// With no packages only dataPackages is set to null; directories keeps whatever
				// target list it already had.
				dataPackages.setTargetList(null);
			}
			
			ReferenceList<LogicalServer> logicalServerList = server.getLogicalServers();
			// Using components become logical server descriptors fetched through mainDao under
			// type 94; when there are none, the target list is set to null.
			List<DeployedComponent> dcList = jomaServer.getUsingComponents(true);
			if(dcList != null && dcList.size() > 0) {
				logicalServerList.setTargetList(new ArrayList<LogicalServer>());
				for(DeployedComponent nextLogicalServer : dcList) {
					//we use the generic, rather than instantiating the domain object here
					ObjectIdentity identity = new ObjectIdentity(94L,
							nextLogicalServer.getFQID() + "/" + nextLogicalServer.getCMetadataType());
					((ArrayList<LogicalServer>)logicalServerList.getTargetList()).add((LogicalServer)mainDao.getServerDescriptor(identity));
				}
			} else {
				logicalServerList.setTargetList(null);
			}

		} catch (ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (MdException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}
}
