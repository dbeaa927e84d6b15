/*
 * Gives subclasses a web service template taken from the Spring context and configured per call
 * with optional credentials and proxy, a caller-given socket timeout and a fixed connection
 * timeout.
 */
package com.ralnoro.svcs.dmserver.server;

import com.ralnoro.svcs.dmserver.client.Credentials;
import com.ralnoro.svcs.dmserver.client.ProxyInfo;
import com.ralnoro.svcs.dmserver.server.util.BasicAuthWebServiceTemplate;

import java.net.URL;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

public abstract class AbstractService {
	
	@Autowired
	private ApplicationContext aApplicationContext;

	protected BasicAuthWebServiceTemplate getWebServiceTemplate(
			URL aUrl, ProxyInfo aProxyInfo, 
			Credentials aCredentials, int aTimeoutInMillis) {
		
		BasicAuthWebServiceTemplate theBeanTemplate = 
				aApplicationContext.getBean(BasicAuthWebServiceTemplate.class);
		// Null credentials leave authentication unset; otherwise the user id and password are
		// bound to the target URL.
		if(aCredentials != null)
			theBeanTemplate.setCredentials(aCredentials.getUserId(),
					aCredentials.getPassword(), aUrl);
		
		// A negative timeout is clamped to zero, so -500 becomes 0 while 3000 passes through
		// unchanged.
		theBeanTemplate.setSocketTimeout((aTimeoutInMillis >= 0) ? aTimeoutInMillis : 0);
		theBeanTemplate.setConnectionTimeout(15000);
		
		if(aProxyInfo != null)
			theBeanTemplate.setProxy(aProxyInfo);
		return theBeanTemplate;
	}
}
