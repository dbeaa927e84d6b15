package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A comment (a term's note) in the UI's REST API: its id, text, author and creation time.
 */
@XmlRootElement(name = "comment")
public class CommentResource extends AbstractResource {

	@XmlAttribute
	public String id;

	@XmlAttribute
	public String userId;

	@XmlAttribute
	public String userName;

	@XmlAttribute
	public Date creationTimeStamp;

	public String text;
}
