package com.ralnoro.svcs.content.search.impl.qom.sql;

import com.ralnoro.svcs.content.search.client.RepositoryException;
import javax.jcr.query.qom.QueryObjectModel;

/**
 * Writes a query object model as SQL2 text, by the content repository library's formatter.
 */
public final class QOMFormatter
{
	private QOMFormatter()
	{
	}

	public static String format(final QueryObjectModel qom) throws RepositoryException
	{
		try
		{
			return org.apache.jackrabbit.commons.query.sql2.QOMFormatter.format(qom);
		}
		catch (final javax.jcr.RepositoryException e)
		{
			throw new RepositoryException(e.getMessage(), e);
		}
	}
}
