/*
 * Streams object content over REST to the ContentStreamingService looked up in a service registry,
 * with no per-type routing. Each request builds base URL/type/id, adds a CAS service ticket from
 * the AuthenticationClient in AuthenticationClientHolder and runs on one HttpClient. execute turns
 * 404, 401 and other non-200 codes into ObjectNotFoundException, AccessDeniedException or
 * RuntimeException. The last service ticket and the ticket-granting ticket it came from are kept
 * in fields shared by all calls. A new ticket is fetched when the TGT changes, before every
 * upload, and once more after a 401 on a read.
 */
package com.ralnoro.svcs.content.streaming.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceParameters;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;
import com.ralnoro.svcs.registry.client.ServiceType;
import com.ralnoro.svcs.security.authentication.client.AuthenticationClient;
import com.ralnoro.svcs.security.authentication.client.AuthenticationClientHolder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.util.Assert;

/**
 * Implementation of the {@link StreamService} that does not utilize a cache.<br>   
 * <br>  
 * The service clients that use this bean MUST set the {@link ServiceRegistryInterface}
 * using the setServiceRegistry method.  The {@link AuthenticationClientHolder} must know
 * about the {@link AuthenticationClient} to use and the {@link AuthenticationClient} must 
 * have a user logged in.<br>
 *
 */
public class RegistryStreamService implements StreamService {
	
		
	private static final Logger log = LogManager.getLogger(RegistryStreamService.class );
	
	/**
	 * Must be set before any request; getBaseURL dereferences it.
	 */
	private ServiceRegistryInterface registry;
	/**
	 * Last service ticket acquired. Setting it to null forces decorateURL to acquire a new one.
	 */
	private String ticket;
	/**
	 * Ticket-granting ticket that the cached ticket was issued under.
	 */
	private String tgt;
	private ObjectTypeService objectTypeService;
	/**
	 * Default client with library defaults; setHttpClient can replace it.
	 */
	private HttpClient httpClient = HttpClientBuilder.create().build();
	
	@Autowired
	public void setObjectTypeService(ObjectTypeService objectTypeService) {

		this.objectTypeService = objectTypeService;
	}
	
	/**
	 * Sets the service registry implementation.
	 * @param registry implementation
	 */
	public void setServiceRegistry(ServiceRegistryInterface registry) {
		this.registry = registry;
	}
	
