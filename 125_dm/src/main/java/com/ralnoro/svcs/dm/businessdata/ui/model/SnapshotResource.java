/*
 * A named snapshot resource that records a schema and who created and last modified it, with
 * timestamps. It is served under its own vendor JSON media type.
 */
package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "snapshot")
public class SnapshotResource extends AbstractResource {

	public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.snapshot";
	public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

	/**
	 * Unlike the version field in BusinessRoleResource, this one is serialized as an XML
	 * attribute.
	 */
	@XmlAttribute
	public int version = 1;

	@XmlAttribute
	public String id;

	@XmlAttribute
	public String name;

	@XmlAttribute
	public String description;

	@XmlAttribute
	public String schema;

	@XmlAttribute
	public Date creationTimeStamp;

	@XmlAttribute
	public String createdBy;

	/**
	 * createdByName sits alongside the createdBy id, so an id and a readable name can both be
	 * sent.
	 */
	@XmlAttribute
	public String createdByName;

	@XmlAttribute
	public Date modifiedTimeStamp;

	@XmlAttribute
	public String modifiedBy;

	@Override
	public String toString() {
		// Only id and name appear in this text, joined by a colon.
		return id + ':' + name;
	}
}
