package com.ralnoro.svcs.common.client.dao.omr.mapping;

import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.AbstractOmrDAO;
import com.ralnoro.svcs.common.client.dao.omr.mapping.processors.ObjectIdentityListProcessor;
import com.ralnoro.svcs.common.client.dao.omr.mapping.processors.ObjectIdentityProcessor;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The data access of content objects that a mapping definition maps onto metadata objects. A
 * content object's identifier is its metadata object's id followed by its metadata type
 * ("A0000001.B0000001/Directory").
 */
public abstract class AbstractOMRMappingDAO<T extends ContentObject> extends AbstractOmrDAO
{
	protected ContentMappingDefinition mappingDefinition;
	protected DAOUtil daoUtil;

	protected AbstractOMRMappingDAO(ContentMappingDefinition mappingDefinition)
	{
		this.mappingDefinition = mappingDefinition;
	}

	/** The DAO's mapping utility, with the object identity processors. */
	public DAOUtil getDAOUtil()
	{
		if (daoUtil == null)
		{
			daoUtil = new DAOUtil();
		}
		daoUtil.setObjectTypeService(getObjectTypeService());
		ObjectIdentityProcessor identity = new ObjectIdentityProcessor();
		identity.setObjectTypeService(getObjectTypeService());
		ObjectIdentityListProcessor identities = new ObjectIdentityListProcessor();
		identities.setObjectTypeService(getObjectTypeService());
		daoUtil.addProcessor("ObjectIdentityProcessor", identity);
		daoUtil.addProcessor("ObjectIdentityListProcessor", identities);
		return daoUtil;
	}

	/** The search template of the mapped metadata type. */
	protected String getTemplate()
	{
		return "<Templates><" + mappingDefinition.getMetadataType() + "/></Templates>";
	}

	/** The identifier of the object type with the name, or -1. */
	protected long getObjectTypeId(String typeName)
	{
		ObjectType type = typeName == null || getObjectTypeService() == null ? null : getObjectTypeService().getTypeByName(typeName);
		return type == null ? -1L : type.getId();
	}

	// ---- reading

