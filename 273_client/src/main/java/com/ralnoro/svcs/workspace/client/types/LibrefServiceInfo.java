package com.ralnoro.svcs.workspace.client.types;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * This class adds no fields. It exists as a distinct XML type, so only the elements inherited from
 * ServiceInfo are written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LibrefServiceInfo")
public class LibrefServiceInfo extends ServiceInfo implements Serializable {

    private static final long serialVersionUID = 1L;

}
