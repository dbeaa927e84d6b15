package com.ralnoro.svcs.common.client.dao.jcr;

import java.io.IOException;

import javax.jcr.Node;
import javax.jcr.RepositoryException;
import javax.jcr.version.Version;

/**
 * Maps a node of the content repository, or one of its versions, to a content object.
 *
 * @param <T> the content object
 */
public interface JcrNodeMapper<T>
{
	T mapFromJcrNode(Node node) throws RepositoryException, IOException;

	T mapFromJcrVersion(Node node, Version version) throws RepositoryException, IOException;
}
