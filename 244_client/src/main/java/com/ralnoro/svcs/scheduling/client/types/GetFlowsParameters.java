package com.ralnoro.svcs.scheduling.client.types;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Has no fields, so it marshals as an empty element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFlowsParameters")
public class GetFlowsParameters implements Serializable {
	private static final long serialVersionUID = 1L;

	public GetFlowsParameters() {
		super();
	}
}
