package com.ralnoro.svcs.authentication.webservice.spring.endpoint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/**
 * The security token service under /services: a RequestSecurityToken of the WS-Trust 2005/02
 * namespace, for a caller signed in with a username token.
 */
class RequestSecurityTokenAxiomEndpointTest {

	static final String WST = "http://schemas.xmlsoap.org/ws/2005/02/trust";

	static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

	static final String PASSWORD_TEXT = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText";

	static HttpResponse<String> call(boolean signedIn, String body) throws Exception {
		String header = signedIn ? "<soapenv:Header><wsse:Security xmlns:wsse=\"" + WSSE + "\"><wsse:UsernameToken>"
				+ "<wsse:Username>svcs</wsse:Username><wsse:Password Type=\"" + PASSWORD_TEXT + "\">svcs</wsse:Password>"
				+ "</wsse:UsernameToken></wsse:Security></soapenv:Header>" : "";
		return TestServer.post("/services/SecurityTokenService", "text/xml",
				"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:wst=\"" + WST + "\">"
						+ header + "<soapenv:Body><wst:RequestSecurityToken>" + body
						+ "</wst:RequestSecurityToken></soapenv:Body></soapenv:Envelope>");
	}

	static String requestType(String type) {
		return "<wst:RequestType>" + WST + "/" + type + "</wst:RequestType>";
	}

	@Test
	void aCallerThatIsNotSignedInIsRefused() throws Exception {
		HttpResponse<String> response = call(false, requestType("Issue"));
		assertEquals(500, response.statusCode(), response.body());
		assertTrue(response.body().contains("Client"), response.body());
		assertTrue(response.body().contains("Security context was not available."), response.body());
	}

	@Test
	void aCancellationNamesTheTokenItCancels() throws Exception {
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
		assertTrue(validate.body().contains("Unsupported request."), validate.body());
		HttpResponse<String> other = call(true, requestType("Other"));
		assertTrue(other.body().contains("Invalid request."), other.body());
		HttpResponse<String> none = call(true, "");
		assertTrue(none.body().contains("RequestType element not found."), none.body());
	}
}
