package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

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
 * &lt;element name="OldPath" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;element name="NewPath" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "oldPath", "newPath" })
@XmlRootElement(name = "RenameFile")
public class RenameFile implements Serializable {

	private static final long serialVersionUID = 1L;
	// @XmlRootElement lets this class be marshalled on its own as RenameFile, and name = "" keeps
	// its type anonymous. OldPath is always written before NewPath, per propOrder. Both paths are
	// passed through as given, with no checks here.
	@XmlElement(name = "OldPath", required = true)
	protected String oldPath;
	@XmlElement(name = "NewPath", required = true)
	protected String newPath;

	/**
	 * Gets the value of the oldPath property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getOldPath() {
		return oldPath;
	}

	/**
	 * Sets the value of the oldPath property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setOldPath(String value) {
		this.oldPath = value;
	}

	/**
	 * Gets the value of the newPath property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getNewPath() {
		return newPath;
	}

	/**
	 * Sets the value of the newPath property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setNewPath(String value) {
		this.newPath = value;
	}

}
