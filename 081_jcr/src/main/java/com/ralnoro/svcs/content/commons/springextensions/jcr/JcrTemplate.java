package com.ralnoro.svcs.content.commons.springextensions.jcr;

import java.io.IOException;

import javax.jcr.Credentials;
import javax.jcr.Repository;
import javax.jcr.RepositoryException;
import javax.jcr.Session;

import org.springframework.dao.UncategorizedDataAccessException;

/**
 * Runs callbacks in a session of the content repository: logs in with the configured credentials,
 * hands the session to the callback and logs out again. Repository and I/O failures come back as
 * {@link JcrSystemException}; runtime exceptions of the callback pass unchanged.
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
