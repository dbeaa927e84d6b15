package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded">
 *         &lt;element ref="{org.omg.xmi.schema}CWM:ModelElement"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmModelElement" })
@XmlRootElement(name = "CWM:Package.importedElement")
public class CWMPackageImportedElement {
	
	// JAXB fills this field directly, with one entry per CWM:ModelElement child in document order.
	// It stays null when no child is present.
	@XmlElement(name = "CWM:ModelElement")
	protected List<CWMModelElement> cwmModelElement;
	
	// Never returns null, and the live list is returned, so additions to it are marshalled.
	public List<CWMModelElement> getCWMModelElement() {
		if (cwmModelElement == null) {
			cwmModelElement = new ArrayList<CWMModelElement>();
		}
		return this.cwmModelElement;
	}
	
}
