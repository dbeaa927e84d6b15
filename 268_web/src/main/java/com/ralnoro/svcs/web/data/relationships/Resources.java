package com.ralnoro.svcs.web.data.relationships;

import com.ralnoro.svcs.content.relationship.client.Resource;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class Resources.
 */
@XmlRootElement
public class Resources
{

	/** The resources. */
	List<ResourceData>	resources	= new ArrayList<>();

	/**
	 * Instantiates a new resources.
	 */
	public Resources()
	{
	}

	/**
	 * Instantiates a new resources.
	 * 
	 * @param resources
	 *            the resources
	 */
	public Resources(List<Resource> resources)
	{
		// Each client Resource is wrapped in a ResourceData, keeping the input order. A null list
		// throws NullPointerException.
		for(Resource resource : resources) {
			this.resources.add(new ResourceData(resource));
		}
	}

	/**
	 * Gets the resources.
	 * 
	 * @return the resources
	 */
	@XmlElement(name = "resource")
	public List<ResourceData> getResources()
	{
		// Returns the live list, so callers and the binder change it in place.
		return this.resources;
	}

}
