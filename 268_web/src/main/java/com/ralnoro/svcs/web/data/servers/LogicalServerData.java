package com.ralnoro.svcs.web.data.servers;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.resource.platform.serverdata.client.LogicalServer;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerComponent;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext;
import com.ralnoro.svcs.web.data.content.ContentObjectAttrData;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class LogicalServerData.
 */
@XmlRootElement(name = "logicalServer")
public class LogicalServerData extends ServerBaseData
{

	/** The logical server. */
	LogicalServer	logicalServer;

	/**
	 * Instantiates a new logical server data.
	 */
	public LogicalServerData()
	{
		this(new LogicalServer());
	}

	/**
	 * Instantiates a new logical server data.
	 * 
	 * @param logicalServer
	 *            the logical server
	 */
	public LogicalServerData(LogicalServer logicalServer)
	{
		super(logicalServer);
		this.logicalServer = logicalServer;
	}

	/**
	 * Instantiates a new logical server data.
	 * 
	 * @param logicalServer
	 *            the logical server
	 * @param doFull
	 *            the do full
	 */
	public LogicalServerData(LogicalServer logicalServer, boolean doFull)
	{
		// doFull is passed to the base class, and getServerComponents reads it back to decide how
		// much to include.
		super(logicalServer, doFull);
		this.logicalServer = logicalServer;
	}

	/**
	 * Get the list of compute tasks associated with this server.
	 * 
	 * @return the compute tasks
	 */
	@XmlElementWrapper(name = "computeTasks")
	@XmlElement(name = "contentObject")
	public List<ContentObjectAttrData> getComputeTasks()
	{
		// Stays null when there is no reference or no target list, so the computeTasks wrapper is
		// left out instead of written empty.
		ArrayList<ContentObjectAttrData> computeDataList = null;
		ArrayList<ContentObject> computeList;
		ReferenceList<ContentObject> computeRef = logicalServer.getComputeTasks();
		if(computeRef != null && computeRef.getTargetList() != null) {
			computeDataList = new ArrayList<ContentObjectAttrData>();
			// The cast expects the target list to be an ArrayList; any other List type throws
			// ClassCastException.
			computeList = (ArrayList<ContentObject>) computeRef.getTargetList();
			for(ContentObject co : computeList) {
				computeDataList.add(new ContentObjectAttrData(co));
			}
		}
		return computeDataList;
	}

	/**
	 * Gets the server components.
	 * 
	 * @return the server components
	 */
	@XmlElement
	public ServerComponents getServerComponents()
	{
		// Components are listed only in the full form; returning null drops the element.
		if(!doFull) {
			return null;
		}
		ServerComponents result = null;
		ArrayList<ServerComponentData> scDataList;
		ArrayList<ServerComponent> scList;
		ReferenceList<ServerComponent> scRef = logicalServer.getServerComponents();
		if(scRef != null && scRef.getTargetList() != null) {
			scDataList = new ArrayList<ServerComponentData>();
			scList = (ArrayList<ServerComponent>) scRef.getTargetList();
			for(ServerComponent sc : scList) {
				// doFull is passed on so every component is written at the same level of detail as
				// this server.
				scDataList.add(new ServerComponentData(sc, this.doFull));
			}
			result = new ServerComponents(scDataList);
		}
		return result;
	}

	/**
	 * Checks if is default instance.
	 * 
	 * @return true, if is default instance
	 */
	@XmlAttribute
	public boolean isDefaultInstance()
	{
		return this.logicalServer.isDefaultInstance();
	}

	/**
	 * Get the list of links. Links are built to ServerContext and ServerComponent(s).
	 * 
	 * @return the links
	 */
	@XmlElementWrapper(name = "links")
	@XmlElement(name = "link")
	public List<Link> getLinks()
	{
		// Server context and component links are appended to the list that the base class returns.
		List<Link> result = super.getLinkList();
		Reference<ServerContext> serverContextRef;
		String linkUrl;
		Link scLink;
		if(this.logicalServer != null) {
			serverContextRef = this.logicalServer.getServerContext();
			if(serverContextRef != null && serverContextRef.getTarget() != null) {
				// The link path is a fixed prefix followed by the context id as formatted by
				// getIdForLink.
				linkUrl = "/content/42/" + ContentRESTUtils.getIdForLink(serverContextRef.getTarget().getId());
				scLink = new Link("GET", "serverContext", linkUrl);
				result.add(scLink);
			}
			ReferenceList<ServerComponent> serverComponentRef = this.logicalServer.getServerComponents();
			// An empty or missing component list adds no links. The cast expects an ArrayList.
			if(serverComponentRef != null && serverComponentRef.getTargetList() != null
					&& ((ArrayList<ServerComponent>) serverComponentRef.getTargetList()).size() > 0) {
				for(ServerComponent nextServer : (ArrayList<ServerComponent>) serverComponentRef.getTargetList()) {
					// Adds one link per component, in target-list order, each built from that
					// component's id.
					linkUrl = "/content/93/" + ContentRESTUtils.getIdForLink(nextServer.getId());
					scLink = new Link("GET", "serverComponent", linkUrl);
					result.add(scLink);
				}
			}
		}
		return result;
	}

	/**
	 * To logical server.
	 * 
	 * @return the logical server
	 */
	public LogicalServer toLogicalServer()
	{
		return this.logicalServer;
	}

}
