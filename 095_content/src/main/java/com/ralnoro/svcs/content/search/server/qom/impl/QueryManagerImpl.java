/*
 * Builds query object models with the content repository library's QOM factory, overriding its
 * createQuery hook so that each tree the factory builds comes back wrapped in a Model. The
 * constructor fixes the name resolver once: the caller's, or one built from a small standard
 * namespace mapping. Callers take the factory from getQOMFactory and build sources, constraints,
 * orderings and columns with it. A Model only hands those parts back and refuses to execute, be
 * stored or bind variables.
 */
package com.ralnoro.svcs.content.search.server.qom.impl;

import javax.jcr.NamespaceException;
import javax.jcr.RepositoryException;
import javax.jcr.UnsupportedRepositoryOperationException;
import javax.jcr.Value;
import javax.jcr.query.QueryResult;
import javax.jcr.query.qom.Column;
import javax.jcr.query.qom.Constraint;
import javax.jcr.query.qom.Ordering;
import javax.jcr.query.qom.QueryObjectModel;
import javax.jcr.query.qom.QueryObjectModelFactory;
import javax.jcr.query.qom.Source;
import org.apache.jackrabbit.spi.commons.conversion.DefaultNamePathResolver;
import org.apache.jackrabbit.spi.commons.conversion.NamePathResolver;
import org.apache.jackrabbit.spi.commons.namespace.NamespaceMapping;
import org.apache.jackrabbit.spi.commons.query.qom.QueryObjectModelFactoryImpl;
import org.apache.jackrabbit.spi.commons.query.qom.QueryObjectModelTree;

/**
 * Makes the query object models of the search: the content repository library's factory, whose models
 * only hold their parts (the search's DAO runs them). Names resolve by the given resolver, or (none given)
 * by the repository's standard prefixes.
 */
public class QueryManagerImpl
{
	/**
	 * Made once in the constructor and shared by every caller of getQOMFactory; its resolver stays
	 * fixed for the factory's life.
	 */
	private final QueryObjectModelFactory factory;

	public QueryManagerImpl(final NamePathResolver resolver)
	{
		// A null resolver selects standardResolver, so the standard prefixes still resolve when
		// the caller supplies no mapping.
		factory = new QueryObjectModelFactoryImpl(resolver != null ? resolver : standardResolver())
		{
			@Override
			protected QueryObjectModel createQuery(final QueryObjectModelTree tree)
			{
				// The library calls this hook once it has built the tree, so every query this
				// factory returns is a Model.
				return new Model(tree);
			}
		};
	}

	public QueryObjectModelFactory getQOMFactory()
	{
		return factory;
	}

	/**
	 * Maps the empty prefix to the empty namespace, plus the jcr, nt and mix prefixes; no other
	 * prefix resolves through this resolver.
	 */
	private static NamePathResolver standardResolver()
	{
		final NamespaceMapping mapping = new NamespaceMapping();
		try
		{
			mapping.setMapping("", "");
			mapping.setMapping("jcr", "http://www.jcp.org/jcr/1.0");
			mapping.setMapping("nt", "http://www.jcp.org/jcr/nt/1.0");
			mapping.setMapping("mix", "http://www.jcp.org/jcr/mix/1.0");
		}
		catch (final NamespaceException e)
		{
			// The checked NamespaceException becomes unchecked, so the constructor needs no throws
			// clause.
			throw new IllegalStateException(e);
		}
		return new DefaultNamePathResolver(mapping);
	}

	/** A query object model: its parts. */
	private static final class Model implements QueryObjectModel
	{
		private final QueryObjectModelTree tree;

		Model(final QueryObjectModelTree tree)
		{
			this.tree = tree;
		}

		public Source getSource()
		{
			return tree.getSource();
		}

		public Constraint getConstraint()
		{
			return tree.getConstraint();
		}

		public Ordering[] getOrderings()
		{
			return tree.getOrderings();
		}

		public Column[] getColumns()
		{
			return tree.getColumns();
		}

		public QueryResult execute() throws RepositoryException
		{
			// Every call fails, so a caller must hand the model's parts to the code that runs it.
			throw new UnsupportedRepositoryOperationException("run by the search's DAO");
		}

		/**
		 * Limit and offset are dropped, since the model keeps only the tree's parts.
		 */
		public void setLimit(final long limit)
		{
		}

		public void setOffset(final long offset)
		{
		}

		public String getStatement()
		{
			return tree.toString();
		}

		public String getLanguage()
		{
			// JCR_JQOM is inherited from the javax.jcr.query.Query interface that QueryObjectModel
			// extends.
			return JCR_JQOM;
		}

		public String getStoredQueryPath() throws RepositoryException
		{
			throw new UnsupportedRepositoryOperationException("not stored");
		}

		public javax.jcr.Node storeAsNode(final String absPath) throws RepositoryException
		{
			throw new UnsupportedRepositoryOperationException("not stored");
		}

		public void bindValue(final String varName, final Value value) throws RepositoryException
		{
			throw new UnsupportedRepositoryOperationException("no bind variables");
		}

		public String[] getBindVariableNames()
		{
			// Gives an empty array rather than null, in line with bindValue, which accepts no
			// variable.
			return new String[0];
		}
	}
}
