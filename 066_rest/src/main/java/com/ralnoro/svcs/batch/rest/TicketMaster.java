/*
 * Obtains a service ticket with two form-encoded POSTs. First the user name and password from the
 * environment context go to the logon endpoint under the base URI, and the reply's location header
 * carries a ticket-granting ticket URL. Then the service URL is posted to that URL, and the
 * response body is the service ticket. When the ticket URL names a different host, port or
 * protocol than the context, it is first rebuilt on the configured base URI. Each POST uses its
 * own short-lived client, with the optional proxy.
 */
package com.ralnoro.svcs.batch.rest;

import com.ralnoro.svcs.batch.rest.model.EnvironmentContext;
import com.ralnoro.svcs.batch.rest.model.Service;
import com.ralnoro.text.Message;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TicketMaster {

	/**
	 * Path appended to the context's base URI for logon; reformulateURL also uses it to find where
	 * the ticket part of a returned URL begins.
	 */
	private static String logonEndpoint="SASLogon/v1/tickets";
	private static final Logger logger = LogManager.getLogger(TicketMaster.class);

	private String getLogOnURI() {
		EnvironmentContext context = EnvironmentContextHolder.get();
		return context.getBaseURI() + "/" + logonEndpoint;
	}

	public String getTicketGrantingTicket(HttpHost proxy) throws Exception {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		EnvironmentContext context = EnvironmentContextHolder.get();
		nameValuePairs.add(new BasicNameValuePair("username", context.getUser()));
		nameValuePairs.add(new BasicNameValuePair("password", context.getPassword()));
		HttpPost post = new HttpPost(getLogOnURI());
		HttpResponse response = execute(nameValuePairs, post, proxy);
		
		// The ticket-granting ticket is returned as the location header
		Header[] header=response.getHeaders("location");
		String location = null;
		// No location header leaves location null, and getServiceTicket then returns null without
		// making the second request.
		if(header.length > 0)
		{
			location = header[0].getValue();
			logger.debug("Location header received");
		}
	
		// The body is not used here, so the request is aborted.
		post.abort();
		return location;

	}

	private HttpResponse execute(List<NameValuePair> formParams, HttpPost request,HttpHost proxy)
			throws Exception {
		// The form content type is set explicitly, and the client created here lives only for this
		// one request.
		request.addHeader("content-type", "application/x-www-form-urlencoded");
		DefaultHttpClient client = new DefaultHttpClient();
		if (proxy != null) {

			client.getParams().setParameter("http.route.default-proxy", proxy);
			logger.info(RB.getStringResource("ServiceExecutor.proxy.mode.txt"));
		}
		request.setEntity(new UrlEncodedFormEntity(formParams));
		try {
			HttpResponse response = client.execute(request);
			if (response.getEntity() != null) {
				// The entity is buffered in memory because the finally block shuts the client's
				// connection manager down before the caller reads the body.
				response.setEntity(new BufferedHttpEntity(response.getEntity()));
			}
			return response;
		} finally {
			client.getConnectionManager().shutdown();
		}
	}

	public String getServiceTicket(Service service, HttpHost proxy) throws Exception {
		String tgt = getTicketGrantingTicket(proxy);
		logger.debug("tgt received: "+(tgt != null));
		if (tgt != null) {

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			// The form carries one field, the target service URL for which the ticket is issued.
			nameValuePairs
					.add(new BasicNameValuePair("service", service.getURL()));
			logger.info(Message.format(RB
					.getStringResource("TicketMaster.logonurl.fmt"), service
					.getURL()));
			String validatedtgt=reformulateURL(tgt);
			logger.debug("Sending request to ticket uri");
			HttpPost post = new HttpPost(validatedtgt);
			HttpResponse response = execute(nameValuePairs, post, proxy);
			// BasicResponseHandler returns the body as a string and throws HttpResponseException
			// for a status of 300 or above.
			return new BasicResponseHandler().handleResponse(response);
		}
		return null;
	}

	// Rebuilds the tgt url on the configured base uri when host, port or protocol differ
	private String reformulateURL(String tgt) throws MalformedURLException {
		URL url = new URL(tgt);
		String formulatedtgt=null;
		EnvironmentContext context = EnvironmentContextHolder.get();
		logger.debug("Host present in tgt is "+url.getHost());
		logger.debug("port present in tgt is "+url.getPort());
		logger.debug("Protocol present in tgt is "+url.getProtocol());
		logger.debug("Host present in tgt is "+context.getHost());
		logger.debug("port present in tgt is "+context.getPort());
		logger.debug("Protocol present in tgt is "+context.getProtocol());
		// A ticket URL without an explicit port reports -1 and so differs from any numeric context
		// port. A non-numeric context port makes parseInt throw NumberFormatException.
		if(url.getHost().equalsIgnoreCase(context.getHost()) && url.getPort() == Integer.parseInt(context.getPort()) && url.getProtocol().equalsIgnoreCase(context.getProtocol())){
			logger.debug("Host match so url is not reformulated");
			formulatedtgt = tgt;
		}else{
			logger.debug("Host , port , protocol does not match so url is reformulated");
			// The ticket is whatever follows logonEndpoint in the URL, such as "/TGT-1"; appending
			// it to getLogOnURI() moves the same path onto the configured base URI.
			String ticket=tgt.substring((tgt.indexOf(logonEndpoint) + logonEndpoint.length()),tgt.length());
			logger.debug("Ticket extracted from url");
			// A remainder of one character or less keeps the URL exactly as returned.
			formulatedtgt = (ticket != "" & ticket.length() > 1) ? getLogOnURI() + ticket : tgt;
			logger.debug("Uri formulated");
		}
		return formulatedtgt;
	}

}
