package com.ralnoro.svcs.formvr.client.types;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * close parameters
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CloseParameters")
public class CloseParameters implements Serializable {
    /**
     * No fields, because the close request carries only its element and no data.
     */
    private static final long serialVersionUID = 1L;
}
