package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionDependency;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.MappingValueProvider;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRContentNodeConnectionMapping;
import com.ralnoro.svcs.content.transport.client.mapping.PromptProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringEscapeUtils;
import org.springframework.stereotype.Repository;

/**
 * Connection mapping for libraries and database schemas.
 */
@Repository
@ConnectionType(typeNames = { "Library", "DatabaseSchema" })
public class LibraryMapping extends AbstractOMRContentNodeConnectionMapping
		implements MappingValueProvider, ConnectionDependency {

	// Property keys stored on connection points; the attribute mappings below write values under
	// these names and the methods here read them back.
	public static final String PROPERTY_LIBRARY_ID = "LibraryId";

	public static final String PROPERTY_LIBRARY_NAME = "LibraryName";

	public static final String PROPERTY_LIBRARY_PATH = "LibraryPath";

	public static final String PROPERTY_SERVER_ID = "ServerId";

	public static final String PROPERTY_SERVER_NAME = "ServerName";

	public static final String PROPERTY_ASSIGNED_SERVERS = "AssignedServers";

	public static final String PROPERTY_LIBREF = "Libref";

	public static final String PROPERTY_ENGINE = "Engine";

	// Shared by every library connection point and returned as is from getAttributeMapping.
	// Server_ref is declared first because the following entries refer back to it by name as
	// &Server_ref.
	private static final List<AttributeMapping> LIBRARY_MAPPING;

	static {
		LIBRARY_MAPPING = new ArrayList<AttributeMapping>(4);
		LIBRARY_MAPPING.add(new AttributeMapping("Server_ref", "Reference", "/DeployedComponents/ServerContext"));
		LIBRARY_MAPPING.add(new AttributeMapping(PROPERTY_SERVER_ID, "String", "&Server_ref@Id"));
		LIBRARY_MAPPING.add(new AttributeMapping(PROPERTY_SERVER_NAME, "String", "&Server_ref@Name"));
		LIBRARY_MAPPING.add(new AttributeMapping(PROPERTY_LIBREF, "String", "@Libref"));
		LIBRARY_MAPPING.add(new AttributeMapping(PROPERTY_ENGINE, "String", "@Engine"));
	}

	// Schema entries reach the server through the owning library. Library_ref is declared before
	// every &Library_ref entry, and Server_ref before the &Server_ref entries.
	private static final List<AttributeMapping> SCHEMA_MAPPING;
	static {
		SCHEMA_MAPPING = new ArrayList<AttributeMapping>(8);
		SCHEMA_MAPPING.add(new AttributeMapping("Library_ref", "Reference", "/UsedByPackages/SASLibrary"));
		SCHEMA_MAPPING.add(new AttributeMapping(PROPERTY_LIBRARY_PATH, "ContentPath", "&Library_ref"));
		SCHEMA_MAPPING.add(new AttributeMapping(PROPERTY_LIBRARY_ID, "String", "&Library_ref@Id"));
		SCHEMA_MAPPING.add(new AttributeMapping(PROPERTY_LIBRARY_NAME, "String", "&Library_ref@Name"));
		SCHEMA_MAPPING.add(new AttributeMapping(PROPERTY_LIBREF, "String", "&Library_ref@Libref"));
		SCHEMA_MAPPING.add(new AttributeMapping(PROPERTY_ENGINE, "String", "&Library_ref@Engine"));
		SCHEMA_MAPPING.add(new AttributeMapping("Server_ref", "Reference", "&Library_ref/DeployedComponents/ServerContext"));
		SCHEMA_MAPPING.add(new AttributeMapping(PROPERTY_SERVER_ID, "String", "&Server_ref@Id"));
		SCHEMA_MAPPING.add(new AttributeMapping(PROPERTY_SERVER_NAME, "String", "&Server_ref@Name"));
	}

	/**
	 * {@inheritDoc }
	 */
	@Override
	public String getMappingName() {
		return "Library";
	}

	/**
	 * {@inheritDoc }
	 */
	@Override
	public String getTypeLabel(Locale locale) {
		return RB.getStringResource("LibraryMapping", ".Label.txt", locale);
	}

	// Fills the server properties only when the connection point arrives without a server id. The
	// id is looked up from the library itself, or for a schema from LibraryId plus "/SASLibrary".
	// Example: LibraryId "X" gives "X/SASLibrary". With no library id, or no assigned servers,
	// nothing is added.
	@Override
	public void afterCreation(ConnectionPoint cp) {
		super.afterCreation(cp);

		// does the connection point already have a server id?
		String serverId = cp.getProperty(PROPERTY_SERVER_ID);
		if (serverId == null) {
			// get all servers using the library if the library is targeted or the schema's library
			// if not targeted or the library is not known then there is nothing we can do
			String schemaLibraryId = cp.getProperty(PROPERTY_LIBRARY_ID);
			String libraryId = isLibraryConnection(cp) ? cp.getSourceId()
					: (schemaLibraryId == null ? null : schemaLibraryId + '/' + "SASLibrary");
			if (libraryId != null) {
				try {
					List<BrowseMetadataInterface> servers = LibraryDAOUtil.getAssignedServerNames(getMetadataTemplate().getServer(), libraryId);
					// The first server returned becomes ServerId and ServerName. Every server name
					// is also kept in AssignedServers. Example: servers S1 and S2 give
					// <Servers><Server Name="S1"/><Server Name="S2"/></Servers>.
					if (!servers.isEmpty()) {
						// if server property not provided then use first server encountered
						BrowseMetadataInterface mainServer = servers.get(0);
						cp.addProperty(PROPERTY_SERVER_ID, mainServer.getReposId());
						cp.addProperty(PROPERTY_SERVER_NAME, mainServer.getName());

						// serialize all assigned servers
						StringBuilder sb = new StringBuilder();
						sb.append("<Servers>");
						for (BrowseMetadataInterface server : servers) {
							sb.append("<Server Name=\"").append(StringEscapeUtils.escapeXml(server.getName())).append("\"/>");
						}
						sb.append("</Servers>");
						cp.addProperty(PROPERTY_ASSIGNED_SERVERS, sb.toString());
					}
				} catch (Exception e) {
					// Any lookup failure is rethrown unchecked, so creating the connection point
					// fails.
					throw new ContentRuntimeException(e.getMessage(), e);
				}
			}
		}
	}

	// Appends a type suffix to the stored server id. Example: ServerId "X" gives "X/ServerContext"
	// for a library and "X/ServerComponent" for a schema.
	@Override
	public String getParentId(ConnectionPoint child) {
		// returns the server assigned to this library or schema
		String serverId = child.getProperty(PROPERTY_SERVER_ID);
		if (isLibraryConnection(child)) {
			serverId += "/ServerContext";
		} else {
			serverId += "/ServerComponent";
		}
		return serverId;
	}

	@Override
	public boolean isStrictDependency() {
		return false;
	}

	// Adds Server, Libref and Engine rows after the base rows. Target values are filled only when
	// the connection point already has a target id and the browse finds that object. Browse
	// failures become a checked ContentException.
	@Override
	public List<PromptProperties> getConnectionProperties( ConnectionPoint cp, Locale locale) throws ContentException {
		List<PromptProperties> props = super.getConnectionProperties(cp, locale);

		// include the server
		PromptProperties serverProp = new PromptProperties();
		serverProp.setLabel("Server");
		serverProp.setSourceValue(cp.getProperty(PROPERTY_SERVER_NAME));
		props.add(serverProp);

		// include the libref
		PromptProperties librefProp = new PromptProperties();
		librefProp.setLabel("Libref");
		librefProp.setSourceValue(cp.getProperty(PROPERTY_LIBREF));
		props.add(librefProp);

		// include the engine
		PromptProperties engineProp = new PromptProperties();
		engineProp.setLabel("Engine");
		engineProp.setSourceValue(cp.getProperty(PROPERTY_ENGINE));
		props.add(engineProp);

		// does the cp have a target id?
		if (cp.getTargetId() != null) {
			try {
				ServerInterface server = getMetadataTemplate().getServer();
				Filter filter = new Filter();
				String template = "<Templates><SASLibrary Libref=\"\" Engine=\"\"><DeployedComponents/></SASLibrary></Templates>";
				filter.setOMRTemplate(template);
				BrowseMetadataInterface browse = server.browseFetch(cp.getTargetId(),
						filter);
				if (browse != null) {
					// set target libref
					librefProp.setTargetValue((String) browse.get(PROPERTY_LIBREF));
					// set target engine
					engineProp.setTargetValue((String) browse.get(PROPERTY_ENGINE));
				}
			} catch (Exception e) {
				throw new ContentException(e.getLocalizedMessage(), e);
			}
		}
		return props;
	}

	/**
	 * {@inheritDoc }
	 */
	@Override
	public List<AttributeMapping> getAttributeMapping(ConnectionPoint cp) {
		// Any type other than Library or DatabaseSchema gets null.
		if (isLibraryConnection(cp)) {
			return LIBRARY_MAPPING;
		} else if (isDatabaseSchemaConnection(cp)) {
			return SCHEMA_MAPPING;
		}
		return null;
	}

	/**
	 * {@inheritDoc }
	 */
	@Override
	public <T extends TransportNode> boolean isConnectionActive(ConnectionPoint cp,
			ContentOperation<T> operation) {
		// always ask the parent if this is a library connection
		if (isLibraryConnection(cp)) {
			// For a schema, the result depends on its library's node in this operation. If that
			// node exists, the schema is active only while the node is not selected. Otherwise the
			// connection point's own flag decides.
			return super.isConnectionActive(cp, operation);
		}
		// check that the schema's library is selected
		T node = getLibraryTransportNode(cp, operation);

		if (node != null) {
			return !operation.getSelectionModel().isObjectSelected(node);
		}
		return cp.isActive();
	}

	/**
	 * {@inheritDoc }
	 */
	@Override
	public <T extends TransportNode> String findDefaultMapping(ConnectionPoint cp,
			ContentOperation<T> operation) throws ConnectionNotMappedException {

		// check if can satisfy with the base implementation first
		String targetId = super.findDefaultMapping(cp, operation);
		if (targetId != null) {
			return targetId;
		}

		// is there an available server id?
		String sourceServerName = cp.getProperty(PROPERTY_SERVER_NAME);
		String targetServerId = getTargetServerId(cp);

		// does the server id represent an external repository?
		if (targetServerId != null) {
			// Only the id part of the repository key is used in the search.
			OMRRepositoryKey key = new OMRRepositoryKey(targetServerId);
			targetServerId = key.getId();
		}

		// try find the best library match
		if (isLibraryConnection(cp)) {

			// must have name of server to match from OR server id
			if ((sourceServerName == null) && (targetServerId == null)) {
				return null;
			}
			// search all libraries with the same name
			// resolve using the server if it is available
			String nameLiteral = toSearchLiteral(cp.getName());
			String serverLiteral = toSearchLiteral(targetServerId != null ? targetServerId : sourceServerName);
			// A name or server containing an apostrophe cannot be quoted, so no default mapping is
			// attempted.
			if ((nameLiteral == null) || (serverLiteral == null)) {
				return null;
			}
			StringBuilder sb = new StringBuilder();
			sb.append("<XMLSelect search=\"*[@Name=" + nameLiteral + " and @PublicType='Library']");

			// does server id exist and map to a server deployed component?
			if (targetServerId != null) {
				sb.append("[DeployedComponents/*[@Id=" + serverLiteral + "]]\"/>");
			} else {
				// could not resolve using id so fall back to using name
				sb.append("[DeployedComponents/*[@Name=" + serverLiteral + "]]\"/>");
			}

			FilterInterface filter = new Filter();
			filter.setType("SASLibrary");
			filter.setExplicitSearchString("omi", sb.toString());
			return searchForConnectionPointId(filter);

		} else if (isDatabaseSchemaConnection(cp)) {
			// use name of the package the schema was located in

			// try find library that we now should have mapped
			String targetLibraryId = null;
			// A schema first tries the library already mapped in this operation. Only an
			// ImportNode carries that target id.
			T node = getLibraryTransportNode(cp, operation);
			if ((node != null) && (node instanceof ImportNode)) {
				// get the library id
				targetLibraryId = ((ImportNode) node).getTargetId();
			}

			StringBuilder sb = new StringBuilder();
			String nameLiteral = toSearchLiteral(cp.getName());
			if (nameLiteral == null) {
				return null;
			}
			if (targetLibraryId != null) {
				// if it is the id of a repository we need to remove this part
				OMRRepositoryKey key = new OMRRepositoryKey(targetLibraryId);
				String libraryIdLiteral = toSearchLiteral(key.getId());
				if (libraryIdLiteral == null) {
					return null;
				}
				sb.append("<XMLSelect search=\"*[@Name=" + nameLiteral + "]");
				sb.append("[UsedByPackages/SASLibrary[@Id=" + libraryIdLiteral + "]]\"/>");
			} else {
				// Without a mapped library, the schema is found through the library name together
				// with the server, matched by Id or by name as for libraries.
				String libraryName = cp.getProperty(PROPERTY_LIBRARY_NAME);

				// if server id or name not present and resolved library does not exist then nothing we can do to resolve
				if ((libraryName == null) || ((sourceServerName == null) && (targetServerId == null))) {
					return null;
				}
				String libraryNameLiteral = toSearchLiteral(libraryName);
				String serverLiteral = toSearchLiteral(targetServerId != null ? targetServerId : sourceServerName);
				if ((libraryNameLiteral == null) || (serverLiteral == null)) {
					return null;
				}
				// now search using server name and/or id
				sb.append("<XMLSelect search=\"*[@Name=" + nameLiteral + "]");
				// include the library name
				sb.append("[UsedByPackages/SASLibrary[@Name=" + libraryNameLiteral + "]");

				// select on the server
				if (targetServerId != null) {
					sb.append("/DeployedComponents/*[@Id=" + serverLiteral + "]]\"/>");
				} else {
					// could not resolve using id so fall back to using name
					sb.append("/DeployedComponents/*[@Name=" + serverLiteral + "]]\"/>");
				}
			}
			FilterInterface filter = new Filter();
			filter.setType("DatabaseSchema");
			filter.setExplicitSearchString("omi", sb.toString());
			return searchForConnectionPointId(filter);
		}

		return null;
	}

	/**
	 * Return the target server id using the connection point parent id.
	 *
	 * @param cp
	 *            the connection point.
	 *
	 * @return the server id.
	 */
	private String getTargetServerId(ConnectionPoint cp) {
		// Without a stored server id there is no target server id. Otherwise the id is the parent
		// id, so it carries the "/ServerContext" or "/ServerComponent" suffix before being parsed
		// as a repository key.
		if (cp.getProperty(PROPERTY_SERVER_ID) == null) {
			return null;
		}
		return getParentId(cp);
	}

	/**
	 * Return the value as a quoted literal for an XMLSelect search attribute.
	 *
	 * @param value
	 *            the value.
	 *
	 * @return the quoted literal or <code>null</code> if the value cannot be expressed as a literal.
	 */
	private static String toSearchLiteral(String value) {
		// Wraps the value in single quotes and escapes &, <, > and " for the enclosing XML
		// attribute. Example: A&B becomes 'A&amp;B'. Any apostrophe returns null, because it would
		// end the quoted literal.
		String text = String.valueOf(value);
		if (text.indexOf('\'') >= 0) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length() + 2);
		sb.append('\'');
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			default:
				sb.append(c);
			}
		}
		sb.append('\'');
		return sb.toString();
	}

	/**
	 * Return <code>true</code> if this is the library connection point.
	 *
	 * @param cp
	 *            the connection point.
	 *
	 * @return <code>true</code> if this is the library connection point.
	 */
	private boolean isLibraryConnection(ConnectionPoint cp) {
		// Both type checks ignore case, matching the type names declared in @ConnectionType.
		return "Library".equalsIgnoreCase(cp.getTypeName());
	}

	/**
	 * Return <code>true</code> if this is the database schema connection point.
	 *
	 * @param cp
	 *            the connection point.
	 *
	 * @return <code>true</code> if this is the database schema connection point.
	 */
	private boolean isDatabaseSchemaConnection(ConnectionPoint cp) {
		return "DatabaseSchema".equalsIgnoreCase(cp.getTypeName());
	}

	/**
	 * Return the mapping attribute.
	 *
	 * @param cp the connection point.
	 *
	 * @return the mapping attribute.
	 */
	@Override
	public String getMappingAttribute(ConnectionPoint cp) {
		return "Path";
	}

	/**
	 * Returns the mapping value.
	 *
	 * @param cp
	 *            the connection point.
	 *
	 * @return the mapping value.
	 */
	@Override
	public String getMappingValue(ConnectionPoint cp) {
		// A schema maps by its library's content path; other content connection points map by
		// their own source path. Anything else gets null.
		if (isDatabaseSchemaConnection(cp)) {
			String libraryPath = cp.getProperty(PROPERTY_LIBRARY_PATH);
			return libraryPath;
		} else if (cp instanceof ContentConnectionPoint) {
			return ((ContentConnectionPoint) cp).getSourcePath();
		}
		return null;
	}

	/**
	 * Return the {@code TransportNode} identified by the connection point.
	 * <p>
	 * Must be called for schema connection points only.
	 *
	 * @param cp
	 *            the connection point.
	 *
	 * @param operation
	 *            the operation.
	 *
	 * @return the transport node.
	 */
	private <T extends TransportNode> T getLibraryTransportNode(ConnectionPoint cp,
			ContentOperation<T> operation) {
		// The node id is LibraryId plus "/SASLibrary". With no LibraryId the result is null.
		String libraryId = cp.getProperty(PROPERTY_LIBRARY_ID);
		if (libraryId != null) {
			String id = libraryId + '/' + "SASLibrary";
			return operation.getOperationNode(id);
		}
		return null;
	}

	/**
	 * Maps the connection to the selected target id.
	 *
	 * @param cp               the connection point.
	 * @param targetValue
	 *            the selected target id to try.
	 * @param operation        the operation.
	 *
	 * @return the mapped connection point.
	 *
	 * @throws ConnectionNotMappedException
	 *             when target id is not valid.
	 */
	@Override
	public <T extends TransportNode> ConnectionPoint mapConnection(ConnectionPoint cp, String targetValue,
			ContentOperation<T> operation) throws ConnectionNotMappedException {
		ConnectionPoint mappedCP = super.mapConnection(cp, targetValue, operation);

		// if the mapped parent is a DatabaseSchema we must override the default behavior
		// and map it properly from library
		if ((mappedCP.getTargetId() != null) && isDatabaseSchemaConnection(mappedCP)) {
			String template = "<Templates><SASLibrary><UsingPackages/></SASLibrary></Templates>";

			BrowseMetadataInterface browseLibrary = getMetadataTemplate().searchBrowseMetadataById(mappedCP.getTargetId(), template);
			if (browseLibrary != null) {
				List<BrowseMetadataInterface> schemas = (List<BrowseMetadataInterface>) browseLibrary
						.get("UsingPackages");

				if ((schemas != null) && !schemas.isEmpty()) {
					for (BrowseMetadataInterface browseSchema : schemas) {
						if ("DatabaseSchema".equalsIgnoreCase(browseSchema.getNativeType())) {
							String schemaId = browseSchema.getReposId() + '/' + browseSchema.getNativeType();
							mappedCP.setTargetId(schemaId);
							break;
						}
					}
				}
			}
		}
		return mappedCP;
	}
}
