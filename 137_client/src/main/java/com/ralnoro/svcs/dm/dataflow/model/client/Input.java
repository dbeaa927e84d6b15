/*
 * Binds the root element input to InputOutputType unchanged: it adds no fields, so uri,
 * parameters, type and slot all come from the parent.
 */
package com.ralnoro.svcs.dm.dataflow.model.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InputType complex type.</p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InputType")
@XmlRootElement(name = "input")
public class Input extends InputOutputType implements Serializable
{


    private final static long serialVersionUID = 1L;


}
