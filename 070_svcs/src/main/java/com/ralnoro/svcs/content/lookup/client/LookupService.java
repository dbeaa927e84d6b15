/*
 * Declares a lookup of content object descriptors by identity, either one at a time or many in one
 * call whose result is a map keyed by identity.
 */
package com.ralnoro.svcs.content.lookup.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import java.util.List;
import java.util.Map;

/**
 * Finds content objects of any type by identity.
 */
public interface LookupService
{
	ContentObjectDescriptor getContentObjectById(ObjectIdentity objectIdentity);

	Map<ObjectIdentity, ContentObjectDescriptor> getContentObjectsById(List<ObjectIdentity> objectIdentities);
}
