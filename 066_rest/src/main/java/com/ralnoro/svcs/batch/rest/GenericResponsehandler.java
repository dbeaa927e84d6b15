/*
 * Turns any HTTP response into a BasicResponse holding its status code, its headers and its body
 * text, decoded with RestUtil's encoding; non-success statuses are kept rather than thrown.
 */
package com.ralnoro.svcs.batch.rest;

import com.ralnoro.svcs.batch.rest.model.BasicResponse;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;

/**
 * Keeps a response's status, headers and body, whatever its status.
 */
public class GenericResponsehandler implements ResponseHandler<BasicResponse> {

	@Override
	public BasicResponse handleResponse(HttpResponse response) throws IOException {
		BasicResponse basicResponse = new BasicResponse();
		basicResponse.setStatusCode(response.getStatusLine().getStatusCode());
		// BasicResponse keys headers by name, so a header that repeats keeps only its last value.
		for (Header header : response.getAllHeaders()) {
			basicResponse.addHeader(header.getName(), header.getValue());
		}
		// A response with no entity leaves the body null, not empty.
		if (response.getEntity() != null) {
			basicResponse.setRawResponse(EntityUtils.toString(response.getEntity(), RestUtil.UTF8_ENCODING));
		}
		return basicResponse;
	}
}
