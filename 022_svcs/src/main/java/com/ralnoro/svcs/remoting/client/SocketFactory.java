package com.ralnoro.svcs.remoting.client;

import java.io.IOException;
import java.net.Socket;

import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.protocol.HttpContext;

/**
 * Creates the plain sockets of the HTTP client, with the keep-alive setting of
 * {@link SocketFactoryHelper}.
 */
public final class SocketFactory extends PlainConnectionSocketFactory {

    public static final SocketFactory INSTANCE = new SocketFactory();

    private SocketFactory() {
    }

    @Override
    public Socket createSocket(final HttpContext context) throws IOException {
        return SocketFactoryHelper.decorate(super.createSocket(context));
    }
}
