/*
 * Binds the XMI element CWMTFM:TransformationMap to a class with no fields, so it holds no
 * attributes or child content.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access and no fields, this element marshals empty.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWMTFM:TransformationMap")
public class CWMTFMTransformationMap {


}
