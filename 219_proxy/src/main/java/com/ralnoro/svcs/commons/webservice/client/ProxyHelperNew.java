package com.ralnoro.svcs.commons.webservice.client;

/**
 * The web-service client helper of the generated proxies that name their marshaller per call: it
 * sends a request document through a ProxyHelper for the JAXB context of the call and answers its
 * reply document, or throws the fault. The security policy's username token is added when a
 * security token service client is set; with security optional, calls without one go unsecured.
 */
public class ProxyHelperNew {

	private SecurityTokenServiceClient securityTokenServiceClient;

	private String securityPolicy;

	private boolean securityOptional;

	public void setSecurityPolicy(String securityPolicy) {
		this.securityPolicy = securityPolicy;
	}

	public void setSecurityOptional(boolean securityOptional) {
		this.securityOptional = securityOptional;
	}

	public void setSecurityTokenServiceClient(SecurityTokenServiceClient securityTokenServiceClient) {
		this.securityTokenServiceClient = securityTokenServiceClient;
	}

	/**
	 * @param marshallerName the name of the marshaller (with the context path, the JAXB context)
	 * @param contextPath the package of the request and reply types
	 * @return the reply document
	 * @throws ProxyHelperException if the service answers with a fault
	 */
	public Object call(String url, String action, Object request, String marshallerName, String contextPath)
			throws ProxyHelperException {
		if (securityTokenServiceClient == null && !securityOptional) {
			throw new IllegalStateException("The service at " + url + " needs a security token service client");
		}
		ProxyHelper helper = new ProxyHelper(marshallerName, contextPath);
		helper.setSecurityTokenServiceClient(securityTokenServiceClient);
		helper.setSecurityPolicy(securityPolicy);
		Object reply = helper.call(url, action, request);
		if (helper.getFault() != null) {
			throw new ProxyHelperException(helper.getFault());
		}
		return reply;
	}
}
