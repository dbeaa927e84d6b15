/*
 * Empty JAXB reply type for a job update; with no fields, an instance marshals as an element
 * without children.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateJobResponseType")
public class UpdateJobResponseType implements Serializable
{

    private final static long serialVersionUID = 1L;

}
