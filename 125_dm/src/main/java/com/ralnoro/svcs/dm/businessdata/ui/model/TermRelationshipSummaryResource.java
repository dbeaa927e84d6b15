/*
 * A short summary of a term for relationship views: ids, names and type, label, workflow instance,
 * state and parent, plus lock and draft flags.
 */
package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="termrelsum")
public class TermRelationshipSummaryResource extends AbstractResource {
	public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.term.relationship.summary";
	
	public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";

	@XmlAttribute
	public String id;
	
	@XmlAttribute
	public String name;
	
	@XmlAttribute
	public String typeId;
	
	@XmlAttribute
	public String typeName;
	
	@XmlAttribute
	public String label;
	
	@XmlAttribute
	public String workflowInstanceId;
	
    @XmlAttribute
    public String state;

    @XmlAttribute
    public String parentId;

    /**
     * isLocked and isDraft are boxed Booleans, so null (unknown) can be told apart from false.
     */
    @XmlAttribute
    public Boolean isLocked;

    @XmlAttribute
    public Boolean isDraft;

    @Override
    public String toString() {
        // Only id and name appear in this text, joined by a colon.
        return id + ':' + name;
    }

}
