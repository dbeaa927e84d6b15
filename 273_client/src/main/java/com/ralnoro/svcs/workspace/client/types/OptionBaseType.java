package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for OptionBaseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OptionBaseType">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;attribute name="OptionName" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptionBaseType")
@XmlSeeAlso({ OptionsErrorType.class, OptionType.class })
public abstract class OptionBaseType implements Serializable {

	// The class is abstract, and @XmlSeeAlso names its two subclasses, so a context built from
	// this type alone can still bind them. A new subclass must be added there as well.
	private static final long serialVersionUID = 1L;
	// OptionName is an attribute, not an element. It is written on the start tag of whichever
	// subclass is marshalled, and a null name omits it.
	@XmlAttribute(name = "OptionName")
	protected String optionName;

	/**
	 * Gets the value of the optionName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getOptionName() {
		return optionName;
	}

	/**
	 * Sets the value of the optionName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setOptionName(String value) {
		this.optionName = value;
	}

}
