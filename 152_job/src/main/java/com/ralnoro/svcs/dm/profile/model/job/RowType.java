/*
 * Maps the XML type rowType with JAXB through its fields: a list of value elements followed by a
 * list of v elements, in that order, plus optional integer attributes total and other. Both lists
 * are created lazily and handed out live, so callers fill them by adding to the returned list,
 * since there are no list setters.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rowType", propOrder = {
    "values",
    "vs"
})
@XmlSeeAlso({
    // Registers these classes with any JAXB context built for RowType, so they are bound even
    // though no field here refers to them.
    Last.class,
    First.class
})
public class RowType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "value", required = true)
    protected List<Value> values;
    @XmlElement(name = "v", required = true)
    protected List<V> vs;
    @XmlAttribute
    protected BigInteger total;
    @XmlAttribute
    protected BigInteger other;

    // Returns the same list on every later call. An empty list marshals to no value elements at
    // all.
    public List<Value> getValues() {
        if (values == null) {
            values = new ArrayList<Value>();
        }
        return this.values;
    }

    public List<V> getVS() {
        if (vs == null) {
            vs = new ArrayList<V>();
        }
        return this.vs;
    }

    public BigInteger getTotal() {
        return total;
    }

    public void setTotal(BigInteger value) {
        total = value;
    }

    public BigInteger getOther() {
        return other;
    }

    public void setOther(BigInteger value) {
        other = value;
    }

}
