package com.ralnoro.svcs.formvr.client.types;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * close response
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CloseResponse")
public class CloseResponse implements Serializable {
    /**
     * No fields, because close returns nothing and the proxy discards this response.
     */
    private static final long serialVersionUID = 1L;
}
