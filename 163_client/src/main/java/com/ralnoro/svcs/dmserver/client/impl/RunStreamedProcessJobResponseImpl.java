/*
 * Concrete RunStreamedProcessJobResponse that reuses RunProcessJobResponseImpl as it is, names
 * Serializable directly and adds no fields.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.RunStreamedProcessJobResponse;

import java.io.Serializable;

public class RunStreamedProcessJobResponseImpl extends RunProcessJobResponseImpl implements RunStreamedProcessJobResponse,
		Serializable {

	private static final long serialVersionUID = 1L;

}
