/*
 * Fieldless JAXB type: an instance needs no setup, and its schema type GetDeployedJobsParameters
 * binds to no child elements.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDeployedJobsParameters")
public class GetDeployedJobsParameters implements Serializable 
{

    private final static long serialVersionUID = 1L;

}
