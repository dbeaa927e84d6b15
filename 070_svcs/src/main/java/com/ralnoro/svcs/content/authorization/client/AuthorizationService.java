package com.ralnoro.svcs.content.authorization.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

/**
 * The permissions of the caller on content objects.
 */
public interface AuthorizationService
{
	EffectivePermissions getEffectivePermissions(ObjectIdentity objectIdentity) throws ObjectNotFoundException;
}
