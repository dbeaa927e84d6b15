package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetJobsInSystemType complex type, which has no content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJobsInSystemType")
public class GetJobsInSystemType implements Serializable {
	/**
	 * The request has no elements, so this constant is the only member.
	 */
	private final static long serialVersionUID = 1L;

}
