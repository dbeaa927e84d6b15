/*
 * One revision of a term, adding its author, creation time, revision description and the owning
 * term's id to the full term fields.
 */
package com.ralnoro.svcs.dm.businessdata.ui.model;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root element name "term" is the same one TermResource uses, so the two types share it.
 */
@XmlRootElement(name = "term")
public class TermRevisionResource extends TermResource {

	public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.term.revision";
	public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

	@XmlAttribute
	public String createdBy;

	@XmlAttribute
	public Date creationTimeStamp;

	@XmlAttribute
	public String revisionDescription;

	@XmlAttribute
	public String termId;


	@Override
	public String toString() {
		// id and revision are inherited fields, joined by a colon.
		return id + ':' + revision;
	}
}
