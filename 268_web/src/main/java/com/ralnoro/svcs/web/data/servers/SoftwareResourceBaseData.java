package com.ralnoro.svcs.web.data.servers;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.resource.platform.serverdata.client.LogicalServer;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;
import com.ralnoro.svcs.web.data.content.ContentObjectAttrData;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A software resource (a server context, logical server or server component, or another deployed
 * software component): what identifies its software. The links of its subclasses begin with one to
 * itself under the server data services (/content/42/{id} for a server context, 94 for a logical
 * server, 93 for the others).
 */
@XmlRootElement(name = "softwareResource")
public class SoftwareResourceBaseData extends ContentObjectAttrData
{
	SoftwareResourceBase softwareResource;

	public SoftwareResourceBaseData()
	{
		this(new SoftwareResourceBase());
	}

	public SoftwareResourceBaseData(SoftwareResourceBase softwareResource)
	{
		super(softwareResource);
		this.softwareResource = softwareResource;
	}

	@XmlAttribute
	public String getClassIdentifier()
	{
		return softwareResource.getClassIdentifier();
	}

	@XmlAttribute
	public String getProductName()
	{
		return softwareResource.getProductName();
	}

	@XmlAttribute
	public String getVendor()
	{
		return softwareResource.getVendor();
	}

	@XmlAttribute
	public String getSoftwareVersion()
	{
		return softwareResource.getSoftwareVersion();
	}

	/**
	 * @return a new list that holds the link to this resource, for the links of the subclasses
	 */
	protected List<Link> getLinkList()
	{
		List<Link> links = new ArrayList<Link>();
		long type = softwareResource instanceof ServerContext ? 42L
				: softwareResource instanceof LogicalServer ? 94L : 93L;
		links.add(new Link("GET", "self", "/content/" + type + "/"
				+ ContentRESTUtils.getIdForLink(softwareResource.getId())));
		return links;
	}
}
