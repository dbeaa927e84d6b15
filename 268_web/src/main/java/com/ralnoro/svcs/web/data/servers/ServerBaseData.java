package com.ralnoro.svcs.web.data.servers;

import com.ralnoro.svcs.resource.platform.serverdata.client.InitProcess;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerBase;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A server of the server data model. Its full form (doFull) also carries its service types and the
 * processes that start it, and subclasses add the servers it holds.
 */
public class ServerBaseData extends SoftwareResourceBaseData
{
	ServerBase server;

	/** Whether this server is written in its full form. */
	protected boolean doFull;

	public ServerBaseData(ServerBase server)
	{
		this(server, false);
	}

	public ServerBaseData(ServerBase server, boolean doFull)
	{
		super(server);
		this.server = server;
		this.doFull = doFull;
	}

	@XmlElementWrapper(name = "serviceTypes")
	@XmlElement(name = "serviceType")
	public List<String> getServiceTypes()
	{
		return doFull ? server.getServiceTypes() : null;
	}

	@XmlElement
	public InitProcesses getInitProcesses()
	{
		if (!doFull || server.getInitProcesses() == null)
		{
			return null;
		}
		List<InitProcessData> processes = new ArrayList<InitProcessData>();
		for (InitProcess process : server.getInitProcesses())
		{
			processes.add(new InitProcessData(process));
		}
		return new InitProcesses(processes);
	}
}
