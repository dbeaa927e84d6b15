package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ValidationException;

/**
 * Tells whether an object can be made under a name in a container.
 */
public interface ContentValidationService
{
	boolean canCreate(String name, long objectType, ObjectIdentity parent) throws ValidationException;
}
