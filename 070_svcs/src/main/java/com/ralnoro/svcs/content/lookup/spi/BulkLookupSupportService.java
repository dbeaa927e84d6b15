package com.ralnoro.svcs.content.lookup.spi;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import java.util.List;
import java.util.Map;

/**
 * Finds many content objects of its types at once.
 */
public interface BulkLookupSupportService extends LookupSupportService
{
	/** @return the descriptors of the objects found, by identity */
	Map<ObjectIdentity, ContentObjectDescriptor> findObjects(List<ObjectIdentity> objectIdentities);
}
