/*
 * Wraps a ServerContext for XML output and adds its logical servers and links to the server fields
 * of ServerBaseData. Both getters read the logical servers through logicalServers, so they treat
 * nulls the same way. Only the element list depends on doFull; links are produced in both forms.
 */
package com.ralnoro.svcs.web.data.servers;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.resource.platform.serverdata.client.LogicalServer;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A server context (an application server context): in its full form with its logical servers, and
 * linked to each of them (/content/94/{id}).
 */
@XmlRootElement(name = "serverContext")
public class ServerContextData extends ServerBaseData
{
	/**
	 * Holds the same object as the base, typed as a ServerContext so that its logical servers can
	 * be reached.
	 */
	ServerContext serverContext;

	public ServerContextData()
	{
		this(new ServerContext());
	}

	public ServerContextData(ServerContext serverContext)
	{
		this(serverContext, false);
	}

	public ServerContextData(ServerContext serverContext, boolean doFull)
	{
		super(serverContext, doFull);
		this.serverContext = serverContext;
	}

	@XmlElement
	public LogicalServers getLogicalServers()
	{
		List<LogicalServer> servers = logicalServers();
		// Null when the form is not full or when the context has no logical servers; a list that
		// is present but empty gives an empty LogicalServers wrapper.
		if (!doFull || servers == null)
		{
			return null;
		}
		List<LogicalServerData> data = new ArrayList<LogicalServerData>();
		for (LogicalServer server : servers)
		{
			data.add(new LogicalServerData(server));
		}
		return new LogicalServers(data);
	}

	@XmlElementWrapper(name = "links")
	@XmlElement(name = "link")
	public List<Link> getLinks()
	{
		// The list from getLinkList already holds the self link to /content/42/{id}, because the
		// wrapped object is a ServerContext; each logical server then adds one /content/94 link.
		List<Link> links = getLinkList();
		List<LogicalServer> servers = logicalServers();
		if (servers != null)
		{
			for (LogicalServer server : servers)
			{
				links.add(new Link("GET", "logicalServer", "/content/94/" + ContentRESTUtils.getIdForLink(server.getId())));
			}
		}
		return links;
	}

	/**
	 * Turns both possible nulls, a missing reference list and a missing target list, into a single
	 * null result.
	 */
	private List<LogicalServer> logicalServers()
	{
		ReferenceList<LogicalServer> ref = serverContext.getLogicalServers();
		return ref == null ? null : ref.getTargetList();
	}

	public ServerContext toServerContext()
	{
		return serverContext;
	}
}
