/*
 * Describes a repository by name, uuid, type and version as a serializable bean that JAXB can
 * write as a root element, and supplies the adapter JAXB uses to map the interface to it.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.RepositoryInfo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;

@XmlRootElement
public class RepositoryInfoImpl implements RepositoryInfo, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Lets JAXB bind the RepositoryInfo interface to this class.
	 */
	public static class Adapter extends XmlAdapter<RepositoryInfoImpl, RepositoryInfo> {

		@Override
		public RepositoryInfo unmarshal(RepositoryInfoImpl v) throws Exception {
			// Needs no conversion, as the class already implements the interface.
			return v;
		}

		@Override
		public RepositoryInfoImpl marshal(RepositoryInfo v) throws Exception {
			// Marshalling accepts only instances of this class; any other RepositoryInfo makes the
			// cast throw ClassCastException.
			return (RepositoryInfoImpl) v;
		}

	}

	protected String name;
	protected String uuid;
	protected String type;
	protected int version;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}
}
