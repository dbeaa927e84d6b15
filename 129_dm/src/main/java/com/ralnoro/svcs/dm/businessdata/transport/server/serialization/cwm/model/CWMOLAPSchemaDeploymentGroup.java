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
 * <p></p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <schema targetNamespace="http://schema.example" elementFormDefault="qualified" attributeFormDefault="unqualified">
 *   <element name="CWMOLAP:Schema.deploymentGroup">
 *     <complexType>
 *       <sequence>
 *         <element ref="{http://schema.example}CWMOLAP:DeploymentGroup" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </complexType>
 *   </element>
 * </schema>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)

@XmlType (name = "",
		propOrder = {	"cwmolapDeploymentGroup" })

@XmlRootElement( name = "CWMOLAP:Schema.deploymentGroup" )
public class CWMOLAPSchemaDeploymentGroup {

	/**
     * Default no-arg constructor
     * 
     */
    public CWMOLAPSchemaDeploymentGroup() {
        // JAXB creates instances through this no-arg constructor when unmarshalling, so it has to
        // stay.
        super();
    }

    // The name is used verbatim, colon included, as the local element name, not as a bound prefix.
    // Each entry becomes one CWMOLAP:DeploymentGroup element in list order, and a null or empty
    // list writes none, which the schema allows.
    @XmlElement(name = "CWMOLAP:DeploymentGroup")
    protected List<CWMOLAPDeploymentGroup> cwmolapDeploymentGroup;

    /**
     * Gets the value of the cwmolapDeploymentGroup property.
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmolapDeploymentGroup property.
     * <p>
     * For example, to add a new item, do 
     *    <p>
     *    <PRE>getCWMOLAPDeploymentGroup().add(newItem);</PRE>
     *    <p>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMOLAPDeploymentGroup }
     * 
     * <p>
     * @return the live list of deployment groups
     */
    public List<CWMOLAPDeploymentGroup> getCWMOLAPDeploymentGroup() {
        // Reading through this getter replaces a null field with an empty list, so the field is
        // never null afterwards.
        if (cwmolapDeploymentGroup == null) {
            cwmolapDeploymentGroup = new ArrayList<CWMOLAPDeploymentGroup>();
        }
        return this.cwmolapDeploymentGroup;
    }

}
