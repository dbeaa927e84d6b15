/*
 * Pairs a path string with a Type value as the concrete, serializable ServerObject. The nested
 * Adapter binds it for JAXB: it hands back the unmarshalled instance as it is and casts on
 * marshal, so only ServerObjectImpl instances or null can be written.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.ServerObject;

import java.io.Serializable;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class ServerObjectImpl implements ServerObject, Serializable {

	public static class Adapter extends XmlAdapter<ServerObjectImpl, ServerObject> {

		@Override
		public ServerObject unmarshal(ServerObjectImpl v) throws Exception {
			return v;
		}

		@Override
		public ServerObjectImpl marshal(ServerObject v) throws Exception {
			return (ServerObjectImpl) v;
		}

	}

	private static final long serialVersionUID = 1L;

	protected String path;
	protected Type type;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}
	
}
