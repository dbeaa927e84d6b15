package com.ralnoro.svcs.jobexecution.persistence;

import java.io.Serializable;

/**
 * A resource that a task needs of the server that runs it.
 */
public class TaskResource implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _ownerId;
	private String _name;

	public void setOwnerId(String ownerId) {
		_ownerId = ownerId;
	}

	public String getOwnerId() {
		return _ownerId;
	}

	public void setName(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}

}
