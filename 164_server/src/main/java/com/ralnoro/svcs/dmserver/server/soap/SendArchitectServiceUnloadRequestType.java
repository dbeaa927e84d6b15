package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendArchitectServiceUnloadRequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendArchitectServiceUnloadRequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="svcType" type="{}ObjectType" minOccurs="0"/&gt;
 &lt;element name="usrJobId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 &lt;element name="unloadSvc" type="{}UnloadServiceDefinition" maxOccurs="unbounded"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>
 
 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendArchitectServiceUnloadRequestType", propOrder = { "svcType", "usrJobId", "unloadSvc" })
public class SendArchitectServiceUnloadRequestType {
	// Optional. Null leaves svcType out. Elements are written in the order svcType, usrJobId,
	// unloadSvc.
	protected ObjectType svcType;
	protected String usrJobId;
	// The schema needs one or more unloadSvc elements, but nothing here checks that. An empty list
	// produces no unloadSvc elements.
	@XmlElement(required = true)
	protected List<UnloadServiceDefinition> unloadSvc;
	
	/**
	 * Gets the value of the svcType property.
	 *
	 * @return
	 *     possible object is
	 *     {@link ObjectType }
	 *
	 */
	public ObjectType getSvcType() {
		return svcType;
	}
	
	/**
	 * Sets the value of the svcType property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link ObjectType }
	 *
	 */
	public void setSvcType(ObjectType value) {
		this.svcType = value;
	}
	
	/**
	 * Gets the value of the usrJobId property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getUsrJobId() {
		return usrJobId;
	}
	
	/**
	 * Sets the value of the usrJobId property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setUsrJobId(String value) {
		this.usrJobId = value;
	}
	
	/**
	 * Gets the value of the unloadSvc property.
	 *
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the unloadSvc property.
	 *
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *    getUnloadSvc().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link UnloadServiceDefinition }
	 *
	 *
	 */
	public List<UnloadServiceDefinition> getUnloadSvc() {
		// Allocated on first call, so callers can add to it without a null check. The stored list
		// is returned, not a copy.
		if (unloadSvc == null) {
			unloadSvc = new ArrayList<UnloadServiceDefinition>();
		}
		return this.unloadSvc;
	}
	
}
