package com.ralnoro.svcs.common.client.dao.omr;

import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.publicobject.PublicObjectInterface;
import com.ralnoro.services.information.sasfolders.FolderModelFactory;
import com.ralnoro.services.information.sasfolders.SASFoldersModelInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.FoundationServicesUserSessionFactory;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.rmi.RemoteException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The metadata server as the calling user sees it: the user's session and server, searches, and the
 * creation of new objects from content objects.
 */
public class MetadataTemplate
{
	private FoundationServicesUserSessionFactory userSessionFactory;

	private InformationServiceInterface informationService;

	public void setUserSessionFactory(FoundationServicesUserSessionFactory userSessionFactory)
	{
		this.userSessionFactory = userSessionFactory;
	}

	@Autowired
	public void setInformationService(InformationServiceInterface informationService)
	{
		this.informationService = informationService;
	}

	/** The session of the caller (the authentication on this thread). */
	public SessionContextInterface getSessionContext()
	{
		return userSessionFactory.getLocalSession();
	}

	public UserContextInterface getUserContext()
	{
		try
		{
			return getSessionContext().getUserContext();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** The metadata server that the caller signed in to. */
	public ServerInterface getServer() throws ServiceException, RemoteException
	{
		return getUserContext().getAuthServer();
	}

	/** The smart object with the id, or null; the template names the associations to read. */
	public MetadataInterface searchMetadataObjectById(String id, String template)
	{
		try
		{
			return getServer().fetch(id);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public MetadataInterface searchMetadataObjectById(String id)
	{
		return searchMetadataObjectById(id, (String) null);
	}

	/** The folder with the id (a trailing "/type" is allowed), or null if there is none. */
	public FolderInterface searchFolderById(String id)
	{
		MetadataInterface mi = searchMetadataObjectById(id.indexOf('/') > 0 ? id.substring(0, id.indexOf('/')) : id);
		return mi instanceof FolderInterface ? (FolderInterface) mi : null;
	}

	/** The object with the id as a browse object, or null; the template names what to read. */
	public BrowseMetadataInterface fetchBrowseMetadataById(String id, String template)
	{
		Filter filter = new Filter();
		filter.setOMRTemplate(template);
		try
		{
			return getServer().browseFetch(id, filter);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** The object at the folder path (e.g. /Shared/Sales(Report)), or null. */
	public MetadataInterface getMetadataObjectByPath(String path)
	{
		try
		{
			return informationService.getObjectByPath(getUserContext(), PathUrl.newPathUrlFromAbsolutePath(getServer(), path));
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** The content object that the mapper makes of the smart object with the id, or null. */
	public <T> T searchMetadataObjectById(String id, SmartObjectMapper<T> mapper)
	{
		MetadataInterface mi = searchMetadataObjectById(id);
		return null == mi ? null : mapper.mapSmartObject(mi);
	}

	/** The objects that the XMLSelect element (&lt;XMLSelect Search="..."/&gt;) finds, as the mapper maps them. */
	public <T> List<T> searchMetadataObjects(final String xmlSelect, SmartObjectMapper<T> mapper)
	{
		Filter filter = new Filter()
		{
			@Override
			public String getXMLSelectString()
			{
				return xmlSelect;
			}
		};
		List<T> objects = new java.util.ArrayList<T>();
		try
		{
			for (Object metadata : getServer().search(filter))
			{
				objects.add(mapper.mapSmartObject((MetadataInterface) metadata));
			}
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		return objects;
	}

	/** The smart objects that the XMLSelect element finds. */
	public List<MetadataInterface> searchMetadataObjects(String xmlSelect)
	{
		return searchMetadataObjects(xmlSelect, mi -> mi);
	}

	/** The content object that the mapper makes of the smart object at the path, or null. */
	public <T> T getMetadataObjectByPath(String path, SmartObjectMapper<T> mapper)
	{
		MetadataInterface mi = getMetadataObjectByPath(path);
		return null == mi ? null : mapper.mapSmartObject(mi);
	}

	/** The public object with the identity's id (a trailing "/type" is allowed) and, where given, the public type, or null. */
	public PublicObjectInterface getPublicObjectById(ObjectIdentity identity, String publicType)
	{
		try
		{
			String id = identity.getId();
			return folderModel().getObject(id.indexOf('/') > 0 ? id.substring(0, id.indexOf('/')) : id, publicType);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** The public object at the folder path with, where given, the public type, or null. */
	public PublicObjectInterface getPublicObjectByPath(String path, String publicType, long objectType)
	{
		try
		{
			PublicObjectInterface poi = folderModel().getObjectByPath(path);
			return null == poi || null != publicType && !publicType.equals(poi.getTypeDescriptor().getTypeName()) ? null : poi;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** What the mapper makes of the public object with the identity, or null. */
	public <T> T getPublicObjectById(ObjectIdentity identity, PublicObjectMapper<T> mapper)
	{
		PublicObjectInterface poi = getPublicObjectById(identity, (String) null);
		return null == poi ? null : mapper.mapPublicObject(poi);
	}

	/** What the mapper makes of the public object at the folder path, or null. */
	public <T> T getPublicObjectByPath(String path, long objectType, PublicObjectMapper<T> mapper)
	{
		PublicObjectInterface poi = getPublicObjectByPath(path, (String) null, objectType);
		return null == poi ? null : mapper.mapPublicObject(poi);
	}

	/** The path of the caller's My Folder (made where missing). */
	public String getMyFolderPath()
	{
		try
		{
			return getServer().getHomeFolder(null, com.ralnoro.services.information.UserFolderType.MYFOLDER, null)
				.getPathUrl().getAbsolutePath();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	private SASFoldersModelInterface folderModel() throws ServiceException, RemoteException
	{
		return FolderModelFactory.createSASFoldersModel(getServer());
	}

	/** The folder with the id. */
	public FolderInterface searchRequiredFolderById(String id) throws ObjectNotFoundException
	{
		MetadataInterface mi = searchMetadataObjectById(id);
		if (!(mi instanceof FolderInterface))
		{
			throw new ObjectNotFoundException("Folder not found: " + id, id);
		}
		return (FolderInterface) mi;
	}

	/** Whether the object with the id is of the type (its metadata type). */
	public boolean existsById(String id, String type)
	{
		MetadataInterface mi = searchMetadataObjectById(id);
		try
		{
			return null != mi && type.equals(mi.getType());
		}
		catch (RemoteException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** Whether the object at the path is of the type (its metadata type). */
	public boolean existsByPath(String path, String type)
	{
		MetadataInterface mi = getMetadataObjectByPath(path);
		try
		{
			return null != mi && type.equals(mi.getType());
		}
		catch (RemoteException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** The browse objects of the metadata type whose public type is the one given. */
	@SuppressWarnings("unchecked")
	public List<BrowseMetadataInterface> searchBrowseMetadataAll(String publicType, String template, String metadataType)
	{
		Filter filter = new Filter("PublicType", 0, publicType);
		filter.setType(metadataType);
		filter.setOMRTemplate(template);
		try
		{
			return getServer().browseSearch(filter);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** The browse objects that the XML select string of the metadata server finds, read with the template. */
	@SuppressWarnings("unchecked")
	public List<BrowseMetadataInterface> searchBrowseMetadataObjects(String xmlSelect, String template)
	{
		Filter filter = new Filter();
		filter.setExplicitSearchString("omi", xmlSelect);
		filter.setOMRTemplate(template);
		try
		{
			return getServer().browseSearch(filter);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * Creates the metadata object of the content object in the repository, named and typed as
	 * given, lets the mapper write the content object's fields onto it, and returns the content
	 * object read back from the new object. An object of the same type and public type with the
	 * same name exists already: ObjectExistsException.
	 */
	@SuppressWarnings("unchecked")
	public <T extends ContentObject, S> T makeNewMetadata(T contentObject, RepositoryInterface repository, String name,
			String metadataType, String publicType, String usageVersion, MutableSmartObjectMapper<T, S> mapper)
			throws ObjectExistsException, ServiceException, RemoteException
	{
		Filter filter = new Filter("Name", 0, name);
		FilterComponent byPublicType = new FilterComponent("PublicType", 0, publicType);
		filter.getFilterComponent().setAggregation(0);
		filter.getFilterComponent().addComponent(byPublicType);
		filter.setType(metadataType);
		List<?> existing = repository.search(filter);
		if (existing != null && !existing.isEmpty())
		{
			throw new ObjectExistsException("An object named " + name + " exists.", name);
		}
		PrimaryType root = (PrimaryType) ((OMIRepositoryInterface) repository).createMetadata(name, metadataType);
		MetadataInterface mi = repository.factoryProcess(root);
		root.setPublicType(publicType);
		root.setUsageVersion(Double.parseDouble(usageVersion));
		mapper.mapToSmartObject(contentObject, (S) mi);
		mi.update();
		return mapper.mapSmartObject(getServer().fetch(mi.getReposId()));
	}

	public InformationServiceInterface getInformationService()
	{
		return informationService;
	}

	/** The object with the id as a browse object, or null (see fetchBrowseMetadataById). */
	public BrowseMetadataInterface searchBrowseMetadataById(String id, String template)
	{
		return fetchBrowseMetadataById(id, template);
	}

	/** The smart object with the id as the server (a child server, say) sees it, or null. */
	public MetadataInterface searchMetadataObjectById(ServerInterface server, String id, String template)
	{
		try
		{
			return server.fetch(id);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** A child server of the caller's server, in which changes are grouped (see closeTransaction). */
	public ChildServerInterface createNewTransaction()
	{
		try
		{
			return getServer().newChild(true);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** Ends the child server, taking back the changes it did not commit. */
	public void closeTransaction(ChildServerInterface server)
	{
		if (server == null)
		{
			return;
		}
		try
		{
			server.rollback();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}
}
