/*
 * Empty request payload: it has no fields, so it marshals to an element with no content, and only
 * its type name carries meaning.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFlowsParameters")
public class GetFlowsParameters implements Serializable {
	private static final long serialVersionUID = 1L;

	public GetFlowsParameters() {
		super();
	}
}
