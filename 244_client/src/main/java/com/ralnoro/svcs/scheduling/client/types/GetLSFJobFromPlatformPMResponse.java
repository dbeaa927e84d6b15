/*
 * Response carrying one job of the JFJob type in a required PMLSFJob element.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.lsf.JFJob;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetLSFJobFromPlatformPMResponse", propOrder = { "pmlsfJob" })
public class GetLSFJobFromPlatformPMResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	// With FIELD access, JAXB binds this field through its annotation, so the names getPMLSFJob
	// and setPMLSFJob do not affect the XML.
	@XmlElement(name = "PMLSFJob", required = true)
	protected JFJob pmlsfJob;

	public GetLSFJobFromPlatformPMResponse() {
		super();
	}

	public JFJob getPMLSFJob() {
		return this.pmlsfJob;
	}

	public void setPMLSFJob(JFJob value) {
		this.pmlsfJob = value;
	}
}
