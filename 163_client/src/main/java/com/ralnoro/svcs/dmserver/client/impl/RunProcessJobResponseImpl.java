/*
 * Concrete RunProcessJobResponse with no fields beyond RunJobResponseImpl;
 * RunStreamedProcessJobResponseImpl extends it.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.RunProcessJobResponse;

public class RunProcessJobResponseImpl extends RunJobResponseImpl implements RunProcessJobResponse {

	private static final long serialVersionUID = 1L;
	
	
}
