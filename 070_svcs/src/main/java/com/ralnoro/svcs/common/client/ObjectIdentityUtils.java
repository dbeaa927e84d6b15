package com.ralnoro.svcs.common.client;

import com.ralnoro.svcs.commons.Identifiable;
import com.ralnoro.svcs.commons.ObjectIdentity;

/**
 * Identities of content objects.
 */
public final class ObjectIdentityUtils
{
	private ObjectIdentityUtils()
	{
	}

	/** @return the identity (object type and id) of the object */
	public static ObjectIdentity createObjectIdentity(final Identifiable object)
	{
		return new ObjectIdentity(object.getObjectType(), object.getId());
	}
}
