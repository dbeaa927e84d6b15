/*
 * Empty JAXB type with no fields, mapped to schema type initParameters; init wraps an instance as
 * its whole request.
 */
package com.ralnoro.svcs.formvr.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Init parameters
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "initParameters")
public class InitParameters implements Serializable {
    private static final long serialVersionUID = 1L;
}
