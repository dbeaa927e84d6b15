/*
 * Empty result holder for JAXB and Java serialization; with no fields, field access binds nothing
 * and its XML content stays empty.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteFlowResponse")
public class DeleteFlowResponse implements Serializable
{

    private final static long serialVersionUID = 1L;

}
