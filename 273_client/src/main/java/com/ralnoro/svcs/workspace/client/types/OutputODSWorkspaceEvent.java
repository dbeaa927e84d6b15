package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for OutputODSWorkspaceEvent complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OutputODSWorkspaceEvent">
 * &lt;complexContent>
 * &lt;extension base="ODSWorkspaceEvent">
 * &lt;sequence>
 * &lt;element name="DirectoryID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 * &lt;element name="HierarchyID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 * &lt;element name="Label" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;element name="OutputType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;/sequence>
 * &lt;/extension>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OutputODSWorkspaceEvent", propOrder = { "directoryID", "hierarchyID", "label", "name", "outputType" })
public class OutputODSWorkspaceEvent extends ODSWorkspaceEvent implements Serializable {

	// JAXB writes ODSWorkspaceEvent's properties first, so the elements in propOrder follow the
	// base-class elements in the XML.
	private static final long serialVersionUID = 1L;
	// DirectoryID and HierarchyID are primitive ints, so they are always marshalled, as 0 when
	// never set. An absent element in input also reads as 0, so a real 0 cannot be told from a
	// missing one.
	@XmlElement(name = "DirectoryID")
	protected int directoryID;
	@XmlElement(name = "HierarchyID")
	protected int hierarchyID;
	// Label, Name and OutputType are declared required, but the setters accept null and nothing
	// checks them. A null string is omitted on output rather than written empty.
	@XmlElement(name = "Label", required = true)
	protected String label;
	@XmlElement(name = "Name", required = true)
	protected String name;
	@XmlElement(name = "OutputType", required = true)
	protected String outputType;

	/**
	 * Gets the value of the directoryID property.
	 * 
	 */
	public int getDirectoryID() {
		return directoryID;
	}

	/**
	 * Sets the value of the directoryID property.
	 * 
	 */
	public void setDirectoryID(int value) {
		this.directoryID = value;
	}

	/**
	 * Gets the value of the hierarchyID property.
	 * 
	 */
	public int getHierarchyID() {
		return hierarchyID;
	}

	/**
	 * Sets the value of the hierarchyID property.
	 * 
	 */
	public void setHierarchyID(int value) {
		this.hierarchyID = value;
	}

	/**
	 * Gets the value of the label property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Sets the value of the label property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setLabel(String value) {
		this.label = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the outputType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getOutputType() {
		return outputType;
	}

	/**
	 * Sets the value of the outputType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setOutputType(String value) {
		this.outputType = value;
	}

}
