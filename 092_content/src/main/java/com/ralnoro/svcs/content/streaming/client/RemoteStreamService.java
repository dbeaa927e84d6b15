/*
 * Copies content bytes to and from a remote HTTP service, with the URL root supplied by a subclass
 * through getBaseURL. The public overloads find the object type name, either straight from a
 * ContentObject or by looking up an ObjectIdentity's type through ObjectTypeService. They then
 * hand off to one PUT helper or one GET helper, which build "base/type/id[/version]" URLs and run
 * the request through executeMethod. executeMethod adds the caller's security key, sends the
 * request on the shared HttpClient and turns status codes into exceptions. Both collaborators are
 * injected through the autowired setters and must be set before any stream call.
 */
package com.ralnoro.svcs.content.streaming.client;

import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.InputStreamRequestEntity;
import org.apache.commons.httpclient.methods.PutMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Reads and writes content streams through a remote HTTP service.
 * 
 * 
 */
public abstract class RemoteStreamService implements StreamService {
	private static final Logger log = Logger
			.getLogger(RemoteStreamService.class);

	/**
	 * Request header name under which the current security context's key is sent; it is added only
	 * when a context is present.
	 */
	private static final String SECURITY_CONTEXT_KEY = "com.ralnoro.svcs.security.SecurityContextKey";

	private ObjectTypeService objectTypeService;
	private HttpClient httpClient;

	@Autowired
	public void setHttpClient(HttpClient httpClient) {
		this.httpClient = httpClient;
	}

	@Autowired
	public void setObjectTypeService(ObjectTypeService objectTypeService) {
		this.objectTypeService = objectTypeService;
	}

	protected abstract String getBaseURL(String objectTypeId);

	private void setStreamContents(String id, String objectTypeId,
			String contentType, InputStream contents) throws IOException,
			ObjectNotFoundException {
		String baseUrl = getBaseURL(objectTypeId);
		String url = baseUrl + "/" + objectTypeId + "/"
				+ ContentRESTUtils.getIdForLink(id);

		PutMethod method = new PutMethod(url);
		RequestEntity requestEntity = new InputStreamRequestEntity(contents,
				contentType);

		// Stream entire contents
		method.setContentChunked(true);

		// Set the content stream
		method.setRequestEntity(requestEntity);

		// The finally block releases the connection whether executeMethod returns normally or
		// throws.
		try {
			executeMethod(id, method);
		} finally {
			// Make sure the connection is closed
			method.releaseConnection();
		}
	}

	/**
	 * Centralized method to execute an HttpClient call. Contains logic for
	 * adding Security Tokens, tracing and error handling.
	 * 
	 * @param method
	 *            The HttpMethod to be executed
	 * @throws ObjectNotFoundException
	 */
	protected void executeMethod(String id, HttpMethod method)
			throws IOException, HttpException, ObjectNotFoundException {
		// Add the security context key to the request header
		SecurityContext ctx = SecurityContextHolder.getSecurityContext();
		// With no security context, the request is sent without the key header.
		if (ctx != null) {
			method.addRequestHeader(SECURITY_CONTEXT_KEY, ctx.getKey());
		}

		// Make the call
		httpClient.executeMethod(method);

		// Check the response
		int respCode = method.getStatusCode();

		// Only status 200 counts as success, so a 201 or 204 reply also lands in the error
		// branches.
		if (respCode != HttpStatus.SC_OK) {
			if (respCode == HttpStatus.SC_NOT_FOUND) {
				// This is a common error; turn it into a pretty exception
				log.warn(method.getStatusCode() + " - "
						+ method.getStatusText());
				// The id goes into the exception so callers can tell which object was missing; the
				// GET helper catches this and returns null.
				throw new ObjectNotFoundException("Object not found : " + id,
						id);
			} else {
				// Any other non-200 status becomes an unchecked exception, so catch blocks for
				// ObjectNotFoundException do not catch it.
				throw new RuntimeException("ERROR: " + method.getStatusText());
			}
		}
	}

	public void setStreamContents(ObjectIdentity id, String contentType,
			InputStream contents) throws IOException, ObjectNotFoundException {
		ObjectType type = objectTypeService.getTypeById(id.getObjectType());

		// When writing, an unknown type is an error; the reading overloads return null in the same
		// case.
		if (type == null) {
			throw new ObjectNotFoundException("Object type not found"
					+ " for object type: " + id.getObjectType(), id.getId());
		}

		// The type's name, not its id, goes into the URL path.
		setStreamContents(id.getId(), type.getName(), contentType, contents);
	}

	protected StreamContents getStreamContents(String id, String objectTypeId,
			String versionName, OutputStream stream) throws IOException {

		String baseUrl = getBaseURL(objectTypeId);
		String url = baseUrl + "/" + objectTypeId + "/"
				+ ContentRESTUtils.getIdForLink(id);
		// A null version leaves the URL with no version segment.
		if (versionName != null) {
			url += "/" + versionName;
		}

		GetMethod method = new GetMethod(url);
		InputStream responseStream = null;
		try {
			try {
				// Only a 404 becomes a null result; other failures still propagate, and the outer
				// finally still releases the connection on both paths.
				executeMethod(id, method);
			} catch (ObjectNotFoundException e) {
				// No stream present, return null
				return null;
			}

			// The result is built from the response headers before the body is copied, using the
			// declared content type and content length.
			StreamContents ret = new StreamContents(method.getResponseHeader(
					"CONTENT-TYPE").getValue(), method.getResponseContentLength());

			responseStream = method.getResponseBodyAsStream();
			// The whole body is copied into the caller's stream, which is left open here.
			IOUtils.copy(responseStream, stream);

			return ret;
		} finally {
			// The nested finally makes sure releaseConnection runs even if closing the response
			// stream throws.
			try {
				// Close the response stream
				if (responseStream != null) {
					responseStream.close();
				}
			} finally {
				// Make sure the connection is closed
				method.releaseConnection();
			}
		}
	}

	public StreamContents getStreamContents(ContentObject contentObject,
			OutputStream output) throws IOException {
		// A ContentObject already carries its type name, so no ObjectTypeService lookup is needed.
		return getStreamContents(contentObject.getId(),
				contentObject.getObjectTypeName(), null, output);
	}

	public void setStreamContents(ContentObject contentObject,
			String contentType, InputStream contents) throws IOException,
			ObjectNotFoundException {
		setStreamContents(contentObject.getId(),
				contentObject.getObjectTypeName(), contentType, contents);
	}

	public StreamContents getStreamContents(ObjectIdentity id,
			OutputStream stream) throws IOException {
		ObjectType objectType = objectTypeService
				.getTypeById(id.getObjectType());
		// An unknown type returns null, the same result as a missing stream.
		if (objectType == null) {
			return null;
		}

		return getStreamContents(id.getId(), objectType.getName(), null, stream);
	}

	public StreamContents getStreamContents(ObjectIdentity id,
			String versionName, OutputStream stream) throws IOException {
		ObjectType objectType = objectTypeService
				.getTypeById(id.getObjectType());
		if (objectType == null) {
			return null;
		}

		return getStreamContents(id.getId(), objectType.getName(), versionName,
				stream);
	}

	public StreamContents getStreamContents(ContentObject contentObject,
			String versionName, OutputStream stream) throws IOException {
		return getStreamContents(contentObject.getId(),
				contentObject.getObjectTypeName(), versionName, stream);
	}

}
