/*
 * Wraps a ServerComponent for XML output and adds its connections and its links to the server
 * fields of ServerBaseData. Each getter builds fresh data objects from the wrapped component on
 * every call, so nothing is cached beyond the component and the doFull flag inherited from the
 * base, and changes to the component appear at the next serialization.
 */
package com.ralnoro.svcs.web.data.servers;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.resource.platform.machine.client.Machine;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerComponent;
import com.ralnoro.svcs.resource.platform.software.client.COMConnection;
import com.ralnoro.svcs.resource.platform.software.client.Connection;
import com.ralnoro.svcs.resource.platform.software.client.SASClientConnection;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A server component (a server): in its full form with its connections, and linked to the machines
 * it runs on (/content/50/{id}).
 */
@XmlRootElement(name = "serverComponent")
public class ServerComponentData extends ServerBaseData
{
	/**
	 * The same object the base class holds as server, kept with its narrower type so the getters
	 * can reach connections and machines without casts.
	 */
	ServerComponent serverComponent;

	public ServerComponentData()
	{
		// JAXB needs the no-argument constructor, which wraps an empty component in short form.
		this(new ServerComponent());
	}

	public ServerComponentData(ServerComponent serverComponent)
	{
		this(serverComponent, false);
	}

	public ServerComponentData(ServerComponent serverComponent, boolean doFull)
	{
		super(serverComponent, doFull);
		this.serverComponent = serverComponent;
	}

	@XmlElement
	public Connections getConnections()
	{
		ReferenceList<Connection> ref = serverComponent.getConnections();
		// Connections appear only in the full form; a missing reference list or target list also
		// gives null, so JAXB leaves the element out instead of writing an empty one.
		if (!doFull || ref == null || ref.getTargetList() == null)
		{
			return null;
		}
		List<ConnectionData> data = new ArrayList<ConnectionData>();
		for (Connection connection : ref.getTargetList())
		{
			// Each connection is wrapped by the data class that matches its runtime type, tested
			// SAS client first and then COM; any other kind falls back to the generic
			// ConnectionData, so no connection is dropped.
			if (connection instanceof SASClientConnection)
			{
				data.add(new SASClientConnectionData((SASClientConnection) connection));
			}
			else if (connection instanceof COMConnection)
			{
				data.add(new COMConnectionData((COMConnection) connection));
			}
			else
			{
				data.add(new ConnectionData(connection));
			}
		}
		return new Connections(data);
	}

	@XmlElementWrapper(name = "links")
	@XmlElement(name = "link")
	public List<Link> getLinks()
	{
		// Starts from the self link that the base class builds and adds one machine link per
		// target, whatever doFull is; a component on two machines gives three links.
		List<Link> links = getLinkList();
		ReferenceList<Machine> machines = serverComponent.getMachines();
		if (machines != null && machines.getTargetList() != null)
		{
			for (Machine machine : machines.getTargetList())
			{
				links.add(new Link("GET", "machine", "/content/50/" + ContentRESTUtils.getIdForLink(machine.getId())));
			}
		}
		return links;
	}

	/**
	 * Returns the wrapped instance, the same object the getters read from.
	 */
	public ServerComponent toServerComponent()
	{
		return serverComponent;
	}
}
