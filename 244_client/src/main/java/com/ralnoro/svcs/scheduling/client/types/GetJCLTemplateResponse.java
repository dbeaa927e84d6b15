/*
 * Response carrying one template as plain text in a required Template element.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJCLTemplateResponse", propOrder = { "template" })
public class GetJCLTemplateResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	@XmlElement(name = "Template", required = true)
	protected String template;

	public GetJCLTemplateResponse() {
		super();
	}

	// Returns null when no template was set or unmarshalled; this class does not enforce the
	// required flag.
	public String getTemplate() {
		return this.template;
	}

	public void setTemplate(String value) {
		this.template = value;
	}
}
