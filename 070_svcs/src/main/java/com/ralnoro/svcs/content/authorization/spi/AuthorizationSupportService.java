package com.ralnoro.svcs.content.authorization.spi;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.authorization.client.EffectivePermissions;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

/**
 * The caller's permissions on the content objects of its types.
 */
public interface AuthorizationSupportService
{
	EffectivePermissions getEffectivePermissions(ObjectIdentity objectIdentity) throws ObjectNotFoundException;
}
