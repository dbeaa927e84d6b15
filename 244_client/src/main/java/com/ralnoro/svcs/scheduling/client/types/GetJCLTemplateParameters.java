/*
 * Request payload naming one batch server, sent as a required BatchServer element in the
 * scheduling-model namespace; the payload carries nothing else.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.BatchServerInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJCLTemplateParameters", propOrder = { "batchServer" })
public class GetJCLTemplateParameters implements Serializable {
	private static final long serialVersionUID = 1L;
	// Required only in the schema; a null server is simply omitted when marshalled.
	@XmlElement(name = "BatchServer", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3",
					required = true)
	protected BatchServerInfo batchServer;

	public GetJCLTemplateParameters() {
		super();
	}

	public BatchServerInfo getBatchServer() {
		return this.batchServer;
	}

	public void setBatchServer(BatchServerInfo value) {
		this.batchServer = value;
	}
}
