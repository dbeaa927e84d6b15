package com.ralnoro.svcs.common.client.dao.omr;

import com.ralnoro.services.information.publicobject.PublicObjectInterface;

/**
 * Maps a public object of the metadata server onto a content object.
 */
public interface PublicObjectMapper<T>
{
	T mapPublicObject(PublicObjectInterface poi);
}
