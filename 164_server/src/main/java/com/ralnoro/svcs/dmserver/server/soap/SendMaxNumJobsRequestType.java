package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendMaxNumJobsRequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendMaxNumJobsRequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="maxNum" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 &lt;element name="objType" type="{}ObjectType"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>
 
 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendMaxNumJobsRequestType", propOrder = { "maxNum", "objType" })
public class SendMaxNumJobsRequestType {
	// Primitive, so it is always written, as 0 if never set. No range check happens here, so
	// negative values pass through.
	protected int maxNum;
	// Required by the schema, but not checked for null here.
	@XmlElement(required = true)
	protected ObjectType objType;
	
	/**
	 * Gets the value of the maxNum property.
	 *
	 */
	public int getMaxNum() {
		return maxNum;
	}
	
	/**
	 * Sets the value of the maxNum property.
	 *
	 */
	public void setMaxNum(int value) {
		this.maxNum = value;
	}
	
	/**
	 * Gets the value of the objType property.
	 *
	 * @return
	 *     possible object is
	 *     {@link ObjectType }
	 *
	 */
	public ObjectType getObjType() {
		return objType;
	}
	
	/**
	 * Sets the value of the objType property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link ObjectType }
	 *
	 */
	public void setObjType(ObjectType value) {
		this.objType = value;
	}
	
}
