package com.ralnoro.svcs.content.lookup.spi;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;

/**
 * Finds the content objects of its types by identity.
 */
public interface LookupSupportService
{
	/** @return the object's descriptor, or null */
	ContentObjectDescriptor findObject(ObjectIdentity objectIdentity);
}