	/**
	 * Overrides the default HTTP Client. Useful for overriding behaviors such as timeout, 
	 * request retries and ssl hostname authentication.
	 * 
	 * @param httpClient the {@link org.apache.http.client.HttpClient} instance to use.
	 */
	public void setHttpClient(HttpClient httpClient) {
		this.httpClient = httpClient;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.streaming.client.StreamService#setStreamContents(com.ralnoro.svcs.commons.ObjectIdentity, java.lang.String, java.io.InputStream)
	 */
	@Override
	public void setStreamContents(ObjectIdentity id, String contentType,
			InputStream contents) throws IOException, ObjectNotFoundException {

		ObjectType type = objectTypeService.getTypeById(id.getObjectType());
		if(type == null) {
			throw new ObjectNotFoundException("Object type not found for object type: " + id.getObjectType(), id.getId());
		}
		
		setStreamContents(id.getId(), type.getName(), contentType, contents);
	}

	/**
	 * Sends the stream by PUT. Any non-200 response is thrown by execute, and the request is reset
	 * in the finally block either way. The ticket is cleared first, so every upload uses a newly
	 * acquired ticket.
	 */
	private void setStreamContents(String id, String typeName, String contentType,  InputStream contents)
			throws IOException, ObjectNotFoundException {

		// Get a new ticket every time.
		ticket = null;
		
		String baseURL = getBaseURL();
		String url = baseURL + "/" + typeName + "/" + ContentRESTUtils.getIdForLink(id);
		url = decorateURL(url);
		
		HttpPut httpPut = new HttpPut(url);
		InputStreamEntity requestEntity = new InputStreamEntity(contents);
		requestEntity.setContentType(contentType);
		requestEntity.setChunked(true);
		httpPut.setEntity(requestEntity);

		try {

			execute(id, httpPut);			
		}
		finally {
			httpPut.reset();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.streaming.client.StreamService#getStreamContents(com.ralnoro.svcs.content.framework.client.ContentObject, java.io.OutputStream)
	 */
	@Override
	public StreamContents getStreamContents(ContentObject contentObject,
			OutputStream output) throws IOException {

		// Uses the content object's own type name; getStreamContents later looks that name up to
		// find the type id.
		return getStreamContents(contentObject.getId(), contentObject.getObjectTypeName(), null, output);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.streaming.client.StreamService#setStreamContents(com.ralnoro.svcs.content.framework.client.ContentObject, java.lang.String, java.io.InputStream)
	 */
	@Override
	public void setStreamContents(ContentObject contentObject,
			String contentType, InputStream contents) throws IOException, ObjectNotFoundException {

		setStreamContents(contentObject.getId(), contentObject.getObjectTypeName(), contentType, contents);
	}

	@Override
	public StreamContents getStreamContents(ObjectIdentity id,
			OutputStream stream) throws IOException {

		// An unknown type id yields null rather than an exception.
		ObjectType type = objectTypeService.getTypeById(id.getObjectType());
		if(type == null) {
			return null;
		}

		return getStreamContents(id.getId(), type.getName(), null, stream);
	}
	
	@Override
	public StreamContents getStreamContents(ObjectIdentity id,
			String versionName, OutputStream stream) throws IOException {

		ObjectType type = objectTypeService.getTypeById(id.getObjectType());
		if(type == null) {
			return null;
		}

		return getStreamContents(id.getId(), type.getName(), versionName, stream);
	}

	@Override
	public StreamContents getStreamContents(ContentObject contentObject,
			String versionName, OutputStream stream) throws IOException {

		return getStreamContents(contentObject.getId(), contentObject.getObjectTypeName(), versionName, stream);
	}

	@Override
	public InputStreamContents getInputStreamContents(ObjectIdentity oi)
			throws IOException {

		return getInputStreamContents(oi, null);
	}

	@Override
	public InputStreamContents getInputStreamContents(ObjectIdentity oi,
			String versionName) throws IOException {

		return getInputStreamContentsInternal(oi, versionName, true);
	}

	/**
	 * Public callers pass true, and the retry passes false, so at most two GETs are made.
	 */
	private InputStreamContents getInputStreamContentsInternal(ObjectIdentity oi,
			String versionName, boolean retryOnAuthFailure) throws IOException {

		ObjectType type = objectTypeService.getTypeById(oi.getObjectType());
		if(type == null) {
			return null;
		}
		String objectTypeName = type.getName();
		String baseURL = getBaseURL();
		String url = baseURL + "/" + objectTypeName + "/" + ContentRESTUtils.getIdForLink(oi.getId());
		if(versionName != null) {
			url += "/" + versionName;
		}
		url = decorateURL(url);
		
		HttpGet httpGet = new HttpGet(url);
		try {
			
			HttpResponse httpResponse = execute(oi.getId(), httpGet);
			// On success the connection stays open until the caller calls releaseInputStream.
			InputStreamContents ret = new HttpClientInputStreamContents(
								new StreamContents(httpResponse.getEntity().getContentType().getValue(),
										httpResponse.getEntity().getContentLength()),httpGet, httpResponse);
			return ret;
		} catch (ObjectNotFoundException e) {
			// Resets the failed request so its connection is freed before returning or retrying.
			httpGet.reset();
			return null;
		} catch (AccessDeniedException e) {
			httpGet.reset();
			if(retryOnAuthFailure) {
				// Try again with a new auth ticket.
				ticket = null;
				// The cleared ticket makes decorateURL fetch a fresh one for this second try.
				return getInputStreamContentsInternal(oi, versionName, false);
			}
			// A second 401 reaches the caller as AccessDeniedException.
			throw e;
		}
	}
	
	/**
	 * Returns the response only for status 200 or when there is no status line. For codes other
	 * than 404 and 401, the body is read into the error log before the RuntimeException is thrown.
	 */
	private HttpResponse execute(String id, HttpRequestBase httpRequestBase) throws IOException, ClientProtocolException, ObjectNotFoundException {

		HttpResponse httpResponse = httpClient.execute(httpRequestBase);
		StatusLine statusLine = httpResponse.getStatusLine();
		if(statusLine != null) {
			int respCode = statusLine.getStatusCode();
			if(respCode != HttpStatus.SC_OK) {
				if (respCode == HttpStatus.SC_NOT_FOUND) 
				{
					log.warn(statusLine.getStatusCode() + " - " + statusLine.getReasonPhrase());
					throw new ObjectNotFoundException("Object not found : " + id, id);
				}
				else if(respCode == HttpStatus.SC_UNAUTHORIZED) {
					
					throw new AccessDeniedException(statusLine.getReasonPhrase());
				}
				else {
					log.error("ERROR: " + EntityUtils.toString(httpResponse.getEntity()));
					throw new RuntimeException("ERROR: " + statusLine.getReasonPhrase());
				}
			}
		}
		
		return httpResponse;
	}
	
	/**
	 * Returns null when no type has this name.
	 */
	private ObjectIdentity getObjectIdentity(String objectTypeName, String objectId) {
		
		ObjectType type = objectTypeService.getTypeByName(objectTypeName);
		if(type == null) {
			return null;
		}
		
		return new ObjectIdentity(type.getId(), objectId);
	}
	
	/**
	 * Resolves the type name to an id, fetches through getInputStreamContents (with its one retry
	 * after a 401) and copies every byte into the output stream. It returns null before writing
	 * anything if the type or object is unknown. The response stream is closed, but the caller's
	 * output stream is not.
	 */
	protected StreamContents getStreamContents(String id, String objectTypeName, String versionName, final OutputStream stream) throws IOException {

		ObjectIdentity oi = getObjectIdentity(objectTypeName, id);
		if(oi == null) {
			return null;
		}
		
		InputStreamContents isc = getInputStreamContents(oi, versionName);
		if(isc == null) {
			return null;
		}
		InputStream responseStream = isc.getInputStream();
		try {
			
			IOUtils.copy(responseStream, stream);
			responseStream.close();
		}
		finally {
			
			// Runs even when the copy fails, so the connection is always freed.
			isc.releaseInputStream();
		}
		
		return isc.getStreamContents();
	}

	protected String getBaseURL()  {
		
		// The registry is queried on every request; the URL is not cached.
		RegisteredService service = registry.getService(new ServiceParameters("ContentStreamingService",ServiceType.REST));
		if(service == null) {
			throw new RuntimeException("ContentStreamingService not found");
		}
		
		String url = service.getUrl();
		if(url.contains(":80/")) {
			
			url = url.replace(":80/", "/");
			if(log.isDebugEnabled()) {
				log.debug("Removed :80/ from service url, new url is '" + url + "' for stream service: " + url);
			}
		}
		else if(url.contains(":443/")) {
			url = url.replace(":443/", "/");
			if(log.isDebugEnabled()) {
				log.debug("Removed :443/ from service url, new url is '" + url + "' for stream service: " + url);
			}
		}
		
		return url;
	}
	
	/**
	 * Synchronized so that checking and updating the ticket and tgt fields is one step for
	 * concurrent callers of this method.
	 */
	protected synchronized String decorateURL(String url) {
		
		// Get the client which is used to get the ticket granting ticket.
		AuthenticationClient authClient = AuthenticationClientHolder.get();
		// Assert.notNull throws IllegalArgumentException with this message when there is no client
		// or no ticket-granting ticket.
		Assert.notNull(authClient,"User must be logged in via the AuthenticationClient to access stream service.");
		Assert.notNull(authClient.getTicketGrantingTicket(),"User has logged out of the AuthenticationClient.  User must be logged in via the AuthenticationClient to access stream service.");
		
		
		// Get a new ticket if it's the first time or the tgt has changed since the last time we got a ticket. 
		String currentTicket = ticket;
		// A fresh ticket is needed when none is cached, no TGT was recorded, or the user's TGT
		// differs from the one recorded.
		if(currentTicket == null || tgt == null || !tgt.equals(authClient.getTicketGrantingTicket())) {
					
			log.debug("Getting a service ticket.");
			// The ticket is issued for the URL without its query string.
			currentTicket = authClient.acquireTicket(url);
			ticket = currentTicket;
			tgt = authClient.getTicketGrantingTicket();
		}

		// Later calls reuse this cached ticket until a caller clears it or the TGT changes.
		return url + "?ticket=" + currentTicket;
	}
}
