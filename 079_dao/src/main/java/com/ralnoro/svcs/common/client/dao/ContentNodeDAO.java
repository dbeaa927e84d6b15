package com.ralnoro.svcs.common.client.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;

/**
 * The data access of content objects that stand in a folder tree: made in a parent, and found by
 * path, also in a version.
 */
public interface ContentNodeDAO<T extends ContentObject> extends BaseContentDAO<T>
{
	T create(ObjectIdentity parent, T object) throws ObjectNotFoundException, ObjectExistsException, ValidationException;

	T findByPath(String path);

	T findByPath(String path, String versionName);
}
