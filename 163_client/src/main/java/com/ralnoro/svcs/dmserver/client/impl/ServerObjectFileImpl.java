package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.ServerObjectFile;

/**
 * Adds the object's contents to the path and type of ServerObjectImpl.
 */
public class ServerObjectFileImpl extends ServerObjectImpl implements ServerObjectFile {

	private static final long serialVersionUID = 1L;

	protected byte[] bytes;

	public byte[] getBytes() {
		return bytes;
	}

	public void setBytes(byte[] bytes) {
		this.bytes = bytes;
	}
}
