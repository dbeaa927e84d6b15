package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for OpenDatasetType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OpenDatasetType">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="DatasetName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;element name="Options" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 * &lt;element name="IsReadonly" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 * &lt;element name="IsSequential" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 * &lt;element name="Passwords" minOccurs="0">
 * &lt;complexType>
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="ReadPassword" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;element name="WritePassword" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;element name="AlterPassword" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * &lt;/element>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OpenDatasetType", propOrder = { "datasetName", "options", "isReadonly", "isSequential", "passwords" })
public class OpenDatasetType implements Serializable {

	// Changing this value makes instances serialized under the old value fail to deserialize with
	// InvalidClassException.
	private static final long serialVersionUID = 1L;
	// With field access JAXB reads and writes these fields directly, so the getters and setters
	// can be renamed without changing the XML. propOrder lists field names, so renaming a field
	// means updating propOrder too, or the JAXB context fails to build.
	@XmlElement(name = "DatasetName", required = true)
	protected String datasetName;
	// Options may be absent. A null value is left out when marshalling.
	@XmlElement(name = "Options")
	protected String options;
	// IsReadonly and IsSequential are primitives, so they are always written, as false when never
	// set. An element missing from incoming XML also leaves them false, so absent and false cannot
	// be told apart.
	@XmlElement(name = "IsReadonly")
	protected boolean isReadonly;
	@XmlElement(name = "IsSequential")
	protected boolean isSequential;
	// The Passwords block is optional as a whole. A null here omits it entirely, but when it is
	// present, all three inner passwords are declared required.
	@XmlElement(name = "Passwords")
	protected OpenDatasetType.Passwords passwords;

	/**
	 * Gets the value of the datasetName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDatasetName() {
		return datasetName;
	}

	/**
	 * Sets the value of the datasetName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDatasetName(String value) {
		this.datasetName = value;
	}

	/**
	 * Gets the value of the options property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getOptions() {
		return options;
	}

	/**
	 * Sets the value of the options property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setOptions(String value) {
		this.options = value;
	}

	/**
	 * Gets the value of the isReadonly property.
	 * 
	 */
	public boolean isIsReadonly() {
		return isReadonly;
	}

	/**
	 * Sets the value of the isReadonly property.
	 * 
	 */
	public void setIsReadonly(boolean value) {
		this.isReadonly = value;
	}

	/**
	 * Gets the value of the isSequential property.
	 * 
	 */
	public boolean isIsSequential() {
		return isSequential;
	}

	/**
	 * Sets the value of the isSequential property.
	 * 
	 */
	public void setIsSequential(boolean value) {
		this.isSequential = value;
	}

	/**
	 * Gets the value of the passwords property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link OpenDatasetType.Passwords }
	 *     
	 */
	public OpenDatasetType.Passwords getPasswords() {
		return passwords;
	}

	/**
	 * Sets the value of the passwords property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link OpenDatasetType.Passwords }
	 *     
	 */
	public void setPasswords(OpenDatasetType.Passwords value) {
		this.passwords = value;
	}


	/**
	 * <p>Java class for anonymous complex type.
	 * 
	 * <p>The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 * &lt;complexContent>
	 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 * &lt;sequence>
	 * &lt;element name="ReadPassword" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 * &lt;element name="WritePassword" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 * &lt;element name="AlterPassword" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 * &lt;/sequence>
	 * &lt;/restriction>
	 * &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "readPassword", "writePassword", "alterPassword" })
	public static class Passwords implements Serializable {

		private static final long serialVersionUID = 1L;
		// required = true shapes the schema only. The setters still accept null, and nothing here
		// checks that the three passwords are set together. A null one is simply left out of the
		// block.
		@XmlElement(name = "ReadPassword", required = true)
		protected String readPassword;
		@XmlElement(name = "WritePassword", required = true)
		protected String writePassword;
		@XmlElement(name = "AlterPassword", required = true)
		protected String alterPassword;

		/**
		 * Gets the value of the readPassword property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link String }
		 *     
		 */
		public String getReadPassword() {
			return readPassword;
		}

		/**
		 * Sets the value of the readPassword property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setReadPassword(String value) {
			this.readPassword = value;
		}

		/**
		 * Gets the value of the writePassword property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link String }
		 *     
		 */
		public String getWritePassword() {
			return writePassword;
		}

		/**
		 * Sets the value of the writePassword property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setWritePassword(String value) {
			this.writePassword = value;
		}

		/**
		 * Gets the value of the alterPassword property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link String }
		 *     
		 */
		public String getAlterPassword() {
			return alterPassword;
		}

		/**
		 * Sets the value of the alterPassword property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setAlterPassword(String value) {
			this.alterPassword = value;
		}

	}

}
