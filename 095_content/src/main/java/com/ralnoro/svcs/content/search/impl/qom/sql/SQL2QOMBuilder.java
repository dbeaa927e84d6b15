package com.ralnoro.svcs.content.search.impl.qom.sql;

import com.ralnoro.svcs.content.search.client.InvalidQueryException;
import com.ralnoro.svcs.content.search.client.RepositoryException;
import javax.jcr.ValueFactory;
import javax.jcr.query.qom.QueryObjectModel;
import javax.jcr.query.qom.QueryObjectModelFactory;

/**
 * Parses an SQL2 query into a query object model by the content repository library's parser; its
 * errors are the search client's.
 */
public class SQL2QOMBuilder
{
	public QueryObjectModel createQueryObjectModel(final String statement, final QueryObjectModelFactory qf,
			final ValueFactory vf) throws InvalidQueryException, RepositoryException
	{
		try
		{
			return new org.apache.jackrabbit.commons.query.sql2.SQL2QOMBuilder().createQueryObjectModel(statement, qf, vf);
		}
		catch (final javax.jcr.query.InvalidQueryException e)
		{
			final InvalidQueryException ex = new InvalidQueryException(e.getMessage());
			ex.initCause(e);
			throw ex;
		}
		catch (final javax.jcr.RepositoryException e)
		{
			throw new RepositoryException(e.getMessage(), e);
		}
	}
}
