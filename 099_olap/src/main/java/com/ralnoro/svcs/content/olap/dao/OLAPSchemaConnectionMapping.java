package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionDependency;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRContentNodeConnectionMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.springframework.stereotype.Repository;

@Repository
@ConnectionType(typeNames = "OLAPSchema")
public class OLAPSchemaConnectionMapping extends AbstractOMRContentNodeConnectionMapping implements ConnectionDependency
{
	private static final String MAPPING_NAME = "OLAP Schema";

	public static final String PROPERTY_SERVER_ID = "ServerId";
	public static final String PROPERTY_SERVER_NAME = "ServerName";

	private static final List<AttributeMapping> SCHEMA_MAPPING = new ArrayList<AttributeMapping>(4);

	static
	{
		// ServerId and ServerName are both read through Server_ref, the schema's ServerContext
		// reference.
		SCHEMA_MAPPING.add(new AttributeMapping("Server_ref", "Reference",
				"/DeployedComponents/ServerContext"));
		SCHEMA_MAPPING.add(new AttributeMapping(PROPERTY_SERVER_ID, "String", "&Server_ref@Id"));
		SCHEMA_MAPPING
				.add(new AttributeMapping(PROPERTY_SERVER_NAME, "String", "&Server_ref@Name"));
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRContentNodeConnectionMapping#getAttributeMapping()
	 */
	@Override
	public List<AttributeMapping> getAttributeMapping(ConnectionPoint cp)
	{
		return SCHEMA_MAPPING;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.svcs.content.lifecycle.dao.mapping.AbstractConnectionMapping#getTypeLabel(java.util.Locale)
	 */
	@Override
	public String getTypeLabel(Locale locale)
	{
		return RB.getStringResource("OLAPSchemaConnectionMapping.TypeLabel.txt", locale);
	}

	@Override
	public String getMappingName()
	{
		return MAPPING_NAME;
	}

	@Override
	public String getParentId(ConnectionPoint child)
	{
		String serverId = child.getProperty(PROPERTY_SERVER_ID);
		// A server id X gives the parent id X/ServerContext. Without a ServerId property there is
		// no parent.
		return serverId == null ? null : serverId + "/ServerContext";
	}

	@Override
	public boolean isStrictDependency()
	{
		return false;
	}

	/**
	 * The default mapping is to link by ServerName and SchemaName if the SchemaName is the same. If the servername is
	 * unknown or does not exist, do not map.
	 * 
	 * @see com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRContentNodeConnectionMapping#findDefaultMapping(com.ralnoro.svcs
	 *      .content.lifecycle.client.ConnectionPoint, com.ralnoro.svcs.content.lifecycle.client.ContentOperation)
	 */
	@Override
	public <T extends TransportNode> String findDefaultMapping(ConnectionPoint cp, ContentOperation<T> operation)
			throws ConnectionNotMappedException
	{
		// The inherited lookup takes precedence; the name-based search below is only a fallback.
		String targetId = super.findDefaultMapping(cp, operation);
		if (targetId != null) { return targetId; }

		// if we cannot find this default then lets try to find a connection point by server and schema name
		final String sourceSchemaName = cp.getName();

		// Get connection point information
		String targetServerId = null;

		final ConnectionPoint parentConnection = cp.getParentConnection();

		// Use the target of the parent server connection, if there is one
		if (parentConnection != null)
		{
			// Matching by a mapped parent server's target id is preferred over matching by server
			// name.
			targetServerId = parentConnection.getTargetId();
		}

		// Lets see if we have a source schema name
		if (sourceSchemaName == null) { return null; }

		// Any value that cannot be quoted aborts the search and leaves the schema unmapped, rather
		// than producing a malformed query.
		final String schemaNameLiteral = toSearchLiteral(String.valueOf(sourceSchemaName));
		if (schemaNameLiteral == null) { return null; }

		final StringBuilder sb = new StringBuilder();

		sb.append("<XMLSelect search=\"*[@Name=" + schemaNameLiteral
				+ " and @PublicType='OLAPSchema']");

		if (targetServerId != null)
		{
			// Generate a filter based on the server ID
			final OMRRepositoryKey key = new OMRRepositoryKey(targetServerId);
			// Only the id part of the repository key is matched, not its type.
			final String serverIdLiteral = toSearchLiteral(String.valueOf(key.getId()));
			if (serverIdLiteral == null) { return null; }
			sb.append("[DeployedComponents/*[@Id=" + serverIdLiteral + "]]\"/>");
		}
		else
		{
			// Generate a filter based on the server Name
			final String serverName = cp.getProperty(PROPERTY_SERVER_NAME);
			if (serverName == null) { return null; }

			final String serverNameLiteral = toSearchLiteral(serverName);
			if (serverNameLiteral == null) { return null; }

			sb.append("[DeployedComponents/*[@PublicType='ApplicationServer' and @Name=" + serverNameLiteral + "]]\"/>");
		}

		// Do an explicit search on the full schema name
		final FilterInterface filter = new Filter();
		filter.setType("OLAPSchema");
		filter.setExplicitSearchString("omi", sb.toString());

		// and search
		return searchForConnectionPointId(filter);
	}// end of findDefaultMapping

	/**
	 * Builds a quoted string literal for use inside the search attribute of an XMLSelect element.
	 * Returns null if the value cannot be expressed as a single literal.
	 */
	private static String toSearchLiteral(String value)
	{
		// The search sits inside a double-quoted XML attribute, so &, <, > and " must be escaped.
		// A value with an apostrophe is wrapped in &quot;, which the XML parser turns into a
		// double quote, so O'Brien becomes &quot;O'Brien&quot;. Other values use single quotes, so
		// A&B becomes 'A&amp;B'. A value holding both quote kinds has no usable delimiter and
		// yields null.
		final boolean hasApostrophe = value.indexOf('\'') >= 0;
		if (hasApostrophe && value.indexOf('"') >= 0) { return null; }
		final String quote = hasApostrophe ? "&quot;" : "'";
		final StringBuilder literal = new StringBuilder(quote);
		for (int i = 0; i < value.length(); i++)
		{
			final char c = value.charAt(i);
			switch (c)
			{
				case '&': literal.append("&amp;"); break;
				case '<': literal.append("&lt;"); break;
				case '>': literal.append("&gt;"); break;
				case '"': literal.append("&quot;"); break;
				default: literal.append(c);
			}
		}
		return literal.append(quote).toString();
	}

}
