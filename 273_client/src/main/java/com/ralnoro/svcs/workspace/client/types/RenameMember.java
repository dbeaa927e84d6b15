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
 * &lt;element name="OldMemberName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;element name="NewMemberName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;element name="MemberType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;element name="AlterPassword" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "oldMemberName", "newMemberName", "memberType", "alterPassword" })
@XmlRootElement(name = "RenameMember")
public class RenameMember implements Serializable {

	private static final long serialVersionUID = 1L;
	// This is a root element with an anonymous type, like RenameFile. The four elements are
	// written in propOrder order, so reordering that list changes the wire order.
	@XmlElement(name = "OldMemberName", required = true)
	protected String oldMemberName;
	@XmlElement(name = "NewMemberName", required = true)
	protected String newMemberName;
	// MemberType is a free String, and nothing here limits its values.
	@XmlElement(name = "MemberType", required = true)
	protected String memberType;
	// AlterPassword is a required element here, unlike the optional Passwords block of
	// OpenDatasetType. A null value omits the element entirely, leaving XML without a required
	// element.
	@XmlElement(name = "AlterPassword", required = true)
	protected String alterPassword;

	/**
	 * Gets the value of the oldMemberName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getOldMemberName() {
		return oldMemberName;
	}

	/**
	 * Sets the value of the oldMemberName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setOldMemberName(String value) {
		this.oldMemberName = value;
	}

	/**
	 * Gets the value of the newMemberName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getNewMemberName() {
		return newMemberName;
	}

	/**
	 * Sets the value of the newMemberName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setNewMemberName(String value) {
		this.newMemberName = value;
	}

	/**
	 * Gets the value of the memberType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getMemberType() {
		return memberType;
	}

	/**
	 * Sets the value of the memberType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setMemberType(String value) {
		this.memberType = value;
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
