/*
 * Maps a note element with JAXB. Its text content is the note body, and type, user, date, subject,
 * objectId and id are all required attributes. Accessors are plain field reads and writes. Only
 * date is converted, through Adapter1, between its xs:dateTime attribute text and java.util.Date.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.w3._2001.xmlschema.Adapter1;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "noteType", propOrder = {
    "value"
})
@XmlRootElement(name = "note")
@SuppressWarnings("all")
public class Note implements Serializable {
	
	private final static long serialVersionUID = 1l;

  // @XmlValue makes this field the element's text. That is why propOrder lists only value, and why
  // every other field has to be an attribute rather than a child element.
  @XmlValue
  protected String value;

  @XmlAttribute(required = true)
  protected String type;

  @XmlAttribute(required = true)
  protected String user;

  // The adapter converts the attribute text to a Date on unmarshal and back to text on marshal.
  // XmlSchemaType declares the attribute as xs:dateTime in the schema.
  @XmlAttribute(required = true)
  @XmlJavaTypeAdapter(Adapter1 .class)
  @XmlSchemaType(name = "dateTime")
  protected Date date;

  @XmlAttribute(required = true)
  protected String subject;

  @XmlAttribute(required = true)
  protected String objectId;

  @XmlAttribute(required = true)
  protected String id;

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getType() {
    return type;
  }

  public void setType(String value) {
    this.type = value;
  }

  public String getUser() {
    return user;
  }

  public void setUser(String value) {
    this.user = value;
  }

  public Date getDate() {
    return date;
  }

  // The Date object is stored as given, not copied, so later changes to the caller's Date show up
  // in this note.
  public void setDate(Date value) {
    this.date = value;
  }

  public String getSubject() {
    return subject;
  }

  public void setSubject(String value) {
    this.subject = value;
  }

  public String getObjectId() {
    return objectId;
  }

  public void setObjectId(String value) {
    this.objectId = value;
  }

  public String getId() {
    return id;
  }

  public void setId(String value) {
    this.id = value;
  }

}
