package com.ralnoro.svcs.content.commons.springextensions.jcr;

import java.io.IOException;

import javax.jcr.Credentials;
import javax.jcr.ItemExistsException;
import javax.jcr.ItemNotFoundException;
import javax.jcr.PathNotFoundException;
import javax.jcr.Repository;
import javax.jcr.RepositoryException;
import javax.jcr.Session;

import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.dao.UncategorizedDataAccessException;

/**
 * Runs callbacks in a session of the content repository: logs in with the configured credentials,
 * hands the session to the callback and logs out again. A missing item comes back as a
 * DataRetrievalFailureException, an item that exists already as a DataIntegrityViolationException,
 * other repository and I/O failures as {@link JcrSystemException}; runtime exceptions of the
 * callback pass unchanged.
 */
public class JcrTemplate
{
	private Repository repository;

	private Credentials credentials;

	private String workspaceName;

	public JcrTemplate()
	{
	}

	public JcrTemplate(final Repository repository, final Credentials credentials)
	{
		this.repository = repository;
		this.credentials = credentials;
	}

	public <T> T execute(final JcrCallback<T> action)
	{
		Session session = null;
		try
		{
			session = repository.login(credentials, workspaceName);
			return action.doInJcr(session);
		}
		catch (ItemNotFoundException e)
		{
			throw new DataRetrievalFailureException(e.getMessage(), e);
		}
		catch (PathNotFoundException e)
		{
			throw new DataRetrievalFailureException(e.getMessage(), e);
		}
		catch (ItemExistsException e)
		{
			throw new DataIntegrityViolationException(e.getMessage(), e);
		}
		catch (RepositoryException e)
		{
			throw new JcrSystemException(e);
		}
		catch (IOException e)
		{
			throw new JcrSystemException(e);
		}
		finally
		{
			if (null != session)
			{
				session.logout();
			}
		}
	}

	public void setRepository(final Repository repository)
	{
		this.repository = repository;
	}

	public void setCredentials(final Credentials credentials)
	{
		this.credentials = credentials;
	}

	public void setWorkspaceName(final String workspaceName)
	{
		this.workspaceName = workspaceName;
	}

	/** A failure of the content repository. */
	public static class JcrSystemException extends UncategorizedDataAccessException
	{
		private static final long serialVersionUID = 1L;

		public JcrSystemException(final Throwable cause)
		{
			super(cause.getMessage(), cause);
		}
	}
}
