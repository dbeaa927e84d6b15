package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The CWMOLAP:Schema.cube tagged element provide cube tagged element container
 * <p>Java Class for anonymous complex type.
 * <p></p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <schema targetNamespace="http://schema.example" elementFormDefault="qualified" attributeFormDefault="unqualified">
 *   <element name="CWMOLAP:Schema.cube">
 *     <complexType>
 *       <sequence>
 *         <element ref="{http://schema.example}CWMOLAP:Cube" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </complexType>
 *   </element>
 * </schema>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)

@XmlType (name = "", 
		  propOrder = {	"cwmolapCube" })

@XmlRootElement( name = "CWMOLAP:Schema.cube" )
public class CWMOLAPSchemaCube {

	// JAXB creates instances through this no-arg constructor when unmarshalling, so it has to
	// stay.
	public CWMOLAPSchemaCube() {
	}

    // The name is taken literally, colon included, as the element's local name rather than as a
    // namespace prefix. Each list entry becomes one CWMOLAP:Cube element, in list order.
    @XmlElement(name = "CWMOLAP:Cube")
    protected List<CWMOLAPCube> cwmolapCube;
    
    

    /**
     * Gets the value of the cwmolapCube property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmolapCube property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMOLAPCube().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMOLAPCube }
     * 
     */
    public List<CWMOLAPCube> getCWMOLAPCube() {
        // A null list writes no cube elements. The first call replaces it with an empty, mutable
        // list that the caller fills.
        if (cwmolapCube == null) {
            cwmolapCube = new ArrayList<CWMOLAPCube>();
        }
        return this.cwmolapCube;
    }


}
