/*
 * Converts between prefixed string names and paths and their namespace-qualified forms. It is
 * backed either by a supplied NamespaceMappings or by a fixed prefix table. The public methods
 * hand name work to a LocalNameResolver and path work to a LocalPathResolver, and the path
 * resolver is built on that same name resolver, so both directions share one namespace source. A
 * static create method keeps a single shared instance, while the constructors give independent
 * ones.
 */
package com.ralnoro.svcs.content.search.impl;

import com.ralnoro.svcs.content.search.client.IllegalNameException;
import com.ralnoro.svcs.content.search.client.namepath.MalformedPathException;
import com.ralnoro.svcs.content.search.client.namepath.NameFactoryImpl;
import com.ralnoro.svcs.content.search.client.namepath.NameParser;
import com.ralnoro.svcs.content.search.client.namepath.NamePathResolver;
import com.ralnoro.svcs.content.search.client.namepath.NameResolver;
import com.ralnoro.svcs.content.search.client.namepath.NamespaceException;
import com.ralnoro.svcs.content.search.client.namepath.NamespaceResolver;
import com.ralnoro.svcs.content.search.client.namepath.Path;
import com.ralnoro.svcs.content.search.client.namepath.PathFactory;
import com.ralnoro.svcs.content.search.client.namepath.PathFactoryImpl;
import com.ralnoro.svcs.content.search.client.namepath.PathParser;
import com.ralnoro.svcs.content.search.client.namepath.PathResolver;
import com.ralnoro.svcs.content.search.server.qom.impl.NamespaceMappings;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

public class ClientNamePathResolverImpl implements NamePathResolver, Serializable
{

	private static final long		serialVersionUID	= 1L;

	/**
	 * Shared with pathResolver, so name and path conversions see the same prefix table.
	 */
	private NameResolver			nameResolver		= null;
	private PathResolver			pathResolver		= null;

	/** Factory method */

	private static NamePathResolver	namepathResolver	= null;

	/**
	 * Lazily builds one shared instance under the class lock. Only the first call's nsMappings is
	 * used; later calls return that instance whatever argument they pass.
	 */
	public static synchronized NamePathResolver create(final NamespaceMappings nsMappings)
	{
		if (namepathResolver == null)
		{
			namepathResolver = new ClientNamePathResolverImpl(nsMappings);
		}

		return namepathResolver;
	}

	/**
	 * Creates a resolver backed by the built-in namespace table.
	 */
	public ClientNamePathResolverImpl()
	{

		nameResolver = new LocalNameResolver();

		// Created after nameResolver because it captures the reference passed here.
		pathResolver = new LocalPathResolver(PathFactoryImpl.getInstance(), nameResolver);

	}

	public ClientNamePathResolverImpl(final NamespaceMappings nsMappings)
	{

		// The mappings are handed straight to LocalNameResolver as its NamespaceResolver, so
		// prefix lookups go to them instead of the built-in table.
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

		/**
		 * Either the built-in LocalNamespaceResolver or the supplied mappings.
		 */
		private NamespaceResolver	nsResolver			= null;

		public LocalNameResolver()
		{
			nsResolver = new LocalNamespaceResolver();
		}

		public LocalNameResolver(final NamespaceMappings nsMappings)
		{
			nsResolver = nsMappings;
		}

		/**
		 * Maps the QName's URI to its prefix and joins them as prefix:local. An empty prefix gives
		 * the bare local part, and a URI with no prefix raises NamespaceException. For example, a
		 * URI registered under jcr with local part content yields jcr:content.
		 */
		public String getJCRName(final QName name) throws NamespaceException
		{
			final String uri = name.getNamespaceURI();
			if (nsResolver.getPrefix(uri) == null)
			{
				throw new NamespaceException("Unknown namespace URI: " + uri);
			}
			if (nsResolver.getPrefix(uri).length() == 0)
			{
				return name.getLocalPart();
			}
			else
			{
				return nsResolver.getPrefix(uri) + ":" + name.getLocalPart();
			}
		}

		/**
		 * Parsing is left to NameParser with this resolver's namespace source. A
		 * NamespaceException is printed and then rethrown, so the caller still receives it.
		 */
		public QName getQName(final String name) throws IllegalNameException, NamespaceException
		{
			QName ret = null;
			try
			{
				ret = NameParser.parse(name, nsResolver, NameFactoryImpl.getInstance());
			}
			catch (final NamespaceException e)
			{
				e.printStackTrace();
				throw e;
			}
			return ret;
		}
	}

	private class LocalNamespaceResolver implements NamespaceResolver, Serializable
	{

		private static final long	serialVersionUID	= 1L;

		/**
		 * Both maps are filled from nsMap in the constructor. uriToPrefix serves getJCRName, and
		 * prefixToURI serves parsing.
		 */
		private Map<String, String>	prefixToURI			= new HashMap<String, String>();
		private Map<String, String>	uriToPrefix			= new HashMap<String, String>();

		/**
		 * Each row is prefix then URI. The last row pairs the empty prefix with the empty URI, so
		 * a QName with no namespace prints as its bare local part.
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

		/**
		 * nsMap is already initialized when this body runs; a repeated prefix or URI would keep
		 * the later row.
		 */
		public LocalNamespaceResolver()
		{
			for (int i = 0; i < nsMap.length; i++)
			{
				prefixToURI.put(nsMap[i][0], nsMap[i][1]);
				uriToPrefix.put(nsMap[i][1], nsMap[i][0]);
			}

		}

		/**
		 * Returns null for an unregistered URI instead of throwing; getJCRName turns that null
		 * into the exception.
		 */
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

		/**
		 * Prefixes in the string are resolved through the shared name resolver.
		 */
		public Path getQPath(final String path) throws MalformedPathException, IllegalNameException, NamespaceException
		{
			return PathParser.parse(path, resolver, pathFactory);
		}

		/**
		 * Rebuilds the string one element at a time: a slash before every element after the first,
		 * current as ., parent as .., and any other element as its prefixed name. For example,
		 * current, parent and jcr:content with index 3 give ./../jcr:content[3].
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
				// Only a path made of the root alone prints as /; a root followed by other
				// elements falls through to the name branch.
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
							// Index 1 or lower is left out of the text.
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
