package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The text contained in this element.
 * 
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
 *       &lt;sequence>
 *         &lt;element ref="{}CWMXML:Text" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmxmlText" })
@XmlRootElement(name = "CWMXML:MixedContent.text")
public class CWMXMLMixedContentText
{

	// There is one entry per CWMXML:Text child, in document order. The field stays null after
	// unmarshalling when no such child exists.
	@XmlElement(name = "CWMXML:Text")
	protected List<CWMXMLText> cwmxmlText;

	/**
	 * Gets the value of the cwmxmlText property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the cwmxmlText property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMXMLText().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CWMXMLText }
	 * 
	 * 
	 */
	public List<CWMXMLText> getCWMXMLText()
	{
		// The list is created on first call, so this never returns null. The returned list is the
		// field itself, so edits are what gets marshalled.
		if (cwmxmlText == null)
		{
			cwmxmlText = new ArrayList<CWMXMLText>();
		}
		return this.cwmxmlText;
	}

}
