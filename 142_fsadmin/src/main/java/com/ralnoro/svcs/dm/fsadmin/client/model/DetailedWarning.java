package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A warning for the client: its label and its details.
 */
public class DetailedWarning implements Serializable {

	private static final long serialVersionUID = 1L;

	private String label;

	private String details;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}
}
