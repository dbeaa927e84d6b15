/*
 * Reads and deletes content objects kept as smart objects of one metadata type and one public
 * type. getSmartObjectById fetches the metadata object of an id and accepts it only on an exact
 * type match. The find methods then build a new content object by reflection, fill its common
 * fields through metadataContentUtils and hand the remaining fields to the subclass's abstract
 * mappers. Of the two builders, only the descriptor path sets the internal version itself. Mapper
 * and server failures reach callers as RuntimeException with the original message.
 */
package com.ralnoro.svcs.common.client.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.dao.ContentObjectDAO;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.rmi.RemoteException;

/**
 * The data access of content objects kept as smart objects of one metadata type and public type.
 * Subclasses map the descriptor fields and the rest of the content object onto the smart object.
 */
public abstract class SmartObjectContentObjectDAO<T extends ContentObject, S extends MetadataInterface>
		extends AbstractOmrDAO implements ContentObjectDAO<T>
{
	private final Class<T> contentClass;
	private final long objectType;
	private final String metadataType;
	private final String publicType;
	/**
	 * The element name of the search template, which may differ from metadataType: a value "Foo"
	 * gives "<Templates><Foo/></Templates>".
	 */
	private final String templateType;
	private final String usageVersion;
	/**
	 * Shared by both builders to fill the fields common to every content object before the
	 * subclass mappers run.
	 */
	protected final MetadataContentUtils metadataContentUtils = new MetadataContentUtils();

	protected SmartObjectContentObjectDAO(Class<T> contentClass, long objectType, String metadataType, String publicType,
			String templateType, String usageVersion)
	{
		this.contentClass = contentClass;
		this.objectType = objectType;
		this.metadataType = metadataType;
		this.publicType = publicType;
		this.templateType = templateType;
		this.usageVersion = usageVersion;
	}

	public String getUsageVersion()
	{
		return usageVersion;
	}

	/** The search template of the metadata type: its attributes and associations. */
	protected String getTemplate()
	{
		return "<Templates><" + templateType + "/></Templates>";
	}

	public T getNewContentObject()
	{
		try
		{
			// Needs a public or accessible no-argument constructor on contentClass; any reflective
			// failure becomes IllegalStateException.
			T object = contentClass.getDeclaredConstructor().newInstance();
			object.setObjectType(objectType);
			return object;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** The smart object of the id if it is of this DAO's metadata type and public type, or null. */
	@SuppressWarnings("unchecked")
	protected S getSmartObjectById(String id)
	{
		MetadataInterface mi = getMetadataObjectById(id);
		if (mi == null)
		{
			return null;
		}
		try
		{
			// Both metadataType and publicType are required here, since each is compared with
			// equals.
			Object root = mi.getRepositoryEntity();
			String type = mi.getType();
			String actualPublicType = root instanceof com.ralnoro.metadata.remote.PrimaryType
					? ((com.ralnoro.metadata.remote.PrimaryType) root).getPublicType() : null;
			// The public type must match exactly: with publicType "X", an object whose public type
			// is "X.Y" is refused and null is returned.
			if (!metadataType.equals(type) || !publicType.equals(actualPublicType))
			{
				return null;
			}
		}
		catch (Exception e)
		{
			// A RemoteException from reading the entity or its type is wrapped here rather than
			// treated as "not of this type".
			throw new RuntimeException(e.getMessage(), e);
		}
		return (S) mi;
	}

	public T getContentObjectFromSmartObject(S smartObject)
	{
		T object = getNewContentObject();
		// Marks the result as a full object, not a descriptor, before the mappers fill it.
		object.setDescriptor(false);
		metadataContentUtils.populateContentObjectFromMetadata(object, smartObject);
		try
		{
			mapSmartObjectToContentObject(smartObject, object);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		return object;
	}

	protected T getDescriptorFromSmartObject(S smartObject)
	{
		T object = getNewContentObject();
		object.setDescriptor(true);
		metadataContentUtils.populateContentObjectFromMetadata(object, smartObject);
		// Descriptors carry the stored internal version read from the smart object.
		object.setInternalVersion(getInternalVersion(smartObject));
		try
		{
			mapSmartObjectToDescriptor(smartObject, object);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		return object;
	}

	/** The descriptor fields of a browse object: those of its smart object. */
	@SuppressWarnings("unchecked")
	protected void mapBrowseMetadataToDescriptor(BrowseMetadata bm, T descriptor)
	{
		try
		{
			// The unchecked cast relies on the browse object also being of type S; a mismatch
			// shows up only when the mapper uses it.
			mapSmartObjectToDescriptor((S) bm, descriptor);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public T findById(String id)
	{
		S smartObject = getSmartObjectById(id);
		// A missing id and an object of another type both give null, not an exception.
		return smartObject == null ? null : getContentObjectFromSmartObject(smartObject);
	}

	public T findDescriptorById(String id)
	{
		S smartObject = getSmartObjectById(id);
		return smartObject == null ? null : getDescriptorFromSmartObject(smartObject);
	}

	public boolean delete(T object) throws ObjectNotFoundException
	{
		return deleteById(object.getId());
	}

	public boolean deleteById(String id) throws ObjectNotFoundException
	{
		// Unlike the finders, a missing or wrong-type id throws ObjectNotFoundException; true is
		// returned only once the server delete has returned.
		S smartObject = getSmartObjectById(id);
		if (smartObject == null)
		{
			throw new ObjectNotFoundException("Object with identity " + id + " was not found.", id);
		}
		try
		{
			smartObject.delete();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		return true;
	}

	/**
	 * Subclass hooks; the checked exceptions they declare are wrapped into RuntimeException by the
	 * builders above.
	 */
	protected abstract void mapContentObjectToSmartObject(T contentObject, S metadataObject)
			throws ServiceException, RemoteException;

	protected abstract void mapDescriptorToSmartObject(T descriptor, S metadataObject)
			throws ServiceException, RemoteException;

	protected abstract void mapSmartObjectToContentObject(S metadataObject, T contentObject)
			throws RemoteException, ServiceException;

	protected abstract void mapSmartObjectToDescriptor(S metadataObject, T descriptor)
			throws RemoteException, ServiceException;
}
