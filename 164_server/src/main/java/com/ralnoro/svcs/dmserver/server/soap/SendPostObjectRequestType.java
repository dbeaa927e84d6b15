package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendPostObjectRequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendPostObjectRequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="object" type="{}ObjectDefinition"/&gt;
 &lt;element name="data" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/&gt;
 &lt;element name="genWsdl" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendPostObjectRequestType", propOrder = { "object", "data", "genWsdl" })
public class SendPostObjectRequestType {
	@XmlElement(required = true)
	protected ObjectDefinition object;
	@XmlElement(required = true)
	protected byte[] data;
	protected int genWsdl;
	
	public ObjectDefinition getObject() {
		return object;
	}
	
	public void setObject(ObjectDefinition value) {
		this.object = value;
	}
	
	public byte[] getData() {
		return data;
	}
	
	public void setData(byte[] value) {
		this.data = value;
	}
	
	public int getGenWsdl() {
		return genWsdl;
	}
	
	public void setGenWsdl(int value) {
		this.genWsdl = value;
	}
	
}
