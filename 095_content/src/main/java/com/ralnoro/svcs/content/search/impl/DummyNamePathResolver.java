/*
 * Converts between prefixed string names and paths and namespace-qualified ones, using either a
 * supplied NamespaceMappings or a fixed prefix table. The public methods forward to a
 * LocalNameResolver and to a LocalPathResolver built on it, so both directions share one namespace
 * source. Names are split by hand on the first colon, with no parser involved. A static create
 * method keeps one shared instance.
 */
package com.ralnoro.svcs.content.search.impl;

import com.ralnoro.svcs.content.search.client.IllegalNameException;
import com.ralnoro.svcs.content.search.client.namepath.MalformedPathException;
import com.ralnoro.svcs.content.search.client.namepath.NamePathResolver;
import com.ralnoro.svcs.content.search.client.namepath.NameResolver;
import com.ralnoro.svcs.content.search.client.namepath.NamespaceException;
import com.ralnoro.svcs.content.search.client.namepath.NamespaceResolver;
import com.ralnoro.svcs.content.search.client.namepath.Path;
import com.ralnoro.svcs.content.search.client.namepath.PathFactory;
import com.ralnoro.svcs.content.search.client.namepath.PathFactoryImpl;
import com.ralnoro.svcs.content.search.client.namepath.PathParser;
import com.ralnoro.svcs.content.search.client.namepath.PathResolver;
import com.ralnoro.svcs.content.search.client.qom.impl.NamespaceMappings;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

public class DummyNamePathResolver implements NamePathResolver, Serializable
{

	private static final long		serialVersionUID	= 1L;

	/**
	 * Shared with pathResolver, so path conversion formats names the same way as getJCRName.
	 */
	private NameResolver			nameResolver		= null;
	private PathResolver			pathResolver		= null;

	/** Factory method */

	private static NamePathResolver	namepathResolver	= null;

	/**
	 * Builds the shared instance once under the class lock. Later calls return it and ignore their
	 * nsMappings argument.
	 */
	public static synchronized NamePathResolver create(final NamespaceMappings nsMappings)
	{
		if (namepathResolver == null)
		{
			namepathResolver = new DummyNamePathResolver(nsMappings);
		}

		return namepathResolver;
	}

	/**
	 * Creates a resolver backed by the built-in namespace table.
	 */
	public DummyNamePathResolver()
	{

		nameResolver = new LocalNameResolver();

		pathResolver = new LocalPathResolver(PathFactoryImpl.getInstance(), nameResolver);

	}

	public DummyNamePathResolver(final NamespaceMappings nsMappings)
	{
		// The supplied mappings serve directly as the NamespaceResolver for every lookup.
		nameResolver = new LocalNameResolver(nsMappings);

		pathResolver = new LocalPathResolver(PathFactoryImpl.getInstance(), nameResolver);

	}

	public String getJCRPath(final Path path) throws NamespaceException
	{
		return pathResolver.getJCRPath(path);
	}

	public Path getQPath(final String path) throws MalformedPathException, IllegalNameException, NamespaceException
	{
		return pathResolver.getQPath(path);
	}

	public String getJCRName(final QName name) throws NamespaceException
	{
		return nameResolver.getJCRName(name);
	}

	public QName getQName(final String name) throws IllegalNameException, NamespaceException
	{
		return nameResolver.getQName(name);
	}

	/**
	 * Wraps an external NamespaceResolver and implements NameResolver
	 * interface.
	 */
	private class LocalNameResolver implements NameResolver, Serializable
	{

		private static final long	serialVersionUID	= 1L;

		private NamespaceResolver	nsResolver			= null;

		public LocalNameResolver()
		{
			nsResolver = new LocalNamespaceResolver();
		}

		public LocalNameResolver(final NamespaceMappings nsMappings)
		{
			nsResolver = nsMappings;
		}

		public String getJCRName(final QName name) throws NamespaceException
		{
			final String uri = name.getNamespaceURI();
			// The prefix is looked up once and then reused for the null check, the empty check and
			// the result.
			final String prefix = nsResolver.getPrefix(uri);
			if (prefix == null)
			{
				throw new NamespaceException("Unknown namespace URI: " + uri);
			}
			if (prefix.length() == 0)
			{
				return name.getLocalPart();
			}
			else
			{
				return prefix + ":" + name.getLocalPart();
			}
		}

		/**
		 * Splits at the first colon when it sits past position 0, and takes the prefix's URI from
		 * getURI. For example, jcr:content gives prefix jcr and local part content. A name with no
		 * colon, or one that starts with a colon, becomes a QName whose local part is the whole
		 * string.
		 */
		public QName getQName(final String name) throws IllegalNameException, NamespaceException
		{
			int p = 0;

			p = name.indexOf(':');

			if (p > 0)
			{
				final String prefix = name.substring(0, p);
				final String localPart = name.substring(p + 1);

				// getURI can return null for an unknown prefix. QName then uses the empty
				// namespace URI, so no exception is raised here.
				final QName qname = new QName(nsResolver.getURI(prefix), localPart);
				return qname;
			}
			else
			{
				// A null URI makes QName take the empty namespace URI, which the built-in table
				// maps to the empty prefix.
				final QName qname = new QName(null, name);
				return qname;
			}

		}
	}

