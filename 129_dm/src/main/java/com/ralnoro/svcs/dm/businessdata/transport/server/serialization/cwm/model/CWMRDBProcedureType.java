/*
 * Binds a `CWMRDB:Procedure.type` element, which CWMRDBProcedure lists among its mixed child
 * elements, to a class with one string attribute, `xmi.value`.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWMRDB:Procedure.type")
public class CWMRDBProcedureType {

    /**
     * On unmarshal, CollapsedStringAdapter trims the value and collapses inner whitespace runs, so
     * "  a   b " becomes "a b".
     */
    @XmlAttribute(name = "xmi.value", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String xmiValue;

    /**
     * 获取xmiValue属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmiValue() {
        // Returns null until the attribute is unmarshalled or set.
        return xmiValue;
    }

    /**
     * 设置xmiValue属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmiValue(String value) {
        // Stores the value unchanged; the adapter runs only during XML binding.
        this.xmiValue = value;
    }

}
