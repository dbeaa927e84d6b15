/*
 * Note resource serialized as note. Id, user id and creation date are XML attributes, while text
 * has no annotation of its own. toString shows only id:userId.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.model;

import com.ralnoro.dm.common.rest.AbstractResource;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="note")
public class NoteResource extends AbstractResource {

	@XmlAttribute
	public int id;

	@XmlAttribute
	public String userId;

	@XmlAttribute
	public Date createDate;

	public String text;

	public String toString() {
		return new StringBuilder().append(id).append(':').append(userId).toString();
	}
}
