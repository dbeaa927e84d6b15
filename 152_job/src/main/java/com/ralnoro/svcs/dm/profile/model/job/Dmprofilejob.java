package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *       &lt;sequence>
 *         &lt;element ref="{}basicinfo" minOccurs="0"/>
 *         &lt;element ref="{}datasources" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "basicinfo", "datasources" })
@XmlRootElement(name = "dmprofilejob")
public class Dmprofilejob implements Serializable {

	// Changing this breaks deserialization of instances serialized earlier.
	private static final long serialVersionUID = 1L;
	
	// Optional; when null no basicinfo element is written.
	protected Basicinfo basicinfo;
	
	// Each entry is written as its own datasources element, each wrapping its datasource elements,
	// so the XML nests datasources then datasource. required = true is not checked here.
	@XmlElement(required = true)
	protected List<Datasources> datasources;
	
	// Optional; null leaves the version attribute out.
	@XmlAttribute
	protected String version;

	/**
	 * Gets the value of the basicinfo property.
	 * 
	 * @return possible object is {@link Basicinfo }
	 * 
	 */
	public Basicinfo getBasicinfo() {
		return basicinfo;
	}

	/**
	 * Sets the value of the basicinfo property.
	 * 
	 * @param value
	 *            allowed object is {@link Basicinfo }
	 * 
	 */
	public void setBasicinfo(Basicinfo value) {
		this.basicinfo = value;
	}

	/**
	 * Gets the value of the datasources property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the datasources property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDatasources().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Datasources }
	 * 
	 * 
	 */
	public List<Datasources> getDatasources() {
		// Created on first call so this never returns null; an empty list marshals with no
		// datasources element, though the schema asks for one.
		if (datasources == null) {
			datasources = new ArrayList<Datasources>();
		}
		return this.datasources;
	}

	/**
	 * Gets the value of the version property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Sets the value of the version property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersion(String value) {
		this.version = value;
	}

}
