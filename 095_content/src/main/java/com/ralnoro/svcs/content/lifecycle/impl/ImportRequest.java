package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;

import java.io.Serializable;

/**
 * An import to run: its operation, with the request id and the caller's security context.
 */
class ImportRequest extends TransportRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private ImportOperation operation;

	public ImportOperation getOperation() {
		return operation;
	}

	public void setOperation(ImportOperation operation) {
		this.operation = operation;
	}
}
