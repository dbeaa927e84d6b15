package com.ralnoro.svcs.common.client.dao.omr;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.dao.ContentNodeDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * The data access of content nodes (content objects held in folders of the metadata server) kept
 * as smart objects of one metadata type and, where given, one public type. A node is made in its
 * parent folder; it is found by id or by folder path. Reads go through browse objects where the
 * subclass supports them, else through smart objects; changes check the node's internal version
 * (the time of its last change). Subclasses map the descriptor fields and the rest of the node onto
 * the smart object.
 */
public abstract class SmartObjectContentNodeDAO<T extends ContentNode, S extends MetadataInterface>
		extends AbstractOmrDAO implements ContentNodeDAO<T>
{
	private final Class<T> contentClass;
	private final long objectType;
	private final String metadataType;
	private final String publicType;
	private final String usageVersion;

	/** The type name is the subclass's name of its objects (Library, PhysicalTable); the metadata type is the one searched and made (SASLibrary). */
	protected SmartObjectContentNodeDAO(Class<T> contentClass, long objectType, String typeName, String publicType,
			String metadataType, String usageVersion)
	{
		this.contentClass = contentClass;
		this.objectType = objectType;
		this.metadataType = metadataType;
		this.publicType = publicType;
		this.usageVersion = usageVersion;
	}

	protected String getMetadataType()
	{
		return metadataType;
	}

	protected String getPublicType()
	{
		return publicType;
	}

	protected String getUsageVersion()
	{
		return usageVersion;
	}

	/** Subclasses that return true read nodes through browse objects (see getTemplate). */
	protected boolean isBrowseSupported()
	{
		return false;
	}

	/** The search template of the metadata type: its attributes and associations. */
	protected String getTemplate()
	{
		return metadataType == null ? null : "<Templates><" + metadataType + "/></Templates>";
	}

	protected T getNewContentObject()
	{
		try
		{
			T object = contentClass.getDeclaredConstructor().newInstance();
			object.setObjectType(objectType);
			return object;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("Exception instantiating class: " + contentClass.getName(), e);
		}
	}

	/** The smart object of the id if it is of this DAO's metadata type (and public type or a kind of it, where given), or null. */
	@SuppressWarnings("unchecked")
	protected S getSmartObjectById(String id)
	{
		MetadataInterface mi = getMetadataObjectById(id);
		return isOfThisType(mi) ? (S) mi : null;
	}

	private boolean isOfThisType(MetadataInterface mi)
	{
		if (mi == null)
		{
			return false;
		}
		try
		{
			// the metadata type of the object (a smart object's type may be its public type, as a report's)
			Object root = mi.getRepositoryEntity();
			if (!metadataType.equals(root instanceof CMetadata ? ((CMetadata) root).getCMetadataType() : mi.getType()))
			{
				return false;
			}
			// the public type or one of its kinds (InformationMap.Relational of InformationMap)
			String rootPublicType = root instanceof PrimaryType ? ((PrimaryType) root).getPublicType() : null;
			return publicType == null
					|| rootPublicType != null && (publicType.equals(rootPublicType) || rootPublicType.startsWith(publicType + "."));
		}
		catch (RemoteException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	protected T getContentObjectFromBrowseMetadata(BrowseMetadata bm)
	{
		T object = getNewContentObject();
		getMetadataUtils().populateContentNodeFromMetadata(object, (MetadataInterface) bm);
		mapBrowseMetadataToDescriptor(bm, object);
		mapBrowseMetadataToContentObject(bm, object);
		object.setInternalVersion(getInternalVersion(bm));
		return object;
	}

	protected T getDescriptorFromBrowseMetadata(BrowseMetadata bm)
	{
		T object = getNewContentObject();
		object.setDescriptor(true);
		getMetadataUtils().populateContentNodeFromMetadata(object, (MetadataInterface) bm);
		object.setInternalVersion(getInternalVersion(bm));
		mapBrowseMetadataToDescriptor(bm, object);
		return object;
	}

	protected T getContentObjectFromSmartObject(S smartObject)
	{
		T object = getNewContentObject();
		getMetadataUtils().populateContentNodeFromMetadata(object, smartObject);
		object.setInternalVersion(getInternalVersion(smartObject));
		try
		{
			mapSmartObjectToDescriptor(smartObject, object);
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
		getMetadataUtils().populateContentNodeFromMetadata(object, smartObject);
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

	@Override
	public T findById(String id)
	{
		S smartObject = getSmartObjectById(id);
		if (smartObject == null)
		{
			return null;
		}
		return isBrowseSupported() ? getContentObjectFromBrowseMetadata((BrowseMetadata) smartObject)
				: getContentObjectFromSmartObject(smartObject);
	}

	/** Versions of metadata objects are not kept: no version is found. */
	@Override
	public T findById(String id, String versionName)
	{
		return null;
	}

	@Override
	public T findDescriptorById(String id)
	{
		S smartObject = getSmartObjectById(id);
		if (smartObject == null)
		{
			return null;
		}
		return isBrowseSupported() ? getDescriptorFromBrowseMetadata((BrowseMetadata) smartObject)
				: getDescriptorFromSmartObject(smartObject);
	}

	/** The descriptors of every object of this DAO's type. */
	@SuppressWarnings("unchecked")
	@Override
	public List<T> findAll()
	{
		List<T> all = new ArrayList<T>();
		for (BrowseMetadataInterface bm : getMetadataTemplate().searchBrowseMetadataAll(publicType, getTemplate(), metadataType))
		{
			if (isOfThisType((MetadataInterface) bm))
			{
				all.add(isBrowseSupported() ? getDescriptorFromBrowseMetadata((BrowseMetadata) bm)
						: getDescriptorFromSmartObject((S) bm));
			}
		}
		return all;
	}

	@Override
	public com.ralnoro.commons.restsupport.query.QueryResult<T> findFiltered(
			com.ralnoro.commons.restsupport.query.QueryOptions options)
	{
		throw new UnsupportedOperationException("Filtered queries of " + metadataType + " objects are not offered.");
	}

	/** The node at the folder path (e.g. /Shared Data/Sales(Report)), or null. */
	@SuppressWarnings("unchecked")
	@Override
	public T findByPath(String path)
	{
		MetadataInterface mi = getMetadataTemplate().getMetadataObjectByPath(path);
		return isOfThisType(mi) ? getContentObjectFromSmartObject((S) mi) : null;
	}

	/** Versions of metadata objects are not kept: no version is found. */
	@Override
	public T findByPath(String path, String versionName)
	{
		return null;
	}

	/**
	 * Makes the node's smart object in the parent folder (named as the node; a node of the same
	 * name and type in the folder exists already: ObjectExistsException) and returns the node read
	 * back.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public T create(ObjectIdentity parent, T contentObject)
			throws ObjectNotFoundException, ObjectExistsException, ValidationException
	{
		validateName(contentObject.getName());
		FolderInterface folder = getMetadataTemplate().searchRequiredFolderById(parent.getId());
		try
		{
			if (folder.hasDuplicate(contentObject.getName(), publicType == null ? metadataType : publicType))
			{
				throw new ObjectExistsException("An object named " + contentObject.getName() + " exists in "
						+ folder.getPath() + ".", contentObject.getName());
			}
			OMIRepositoryInterface repository = (OMIRepositoryInterface) folder.getRepository();
			PrimaryType root = (PrimaryType) repository.createMetadata(contentObject.getName(), metadataType);
			if (publicType != null)
			{
				root.setPublicType(publicType);
			}
			if (usageVersion != null)
			{
				root.setUsageVersion(Double.parseDouble(usageVersion));
			}
			S smartObject = (S) repository.factoryProcess(root);
			folder.addMember(smartObject);
			smartObject.setDescription(contentObject.getDescription());
			mapDescriptorToSmartObject(contentObject, smartObject);
			mapContentObjectToSmartObject(contentObject, smartObject);
			smartObject.update();
			return getContentObjectFromSmartObject(getSmartObjectById(smartObject.getReposId()));
		}
		catch (ServiceException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		catch (RemoteException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** The internal version of the node must be the stored one (ObjectModifiedException). */
	@Override
	public T update(T contentObject) throws ObjectNotFoundException, ObjectModifiedException
	{
		S smartObject = requireCurrent(contentObject);
		try
		{
			getMetadataUtils().updateContentNode(contentObject, smartObject);
			mapDescriptorToSmartObject(contentObject, smartObject);
			mapContentObjectToSmartObject(contentObject, smartObject);
			smartObject.update();
			smartObject.refresh();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		return getContentObjectFromSmartObject(smartObject);
	}

	@Override
	public T rename(T contentObject, String newName)
			throws ObjectNotFoundException, ObjectExistsException, ObjectModifiedException, ValidationException
	{
		validateName(newName);
		S smartObject = requireCurrent(contentObject);
		try
		{
			FolderInterface folder = (FolderInterface) smartObject.getParent();
			if (folder != null && !newName.equals(smartObject.getName())
					&& folder.hasDuplicate(newName, publicType == null ? metadataType : publicType))
			{
				throw new ObjectExistsException("An object named " + newName + " exists in " + folder.getPath() + ".", newName);
			}
			smartObject.setName(newName);
			smartObject.update();
			smartObject.refresh();
		}
		catch (ObjectExistsException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		return getContentObjectFromSmartObject(smartObject);
	}

	private S requireCurrent(T contentObject) throws ObjectNotFoundException, ObjectModifiedException
	{
		String id = contentObject.getId();
		S smartObject = getSmartObjectById(id);
		if (smartObject == null)
		{
			throw new ObjectNotFoundException("Object with identity " + id + " was not found.", id);
		}
		if (contentObject.getInternalVersion() != getInternalVersion(smartObject))
		{
			throw new ObjectModifiedException("Internal Version mismatch, merge changes and retry.", id);
		}
		return smartObject;
	}

	@Override
	public boolean delete(T contentObject) throws ObjectNotFoundException
	{
		return deleteById(contentObject.getId());
	}

	@Override
	public boolean deleteById(String id) throws ObjectNotFoundException
	{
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

	protected void validateName(String name) throws ValidationException
	{
		getMetadataUtils().validateName(name);
	}

	protected void mapBrowseMetadataToContentObject(BrowseMetadata bm, T contentObject)
	{
	}

	/** The descriptor fields of a browse object: those of its smart object. */
	@SuppressWarnings("unchecked")
	protected void mapBrowseMetadataToDescriptor(BrowseMetadata bm, T descriptor)
	{
		try
		{
			mapSmartObjectToDescriptor((S) bm, descriptor);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	protected abstract void mapContentObjectToSmartObject(T contentObject, S smartObject)
			throws ServiceException, RemoteException;

	protected abstract void mapDescriptorToSmartObject(T descriptor, S smartObject) throws ServiceException, RemoteException;

	protected abstract void mapSmartObjectToContentObject(S smartObject, T contentObject)
			throws RemoteException, ServiceException;

	protected abstract void mapSmartObjectToDescriptor(S smartObject, T descriptor) throws RemoteException, ServiceException;
}
