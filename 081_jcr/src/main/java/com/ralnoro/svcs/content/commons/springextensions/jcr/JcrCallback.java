package com.ralnoro.svcs.content.commons.springextensions.jcr;

import java.io.IOException;

import javax.jcr.RepositoryException;
import javax.jcr.Session;

/**
 * Work done in a session of the content repository, run by {@link JcrTemplate#execute(JcrCallback)}.
 *
 * @param <T> the result
 */
public interface JcrCallback<T>
{
	T doInJcr(Session session) throws IOException, RepositoryException;
}
