package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendArchitectServicePreloadRequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendArchitectServicePreloadRequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="preloadSvc" type="{}PreloadServiceDefinition" maxOccurs="unbounded"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>
 
 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendArchitectServicePreloadRequestType", propOrder = { "preloadSvc" })
public class SendArchitectServicePreloadRequestType {
	// The schema requires at least one preloadSvc, but an empty list is accepted here and writes
	// no elements. There is no setter, so change the contents through the list the getter returns.
	@XmlElement(required = true)
	protected List<PreloadServiceDefinition> preloadSvc;
	
	/**
	 * Gets the value of the preloadSvc property.
	 *
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the preloadSvc property.
	 *
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *    getPreloadSvc().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link PreloadServiceDefinition }
	 *
	 *
	 */
	public List<PreloadServiceDefinition> getPreloadSvc() {
		// Lazy creation means callers always get a non-null list, which they edit in place. The
		// same instance is returned on every later call.
		if (preloadSvc == null) {
			preloadSvc = new ArrayList<PreloadServiceDefinition>();
		}
		return this.preloadSvc;
	}
	
}
