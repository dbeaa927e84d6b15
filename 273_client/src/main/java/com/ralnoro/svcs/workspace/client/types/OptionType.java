package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for OptionType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OptionType">
 * &lt;complexContent>
 * &lt;extension base="OptionBaseType">
 * &lt;sequence>
 * &lt;element name="Value" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;/sequence>
 * &lt;attribute name="portable" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 * &lt;attribute name="startupOnly" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 * &lt;attribute name="type" type="OptionValueType" />
 * &lt;/extension>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptionType", propOrder = { "value" })
public class OptionType extends OptionBaseType implements Serializable {

	private static final long serialVersionUID = 1L;
	// Value is the only element, because OptionName from the base class is an attribute. That is
	// why propOrder lists just "value".
	@XmlElement(name = "Value", required = true)
	protected String value;
	// These attributes use Boolean wrappers, so null means the attribute was absent and it is
	// omitted on output. Callers unboxing isPortable() or isStartupOnly() must handle null.
	@XmlAttribute
	protected Boolean portable;
	@XmlAttribute
	protected Boolean startupOnly;
	// The attribute names come from the field names here, so renaming portable, startupOnly or
	// type changes the XML. A null type omits the attribute.
	@XmlAttribute
	protected OptionValueType type;

	/**
	 * Gets the value of the value property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Gets the value of the portable property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isPortable() {
		return portable;
	}

	/**
	 * Sets the value of the portable property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setPortable(Boolean value) {
		this.portable = value;
	}

	/**
	 * Gets the value of the startupOnly property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isStartupOnly() {
		return startupOnly;
	}

	/**
	 * Sets the value of the startupOnly property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setStartupOnly(Boolean value) {
		this.startupOnly = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link OptionValueType }
	 *     
	 */
	public OptionValueType getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link OptionValueType }
	 *     
	 */
	public void setType(OptionValueType value) {
		this.type = value;
	}

}
