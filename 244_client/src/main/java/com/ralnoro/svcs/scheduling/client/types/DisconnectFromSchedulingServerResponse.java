/*
 * Fieldless serializable JAXB-bound type, so its XML has no child elements and any two instances
 * carry the same content.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisconnectFromSchedulingServerResponse")
public class DisconnectFromSchedulingServerResponse implements Serializable
{

    private final static long serialVersionUID = 1L;

}
