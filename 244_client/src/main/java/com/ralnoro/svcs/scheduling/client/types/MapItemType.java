/*
 * Holds one key and value pair of the scheduling map type, both bound as untyped Object elements
 * named Key and Value.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * One key and value of a MapType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MapItemType", propOrder = {
    "key",
    "value"
})
public class MapItemType implements Serializable {

    private static final long serialVersionUID = 1L;
    @XmlElement(name = "Key", required = true)
    protected Object key;
    // Both elements are marked required in the schema, but only Value is nillable, so a null value
    // is sent as an explicit nil element.
    @XmlElement(name = "Value", required = true, nillable = true)
    protected Object value;

    // Because both fields are typed Object, JAXB writes the runtime type of each key and value
    // into the XML, and that type must be known to the JAXB context.
    public Object getKey() {
        return key;
    }

    public void setKey(Object value) {
        this.key = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

}
