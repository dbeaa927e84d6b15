/*
 * Response type for cancelling a job that declares no elements, so it carries no data beyond its
 * own presence.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CancelJobResponseType")
public class CancelJobResponseType implements Serializable {

    private final static long serialVersionUID = 1L;

}
