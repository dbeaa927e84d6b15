/*
 * Streams an object's content to and from a StreamSupportService chosen by object type. Each
 * public call resolves the object type name and maps it to a service key, using an alias from
 * ServiceURLDAO when one exists. It then runs a GET or PUT callback through a ServiceExecutor
 * built around the injected load-balance policy. The callbacks build the REST URL from the base
 * URL passed to callService and append a CAS proxy ticket taken from the current Spring Security
 * authentication. They record a non-200 HTTP status instead of throwing, so the calling method
 * decides whether 404, 401 and other codes become null, ObjectNotFoundException,
 * AccessDeniedException or RuntimeException. setObjectTypeService and setLoadBalancePolicy must
 * run before any stream call, because the type service and the executor are only set there.
 */
package com.ralnoro.svcs.content.streaming.client;

import com.ralnoro.framework.services.config.dao.ServiceAlias;
import com.ralnoro.framework.services.config.dao.ServiceURLDAO;
import com.ralnoro.svcs.cluster.balance.LoadBalancePolicyInterface;
import com.ralnoro.svcs.cluster.httpinvoker.RetryableException;
import com.ralnoro.svcs.cluster.httpinvoker.ServiceCallback;
import com.ralnoro.svcs.cluster.httpinvoker.ServiceExecutor;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.cas.authentication.CasAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Cache aware implementation of the {@link StreamService}
 */
public class CacheStreamService implements StreamService {

	// SPI name.
	private static final String SERVICE = "com.ralnoro.svcs.content.streaming.spi.StreamSupportService";
	
	// Default service registration path prefix for the StreamSupportService.
	public static final String SERVICE_PREFIX = "/sas/auto/stream/" + SERVICE;
	
	// Default path for StreamSupportService aliases.
	public static final String ALIAS_PREFIX = "/sas/auto/content/aliases/" + SERVICE+ "/";
	
	/**
	 * Optional; while it is null, getAlias returns null and the object type name itself is used to
	 * build the service key.
	 */
	private ServiceURLDAO serviceURLDAO;
	
	private ObjectTypeService objectTypeService;
	/**
	 * Null until setLoadBalancePolicy runs; every stream call goes through it.
	 */
	private ServiceExecutor serviceExecutor;
	
	@Autowired
	public void setObjectTypeService(ObjectTypeService objectTypeService) {

		this.objectTypeService = objectTypeService;
	}
	
	@Autowired
	public void setLoadBalancePolicy(
			@Qualifier("com.ralnoro.svcs.loadBalancePolicy") LoadBalancePolicyInterface lbPolicy) {

		// Each call of this setter builds a fresh executor, replacing any earlier one together
		// with its policy.
		serviceExecutor = new ServiceExecutor();
		serviceExecutor.setLoadBalancePolicy(lbPolicy);
	}
	
	/**
	 * Sets the {@link ServiceURLDAO} implementation used 
	 * to map from ObjectType to ServiceType
	 * 
	 * @param serviceURLDAO an implementation of {@link ServiceURLDAO}
	 */
	public void setServiceURLDAO(final ServiceURLDAO serviceURLDAO) {
		this.serviceURLDAO = serviceURLDAO;
	}
	
	/*
	 * Does nothing; the ticket holder is not used.
	 */
	@Autowired
	public void setProxyTicketHolder(Map<String, String> ticketHolder) {
	}
	
	// One client, and so one connection pool, is shared by all requests. The pool limits are
	// unbounded so that open streams never wait on one another.
	private final HttpClient httpClient = HttpClientBuilder.create()
			.setMaxConnTotal(Integer.MAX_VALUE).setMaxConnPerRoute(Integer.MAX_VALUE).build();

