/*
 * Empty JAXB root element <resource>. It has no fields, so it always marshals with no attributes
 * and no content.
 */
package com.ralnoro.svcs.dm.dataflow.model.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resourceType")
@XmlRootElement(name = "resource")
public class Resource implements Serializable
{

    private final static long serialVersionUID = 1L;

}
