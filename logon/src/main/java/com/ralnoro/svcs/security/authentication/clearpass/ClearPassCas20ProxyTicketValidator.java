package com.ralnoro.svcs.security.authentication.clearpass;

/**
 * ClearPass validator for the tickets that the services send with their ClearPass requests: a proxy
 * ticket of the caller's sign-in (048's PasswordRecoveryUtil) or a service ticket, both validated at
 * the CAS server's proxyValidate, from any proxy. The response is read as the service ticket
 * validator reads it (the principal, its ClearPass key and proxy-granting ticket).
 */
public class ClearPassCas20ProxyTicketValidator extends ClearPassCas20ServiceTicketValidator {

	public ClearPassCas20ProxyTicketValidator(final String casServerUrlPrefix) {
		super(casServerUrlPrefix);
	}

	@Override
	protected String getUrlSuffix() {
		return "proxyValidate";
	}
}
