/*
 * Empty JAXB type with no fields, mapped to schema type CloseResponse, so an instance carries no
 * data beyond its element.
 */
package com.ralnoro.svcs.formvr.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * close response
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CloseResponse")
public class CloseResponse implements Serializable {
    private static final long serialVersionUID = 1L;
}
