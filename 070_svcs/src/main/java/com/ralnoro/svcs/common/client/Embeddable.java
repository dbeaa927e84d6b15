package com.ralnoro.svcs.common.client;

import com.ralnoro.svcs.commons.ObjectIdentity;

/**
 * A content component held inside another object: it knows the identity of the object that holds
 * it.
 */
public interface Embeddable
{
	ObjectIdentity getParentId();

	void setParentId(ObjectIdentity parentId);
}
