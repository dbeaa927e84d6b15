/*
 * Carries one job system file as a serializable pair of path and byte contents.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.JobSystemFile;

import java.io.Serializable;

public class JobSystemFileImpl implements JobSystemFile, Serializable {

	private static final long serialVersionUID = 1L;

	protected String path;
	protected byte[] bytes;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public byte[] getBytes() {
		return bytes;
	}

	/**
	 * Keeps the given array, not a copy, so the caller's later writes to it show through getBytes.
	 */
	public void setBytes(byte[] bytes) {
		this.bytes = bytes;
	}
}
