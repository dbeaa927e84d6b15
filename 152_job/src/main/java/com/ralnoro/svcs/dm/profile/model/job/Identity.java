package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * One result of the identity analysis of a field: the identity type and the count of values of it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "identityType", propOrder = {
    "value"
})
public class Identity
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlValue
    protected BigInteger value;
    @XmlAttribute(required = true)
    protected String type;

    public BigInteger getValue() {
        return value;
    }

    public void setValue(BigInteger value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

}
