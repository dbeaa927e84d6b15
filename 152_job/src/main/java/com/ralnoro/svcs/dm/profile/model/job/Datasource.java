package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for datasourceType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="datasourceType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}tables" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}rawtables" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="uri" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "datasourceType", propOrder = { "tables", "rawtables" })
@XmlRootElement(name = "datasource")
public class Datasource implements Serializable {

	// Changing this breaks deserialization of instances serialized earlier.
	private static final long serialVersionUID = 1L;
	
	// Each entry becomes its own tables element, so a list of three Tables writes three tables
	// elements.
	protected List<Tables> tables;
	
	// propOrder writes every tables element before any rawtables element, regardless of the order
	// entries were added.
	protected List<Rawtables> rawtables;
	
	// Optional attribute; null leaves it out of the output.
	@XmlAttribute
	protected String type;
	
	@XmlAttribute
	protected String uri;

	/**
	 * Gets the value of the tables property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the tables property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTables().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Tables }
	 * 
	 * 
	 */
	public List<Tables> getTables() {
		// Created on first call so this never returns null; an empty list writes no tables
		// elements.
		if (tables == null) {
			tables = new ArrayList<Tables>();
		}
		return this.tables;
	}

	/**
	 * Gets the value of the rawtables property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the rawtables property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getRawtables().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Rawtables }
	 * 
	 * 
	 */
	public List<Rawtables> getRawtables() {
		// Same lazy creation as getTables; the two lists are independent and either may stay
		// empty.
		if (rawtables == null) {
			rawtables = new ArrayList<Rawtables>();
		}
		return this.rawtables;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setType(String value) {
		this.type = value;
	}

	/**
	 * Gets the value of the uri property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUri() {
		// Null when the attribute was absent.
		return uri;
	}

	/**
	 * Sets the value of the uri property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUri(String value) {
		this.uri = value;
	}

}
