/*
 * A lightweight entry for listing a term's revisions, giving the revision label, state, creator
 * and time, and major and minor numbers.
 */
package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="revision")
public class TermRevisionSummaryResource extends AbstractResource {

	public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.term.revision.summary";
	public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

    /**
     * These two constants are the named values for the state field, published and draft.
     */
    public static final String STATE_PUBLISHED = "published";

    public static final String STATE_DRAFT = "draft";

    @XmlAttribute
	public int version = 1;

    @XmlAttribute
    public String id;

    @XmlAttribute
    public String revision;

    @XmlAttribute
    public String state;

    @XmlAttribute
	public String createdBy;

	@XmlAttribute
	public String createdByName;

	@XmlAttribute
	public Date creationTimeStamp;

	@XmlAttribute
	public String revisionDescription;

	@XmlAttribute
	public String termId;

	/**
	 * majorRevision and minorRevision are ints, so they default to 0 when not set, while the
	 * revision string stays null.
	 */
	@XmlAttribute
	public int majorRevision;

	@XmlAttribute
	public int minorRevision;

	@Override
	public String toString() {
		// Only id and revision appear in this text, joined by a colon.
		return id + ':' + revision;
	}
}
