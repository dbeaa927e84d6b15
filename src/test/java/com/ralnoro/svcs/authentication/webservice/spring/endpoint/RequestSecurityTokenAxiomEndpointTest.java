/*
 * Posts hand-built SOAP envelopes to the security token service of the running test server and
 * checks the status codes and fault texts that come back. call() signs in with a fixed username
 * and a plain-text password. callWithToken() signs in as an issued token, putting the token's
 * session id and a digest of its secret into the username token. text() pulls values such as
 * Identifier and BinarySecret out of a response, so later requests in a test depend on earlier
 * ones. Faults come back as HTTP 500 with their message in the body.
 */
package com.ralnoro.svcs.authentication.webservice.spring.endpoint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import java.math.BigInteger;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The security token service under /services: a RequestSecurityToken of the WS-Trust 2005/02
 * namespace, for a caller signed in with a username token at the central sign-in server (the logon
 * server, security.logon.url); an issued token then signs its holder in with a PasswordDigest
 * username token of its session id and secret.
 */
class RequestSecurityTokenAxiomEndpointTest {

	static final String WST = "http://schemas.xmlsoap.org/ws/2005/02/trust";

	static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

	static final String WSU = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";

	/**
	 * Base of the username token profile; the PasswordText and PasswordDigest type URIs each add a
	 * fragment to it.
	 */
	static final String PROFILE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0";

	static final String PASSWORD_TEXT = PROFILE + "#PasswordText";

	static HttpResponse<String> call(boolean signedIn, String body) throws Exception {
		// With signedIn false the envelope carries no Security header at all, which is how the
		// refusal test reaches the service without signing in.
		String header = signedIn ? "<soapenv:Header><wsse:Security xmlns:wsse=\"" + WSSE + "\"><wsse:UsernameToken>"
				+ "<wsse:Username>svcs</wsse:Username><wsse:Password Type=\"" + PASSWORD_TEXT + "\">svcs</wsse:Password>"
				+ "</wsse:UsernameToken></wsse:Security></soapenv:Header>" : "";
		return TestServer.post("/services/SecurityTokenService", "text/xml",
				"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:wst=\"" + WST + "\">"
						+ header + "<soapenv:Body><wst:RequestSecurityToken>" + body
						+ "</wst:RequestSecurityToken></soapenv:Body></soapenv:Envelope>");
	}

	/** A username token of the token's session id, with the digest of its secret. */
	static String digestHeader(String sessionId, String secret) throws Exception {
		// The digest is the Base64 of SHA-1 over the nonce bytes, then the UTF-8 Created text,
		// then the UTF-8 secret, in that order. The server must rebuild the same bytes, so
		// changing the order or the Created text breaks the sign-in. A fresh random nonce on each
		// call keeps two digests of the same secret from matching.
		byte[] nonce = new byte[16];
		new SecureRandom().nextBytes(nonce);
		String created = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
		MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
		sha1.update(nonce);
		sha1.update(created.getBytes(StandardCharsets.UTF_8));
		sha1.update(secret.getBytes(StandardCharsets.UTF_8));
		return "<soapenv:Header><wsse:Security xmlns:wsse=\"" + WSSE + "\"><wsse:UsernameToken>"
				+ "<wsse:Username>" + sessionId + "</wsse:Username>"
				+ "<wsse:Password Type=\"" + PROFILE + "#PasswordDigest\">" + Base64.getEncoder().encodeToString(sha1.digest()) + "</wsse:Password>"
				+ "<wsse:Nonce>" + Base64.getEncoder().encodeToString(nonce) + "</wsse:Nonce>"
				+ "<wsu:Created xmlns:wsu=\"" + WSU + "\">" + created + "</wsu:Created>"
				+ "</wsse:UsernameToken></wsse:Security></soapenv:Header>";
	}

	static HttpResponse<String> callWithToken(String sessionId, String secret, String body) throws Exception {
		return TestServer.post("/services/SecurityTokenService", "text/xml",
				"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:wst=\"" + WST + "\">"
						+ digestHeader(sessionId, secret) + "<soapenv:Body><wst:RequestSecurityToken>" + body
						+ "</wst:RequestSecurityToken></soapenv:Body></soapenv:Envelope>");
	}

