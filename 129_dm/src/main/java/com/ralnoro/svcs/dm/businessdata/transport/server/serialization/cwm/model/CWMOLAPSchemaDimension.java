package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * <schema targetNamespace="http://schema.example" elementFormDefault="qualified" attributeFormDefault="unqualified">
 *   <element name="CWMOLAP:Schema.dimension">
 *     <complexType>
 *       <sequence>
 *         <element ref="{http://schema.example}CWMOLAP:Dimension" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </complexType>
 *   </element>
 * </schema>
 * </pre>
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)

@XmlType (name = "", 
		  propOrder = {	"cwmolapDimension" })

@XmlRootElement( name = "CWMOLAP:Schema.dimension" )
 
public class CWMOLAPSchemaDimension {

	/**
	 * 
	 * Default public no-arg constructor
	 */
	public CWMOLAPSchemaDimension() {
	}

    // The name is used verbatim, colon included, as the local element name rather than a namespace
    // prefix. Entries are written as CWMOLAP:Dimension elements in list order, and a null or empty
    // list writes none.
    @XmlElement(name = "CWMOLAP:Dimension")
    protected List<CWMOLAPDimension> cwmolapDimension;
    
	   /**
     * Gets the value of the cwmolapDimension property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmolapDimension property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMOLAPDimension().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMOLAPDimension }
     * 
     * 
     */
    public List<CWMOLAPDimension> getCWMOLAPDimension() {
        // Even a read-only call creates the empty list, and the caller adds dimensions to that
        // same instance.
        if (cwmolapDimension == null) {
            cwmolapDimension = new ArrayList<CWMOLAPDimension>();
        }
        return this.cwmolapDimension;
    }

	

}
