package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="any.type">
 *       &lt;sequence>
 *         &lt;element ref="CWM:Parameter" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="CWMRDB:SQLParameter" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmParameterOrCWMRDBSQLParameter"
})
@XmlRootElement(name = "CWM:Event.parameter")
public class CWMEventParameter {

    // CWMParameter and CWMRDBSQLParameter children share this list, in document order. Each
    // entry's class chooses its element name. The field name must match the propOrder string.
    @XmlElements({
        @XmlElement(name = "CWM:Parameter", type = CWMParameter.class),
        @XmlElement(name = "CWMRDB:SQLParameter", type = CWMRDBSQLParameter.class)
    })
    protected List<Object> cwmParameterOrCWMRDBSQLParameter;

    /**
     * Gets the value of the cwmParameterOrCWMRDBSQLParameter property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmParameterOrCWMRDBSQLParameter property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMParameterOrCWMRDBSQLParameter().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMParameter }
     * {@link CWMRDBSQLParameter }
     * 
     * 
     */
    public List<Object> getCWMParameterOrCWMRDBSQLParameter() {
        // Created on first access, so this never returns null. An empty list writes no child
        // elements.
        if (cwmParameterOrCWMRDBSQLParameter == null) {
            cwmParameterOrCWMRDBSQLParameter = new ArrayList<Object>();
        }
        return this.cwmParameterOrCWMRDBSQLParameter;
    }

}
