/*
 * Reads an association of a metadata object as a list of ObjectIdentity values and writes such a
 * list back as the association's members. Both directions find the association by calling the
 * metadata object's public get<name> method reflectively, with the name taken from the mapping's
 * metadata attribute. Reading turns each associated object into an identity whose id string is
 * "id/MetadataType" and whose type is the id of the object type named by the object's public type.
 * Writing splits each id string at its first slash and fetches that object through the store's
 * factory. Browse objects are read through the metadata object behind them.
 */
package com.ralnoro.svcs.common.client.dao.omr.mapping.processors;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ResultMapEntry;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The objects of an association (the mapping's metadata attribute) as a list of object identities
 * ("id/MetadataType", typed by their public type).
 */
public class ObjectIdentityListProcessor implements AttributeProcessor
{
	/**
	 * Optional; while it is unset, every identity gets type -1.
	 */
	private ObjectTypeService objectTypeService;

	public void setObjectTypeService(ObjectTypeService objectTypeService)
	{
		this.objectTypeService = objectTypeService;
	}

	protected ObjectIdentity identityOf(CMetadata target)
	{
		try
		{
			// Type -1 stays when the target is not a PrimaryType, when no service is set, or when
			// the service finds no type of that public name.
			long type = -1;
			if (target instanceof PrimaryType && objectTypeService != null)
			{
				ObjectType objectType = objectTypeService.getTypeByName(((PrimaryType) target).getPublicType());
				if (objectType != null)
				{
					type = objectType.getId();
				}
			}
			// The id string joins the object's id and its metadata type with a slash, e.g. id "X1"
			// of type "Column" gives "X1/Column"; setAttribute splits it again.
			return new ObjectIdentity(type, target.getId() + "/" + target.getCMetadataType());
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	protected static AssociationList association(CMetadata metadata, String name)
	{
		try
		{
			// getMethod finds only public methods, so the association needs a public no-argument
			// getter named "get" plus the name. A missing getter or a failed call becomes an
			// IllegalArgumentException that names the association.
			Method getter = metadata.getClass().getMethod("get" + name);
			return (AssociationList) getter.invoke(metadata);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalArgumentException("No association " + name + " on " + metadata, e);
		}
	}

	/** The metadata.remote object of a browse object. */
	protected static CMetadata metadataOf(BrowseMetadata bmi)
	{
		try
		{
			// The browse object must also implement MetadataInterface, and its repository entity
			// must be a CMetadata; a failed cast is wrapped in a RuntimeException like any other
			// failure.
			return (CMetadata) ((com.ralnoro.services.information.metadata.MetadataInterface) bmi).getRepositoryEntity();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public Object getBrowseObject(AttributeMapping mapping, BrowseMetadata bmi, Map<String, ResultMapEntry> result)
	{
		return getResultingObject(mapping, metadataOf(bmi), result);
	}

	public Object getResultingObject(AttributeMapping mapping, CMetadata metadata, Map<String, ResultMapEntry> result)
	{
		List<ObjectIdentity> value = new ArrayList<ObjectIdentity>();
		// An empty association gives an empty list, not null, and the list keeps the association's
		// order.
		for (Object target : association(metadata, mapping.getMetadataAttribute()))
		{
			value.add(identityOf((CMetadata) target));
		}
		return value;
	}

	public boolean prepareCall(Class[] args, Object[] parms, String argType, Object value)
	{
		args[0] = List.class;
		parms[0] = value;
		return true;
	}

	/** The association becomes the objects of the identities, in their order. */
	@SuppressWarnings("unchecked")
	public void setAttribute(Object o, AttributeMapping map, CMetadata metadata, Map<String, ResultMapEntry> updateMap)
	{
		// A null value leaves the association as it is, whereas an empty list clears it.
		if (o == null)
		{
			return;
		}
		try
		{
			AssociationList targets = association(metadata, map.getMetadataAttribute());
			// Clearing first makes the association hold exactly the given identities, in list
			// order.
			targets.clear();
			MdObjectStore store = metadata.getObjectStore();
			MdFactory factory = store.getFactory();
			for (ObjectIdentity identity : (List<ObjectIdentity>) o)
			{
				String id = identity.getId();
				// The first slash splits the id string, so "X1/Column" looks up type "Column" with
				// id "X1"; the type part is passed before the id part. An id string without a
				// slash makes substring throw, and that is rethrown as a RuntimeException.
				int slash = id.indexOf('/');
				targets.add(factory.getOMIUtil().getMetadataAllDepths(store, id.substring(slash + 1), id.substring(0, slash), null, null, "", 0));
			}
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}
}