	/** The content component of a metadata object, as the mapping reads it (a descriptor). */
	@SuppressWarnings("unchecked")
	protected ContentComponent makeComponent(Root root)
	{
		ObjectMapping mapping = mappingDefinition.getObjectMapping();
		DAOUtil util = getDAOUtil();
		ContentComponent result = (ContentComponent) util.newInstance(mapping.contentClass);
		util.populateObjectFromResultMap(result, util.processObjectMap(mapping, root));
		try
		{
			result.setId(root.getId() + "/" + root.getCMetadataType());
			String publicType = root instanceof PrimaryType ? ((PrimaryType) root).getPublicType() : null;
			String typeName = publicType == null || publicType.length() == 0 ? root.getCMetadataType() : publicType;
			result.setObjectTypeName(typeName);
			if (result.getObjectType() == 0)
			{
				result.setObjectType(getObjectTypeId(typeName));
			}
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		result.setDescriptor(true);
		return result;
	}

	protected ContentComponent makeComponentBrowse(BrowseMetadata bmi)
	{
		try
		{
			return makeComponent((Root) ((MetadataInterface) bmi).getRepositoryEntity());
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	protected ContentObject makeObject(MetadataInterface mi)
	{
		try
		{
			ContentObject result = (ContentObject) makeComponent((Root) mi.getRepositoryEntity());
			result.setInternalVersion(getInternalVersion(mi));
			return result;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	protected ContentObject makeObjectBrowse(BrowseMetadata bmi)
	{
		ContentObject result = (ContentObject) makeComponentBrowse(bmi);
		result.setInternalVersion(getInternalVersion(bmi));
		return result;
	}

	protected ContentObject makeContentObjectFromMetadata(MetadataInterface mi)
	{
		return makeObject(mi);
	}

	protected void populateContentObjectFromMetadata(T contentObject, MetadataInterface mi)
	{
		try
		{
			Root root = (Root) mi.getRepositoryEntity();
			DAOUtil util = getDAOUtil();
			util.populateObjectFromResultMap(contentObject, util.processObjectMap(mappingDefinition.getObjectMapping(), root));
			contentObject.setId(root.getId() + "/" + root.getCMetadataType());
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	protected void populateContentObjectFromBrowseData(T contentObject, BrowseMetadata bmi)
	{
		populateContentObjectFromMetadata(contentObject, (MetadataInterface) bmi);
	}

	/** The content object of the identity, or null. */
	@SuppressWarnings("unchecked")
	public T findById(ObjectIdentity identity)
	{
		MetadataInterface mi = getMetadataObjectById(identity.getId());
		return mi == null ? null : (T) makeObject(mi);
	}

	/** The content object of the identity as this DAO reads it (a subclass's full object), or null. */
	protected T findComponentById(ObjectIdentity identity)
	{
		return findById(identity);
	}

	/** A new content object with the mapping's defaults. */
	@SuppressWarnings("unchecked")
	public T getDefault()
	{
		ObjectMapping mapping = mappingDefinition.getObjectMapping();
		DAOUtil util = getDAOUtil();
		T result = (T) util.newInstance(mapping.contentClass);
		Map<String, ResultMapEntry> values = new LinkedHashMap<String, ResultMapEntry>();
		Map<String, Object> defaults = mapping.defaultsMap != null ? mapping.defaultsMap : mappingDefinition.getDefaults();
		for (Map.Entry<String, Object> entry : defaults.entrySet())
		{
			ResultMapEntry value = new ResultMapEntry();
			value.mapping = new AttributeMapping(entry.getKey(), "Object", null);
			value.value = "ObjectType".equals(entry.getKey()) && entry.getValue() instanceof String
					? Long.valueOf(getObjectTypeId((String) entry.getValue())) : entry.getValue();
			values.put(entry.getKey(), value);
		}
		util.populateObjectFromResultMap(result, values);
		return result;
	}

	// ---- writing

	/**
	 * Creates the metadata object of the content object in the foundation repository (named after
	 * it, or by the mapping's default name) and returns the content object read back from it.
	 */
	@SuppressWarnings("unchecked")
	public T createObject(T contentObject)
	{
		try
		{
			RepositoryInterface repository = getUserContext().getAuthServer().getFoundationRepository();
			Object name = contentObject.getName() != null ? contentObject.getName() : mappingDefinition.getDefaults().get("Name");
			Root root = (Root) ((OMIRepositoryInterface) repository).createMetadata(String.valueOf(name),
					mappingDefinition.getMetadataType());
			String typeName = contentObject.getObjectTypeName();
			if (typeName == null && getObjectTypeService() != null)
			{
				ObjectType type = getObjectTypeService().getTypeById(contentObject.getObjectType());
				typeName = type == null ? null : type.getName();
			}
			if (typeName != null && root instanceof PrimaryType)
			{
				((PrimaryType) root).setPublicType(typeName);
			}
			// the new object's identifier, which the mapping's writers read (the directory's own update
			// reads the object back by it)
			contentObject.setId(root.getId() + "/" + root.getCMetadataType());
			updateComponent(contentObject, root);
			return (T) makeObject(repository.factoryProcess(root));
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** Writes the content object onto its metadata object and returns what the update gives back. */
	public ContentObject updateObject(T contentObject) throws ObjectNotFoundException, ObjectModifiedException
	{
		MetadataInterface mi = getMetadataObjectById(contentObject.getId());
		if (mi == null)
		{
			throw new ObjectNotFoundException("Object with identity " + contentObject.getId() + " was not found.",
					contentObject.getId());
		}
		return (ContentObject) updateComponent(contentObject, mi);
	}

	protected ContentComponent updateComponent(T contentObject, MetadataInterface mi) throws ObjectModifiedException
	{
		try
		{
			return updateComponent((ContentComponent) contentObject, (Root) mi.getRepositoryEntity());
		}
		catch (java.rmi.RemoteException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	protected ContentComponent updateComponent(ContentComponent contentObject, Root metaContext)
	{
		getDAOUtil().updateMetadataFromObject(contentObject, mappingDefinition.getObjectMapping(), metaContext);
		return contentObject;
	}

	/** Writes the mapped properties of the content object onto the smart object. */
	@Override
	protected void updateContentObject(ContentObject contentObject, MetadataInterface mi)
	{
		try
		{
			updateComponent(contentObject, (Root) mi.getRepositoryEntity());
		}
		catch (java.rmi.RemoteException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** Deletes the metadata object of the identity. */
	public void delete(ObjectIdentity identity) throws ObjectNotFoundException
	{
		MetadataInterface mi = getMetadataObjectById(identity.getId());
		if (mi == null)
		{
			throw new ObjectNotFoundException("Object with identity " + identity.getId() + " was not found.", identity.getId());
		}
		try
		{
			mi.delete();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}
}
