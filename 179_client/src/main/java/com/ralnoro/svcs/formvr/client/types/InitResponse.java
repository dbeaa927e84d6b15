/*
 * Empty JAXB type with no fields, mapped to schema type initResponse, so an instance carries no
 * data beyond its element.
 */
package com.ralnoro.svcs.formvr.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Init response
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "initResponse")
public class InitResponse implements Serializable {
    private static final long serialVersionUID = 1L;
}
