/*
 * Wraps a collection of ServerComponentData as the root element serverComponents and writes each
 * item as a servercomponent element. The list constructor keeps the caller's collection itself, so
 * later changes to it show in the output.
 */
package com.ralnoro.svcs.web.data.servers;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of serverComponents.
 */
@XmlRootElement(name = "serverComponents")
public class ServerComponents
{
	Collection<ServerComponentData>	serverComponents;

	public ServerComponents()
	{
		this.serverComponents = new ArrayList<>();
	}

	public ServerComponents(Collection<ServerComponentData> list)
	{
		this.serverComponents = list;
	}

	@XmlElement(name = "servercomponent")
	public Collection<ServerComponentData> getServerComponents()
	{
		return this.serverComponents;
	}
}
