package com.ralnoro.svcs.common.client.dao.omr;

import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.FoundationServicesUserSessionFactory;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;

import java.rmi.RemoteException;
import java.util.List;

/**
 * The metadata server as the calling user sees it: the user's session and server, searches, and the
 * creation of new objects from content objects.
 */
public class MetadataTemplate
{
	private FoundationServicesUserSessionFactory userSessionFactory;

	public void setUserSessionFactory(FoundationServicesUserSessionFactory userSessionFactory)
	{
		this.userSessionFactory = userSessionFactory;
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

	/** The object with the id as the mapper maps it, or null where there is none. */
	public <T> T searchMetadataObjectById(String id, SmartObjectMapper<T> mapper)
	{
		MetadataInterface metadata = searchMetadataObjectById(id);
		return metadata == null ? null : mapper.mapSmartObject(metadata);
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
		return (T) mapper.mapSmartObject(getServer().fetch(mi.getReposId()));
	}
}
