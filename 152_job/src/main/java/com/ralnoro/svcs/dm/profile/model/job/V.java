/*
 * Maps the root element v. Its text content goes to value and its required c attribute goes to c,
 * and both are kept as strings.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vType", propOrder = {
    "value"
})
@XmlRootElement(name = "v")
public class V
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlValue
    protected String value;
    // The required flag here only affects the schema. Without schema validation, JAXB leaves c
    // null when the attribute is absent from the document.
    @XmlAttribute(required = true)
    protected String c;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getC() {
        return c;
    }

    public void setC(String value) {
        this.c = value;
    }

}
