package com.ralnoro.svcs.security.authentication.client;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * The client of the central sign-in server that a thread holds while it works for a user: it signs
 * the user in for a ticket-granting ticket and acquires service tickets with it, through the sign-in
 * server's REST API (tickets at casUrl + "/v1/tickets").
 */
public class AuthenticationClient {

	private static final HttpClient HTTP = HttpClient.newHttpClient();

	private final String casUrl;

	private String ticketGrantingTicket;

	/**
	 * @param casUrl the sign-in server's URL
	 */
	public AuthenticationClient(String casUrl) {
		this.casUrl = casUrl;
	}

	/**
	 * A client that takes up a sign-in made before, by its ticket-granting ticket.
	 *
	 * @param casUrl the sign-in server's URL
	 * @param ticketGrantingTicket the ticket-granting ticket of the sign-in
	 */
	public AuthenticationClient(String casUrl, String ticketGrantingTicket) {
		this.casUrl = casUrl;
		this.ticketGrantingTicket = ticketGrantingTicket;
	}

	/** Signs the user in; throws IllegalStateException when the sign-in server refuses. */
	public void logon(String user, String password) {
		String location = post(casUrl + "/v1/tickets", "username=" + encode(user) + "&password=" + encode(password), true);
		ticketGrantingTicket = location.substring(location.lastIndexOf('/') + 1);
	}

	/** Signs in the user whose name and password the handler gives (a NameCallback and a PasswordCallback). */
	public void logon(CallbackHandler handler) throws IOException, UnsupportedCallbackException {
		NameCallback name = new NameCallback("user");
		PasswordCallback password = new PasswordCallback("password", false);
		handler.handle(new Callback[] { name, password });
		if (null == name.getName() || null == password.getPassword()) {
			throw new IllegalStateException("No user name or password was given.");
		}
		logon(name.getName(), new String(password.getPassword()));
	}

	/** Ends the user's sign-in. */
	public void logout() {
		if (null != ticketGrantingTicket) {
			try {
				HTTP.send(HttpRequest.newBuilder(URI.create(casUrl + "/v1/tickets/" + ticketGrantingTicket)).DELETE().build(),
						HttpResponse.BodyHandlers.discarding());
			} catch (IOException e) {
				throw new IllegalStateException("The sign-in server could not be reached: " + e.getMessage());
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			} finally {
				ticketGrantingTicket = null;
			}
		}
	}

	/** The ticket-granting ticket of the signed-in user, or null when no user is signed in. */
	public String getTicketGrantingTicket() {
		return ticketGrantingTicket;
	}

	/** A service ticket for the service, for the signed-in user. */
	public String acquireTicket(String service) {
		if (null == ticketGrantingTicket) {
			throw new IllegalStateException("No user is signed in.");
		}
		return post(casUrl + "/v1/tickets/" + ticketGrantingTicket, "service=" + encode(service), false).trim();
	}

	/** Posts the form; returns the Location of the created resource, or else the response body. */
	private static String post(String url, String form, boolean location) {
		try {
			HttpResponse<String> response = HTTP.send(HttpRequest.newBuilder(URI.create(url))
					.header("Content-Type", "application/x-www-form-urlencoded")
					.POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
			if (response.statusCode() / 100 != 2) {
				throw new IllegalStateException("The sign-in server refused (" + response.statusCode() + ").");
			}
			return location ? response.headers().firstValue("Location").orElse("") : response.body();
		} catch (IOException e) {
			throw new IllegalStateException("The sign-in server could not be reached: " + e.getMessage());
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException("Interrupted while signing in.");
		}
	}

	private static String encode(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}
}
