package com.ralnoro.svcs.security.authentication.clearpass;

import java.util.List;
import java.util.Map;

import org.apereo.cas.client.authentication.AttributePrincipal;
import org.apereo.cas.client.authentication.AttributePrincipalImpl;
import org.apereo.cas.client.proxy.Cas20ProxyRetriever;
import org.apereo.cas.client.proxy.ProxyRetriever;
import org.apereo.cas.client.util.CommonUtils;
import org.apereo.cas.client.util.XmlUtils;
import org.apereo.cas.client.validation.Assertion;
import org.apereo.cas.client.validation.AssertionImpl;
import org.apereo.cas.client.validation.Cas20ServiceTicketValidator;
import org.apereo.cas.client.validation.TicketValidationException;

/**
 * ClearPass validator retrieves the user ID and password supplied during authentication.
 * This retrieval depends on the CAS server implementation performing the
 * following actions
 * - Retain the user ID and password provided during authentication
 * - Generate a key used to access the credentials
 * - Release the key as an attribute for the specified service ticket
 */
public class ClearPassCas20ServiceTicketValidator extends Cas20ServiceTicketValidator {

	/**
	 * CAS protocol attribute name identifying the Proxy Granting Ticket IOU
	 */
	public static final String PGT_ATTRIBUTE = "proxyGrantingTicket";

	/**
	 * CAS protocol attribute name identifying the Proxy Granting Ticket
	 */
	public static final String PGT_PGT_ATTRIBUTE = "proxyGrantingTicketPGT";
	/**
	 * ProxyRetriever implementation to be used when validating the ClearPass
	 * key Proxy Granting Ticket.
	 */
	private ProxyRetriever proxyRetriever;

	/**
	 * Instantiation with CAS server URL prefix.
	 *
	 * @param casServerUrlPrefix
	 *            CAS server URL prefix
	 */
	public ClearPassCas20ServiceTicketValidator(final String casServerUrlPrefix) {
		super(casServerUrlPrefix);

		this.proxyRetriever = new Cas20ProxyRetriever(casServerUrlPrefix, getEncoding(), getURLConnectionFactory());
	}

	/**
	 * Parses the response from the server into an Assertion. Subclasses should
	 * override this method if the assertion requires custom parsing.
	 *
	 * @param response
	 *            The server's response.
	 * @return the generated assertion.
	 * @throws TicketValidationException
	 *             if there is a problem during parsing.
	 */
	protected Assertion parseResponseFromServer(final String response) throws TicketValidationException {
	    String error = parseAuthenticationFailureFromResponse(response);
	    if (CommonUtils.isNotBlank(error)) {
	      throw new TicketValidationException(error);
	    }
	    String principal = parsePrincipalFromResponse(response);
	    String proxyGrantingTicket = retrieveProxyGrantingTicket(response);
	    String clearPasskey = retrieveClearPasskey(response);

	    if (CommonUtils.isEmpty(principal)) {
	      throw new TicketValidationException("No principal was found in the response from the CAS server.");
	    }
	    Map<String, Object> attributes = this.extractCustomAttributes(response);

		if (clearPasskey != null) {
			// Add the key as an attribute unless the response already provided one
			if ( ! attributes.containsKey("clearpass.key")) {
				attributes.put("clearpass.key", clearPasskey);
			}
		} 
	    Assertion assertion = null;
	    if (CommonUtils.isNotBlank(proxyGrantingTicket)) {
			attributes.remove("proxyGrantingTicket");
			AttributePrincipal attributePrincipal = new AttributePrincipalImpl(principal, attributes,
				proxyGrantingTicket, this.proxyRetriever);
	      assertion = new AssertionImpl(attributePrincipal);
	    } else {
	      assertion = new AssertionImpl(new AttributePrincipalImpl(principal, attributes));
	    }
	    this.customParseResponse(response, assertion);
	    return assertion;

	}

	private String retrieveClearPasskey(String response) {
		String clearPassKey = null;
	    List<String> clearPassKeys = XmlUtils.getTextForElements(response, "clearpass.key");
	    if (clearPassKeys.size() > 0) {
	      // only use the first non-empty key found
		  for (String string : clearPassKeys) {
			if ( null != string && !string.equals("")) {
				clearPassKey = string;
				break;
			}
		  }
		  // strip surrounding brackets from the key value
		  if(null != clearPassKey && clearPassKey.startsWith("["))
			  clearPassKey = clearPassKey.substring(1);
		  if(null != clearPassKey && clearPassKey.endsWith("]"))
			  clearPassKey = clearPassKey.substring(0,clearPassKey.length()-1);
			
	    }
	    return clearPassKey;
	}

	/**
	 * Retrieves the Proxy Granting Ticket from the CAS Server's XML response.
	 *
	 * @param response
	 *            the response from the CAS server.
	 * @return the Proxy Granting Ticket, or null if one is not available, i.e.
	 *         we are not in the Proxy Callback phase.
	 */
	protected String retrieveProxyGrantingTicket(final String response) {
		List<String> pgtIous = XmlUtils.getTextForElements(response, PGT_ATTRIBUTE);
		List<String> pgts = XmlUtils.getTextForElements(response, PGT_PGT_ATTRIBUTE);

		if (pgtIous.size() > 0 && pgts.size() > 0) {
			// only the first values are used
			if (null != pgtIous.get(0) && null != pgts.get(0))
				return pgts.get(0);
		}

		return null;
	}

}
