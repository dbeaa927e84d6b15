package com.ralnoro.svcs.content.search.server.qom.impl;

import com.ralnoro.svcs.content.search.client.InvalidQueryException;
import org.apache.jackrabbit.spi.commons.conversion.NamePathResolver;
import org.apache.jackrabbit.spi.commons.query.qom.ColumnImpl;
import org.apache.jackrabbit.spi.commons.query.qom.ConstraintImpl;
import org.apache.jackrabbit.spi.commons.query.qom.OrderingImpl;
import org.apache.jackrabbit.spi.commons.query.qom.QOMTreeVisitor;
import org.apache.jackrabbit.spi.commons.query.qom.SourceImpl;

/**
 * A search's query object model: the content repository library's tree (its source, constraint, orderings
 * and columns, checked when made), whose errors are the search client's. A visitor walks the library's
 * tree.
 */
public class QueryObjectModelTree
{
	private final org.apache.jackrabbit.spi.commons.query.qom.QueryObjectModelTree tree;

	public QueryObjectModelTree(final NamePathResolver resolver, final SourceImpl source, final ConstraintImpl constraint,
			final OrderingImpl[] orderings, final ColumnImpl[] columns) throws InvalidQueryException
	{
		try
		{
			tree = new org.apache.jackrabbit.spi.commons.query.qom.QueryObjectModelTree(resolver, source, constraint,
					orderings, columns);
		}
		catch (final javax.jcr.query.InvalidQueryException e)
		{
			final InvalidQueryException ex = new InvalidQueryException(e.getMessage());
			ex.initCause(e);
			throw ex;
		}
	}

	public Object accept(final QOMTreeVisitor visitor, final Object data) throws Exception
	{
		return tree.accept(visitor, data);
	}

	@Override
	public String toString()
	{
		return tree.toString();
	}
}
