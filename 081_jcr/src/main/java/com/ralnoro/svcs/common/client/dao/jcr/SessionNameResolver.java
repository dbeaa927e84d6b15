package com.ralnoro.svcs.common.client.dao.jcr;

import com.ralnoro.svcs.content.search.client.namepath.NamespaceException;

import javax.jcr.RepositoryException;
import javax.jcr.Session;
import javax.xml.namespace.QName;

/**
 * Turns the names of a content repository session (prefix:local) into qualified names (namespace
 * URI and local name) and back, by the session's namespace mappings.
 */
public class SessionNameResolver
{
	private final Session session;

	public SessionNameResolver(final Session session)
	{
		this.session = session;
	}

	/** @return the qualified name of the session's name (prefix:local, or a local name) */
	public QName getQName(final String jcrName) throws NamespaceException
	{
		final int colon = jcrName.indexOf(':');
		if (colon < 0)
		{
			return new QName(jcrName);
		}
		final String prefix = jcrName.substring(0, colon);
		try
		{
			return new QName(session.getNamespaceURI(prefix), jcrName.substring(colon + 1), prefix);
		}
		catch (final RepositoryException e)
		{
			throw new NamespaceException("Unknown namespace prefix: " + prefix, e);
		}
	}

	/** @return the session's name (prefix:local) of the qualified name */
	public String getJCRName(final QName name) throws NamespaceException
	{
		final String uri = name.getNamespaceURI();
		if (null == uri || uri.length() == 0)
		{
			return name.getLocalPart();
		}
		try
		{
			return session.getNamespacePrefix(uri) + ":" + name.getLocalPart();
		}
		catch (final RepositoryException e)
		{
			throw new NamespaceException("Unknown namespace: " + uri, e);
		}
	}
}