	private HttpClient getHttpClient() {

		// The same client is returned for every request, so connections are pooled and shared
		// between calls.
		return httpClient;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.streaming.client.StreamService#getStreamContents(com.ralnoro.svcs.commons.ObjectIdentity, java.io.OutputStream)
	 */
	@Override
	public StreamContents getStreamContents(ObjectIdentity id, OutputStream stream)
			throws IOException {

		// A null version name means the request URL gets no version segment.
		return getStreamContents(id, null, stream);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.streaming.client.StreamService#getStreamContents(com.ralnoro.svcs.commons.ObjectIdentity, java.lang.String, java.io.OutputStream)
	 */
	@Override
	public StreamContents getStreamContents(ObjectIdentity id, String versionName, OutputStream stream)
			throws IOException {

		// An unknown type id fails here with a RuntimeException. setStreamContents throws
		// ObjectNotFoundException for the same case, and getInputStreamContents returns null.
		ObjectType objectType = objectTypeService.getTypeById(id.getObjectType());
		if(objectType == null) {
			throw new RuntimeException("Object type " + id.getObjectType() + " was not found.");
		}

		return getStreamContents(id, objectType.getName(), versionName, stream);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.streaming.client.StreamService#getStreamContents(com.ralnoro.svcs.content.framework.client.ContentObject, java.io.OutputStream)
	 */
	@Override
	public StreamContents getStreamContents(ContentObject contentObject,
			OutputStream stream) throws IOException {

		return getStreamContents(contentObject, null, stream);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.streaming.client.StreamService#getStreamContents(com.ralnoro.svcs.content.framework.client.ContentObject, java.lang.String, java.io.OutputStream)
	 */
	@Override
	public StreamContents getStreamContents(ContentObject contentObject,
			String versionName, OutputStream stream) throws IOException {

		// The type name comes from the content object itself, so no type lookup is made on this
		// path.
		ObjectIdentity oi = new ObjectIdentity(contentObject);
		return getStreamContents(oi, contentObject.getObjectTypeName(), versionName, stream);
	}

	/**
	 * Runs a GET through the executor and copies the response body into the caller's stream. On
	 * 404 it returns null without writing to or closing that stream. On 200 it copies every byte,
	 * closes the stream and returns the content type and length read from the response. The
	 * connection is reset in the finally block whether or not the copy succeeds.
	 */
	public StreamContents getStreamContents(ObjectIdentity oi,
			String objectTypeName, String versionName, final OutputStream stream)
			throws IOException {

		String key = getServiceForObjectType(objectTypeName);
		GetStreamServiceCallback serviceCallback = new GetStreamServiceCallback(oi, objectTypeName, versionName);
		try {

			// Any Throwable raised by the executor is wrapped in a RuntimeException, including
			// RuntimeExceptions thrown from the callback such as a wrong authentication type.
			serviceExecutor.executeService(key, SERVICE, serviceCallback);
		}
		catch(Throwable e) {

			// Unexpected checked exception
			throw new RuntimeException(e);
		}

		// Null when the status was not 200, because the callback returns before building it.
		InputStreamContents isc = serviceCallback.streamContents;
		try {
			
			// statusCode starts at 200, so it only differs when the response carried another code.
			if(serviceCallback.statusCode != HttpStatus.SC_OK) {
				
				if(serviceCallback.statusCode == HttpStatus.SC_NOT_FOUND) {
					
					return null;
				}
				else if(serviceCallback.statusCode == HttpStatus.SC_UNAUTHORIZED) {
					
					throw new AccessDeniedException(serviceCallback.statusText);
				}
				else {
					
					throw new RuntimeException(serviceCallback.statusText);
				}
			}
			
			IOUtils.copy(isc.getInputStream(), stream);
			// The stream passed in is closed here, so the caller cannot write to it afterwards.
			stream.close();
		}
		finally {
			
			if(isc != null) {
				// Resets the GET request, which frees its pooled connection even when the body was
				// not fully read.
				isc.releaseInputStream();
			}
		}
		
		return serviceCallback.streamContents.getStreamContents();
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.streaming.client.StreamService#setStreamContents(com.ralnoro.svcs.commons.ObjectIdentity, java.lang.String, java.io.InputStream)
	 */
	@Override
	public void setStreamContents(ObjectIdentity id, String contentType,
			InputStream contents) throws ObjectNotFoundException, IOException {

		// An unknown type id becomes ObjectNotFoundException here, before any request is sent.
		String objectTypeName = getObjectTypeName(id.getObjectType());
		if(objectTypeName == null) {
			throw new ObjectNotFoundException("Object type not found for object id: " + id.getObjectType(), id.getId());
		}
		
		String key = getServiceForObjectType(objectTypeName);
		// The callback sends the caller's input stream as the PUT body.
		PutStreamServiceCallback serviceCallback = new PutStreamServiceCallback(id, objectTypeName, contentType, contents);

		try {

			serviceExecutor.executeService(key, SERVICE, serviceCallback);
		}
		catch(Throwable e) {

			// Unexpected checked exception
			throw new RuntimeException(e);
		}

		// Unlike the GET path, a 404 on upload is reported as ObjectNotFoundException rather than
		// null.
		if(serviceCallback.statusCode != HttpStatus.SC_OK) {
			
			if(serviceCallback.statusCode == HttpStatus.SC_NOT_FOUND) {
				
				throw new ObjectNotFoundException("Not found", id.getId());
			}
			else if(serviceCallback.statusCode == HttpStatus.SC_UNAUTHORIZED) {
				
				throw new AccessDeniedException(serviceCallback.statusText);
			}
			else {
				
				throw new RuntimeException(serviceCallback.statusText);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.streaming.client.StreamService#setStreamContents(com.ralnoro.svcs.content.framework.client.ContentObject, java.lang.String, java.io.InputStream)
	 */
	@Override
	public void setStreamContents(ContentObject contentObject,
			String contentType, InputStream contents)
			throws ObjectNotFoundException, IOException {

		setStreamContents(new ObjectIdentity(contentObject), contentType, contents);
	}

	/**
	 * Returns null when the type service knows no type with this id.
	 */
	private String getObjectTypeName(long objectTypeId) {
		
		ObjectType type = objectTypeService.getTypeById(objectTypeId);
		if(type == null) {
			return null;
		}
		return type.getName();
	}
	
	/**
	 * The current thread's authentication must be a CasAuthenticationToken, or a RuntimeException
	 * naming the actual class, or null, is thrown. The proxy ticket is requested for the full
	 * request URL as it stands before the ticket parameter is added.
	 */
	private String getProxyTicketforURL(String baseURL, String url) {
		
		String proxyTicket = null;
		if(proxyTicket == null) {
			
			
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			if(!(auth instanceof CasAuthenticationToken)) {
				throw new RuntimeException("ERROR: Authentication token is of wrong type: " + (auth == null ? null : auth.getClass()));
			}
			
			CasAuthenticationToken casAuth = (CasAuthenticationToken)auth;
			proxyTicket = casAuth.getAssertion().getPrincipal().getProxyTicketFor(url);
			
		}

		return proxyTicket;
	}
	
	/**
	 * Every request runs on the single shared client and its pool.
	 */
	private HttpResponse execute(String id, HttpRequestBase httpRequestBase) throws ClientProtocolException, IOException  {

		return getHttpClient().execute(httpRequestBase);
	}
	
	/**
	 * Asks the DAO for an alias matching this service interface, the aliases context and the
	 * object type. It returns null when there is no DAO or no match.
	 */
	private String getAlias(String objectType) {
		
		String alias = null;
		if (null != serviceURLDAO) {
			
			ServiceAlias desiredServiceAlias = new ServiceAlias();
			desiredServiceAlias.setServiceInterface(SERVICE);
			desiredServiceAlias.setContext("/sas/auto/content/aliases/");
			desiredServiceAlias.setObjectType(objectType);
			ServiceAlias serviceAlias = serviceURLDAO.getAlias(desiredServiceAlias);
			if (null != serviceAlias) {
				alias = serviceAlias.getAliasType();
			}
		}
		
		return alias;
	}
	
	private String getServiceForObjectType(final String objectType) {

		String alias = getAlias(objectType);
		// Fall back to the object type when there is no alias.
		String serviceObjectType = (alias == null) ? objectType : alias;
		// Example: with no alias, object type "Doc" gives SERVICE_PREFIX + "-Doc". With alias
		// "Shared", every type mapped to that alias gives SERVICE_PREFIX + "-Shared".
		return SERVICE_PREFIX + "-" + serviceObjectType;
	}
	
	/**
	 * {@link ServiceCallback} implementation that fetches the stream contents
	 * of an object from a StreamSupportService.
	 */
	public class GetStreamServiceCallback implements ServiceCallback {
		
		/**
		 * Holds the request inputs and, once callService returns, the result fields the outer
		 * methods read: status code, reason phrase and the open stream contents. Each instance
		 * serves one request.
		 */
		ObjectIdentity oi;
		String objectTypeName;
		String versionName;
		InputStreamContents streamContents = null;
		/**
		 * Stays at 200 when the response has no status line, so such a response is treated as
		 * success.
		 */
		int statusCode = HttpStatus.SC_OK;
		String statusText = null;
		
		public GetStreamServiceCallback(ObjectIdentity oi, String objectTypeName, String versionName) {
			this.oi = oi;
			this.objectTypeName = objectTypeName;
			this.versionName = versionName;
		}
		
		/* (non-Javadoc)
		 * @see com.ralnoro.svcs.cluster.httpinvoker.ServiceCallback#callService(java.lang.String)
		 */
		@Override
		public void callService(String inUrl) throws RetryableException, IOException {

			// Example: base URL B, type "Doc" and version "v2" give B/Doc/<link
			// id>/v2?ticket=<proxy ticket>.
			String url = inUrl + "/" + objectTypeName + "/" + ContentRESTUtils.getIdForLink(oi.getId());
			if(versionName != null) {
				url += "/" + versionName;
			}
			url += "?ticket=" + getProxyTicketforURL(inUrl, url);
			
			HttpGet httpGet = new HttpGet(url);
			try {

				HttpResponse httpResponse = execute(oi.getId(), httpGet); 
				StatusLine statusLine = httpResponse.getStatusLine();
				if(statusLine != null) {
					if(statusLine.getStatusCode() != HttpStatus.SC_OK) {
						// The status is recorded and the connection released at once, because this
						// body will not be read. The caller then maps the code.
						statusCode = statusLine.getStatusCode();
						statusText = statusLine.getReasonPhrase();
						httpGet.releaseConnection();
						return;
					}
				}

				// A negative length means the response did not state one.
				long length = httpResponse.getEntity().getContentLength();
				String contentType = httpResponse.getEntity().getContentType().getValue();
				// The connection stays open here so the body can be streamed later. Whoever gets
				// these contents must call releaseInputStream.
				streamContents = new HttpClientInputStreamContents(
										  new StreamContents(contentType, length),
										  httpGet, httpResponse);
			}
			catch(ClientProtocolException e) {
				
				// Protocol and I/O errors on a GET are thrown as RetryableException, which
				// callService declares for the executor.
				throw new RetryableException(e);
			}
			catch(IOException e) {
				
				throw new RetryableException(e);
			}
		}
	}
	
	/**
	 * Uploads one input stream by PUT and records a non-200 status in its fields for
	 * setStreamContents to map.
	 */
	private class PutStreamServiceCallback implements ServiceCallback {
		
		ObjectIdentity oi;
		String objectTypeName;
		String contentType;
		InputStream in;
		int statusCode = HttpStatus.SC_OK;
		String statusText = null;
		
		public PutStreamServiceCallback(ObjectIdentity oi, String objectTypeName, String contentType, InputStream in) {
			this.oi = oi;
			this.objectTypeName = objectTypeName;
			this.contentType = contentType;
			this.in = in;
		}
		
		/* (non-Javadoc)
		 * @see com.ralnoro.svcs.cluster.httpinvoker.ServiceCallback#callService(java.lang.String)
		 */
		@Override
		public void callService(String inUrl) throws RetryableException {

			String url = inUrl + "/" + objectTypeName + "/" + ContentRESTUtils.getIdForLink(oi.getId());
			url += "?ticket=" + getProxyTicketforURL(inUrl, url);
			
			HttpPut httpPut = new HttpPut(url);
			// The stream length is not given, so the body is sent with chunked transfer encoding.
			InputStreamEntity requestEntity = new InputStreamEntity(in);
			requestEntity.setContentType(contentType);
			requestEntity.setChunked(true);
			httpPut.setEntity(requestEntity);
			try {

				HttpResponse httpResponse = execute(oi.getId(), httpPut);
				StatusLine statusLine = httpResponse.getStatusLine();
				if(statusLine != null) {
					if(statusLine.getStatusCode() != HttpStatus.SC_OK) {
						statusCode = statusLine.getStatusCode();
						statusText = statusLine.getReasonPhrase();
						// The finally block below still releases the connection after this early
						// return.
						return;
					}
				}
			}
			catch(ClientProtocolException e) {
				
				// The input stream may already have been read, so protocol errors are not
				// retried. They and other I/O errors end the call as a RuntimeException.
				throw new RuntimeException(e);
			}
			catch(IOException e) {
				
				throw new RuntimeException(e);
			}
			finally {
				// The PUT response body is never read, so the connection is released on every
				// path.
				httpPut.releaseConnection();
			}
		}
	}

	@Override
	public InputStreamContents getInputStreamContents(ObjectIdentity id)
			throws IOException {

		return getInputStreamContents(id, null);
	}

	/**
	 * Returns null for an unknown type id or a 404. On success the caller owns the returned
	 * contents: it must read them and then call releaseInputStream to free the connection.
	 */
	@Override
	public InputStreamContents getInputStreamContents(ObjectIdentity id,
			String versionName) throws IOException {

		String objectTypeName = getObjectTypeName(id.getObjectType());
		if(objectTypeName == null) {
			return null;
		}
		
		String key = getServiceForObjectType(objectTypeName);
		GetStreamServiceCallback serviceCallback = new GetStreamServiceCallback(id, objectTypeName, versionName);
		try {

			serviceExecutor.executeService(key, SERVICE, serviceCallback);
		}
		catch(Throwable e) {

			// Unexpected checked exception
			throw new RuntimeException(e);
		}
		
		if(serviceCallback.statusCode != HttpStatus.SC_OK) {
			
			if(serviceCallback.statusCode == HttpStatus.SC_NOT_FOUND) {
				
				return null;
			}
			else if(serviceCallback.statusCode == HttpStatus.SC_UNAUTHORIZED) {
				
				throw new AccessDeniedException(serviceCallback.statusText);
			}
			else {
				
				throw new RuntimeException(serviceCallback.statusText);
			}
		}
		
		// The HTTP connection behind this is still open.
		return serviceCallback.streamContents;
	}
}
