/*
 * Empty JAXB-bound reply type with no fields, so it marshals to the DeleteDeployedJobResponse
 * schema type with no child elements.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteDeployedJobResponse")
public class DeleteDeployedJobResponse implements Serializable
{

    private final static long serialVersionUID = 1L;

}
