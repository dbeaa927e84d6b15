/*
 * Adds no fields to RunJobResponseImpl. Its nested Adapter lets JAXB map RunProfileJobResponse
 * properties to this class: it returns unmarshalled objects as they are and casts on marshal,
 * which throws ClassCastException for any other implementation.
 */
package com.ralnoro.svcs.dmserver.client.impl;

import com.ralnoro.svcs.dmserver.client.RunProfileJobResponse;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class RunProfileJobResponseImpl extends RunJobResponseImpl implements RunProfileJobResponse {

	private static final long serialVersionUID = 1L;

	public static class Adapter extends XmlAdapter<RunProfileJobResponseImpl, RunProfileJobResponse> {

		@Override
		public RunProfileJobResponse unmarshal(RunProfileJobResponseImpl v) throws Exception {
			return v;
		}

		@Override
		public RunProfileJobResponseImpl marshal(RunProfileJobResponse v) throws Exception {
			return (RunProfileJobResponseImpl) v;
		}

	}
	
}
