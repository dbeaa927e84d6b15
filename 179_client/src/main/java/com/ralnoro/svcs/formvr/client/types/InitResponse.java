package com.ralnoro.svcs.formvr.client.types;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Init response
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "initResponse")
public class InitResponse implements Serializable {
    /**
     * No fields, because init returns nothing and the proxy discards this response.
     */
    private static final long serialVersionUID = 1L;
}
