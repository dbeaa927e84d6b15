/*
 * Couples an executed HTTP request with its response so a caller can read the response body as a
 * stream and free the connection later. getInputStream reads the response entity, and
 * releaseInputStream resets the request.
 */
package com.ralnoro.svcs.content.streaming.client;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * Used when the contents of a streaming response must be returned as an InputStream.
 */
public class HttpClientInputStreamContents implements InputStreamContents {

	HttpRequestBase httpRequestBase;
	StreamContents streamContents;
	HttpResponse httpResponse;
	
	/**
	 * Leaves httpResponse null, so setHttpResponse must be called before getInputStream.
	 */
	public HttpClientInputStreamContents(StreamContents streamContents, HttpRequestBase httpRequestBase) {
		this.streamContents = streamContents;
		this.httpRequestBase = httpRequestBase;
	}
	
	public HttpClientInputStreamContents(StreamContents streamContents, HttpRequestBase httpRequestBase, HttpResponse httpResponse) {
		this.streamContents = streamContents;
		this.httpRequestBase = httpRequestBase;
		this.httpResponse = httpResponse;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.streaming.client.InputStreamContents#getInputStream()
	 */
	@Override
	public InputStream getInputStream() throws IOException  {

		return httpResponse.getEntity().getContent();
	}

	@Override
	public StreamContents getStreamContents() {

		return streamContents;
	}
	
	@Override
	public void releaseInputStream() {

		// Resetting the request drops its connection even if the body was only partly read.
		httpRequestBase.reset();
	}
	
	public HttpResponse getHttpResponse() {
		return httpResponse;
	}

	public void setHttpResponse(HttpResponse httpResponse) {
		this.httpResponse = httpResponse;
	}

}
