/*
 * Wraps a list of integers of any size, with each one written as an Integer element, and JAXB
 * binds it through the field.
 */
package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of integers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IntegerListType", propOrder = {"integers"})
public class IntegerListType implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Integer")
    protected List<BigInteger> integers;

    // Creates the list on first call and returns that same list, so callers add to it directly; a
    // document with no Integer elements still yields an empty list here rather than null.
    public List<BigInteger> getIntegers() {
        if (integers == null) {
            integers = new ArrayList<BigInteger>();
        }
        return this.integers;
    }

    public void setIntegers(List<BigInteger> value) {
        this.integers = value;
    }
}