	/** A GET of the program with the HTTP Basic credentials. */
	static HttpResponse<String> basic(String path, String user, String password) throws Exception {
		// The Basic header is user:password in UTF-8, Base64-encoded; for an issued token the user
		// is its session id and the password is its secret.
		return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestServer.url(path))).header("Authorization",
				"Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8))).build(),
				HttpResponse.BodyHandlers.ofString());
	}

	static String target(String element, String sessionId) {
		// Wraps a reference to the session id in the named target element, such as RenewTarget or
		// CancelTarget.
		return "<wst:" + element + "><wsse:SecurityTokenReference xmlns:wsse=\"" + WSSE + "\"><wsse:Reference URI=\""
				+ sessionId + "\"/></wsse:SecurityTokenReference></wst:" + element + ">";
	}

	static String text(String body, String element) {
		// Matches the first element with this local name, with or without a prefix, and captures
		// its text up to the next tag. An element that is empty or holds only child elements does
		// not match, and the assertion then fails with the whole body as its message.
		Matcher matcher = Pattern.compile("<(?:\\w+:)?" + element + "[^>]*>([^<]+)<").matcher(body);
		assertTrue(matcher.find(), body);
		return matcher.group(1);
	}

	static String requestType(String type) {
		return "<wst:RequestType>" + WST + "/" + type + "</wst:RequestType>";
	}

	@Test
	void aCallerThatIsNotSignedInIsRefused() throws Exception {
		// Without a Security header the service answers with a Client fault instead of issuing a
		// token.
		HttpResponse<String> response = call(false, requestType("Issue"));
		assertEquals(500, response.statusCode(), response.body());
		assertTrue(response.body().contains("Client"), response.body());
		assertTrue(response.body().contains("Security context was not available."), response.body());
	}

	@Test
	void aCancellationNamesTheTokenItCancels() throws Exception {
		// Cancelling an unknown token id still answers 200 with RequestedTokenCancelled, while a
		// cancel with no target is a fault.
		HttpResponse<String> cancelled = call(true, requestType("Cancel") + "<wst:CancelTarget>"
				+ "<wsse:SecurityTokenReference xmlns:wsse=\"" + WSSE + "\"><wsse:Reference URI=\"TGT-unknown\"/>"
				+ "</wsse:SecurityTokenReference></wst:CancelTarget>");
		assertEquals(200, cancelled.statusCode(), cancelled.body());
		assertTrue(cancelled.body().contains("RequestedTokenCancelled"), cancelled.body());

		HttpResponse<String> noTarget = call(true, requestType("Cancel"));
		assertEquals(500, noTarget.statusCode(), noTarget.body());
		assertTrue(noTarget.body().contains("CancelTarget element not found."), noTarget.body());
	}

	@Test
	void validationAndUnknownRequestTypesAreRefused() throws Exception {
		HttpResponse<String> validate = call(true, requestType("Validate"));
		// Validate is a known but unsupported type, an unknown type gets a different message, and
		// a missing RequestType gets its own.
		assertTrue(validate.body().contains("Unsupported request."), validate.body());
		HttpResponse<String> other = call(true, requestType("Other"));
		assertTrue(other.body().contains("Invalid request."), other.body());
		HttpResponse<String> none = call(true, "");
		assertTrue(none.body().contains("RequestType element not found."), none.body());
	}

	@Test
	void anEmptyLifetimeTakesTheServersTimeout() throws Exception {
		// An Expires element with no text is sent on both the issue and the renew. Both must
		// succeed, with the server using its own timeout instead of failing on the empty value.
		String empty = "<wst:Lifetime><wsu:Expires xmlns:wsu=\"" + WSU + "\"/></wst:Lifetime>";
		HttpResponse<String> issued = call(true, requestType("Issue") + empty);
		assertEquals(200, issued.statusCode(), issued.body());
		String sessionId = text(issued.body(), "Identifier");
		HttpResponse<String> renewed = callWithToken(sessionId, text(issued.body(), "BinarySecret"),
				requestType("Renew") + target("RenewTarget", sessionId) + empty);
		assertEquals(200, renewed.statusCode(), renewed.body());
	}

	@Test
	void aTokenThatAnotherCallerFailedToRenewStillExpires() throws Exception {
		// Starting the server first keeps its startup time out of the ten seconds counted from
		// now.
		TestServer.tomcat(); // started before the token's lifetime is counted
		Instant expires = Instant.now().plusSeconds(10).truncatedTo(ChronoUnit.SECONDS);
		HttpResponse<String> issued = call(true, requestType("Issue") + "<wst:Lifetime><wsu:Expires xmlns:wsu=\""
				+ WSU + "\">" + expires + "</wsu:Expires></wst:Lifetime>");
		String sessionId = text(issued.body(), "Identifier");
		String renew = requestType("Renew") + target("RenewTarget", sessionId);
		// This renew is signed with the fixed caller's credentials rather than the token's, and it
		// fails. The test then waits two seconds past expiry and expects the token's own renew to
		// fail as well, which shows that the failed renew did not extend the lifetime.
		assertEquals(500, call(true, renew).statusCode());
		Thread.sleep(Math.max(0, expires.toEpochMilli() - System.currentTimeMillis()) + 2000);
		HttpResponse<String> afterwards = callWithToken(sessionId, text(issued.body(), "BinarySecret"), renew);
		assertEquals(500, afterwards.statusCode(), afterwards.body());
	}

	@Test
	void anIssuedTokenSignsItsHolderInUntilItIsCancelled() throws Exception {
		HttpResponse<String> issued = call(true, requestType("Issue"));
		assertEquals(200, issued.statusCode(), issued.body());
		String sessionId = text(issued.body(), "Identifier");
		String secret = text(issued.body(), "BinarySecret");
		assertTrue(issued.body().contains("Expires"), issued.body());

		// the holder's HTTP Basic calls all pass through the central sign-in, while others sign in
		// there; its secret (the sign-in's ticket) is random, so no ticket next to it is another's
		for (int i = 0; i < 5; i++) {
			assertEquals(201, TestServer.postLogon("/v1/tickets", "application/x-www-form-urlencoded",
					"username=sasadm&password=sasadm-pw").statusCode());
			HttpResponse<String> call = basic("/rest/", sessionId, secret);
			assertEquals(200, call.statusCode(), call.body());
		}
		// If the secret ends in digits, the ten following numbers with the same prefix are tried
		// as tickets and each must be unknown (404). For example, a secret ending in 41 gives
		// guesses ending in 42 to 51. A secret with no trailing digits skips the loop.
		Matcher number = Pattern.compile("(.*?)(\\d+)").matcher(secret);
		for (int i = 1; i <= 10 && number.matches(); i++) {
			String guess = number.group(1) + new BigInteger(number.group(2)).add(BigInteger.valueOf(i));
			assertEquals(404, TestServer.postLogon("/v1/tickets/" + guess, "application/x-www-form-urlencoded",
					"service=" + TestServer.url("/rest/")).statusCode(), guess);
		}

		HttpResponse<String> renewed = callWithToken(sessionId, secret, requestType("Renew") + target("RenewTarget", sessionId));
		assertEquals(200, renewed.statusCode(), renewed.body());
		// A renew keeps the session id and the secret unchanged.
		assertEquals(sessionId, text(renewed.body(), "Identifier"));
		assertEquals(secret, text(renewed.body(), "BinarySecret"));

		// the program's other SOAP endpoints take the token too, also those that make the holder's
		// local session with the password of the central sign-in (ClearPass)
		HttpResponse<String> repositories = TestServer.post("/services/ReportRepositoryService", "text/xml",
				"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
						+ "xmlns:rr=\"http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2\">" + digestHeader(sessionId, secret)
						+ "<soapenv:Body><rr:getReportRepositoriesRepositoryFactoryServiceInterfaceRequest/></soapenv:Body></soapenv:Envelope>");
		assertEquals(200, repositories.statusCode(), repositories.body());
		assertTrue(repositories.body().contains("Foundation"), repositories.body());

		// Adding one character to the secret changes the digest, so the renew is refused.
		HttpResponse<String> wrongSecret = callWithToken(sessionId, secret + "x", requestType("Renew") + target("RenewTarget", sessionId));
		assertEquals(500, wrongSecret.statusCode(), wrongSecret.body());

		HttpResponse<String> cancelled = callWithToken(sessionId, secret, requestType("Cancel") + target("CancelTarget", sessionId));
		assertEquals(200, cancelled.statusCode(), cancelled.body());
		assertTrue(cancelled.body().contains("RequestedTokenCancelled"), cancelled.body());

		// After the cancel, the same digest sign-in no longer works, so the token itself is gone
		// and not only its renewal.
		HttpResponse<String> afterwards = callWithToken(sessionId, secret, requestType("Renew") + target("RenewTarget", sessionId));
		assertEquals(500, afterwards.statusCode(), afterwards.body());
	}
}
