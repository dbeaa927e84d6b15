package com.ralnoro.svcs.common.client.dao.jcr;

import javax.jcr.Node;
import javax.jcr.RepositoryException;

/**
 * A node mapper that also writes a content object to its node.
 *
 * @param <T> the content object
 */
public interface MutableJcrNodeMapper<T> extends JcrNodeMapper<T>
{
	void mapToJcrNode(T object, Node node) throws RepositoryException;
}
