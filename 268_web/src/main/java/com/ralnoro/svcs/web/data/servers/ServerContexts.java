/*
 * Wraps a collection of ServerContextData as the root element serverContexts and writes each item
 * as a servercontext element. The list constructor keeps the caller's collection itself, so later
 * changes to it show in the output.
 */
package com.ralnoro.svcs.web.data.servers;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of serverContexts.
 */
@XmlRootElement(name = "serverContexts")
public class ServerContexts
{
	Collection<ServerContextData>	serverContexts;

	public ServerContexts()
	{
		this.serverContexts = new ArrayList<>();
	}

	public ServerContexts(Collection<ServerContextData> list)
	{
		this.serverContexts = list;
	}

	@XmlElement(name = "servercontext")
	public Collection<ServerContextData> getServerContexts()
	{
		return this.serverContexts;
	}
}
