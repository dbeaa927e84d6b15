package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendGenerateWsdlRequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendGenerateWsdlRequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="jobFile" type="{}ObjectDefinition" maxOccurs="unbounded" minOccurs="0"/&gt;
 &lt;element name="jobDir" type="{}ObjectDefinition" minOccurs="0"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>
 
 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendGenerateWsdlRequestType", propOrder = { "jobFile", "jobDir" })
public class SendGenerateWsdlRequestType {
	// Both elements are optional, so a request may carry neither. jobFile may repeat, while jobDir
	// occurs at most once.
	protected List<ObjectDefinition> jobFile;
	// Null leaves jobDir out of the message.
	protected ObjectDefinition jobDir;
	
	/**
	 * Gets the value of the jobFile property.
	 *
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the jobFile property.
	 *
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *    getJobFile().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link ObjectDefinition }
	 *
	 *
	 */
	public List<ObjectDefinition> getJobFile() {
		// Allocated on first call and returned live. Clearing it removes every jobFile element
		// from the next marshal.
		if (jobFile == null) {
			jobFile = new ArrayList<ObjectDefinition>();
		}
		return this.jobFile;
	}
	
	/**
	 * Gets the value of the jobDir property.
	 *
	 * @return
	 *     possible object is
	 *     {@link ObjectDefinition }
	 *
	 */
	public ObjectDefinition getJobDir() {
		return jobDir;
	}
	
	/**
	 * Sets the value of the jobDir property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link ObjectDefinition }
	 *
	 */
	public void setJobDir(ObjectDefinition value) {
		this.jobDir = value;
	}
	
}
