package com.ralnoro.svcs.dmserver.server.util;

import com.ralnoro.svcs.dmserver.client.ProxyInfo;

import java.net.URL;

import org.apache.commons.httpclient.HttpHost;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.protocol.Protocol;
import org.springframework.ws.WebServiceMessageFactory;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.transport.http.CommonsHttpMessageSender;

/**
 * Extends WebServiceTemplate to support basic authentication and
 * other HttpClient-specific features.
 *
 */
public class BasicAuthWebServiceTemplate extends
        WebServiceTemplate {

    public BasicAuthWebServiceTemplate() {
        super();
    }

    public BasicAuthWebServiceTemplate(WebServiceMessageFactory messageFactory) {
        super(messageFactory);
    }

    /**
     * Sets up HTTP basic authentication for this web service template.
     *
     * @param userId   your user id
     * @param password your password
     * @param url      the server URL
     */
    public void setCredentials(String userId, String password, URL url) {
        // Relies on the first message sender being a CommonsHttpMessageSender; see
        // getCommonsHttpMessageSender.
        CommonsHttpMessageSender messageSender = getCommonsHttpMessageSender();
        // Encodes the user id and password as UTF-8 in the Basic header, so non-ASCII characters
        // survive.
        messageSender.getHttpClient().getParams().setParameter("http.protocol.credential-charset", "utf-8");
        UsernamePasswordCredentials apacheCreds = new UsernamePasswordCredentials(userId, password);
        // Credentials apply only to the host and port of url. A URL without an explicit port gives
        // -1, which AuthScope treats as any port on that host.
        messageSender.getHttpClient().getState().setCredentials(new AuthScope(url.getHost(), url.getPort()), apacheCreds);
    }

    /**
     * Set the HttpClient socket timeout (SO_TIMEOUT) in milliseconds.
     * A timeout value of zero is interpreted as an infinite timeout.
     *
     * @param timeoutInMillis the socket timeout in milliseconds
     */
    public void setSocketTimeout(int timeoutInMillis) {
        CommonsHttpMessageSender messageSender = getCommonsHttpMessageSender();
        // Applies to the shared HttpClient, so every request sent through this template uses it.
        messageSender.getHttpClient().getParams().setIntParameter("http.socket.timeout", timeoutInMillis);
    }

    /**
     * Set the HttpClient connection timeout in milliseconds.
     *
     * @param timeoutInMillis the timeout value in milliseconds
     */
    public void setConnectionTimeout(int timeoutInMillis) {
        CommonsHttpMessageSender messageSender = getCommonsHttpMessageSender();
        messageSender.getHttpClient().getParams().setIntParameter("http.connection.timeout", timeoutInMillis);
    }

    /**
     * Set an HTTP proxy for the server connection.
     *
     * @param proxyInfo A ProxyInfo instance that contains the URL for the HTTP proxy and optional credentials.
     * @see ProxyInfo
     */
    public void setProxy(ProxyInfo proxyInfo) {
        CommonsHttpMessageSender messageSender = getCommonsHttpMessageSender();
        // The proxy host, port and scheme come from the proxy URL. Without an explicit port,
        // getPort() returns -1.
        HttpHost proxyConfig = new HttpHost( proxyInfo.getUrl().getHost(), proxyInfo.getUrl().getPort(),
                Protocol.getProtocol(proxyInfo.getUrl().getProtocol()));
        messageSender.getHttpClient().getHostConfiguration().setProxy(proxyConfig.getHostName(), proxyConfig.getPort());

        // Proxy credentials are registered only when both the user id and the password are
        // non-null and non-empty; otherwise the proxy is used without authentication.
        if(proxyInfo.getUserId() != null && !proxyInfo.getUserId().isEmpty()
                && proxyInfo.getPassword() != null && !proxyInfo.getPassword().isEmpty()){

            // Proxy credentials are stored in the HttpClient state's proxy credential store, apart
            // from the server credentials, and keyed by host and port. They do not replace server
            // credentials for the same host and port.
            AuthScope authScope = new AuthScope(proxyInfo.getUrl().getHost(), proxyInfo.getUrl().getPort());
            UsernamePasswordCredentials proxyCreds = new UsernamePasswordCredentials(proxyInfo.getUserId(), proxyInfo.getPassword());
            messageSender.getHttpClient().getState().setProxyCredentials(authScope, proxyCreds);
        }
    }

    /**
     * Convenience method to get the first CommonsHttpMessageSender.
     *
     * @return the first configured message sender
     * @see #setMessageSenders(org.springframework.ws.transport.WebServiceMessageSender[])
     * @see #getMessageSenders()
     */
    protected CommonsHttpMessageSender getCommonsHttpMessageSender() {
        // Uses only the first sender. The array must be non-empty, and that element must be a
        // CommonsHttpMessageSender, or a ClassCastException is thrown.
        return (CommonsHttpMessageSender) getMessageSenders()[0];
    }
}
