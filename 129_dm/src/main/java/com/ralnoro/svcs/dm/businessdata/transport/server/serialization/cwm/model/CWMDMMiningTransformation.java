/*
 * Binds the CWMDM:MiningTransformation XML element to a class with no fields, so an instance
 * carries nothing beyond the element itself.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWMDM:MiningTransformation")
public class CWMDMMiningTransformation {

}
