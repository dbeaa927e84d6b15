package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The CWMOLAP:StructureMap element; it carries no attributes or content.
 */
@XmlAccessorType(XmlAccessType.FIELD)

@XmlType (name = "")
 
@XmlRootElement( name = "CWMOLAP:StructureMap" )
public class CWMOLAPStructureMap {

}
