/*
 * Term fields used for summaries, all written as XML attributes of a term element. They cover
 * identity and version, parent id, descriptive text, status, importance, and who last updated or
 * locked the term and when. TermResource adds the nested lists. toString gives resourceId=name.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.model;

import com.ralnoro.dm.common.rest.AbstractResource;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="term")
public class SummaryTermResource extends AbstractResource {


	@XmlAttribute
	public int id;

	@XmlAttribute
	public String version;

	@XmlAttribute
	public int versionId;

	@XmlAttribute
	public String resourceId;

	@XmlAttribute
	public int parentId;

	@XmlAttribute
	public String name;

	@XmlAttribute
	public String type;

	@XmlAttribute
	public String description;

	@XmlAttribute
	public String requirements;

	@XmlAttribute
	public String status;

	@XmlAttribute
	public String importance;

	@XmlAttribute
	public String updatedBy;

	@XmlAttribute
	public Date updatedDate;

	@XmlAttribute
	public String lockedBy;

	@XmlAttribute
	public Date lockedDate;

	@XmlAttribute
	public String relatedTermLabel;

	public String toString() {
		return resourceId + '=' + name;
	}
}
