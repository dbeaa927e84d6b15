/*
 * Narrows the list processor to a single identity. Reading keeps only the first identity of the
 * association, or null when the association is empty. Writing wraps a non-null identity in a
 * one-element list, so the association is cleared and then holds just that object. The content
 * object's setter is called with an ObjectIdentity parameter, not a List.
 */
package com.ralnoro.svcs.common.client.dao.omr.mapping.processors;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ResultMapEntry;
import com.ralnoro.svcs.commons.ObjectIdentity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The first object of an association (the mapping's metadata attribute) as an object identity.
 */
public class ObjectIdentityProcessor extends ObjectIdentityListProcessor
{
	@Override
	@SuppressWarnings("unchecked")
	public Object getResultingObject(AttributeMapping mapping, CMetadata metadata, Map<String, ResultMapEntry> result)
	{
		List<ObjectIdentity> identities = (List<ObjectIdentity>) super.getResultingObject(mapping, metadata, result);
		return identities.isEmpty() ? null : identities.get(0);
	}

	@Override
	public boolean prepareCall(Class[] args, Object[] parms, String argType, Object value)
	{
		args[0] = ObjectIdentity.class;
		parms[0] = value;
		return true;
	}

	@Override
	public void setAttribute(Object o, AttributeMapping map, CMetadata metadata, Map<String, ResultMapEntry> updateMap)
	{
		// A null identity leaves the association untouched instead of clearing it.
		if (o != null)
		{
			super.setAttribute(Collections.singletonList(o), map, metadata, updateMap);
		}
	}
}
