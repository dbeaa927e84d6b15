package com.ralnoro.svcs.remoting.client;

import java.io.IOException;
import java.net.Socket;

import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.protocol.HttpContext;
import org.apache.http.ssl.SSLContexts;

/**
 * Creates the TLS sockets of the HTTP client, with the keep-alive setting of
 * {@link SocketFactoryHelper}.
 */
public final class SSLSocketFactory extends SSLConnectionSocketFactory {

    public static final SSLSocketFactory INSTANCE = new SSLSocketFactory();

    private SSLSocketFactory() {
        super(SSLContexts.createDefault(), getDefaultHostnameVerifier());
    }

    @Override
    public Socket createSocket(final HttpContext context) throws IOException {
        return SocketFactoryHelper.decorate(super.createSocket(context));
    }
}