	private class LocalNamespaceResolver implements NamespaceResolver, Serializable
	{

		private static final long	serialVersionUID	= 1L;

		/**
		 * Filled from nsMap in the constructor; each lookup misses with null, not an exception.
		 */
		private Map<String, String>	prefixToURI			= new HashMap<String, String>();
		private Map<String, String>	uriToPrefix			= new HashMap<String, String>();

		/**
		 * Rows are prefix then URI; the final row pairs the empty prefix with the empty URI.
		 */
		private final String		nsMap[][]			=
														{
		{
			"rep",
			"internal"
		},
		{
			"wdp3",
			"http://people.example/People/JaneDoe"
		},
		{
			"wdp2",
			"http://www.ralnoro.com/xml/namespace/services.webdav-1.1"
		},
		{
			"wdp1",
			"urn:schemas-sas-com:comments"
		},
		{
			"xml",
			"http://www.w3.org/XML/1998/namespace"
		},
		{
			"sas",
			"http://people.example/People/JohnRoe"
		},
		{
			"fn",
			"http://www.w3.org/2005/xpath-functions"
		},
		{
			"xs",
			"http://www.w3.org/2001/XMLSchema"
		},
		{
			"mix",
			"http://www.jcp.org/jcr/mix/1.0"
		},
		{
			"fn_old",
			"http://www.w3.org/2004/10/xpath-functions"
		},
		{
			"D",
			"DAV:"
		},
		{
			"sv",
			"http://www.jcp.org/jcr/sv/1.0"
		},
		{
			"test",
			"test:"
		},
		{
			"sas1",
			"http://www.ralnoro.com/rnd/itech/WebDAV"
		},
		{
			"ns3",
			"http://www.ralnoro.com/DAV/client/test/"
		},
		{
			"jcr",
			"http://www.jcp.org/jcr/1.0"
		},
		{
			"ns0",
			"http://people.example/rnd/People/JaneDoe"
		},
		{
			"nt",
			"http://www.jcp.org/jcr/nt/1.0"
		},
		{
			"",
			""
		}								};

		public LocalNamespaceResolver()
		{
			// Each row goes into both maps; a duplicate prefix or URI would keep the later row.
			for (int i = 0; i < nsMap.length; i++)
			{
				prefixToURI.put(nsMap[i][0], nsMap[i][1]);
				uriToPrefix.put(nsMap[i][1], nsMap[i][0]);
			}

		}

		public String getPrefix(final String uri) throws NamespaceException
		{
			final String string = uriToPrefix.get(uri);
			return string;
		}

		public String getURI(final String prefix) throws NamespaceException
		{
			final String string = prefixToURI.get(prefix);
			return string;
		}

	}

	/**
	 * Wraps an external NameResolver and implements PathResolver interface.
	 */
	public class LocalPathResolver implements PathResolver, Serializable
	{

		private static final long	serialVersionUID	= 1L;

		private final PathFactory	pathFactory;
		private final NameResolver	resolver;

		public LocalPathResolver(final PathFactory pathFactory, final NameResolver namerResolver)
		{
			this.pathFactory = pathFactory;
			this.resolver = namerResolver;
		}

		public Path getQPath(final String path) throws MalformedPathException, IllegalNameException, NamespaceException
		{
			// PathParser resolves the path's prefixes through the resolver held here.
			return PathParser.parse(path, resolver, pathFactory);
		}

		/**
		 * Joins elements with slashes, writing current as ., parent as .., and names through
		 * getJCRName with [n] added when the index is above 1. For example, parent then
		 * jcr:content with index 2 gives ../jcr:content[2].
		 */
		public String getJCRPath(final Path path) throws NamespaceException
		{
			final StringBuffer buffer = new StringBuffer();
			final Path.Element[] elements = path.getElements();
			for (int i = 0; i < elements.length; i++)
			{
				if (i > 0)
				{
					buffer.append('/');
				}
				// Only a path that is the root alone becomes /.
				if (i == 0 && elements.length == 1 && elements[i].denotesRoot())
				{
					buffer.append('/');
				}
				else
				{
					if (elements[i].denotesCurrent())
					{
						buffer.append('.');
					}
					else
					{
						if (elements[i].denotesParent())
						{
							buffer.append("..");
						}
						else
						{
							buffer.append(resolver.getJCRName(elements[i].getName()));
							// Index 1 or lower adds no brackets.
							if (elements[i].getIndex() > 1)
							{
								buffer.append('[');
								buffer.append(elements[i].getIndex());
								buffer.append(']');
							}

						}
					}
				}
			}
			return buffer.toString();
		}

	}
}
