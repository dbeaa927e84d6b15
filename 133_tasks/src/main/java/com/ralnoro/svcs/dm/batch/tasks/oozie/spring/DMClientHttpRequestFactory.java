/*
 * Wraps a SimpleClientHttpRequestFactory so the requests it creates are buffered in memory, with
 * shouldBuffer deferring to the inherited decision for each URI and method.
 */
package com.ralnoro.svcs.dm.batch.tasks.oozie.spring;

import java.net.URI;

import org.springframework.http.HttpMethod;
import org.springframework.http.client.BufferingClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;

public class DMClientHttpRequestFactory extends BufferingClientHttpRequestFactory {

	public DMClientHttpRequestFactory(SimpleClientHttpRequestFactory requestFactory) {
		super(requestFactory);
	}
	
	@Override
	protected boolean shouldBuffer(URI uri, HttpMethod httpMethod) {
		
		return super.shouldBuffer(uri, httpMethod);
	}

}
