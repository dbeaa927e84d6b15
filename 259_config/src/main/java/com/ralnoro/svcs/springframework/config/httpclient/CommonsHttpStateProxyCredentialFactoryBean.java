package com.ralnoro.svcs.springframework.config.httpclient;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.HttpState;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.springframework.beans.factory.FactoryBean;

/**
 * Creates a {@link HttpState} instance with proxy credentials
 * from provided parameters.
 */
public class CommonsHttpStateProxyCredentialFactoryBean implements FactoryBean<HttpState> {
	private String proxyUsername;
	private String proxyPassword;
	private String proxyRealm;
	private String proxyScheme;
	
	/**
	 * @param proxyUsername
	 *          the proxyUsername to be set
	 */
	public void setProxyUsername(String proxyUsername) {
		this.proxyUsername = proxyUsername;
	}

	/**
	 * @param proxyPassword
	 *          the proxyPassword to be set
	 */
	public void setProxyPassword(String proxyPassword) {
		this.proxyPassword = proxyPassword;
	}

	/**
	 * @param proxyAuthRealm
	 *          the proxyRealm to be set
	 */
	public void setProxyRealm(String proxyAuthRealm) {
		this.proxyRealm = proxyAuthRealm;
	}

	/**
	 * @param proxyAuthScheme
	 *          the proxyScheme to be set
	 */
	public void setProxyScheme(String proxyAuthScheme) {
		this.proxyScheme = proxyAuthScheme;
	}

	@Override
	public HttpState getObject() throws Exception {
		
		HttpState state = new HttpState();
		
		// Proxy credentials are registered only when a username is set; otherwise the state
		// carries none, and password, realm and scheme are ignored.
		if (null != proxyUsername) {
			// A null host with ANY_PORT matches any proxy, and a null realm or scheme matches any
			// realm or scheme.
			AuthScope authscope = new AuthScope(null, AuthScope.ANY_PORT, proxyRealm, proxyScheme);
			Credentials credentials = new UsernamePasswordCredentials(proxyUsername, proxyPassword);
			state.setProxyCredentials(authscope, credentials);
		}
		return state;
	}
	
	@Override
	public Class<?> getObjectType() {
		return HttpState.class;
	}

	@Override
	public boolean isSingleton() {
		// Each lookup builds a fresh HttpState, so injected clients never share cookies or
		// credentials.
		return false;
	}

}
