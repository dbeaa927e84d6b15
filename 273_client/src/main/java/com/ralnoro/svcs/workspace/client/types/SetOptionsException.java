package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>The exception response that is associated with a SetOptions request. </p>
 * 
 * <p>Java class for SetOptionsException element.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;element name="SetOptionsException">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *         &lt;sequence>
 *           &lt;element name="OptionError" type="OptionsErrorType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;/sequence>
 *       &lt;/restriction>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"optionError"})
@XmlRootElement(name = "SetOptionsException")
public class SetOptionsException implements Serializable
{

	// Despite its name, this is a plain Serializable message type, not a Throwable, so it cannot
	// be thrown or caught.
	private static final long serialVersionUID = 1L;

	// Each OptionsErrorType is written as a separate OptionError element in list order. An empty
	// list writes none, matching minOccurs 0.
	@XmlElement(name = "OptionError")
	protected List<OptionsErrorType> optionError;

	/**
	 * Gets the value of the optionError property.
	 * 
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
	 * 
	 * <p> For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOptionError().add(newItem);
	 * </pre>
	 * 
	 * <p>Objects of the following type(s) are allowed in the list {@link OptionsErrorType }
	 */
	public List<OptionsErrorType> getOptionError() {
		// Never returns null. The list is created here on demand and stays shared with this
		// object.
		if (optionError == null) {
			optionError = new ArrayList<OptionsErrorType>();
		}
		return this.optionError;
	}

	/**
	 * Sets the value of the optionError property.
	 * 
	 */
	public void setOptionError(List<OptionsErrorType> optionError) {
		// Keeps the given reference without copying; null is accepted.
		this.optionError = optionError;
	}
}
