/*
 * Overrides request creation so each URL gets a ticket query parameter for the service named by
 * that URL without its query. It signs in with the provider's credentials lazily on the first
 * request, then reuses the signed-in client for every later ticket.
 */
package com.ralnoro.dm.common.spring;

import com.ralnoro.svcs.security.authentication.client.AuthenticationClient;
import com.ralnoro.svcs.security.authentication.client.LogonFailureException;

import java.io.IOException;
import java.net.URI;

import org.springframework.http.HttpMethod;
import org.springframework.http.client.ClientHttpRequest;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * A RestTemplate that signs in at the central sign-in server with the provider's credentials and
 * sends every request with a service ticket for the requested URL (parameter "ticket").
 */
public class CasRestTemplate extends RestTemplate {

	private final ICasRestTemplateCredentialsProvider credentialsProvider;

	private AuthenticationClient client;

	public CasRestTemplate(ICasRestTemplateCredentialsProvider credentialsProvider) {
		this.credentialsProvider = credentialsProvider;
	}

	@Override
	protected ClientHttpRequest createRequest(URI url, HttpMethod method) throws IOException {
		// The service string drops the whole query, so a URL ending in /a?x=1 asks for a ticket
		// for /a.
		String service = UriComponentsBuilder.fromUri(url).replaceQuery(null).build().toUriString();
		URI withTicket = UriComponentsBuilder.fromUri(url).queryParam("ticket", acquireTicket(service)).build(true).toUri();
		return super.createRequest(withTicket, method);
	}

	/**
	 * Synchronized so concurrent first requests sign in only once; client is stored only after
	 * logon succeeds, so a failed logon is tried again on the next request.
	 */
	private synchronized String acquireTicket(String service) {
		if (client == null) {
			AuthenticationClient signedIn = new AuthenticationClient(credentialsProvider.getSASLogonURL());
			try {
				signedIn.logon(credentialsProvider.getUsername(), credentialsProvider.getPassword());
			} catch (IllegalStateException e) {
				throw new LogonFailureException(e.getMessage(), e);
			}
			client = signedIn;
		}
		return client.acquireTicket(service);
	}
}
