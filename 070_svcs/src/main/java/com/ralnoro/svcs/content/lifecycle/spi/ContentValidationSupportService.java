package com.ralnoro.svcs.content.lifecycle.spi;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ValidationException;

/**
 * Tells whether an object of its types can be made in a container.
 */
public interface ContentValidationSupportService
{
	boolean canCreate(String name, long objectType, ObjectIdentity parent) throws ValidationException;
}
