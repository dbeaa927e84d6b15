/*
 * Runs one configured REST call. It builds an HTTP client with an optional proxy, obtains a
 * service ticket from TicketMaster, appends the ticket to the service URL and sends the request
 * with the class matching the service's method. POST and PUT can carry form data or a body; other
 * methods send headers only. A 401 reply leads to a fresh ticket and a recursive retry unless the
 * environment context reports the limit exceeded; any other reply goes to the context's response
 * handler. The result is kept in the bresponse field, which is how a retried call's outcome
 * reaches the outermost caller.
 */
package com.ralnoro.svcs.batch.rest;

import com.ralnoro.svcs.batch.rest.model.BasicResponse;
import com.ralnoro.svcs.batch.rest.model.Service;
import com.ralnoro.text.Message;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServiceExecutor {

	/**
	 * Holds the last handled response across calls on this instance. When no ticket is obtained,
	 * execute returns whatever is already here, which is null on a first call.
	 */
	BasicResponse bresponse = null;
	private static final Logger logger = LogManager
			.getLogger(ServiceExecutor.class);

	public BasicResponse execute(Service service) throws Exception {
		HttpParams httpParameters = new BasicHttpParams();

		// In this HttpClient API a value of 0 means no connect or read timeout, so an unresponsive
		// server can block the call indefinitely.
		int timeoutConnection = 0;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);

		int timeoutSocket = 0;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		HttpHost proxy = null;
		String proxyRequestType = System.getProperty("proxy.type");
		// Proxy use is opt-in through the proxy.type system property, and only the values http or
		// https, in any case, enable it.
		if (proxyRequestType != null && proxyRequestType.length() > 0) {

			if (proxyRequestType.equalsIgnoreCase("https")
					|| proxyRequestType.equalsIgnoreCase("http")) {

				ProxyManager mgr = new ProxyManager(proxyRequestType);
				proxy = mgr.getProxyObject();

			}

		}
		DefaultHttpClient client = new DefaultHttpClient(httpParameters);

		if (proxy != null) {

			// Routes every request of this client through the proxy; the same host is passed to
			// TicketMaster so ticket requests take the same route.
			client.getParams().setParameter("http.route.default-proxy", proxy);
			logger.info(RB.getStringResource("ServiceExecutor.proxy.mode.txt"));
		}
		HttpResponse response = null;
		HttpEntityEnclosingRequestBase poster = null;
		HttpRequestBase getter = null;
		TicketMaster ticketMaster = new TicketMaster();
		// A new ticket is fetched on every execute call, retries included. A null ticket, for
		// example when logon returns no location header, skips the request entirely.
		String serviceTicket = ticketMaster.getServiceTicket(service, proxy);
		if (serviceTicket != null) {

			if (sendDatawithRequest(service)) {
				// The log line uses the bare service URL, so the ticket query parameter is not
				// included in it.
				String url = formURL(service.getURL(), serviceTicket);
				logger.info(Message.format(RB
						.getStringResource("ServiceExecutor.url.fmt"), service
						.getURL()));
				poster = getRequester(getClass(service.getMethod()), url);
				response = processPost(client, service, serviceTicket, poster);
			} else {
				String url = formURL(service.getURL(), serviceTicket);
				logger.info(Message.format(RB
						.getStringResource("ServiceExecutor.url.fmt"), service
						.getURL()));
				getter = getRequester(getClass(service.getMethod()), url);
				response = processGetAndOthers(client, service, serviceTicket,
						getter);
			}

			// A 401 means the ticket was rejected; retry with a fresh one
			if (isTicketRejected(response)) {
				// The pending request is aborted to release its connection before the retry, which
				// builds its own client. The retry stores its result in bresponse, and this frame
				// then returns it. If the limit flag is set, bresponse keeps its earlier value.
				if (!EnvironmentContextHolder.get().isLimitExceed()) {

					if (poster != null) {
						poster.abort();
					}
					if (getter != null) {
						getter.abort();
					}
					execute(service);
				}
			} else {
				// The handler comes from the environment context, so the conversion into
				// BasicResponse is decided outside this class.
				ResponseHandler<BasicResponse> handler = EnvironmentContextHolder
						.get().getResponseHandler();
				bresponse = handler.handleResponse(response);
			}
		}
		// Runs on every path, including after a retry, and closes this call's connections.
		client.getConnectionManager().shutdown();
		return bresponse;
	}

	private boolean isTicketRejected(HttpResponse response) {
		if (response.getStatusLine().getStatusCode() == 401) {
			return true;
		}
		return false;
	}

	private String formURL(String url, String serviceTicket) {
		String withTicket = url;
		String sepChar = null;
		if (withTicket != null && serviceTicket != null) {
			sepChar = (withTicket.contains("?")) ? "&" : "?";
			withTicket += sepChar + "ticket=" + serviceTicket;
		}
		return withTicket;
	}

	private HttpResponse processPost(HttpClient client, Service service,
			String serviceTicket, HttpEntityEnclosingRequestBase lposter)
			throws Exception {

		setHeaders(lposter, service);
		// Form data takes precedence over a raw body; with neither, the request is sent without an
		// entity.
		if (service.hasFormData()) {
			lposter.setEntity(new UrlEncodedFormEntity(service.getForm()
					.getParams()));
		} else if (service.getRequestBody() != null) {
			lposter.setEntity(new StringEntity(service.getRequestBody(),
                        "UTF-8"));
		}

		return client.execute(lposter);
	}

	private HttpResponse processGetAndOthers(HttpClient client, Service service,
			String serviceTicket, HttpRequestBase lgetter) throws Exception {
		setHeaders(lgetter, service);
		return client.execute(lgetter);
	}

	private void setHeaders(HttpRequest request, Service service) {
		if (service.hasHeaders()) {
			Set<String> keys = service.getHeaders().keySet();
			for (String key : keys) {
				// setHeader replaces any earlier header with the same name on the request.
				request.setHeader(key, service.getHeaders().get(key));
			}
		}
	}

	/**
	 * Method names compare case-insensitively; PATCH and every other method take the header-only
	 * path.
	 */
	private boolean sendDatawithRequest(Service service) {
		return service.getMethod().equalsIgnoreCase("POST")
				|| service.getMethod().equalsIgnoreCase("PUT");
	}

	// Resolves e.g. "get" to org.apache.http.client.methods.HttpGet
	private <T extends HttpRequestBase> Class<T> getClass(String method) {
		String base = "org.apache.http.client.methods.Http";
		// "DELETE" and "delete" both become "Delete". An empty method string makes substring
		// throw, and an unknown name is printed and yields null.
		String lowerMethod = method.toLowerCase();
		String methodPost = lowerMethod.substring(0, 1).toUpperCase()
				+ lowerMethod.substring(1);

		Class<T> t = null;
		try {
			t = (Class<T>) Class.forName(base + methodPost);
		} catch (ClassNotFoundException exception) {
			exception.printStackTrace();
		}
		return t;
	}

	private <T extends HttpRequestBase> T getRequester(
			Class<? super HttpRequestBase> clazz, String uri) {
		T t = null;
		try {
			// Calls the single-String constructor of the request class. Any reflective failure is
			// printed and null is returned; this includes an invalid URI rejected by that
			// constructor, which arrives wrapped in InvocationTargetException.
			t = (T) clazz.getDeclaredConstructor(String.class).newInstance(uri);
		} catch (IllegalAccessException exception) {
			exception.printStackTrace();
		} catch (InstantiationException exception) {
			exception.printStackTrace();
		} catch (NoSuchMethodException exception) {
			exception.printStackTrace();
		} catch (InvocationTargetException exception) {
			exception.printStackTrace();
		}
		return t;
	}
}
