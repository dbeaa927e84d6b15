package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.svcs.identity.client.Group;
import com.ralnoro.svcs.identity.client.IdentityProperty;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class is the data model for {@link Group} elements. 
 */
@XmlRootElement(name = "group")
public class GroupData
	extends GroupDescriptorData
{
	/**
	 * Constructs an empty data model.
	 */
	public GroupData()
	{
	}

	/**
	 * Constructs a data model for the specified group.
	 * 
	 * @param group
	 *          specified group
	 */
	public GroupData(Group group)
	{
		// The group field is set by GroupDescriptorData.
		super(group);
	}

	/**
	 * Returns the list of properties of this group.
	 * @return property descriptors, null if the group has none
	 */
	@XmlElementWrapper(name = "properties")
	@XmlElement(name = "property")
	public List<PropertyData> getProperties()
	{
		// A new list of wrappers is built on each call. The wrappers sit over the group's own
		// property objects.
		List<IdentityProperty> properties = group.getProperties();

		// Returning null instead of an empty list leaves the properties wrapper out of the output.
		if (properties == null)
			return null;

		List<PropertyData> data = new ArrayList<PropertyData>(properties.size());

		for (IdentityProperty property : properties)
			data.add(new PropertyData(property));

		return data;
	}

	/**
	 * Adds the given properties to this group.
	 * @param properties property descriptors
	 */
	public void setProperties(List<PropertyData> properties)
	{
		// just return if we have no properties
		if (properties == null)
			return;

		// Properties are appended and nothing is cleared first, so calling this twice adds both
		// sets.
		for (PropertyData data : properties)
			group.addProperty(data.toProperty());
	}

	/**
	 * Returns the underlying group represented by this data model.
	 * 
	 * @return group represented by this data model
	 */
	public Group toGroup()
	{
		return group;
	}
}
