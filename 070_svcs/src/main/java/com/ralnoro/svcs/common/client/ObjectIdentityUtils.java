package com.ralnoro.svcs.common.client;

import com.ralnoro.svcs.commons.Identifiable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.lifecycle.client.OperationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;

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

	/** @return the identity (object type and id) of the object at the place in the navigation tree */
	public static ObjectIdentity createObjectIdentity(final NavigationNode node)
	{
		return new ObjectIdentity(node.getObjectType(), node.getId());
	}

	/** @return the identity (object type and id) of the object of a lifecycle operation */
	public static ObjectIdentity createObjectIdentity(final OperationNode node)
	{
		return new ObjectIdentity(node.getObjectType(), node.getId());
	}
}
