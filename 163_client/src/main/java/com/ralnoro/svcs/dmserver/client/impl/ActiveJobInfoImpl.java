/*
 * Serializable holder for one XML string: setInfoXML stores it as given and getInfoXML returns it,
 * null until set.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.ActiveJobInfo;

import java.io.Serializable;

public class ActiveJobInfoImpl implements ActiveJobInfo, Serializable {

	
	private static final long serialVersionUID = 1L;
	
	private String infoXML;

	@Override
	public String getInfoXML() {
		return infoXML;
	}

	public void setInfoXML(String infoXML) {
		this.infoXML = infoXML;
	}
	
	
	
}
