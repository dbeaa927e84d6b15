/*
 * Maps Directory connection points whose directory serves exactly one server context during
 * content promotion. isMappingFor decides which source directories qualify and stores their path,
 * server context id and server context name on the connection point. findDefaultMapping and
 * mapConnection build an XMLSelect filter for a Directory with that path deployed on the target
 * server context. The target context comes from the parent connection's target: a LogicalServer's
 * first used-by component, or the target id itself otherwise. getParentId ties each directory to
 * its server context, and isStrictDependency marks that dependency as strict.
 */
package com.ralnoro.svcs.scheduling.server.dao;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.client.ValidationResponse;
import com.ralnoro.svcs.content.lifecycle.client.ValidationState;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionDependency;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.MappingDiscovery;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.MappingValueProvider;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRPromptedConnectionMapping;
import com.ralnoro.svcs.content.transport.client.mapping.PromptType;
import com.ralnoro.svcs.resource.platform.directory.client.DirectoryService;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Directory;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
@ConnectionType(typeNames=
	{ "Directory" })
public class DeploymentDirectoryConnectionMapping extends AbstractOMRPromptedConnectionMapping	
	implements ConnectionDependency, MappingValueProvider, MappingDiscovery
{
	@Autowired private DirectoryService _directoryService;
	// Property keys written by isMappingFor and read by findDefaultMapping, getParentId and
	// getMappingValue.
	static final String TYPE_NAME = "DeploymentDirectory";
	static final String DIRECTORY_NAME_PROPERTY = "DeploymentDirectoryPath";
	static final String SERVERCONTEXT_NAME_PROPERTY = "ServerContextName";
	static final String SERVERCONTEXT_ID_PROPERTY = "ServerContextId";
	
	public String getMappingName()
	{
		return TYPE_NAME;
	}

	public PromptType getConnectionPromptType()
	{
		return PromptType.VALUE_CHOOSER;
	}
	
	// When no filter can be built because a value cannot be quoted, the connection point is
	// returned unchanged. Otherwise the base mapConnection performs the search.
	public <T extends TransportNode> ConnectionPoint mapConnection(ConnectionPoint cp, String targetValue, ContentOperation<T> operation)
		throws ConnectionNotMappedException
	{
		FilterInterface filter = createTargetFilter(cp, targetValue, operation);
		if (filter != null)
		{
			cp = mapConnection(cp, targetValue, filter, true, operation);
		}
		
		return cp;
	}
	
	// Searches with the path stored by isMappingFor. The result is null when the filter cannot be
	// built.
	public <T extends TransportNode> String findDefaultMapping(ConnectionPoint cp, ContentOperation<T> operation)
		throws ConnectionNotMappedException
	{
		// Find the physical directory
		return getConnectionPointId(cp, cp.getProperty(DIRECTORY_NAME_PROPERTY), operation);
	}

	private String getConnectionPointId(ConnectionPoint cp, String targetDir, ContentOperation<?> operation)
		throws ConnectionNotMappedException
	{
		FilterInterface filter = createTargetFilter(cp, targetDir, operation);
		if (filter == null) return null;

		return searchForConnectionPointId(filter);
	}

	private FilterInterface createTargetFilter(ConnectionPoint cp, String targetDir, ContentOperation<?> operation)
		throws ConnectionNotMappedException
	{
		// Find the parent mapping corresponding to target server
		String targetServerId = null;
		// A missing parent connection, or a parent with no target id, stops mapping with a
		// WARNING-level ConnectionNotMappedException.
		ConnectionPoint parentConnection = cp.getParentConnection();
		if (parentConnection != null)
		{
			targetServerId = parentConnection.getTargetId();
		}

		if (targetServerId == null)
		{
			// handle error
			String msg = RB.getStringResource("DeploymentDirectoryConnectionMapping.MissingParentConnection.txt", operation.getLocale());
			ValidationResponse validation = new ValidationResponse(msg, ValidationState.WARNING);
			throw new ConnectionNotMappedException(validation);
		}

		// Find the target server context
		String targetServerContextId = null;
		OMRRepositoryKey key = new OMRRepositoryKey(targetServerId);
		// The repository key's type decides how the server context is found. The comparison with
		// "LogicalServer" ignores case.
		if (isLogicalServerConnection(key))
		{
			String template = "<Templates><LogicalServer><UsedByComponents/></LogicalServer></Templates>";
			MetadataTemplate metadataTemplate = getMetadataTemplate();
			BrowseMetadataInterface browseMetadata = metadataTemplate.fetchBrowseMetadataById(targetServerId, template);
			if (browseMetadata != null)
			{
				List<BrowseMetadataInterface> serverContexts = (List) browseMetadata.get("UsedByComponents");
				if (serverContexts != null && !serverContexts.isEmpty())
				{
					// Only the first used-by component is taken as the server context.
					BrowseMetadataInterface serverContext = serverContexts.get(0);
					targetServerContextId = serverContext.getReposId();
				}
			}
			// A logical server with no used-by components raises a warning that names the parent
			// connection.
			if (targetServerContextId == null)
			{
				// handle error
				String msg = Message.format(
					RB.getStringResource("DeploymentDirectoryConnectionMapping.MissingAppServer.fmt.txt", operation.getLocale()),
					parentConnection.getName());
				ValidationResponse validation = new ValidationResponse(msg, ValidationState.WARNING);
				throw new ConnectionNotMappedException(validation);
			}
		}
		else
		{
			// For a target that is not a logical server, the target id itself is used as the
			// server context id.
			targetServerContextId = key.getId();
		}

		// Create the filter for target Directory
		String dirLiteral = toSearchLiteral(targetDir);
		String contextLiteral = toSearchLiteral(targetServerContextId);
		// If either value contains both quote kinds it cannot be quoted, so null is returned and
		// callers skip the search.
		if (dirLiteral == null || contextLiteral == null)
		{
			return null;
		}
		FilterInterface filter = new Filter();
		filter.setType("Directory");
		String search =
				"<XMLSelect search=\"*[@DirectoryName=" + dirLiteral + "]"
						+ "[DeployedComponents/*[@Id=" + contextLiteral + "]]\"/>";
		filter.setExplicitSearchString("omi", search);
		
		return filter;
	}

	// Quotes a value for the search, which sits inside a double-quoted XML attribute. A value
	// without an apostrophe is single-quoted, e.g. a<b gives 'a&lt;b'. Otherwise &quot; is the
	// quote, e.g. O'Brien gives &quot;O'Brien&quot;. A value with both quote kinds returns null.
	private static String toSearchLiteral(String value)
	{
		// String.valueOf turns a null value into the text "null", which is then quoted like any
		// other value.
		String text = String.valueOf(value);
		String quote;
		if (text.indexOf('\'') < 0)
		{
			quote = "'";
		}
		else if (text.indexOf('"') < 0)
		{
			quote = "&quot;";
		}
		else
		{
			return null;
		}
		StringBuilder sb = new StringBuilder(quote);
		for (char c : text.toCharArray())
		{
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				// Only reachable when the quote is an apostrophe, because &quot; quoting is chosen
				// only for values without a double quote.
				case '"': sb.append("&quot;"); break;
				default: sb.append(c);
			}
		}
		return sb.append(quote).toString();
	}

	private boolean isLogicalServerConnection(OMRRepositoryKey key)
	{
		return "LogicalServer".equalsIgnoreCase(key.getType());
	}

	public String getTypeLabel(Locale locale)
	{
		return RB.getStringResource("DeploymentDirectoryConnectionMapping.TypeLabel.txt", locale);
	}

	@Override
	public String getParentId(ConnectionPoint child)
	{
		// Returns the server context id stored by isMappingFor; the result is null for a point
		// that was never accepted.
		return child.getProperty(SERVERCONTEXT_ID_PROPERTY);
	}
	
	public boolean isStrictDependency()
	{
		return true;
	}
		
	public boolean isMappingFor(ConnectionPoint cp) 
	{
		// Filter out "SP Source Directory"
		if (cp.getName().equals("SP Source Directory"))
		{
			return false;
		}
		
		// Does this directory connection point act as a deployment
		// directory connection point?
		String dirID = cp.getSourceId();
		Directory directory = _directoryService.getDirectoryById(new ObjectIdentity(51L, dirID));
		
		// An unknown directory id throws a RuntimeException instead of returning false.
		if (directory == null)
		{
			// Sanity check
			String msg = Message.format(RB.getStringResource("DeploymentDirectoryConnectionMapping.MissingDirectory.fmt.txt"), dirID);
			throw new RuntimeException(msg);
		}
		
		if (!isDirectoryADeploymentDirectory(directory))
		{
			return false;
		}
		
		// Get server context using this directory
		ReferenceList<SoftwareResourceBase> serversReferenceList = directory.getServers();
		@SuppressWarnings("unchecked")
		ArrayList<SoftwareResourceBase> servers = (ArrayList<SoftwareResourceBase>) serversReferenceList.getTargetList();
		// A directory with no servers or with several servers is not treated as a deployment
		// directory.
		if (servers.size() != 1) return false;

		SoftwareResourceBase server = servers.get(0);

		// Properties are stored only on acceptance, so the readers of these keys see them only for
		// accepted points.
		cp.addProperty(DIRECTORY_NAME_PROPERTY, directory.getDirectoryPath());
		cp.addProperty(SERVERCONTEXT_ID_PROPERTY, server.getId());
		cp.addProperty(SERVERCONTEXT_NAME_PROPERTY, server.getName());
		
		return true;
	}
	
	// Returns false for a null directory name or the name "SP Source Directory", and true
	// otherwise.
	private boolean isDirectoryADeploymentDirectory(Directory dir)
	{
		String name = dir.getName();
		if (name == null) return false;

		if (name.equals("SP Source Directory"))
		{
			return false;
		}
		return true;
	}

	public String getMappingAttribute(ConnectionPoint cp)
	{
		return "Directory";
	}

	public String getMappingValue(ConnectionPoint cp)
	{
		// The mapping value is the directory path stored by isMappingFor.
		return cp.getProperty(DIRECTORY_NAME_PROPERTY);
	}
}
