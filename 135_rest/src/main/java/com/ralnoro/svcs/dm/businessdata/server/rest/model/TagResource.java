/*
 * Tag resource serialized as tag, with id, resource id and name as XML attributes. toString gives
 * resourceId=name.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.model;

import com.ralnoro.dm.common.rest.AbstractResource;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="tag")
public class TagResource extends AbstractResource {

	@XmlAttribute
	public int id;

	@XmlAttribute
	public String resourceId;

	@XmlAttribute
	public String name;

	public String toString() {
		return resourceId + '=' + name;
	}
}
