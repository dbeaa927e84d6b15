/*
 * Carries one numeric annotation as an XML element together with an optional Missing attribute,
 * and JAXB binds both straight to the fields.
 */
package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A numeric annotation of a result set or column, with its missing-value code when it has none.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DoubleAnnotationType", propOrder = {"annotation"})
public class DoubleAnnotationType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // This is a primitive, so it reads 0.0 when it was never set or when the element is absent; it
    // cannot signal absence by being null.
    @XmlElement(name = "Annotation")
    protected double annotation;

    // Null when the XML has no Missing attribute.
    @XmlAttribute(name = "Missing")
    protected String missing;

    public double getAnnotation() {
        return annotation;
    }

    public void setAnnotation(double value) {
        this.annotation = value;
    }

    public String getMissing() {
        return missing;
    }

    public void setMissing(String value) {
        this.missing = value;
    }
}
