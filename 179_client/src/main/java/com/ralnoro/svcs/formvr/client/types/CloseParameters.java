/*
 * Empty JAXB type with no fields; the proxy's close call wraps an instance so that only the
 * element name travels.
 */
package com.ralnoro.svcs.formvr.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * close parameters
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CloseParameters")
public class CloseParameters implements Serializable {
    private static final long serialVersionUID = 1L;
}
