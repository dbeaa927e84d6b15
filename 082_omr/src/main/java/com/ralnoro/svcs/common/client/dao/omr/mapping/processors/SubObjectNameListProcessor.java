/*
 * Reads and writes the names of an association's objects. The association is the part of the
 * metadata attribute before the first slash, and the metadata type of new objects is the part
 * after it. Reading lists each associated object's name in association order. Writing deletes
 * every current object of the association and then creates one new object per name, in the
 * metadata object's store and repository, adding each to the association. Browse objects are read
 * through the metadata object behind them.
 */
package com.ralnoro.svcs.common.client.dao.omr.mapping.processors;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ResultMapEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The names of the objects of an association as a list of strings. The metadata attribute is
 * "Association/MetadataType"; writing creates an object of the type for each name.
 */
public class SubObjectNameListProcessor implements AttributeProcessor
{
	public Object getBrowseObject(AttributeMapping mapping, BrowseMetadata bmi, Map<String, ResultMapEntry> result)
	{
		return getResultingObject(mapping, ObjectIdentityListProcessor.metadataOf(bmi), result);
	}

	public Object getResultingObject(AttributeMapping mapping, CMetadata metadata, Map<String, ResultMapEntry> result)
	{
		List<String> names = new ArrayList<String>();
		try
		{
			// Any failure while reading names, including a wrong cast, is rethrown as a
			// RuntimeException.
			for (Object target : association(mapping, metadata))
			{
				names.add(((CMetadata) target).getName());
			}
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		return names;
	}

	public boolean prepareCall(Class[] args, Object[] parms, String argType, Object value)
	{
		args[0] = List.class;
		parms[0] = value;
		return true;
	}

	@SuppressWarnings("unchecked")
	public void setAttribute(Object o, AttributeMapping map, CMetadata metadata, Map<String, ResultMapEntry> updateMap)
	{
		// A null list leaves the existing sub-objects in place; an empty list deletes them all and
		// creates none.
		if (o == null)
		{
			return;
		}
		// For "Columns/Column" the new objects get type "Column". With no slash, indexOf gives -1,
		// so the whole attribute is used as the type.
		String type = map.getMetadataAttribute().substring(map.getMetadataAttribute().indexOf('/') + 1);
		try
		{
			AssociationList targets = association(map, metadata);
			// The loop walks a copy of the association, so it does not depend on whether delete
			// alters the live list it removes objects from.
			for (Object old : new ArrayList<Object>(targets))
			{
				((CMetadata) old).delete();
			}
			MdObjectStore store = metadata.getObjectStore();
			for (String name : (List<String>) o)
			{
				// The new object gets no id of its own from this call (null is passed), is named
				// by the list entry, and is created in the parent's repository.
				targets.add(store.getFactory().createComplexMetadataObject(store, null, name, type, metadata.getRepositoryID()));
			}
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	private static AssociationList association(AttributeMapping mapping, CMetadata metadata)
	{
		String path = mapping.getMetadataAttribute();
		int slash = path.indexOf('/');
		// Without a slash the whole attribute names the association, so "Columns" and
		// "Columns/Column" read the same association.
		return ObjectIdentityListProcessor.association(metadata, slash < 0 ? path : path.substring(0, slash));
	}
}
