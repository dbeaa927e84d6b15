package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for OptionsErrorType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OptionsErrorType">
 * &lt;complexContent>
 * &lt;extension base="OptionBaseType">
 * &lt;sequence>
 * &lt;element name="ErrorCode" type="OptionErrorCodeType"/>
 * &lt;element name="ErrorMessage" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;/sequence>
 * &lt;/extension>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptionsErrorType", propOrder = { "errorCode", "errorMessage" })
public class OptionsErrorType extends OptionBaseType implements Serializable {

	// This subtype is listed in OptionBaseType's @XmlSeeAlso. Removing it there would leave it
	// unknown to a context built from the base type.
	private static final long serialVersionUID = 1L;
	// Both elements are declared required, but the setters accept null and nothing here enforces
	// the requirement. A null value is left out on marshalling. ErrorCode is written before
	// ErrorMessage, as propOrder fixes.
	@XmlElement(name = "ErrorCode", required = true)
	protected OptionErrorCodeType errorCode;
	@XmlElement(name = "ErrorMessage", required = true)
	protected String errorMessage;

	/**
	 * Gets the value of the errorCode property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link OptionErrorCodeType }
	 *     
	 */
	public OptionErrorCodeType getErrorCode() {
		return errorCode;
	}

	/**
	 * Sets the value of the errorCode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link OptionErrorCodeType }
	 *     
	 */
	public void setErrorCode(OptionErrorCodeType value) {
		this.errorCode = value;
	}

	/**
	 * Gets the value of the errorMessage property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * Sets the value of the errorMessage property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setErrorMessage(String value) {
		this.errorMessage = value;
	}

}
