/*
 * Holds a server request for JAXB binding: an optional context name plus an ordered list of
 * preferred server types, read and written straight from the fields, with each list entry written
 * as a ServerType element inside one ServerTypePreferences wrapper.
 */
package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"contextName", "serverTypePreferences"})
public class ServerSpecifier implements Serializable
{

	private static final long serialVersionUID = 1L;

	@XmlElement(name = "ContextName")
	protected String contextName;

	@XmlElementWrapper(name = "ServerTypePreferences")
	@XmlElement(name = "ServerType", type = ServerTypeEnum.class)
	protected List<ServerTypeEnum> serverTypePreferences;

	public String getContextName() {
		return contextName;
	}

	public void setContextName(String value) {
		contextName = value;
	}

	public List<ServerTypeEnum> getServerTypePreferences() {
		// Creates the list on first access and returns the live list, so callers add preferences
		// with getServerTypePreferences().add(...).
		if (null == serverTypePreferences) {
			serverTypePreferences = new ArrayList<ServerTypeEnum>();
		}
		return serverTypePreferences;
	}

	// Keeps the given reference as is; passing null resets it, and the next getter call supplies a
	// fresh empty list.
	public void setServerTypePreferences(List<ServerTypeEnum> serverTypePreferences) {
		this.serverTypePreferences = serverTypePreferences;
	}
}
