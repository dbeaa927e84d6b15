/*
 * A tag attached to a resource, with its own id, the id of the resource it is on, and a name. It
 * is served under a vendor JSON media type.
 */
package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.ToStringBuilder;

@XmlRootElement(name = "tag")
public class TagResource extends AbstractResource {

	public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.tag";
	public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

	@XmlAttribute
	public int version = 1;

	@XmlAttribute
	public String id;

	@XmlAttribute
	public String resourceId;

	@XmlAttribute
	public String name;

	@Override
	public String toString() {
		// version is left out of this text, and the other three fields are labelled through
		// ToStringBuilder.
		return new ToStringBuilder(this).append("id", id).append("resourceId", resourceId).append("name", name).toString();
	}
}
