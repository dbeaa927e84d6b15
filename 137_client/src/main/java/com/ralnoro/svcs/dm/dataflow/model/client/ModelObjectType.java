/*
 * Fieldless JAXB base type. It writes nothing of its own to XML and is there to be subclassed.
 */
package com.ralnoro.svcs.dm.dataflow.model.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base type of the model objects (columns and predicates).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modelObjectType")
@XmlSeeAlso({
        // A JAXB context built from this class also binds the classes listed here, so a new
        // subclass has to be added to this list to be known that way.
        Column.class,
        Predicate.class
})
public class ModelObjectType implements Serializable
{

    private final static long serialVersionUID = 1L;

}
