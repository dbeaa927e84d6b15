package com.ralnoro.svcs.remoting.client;

import java.net.Socket;
import java.net.SocketException;

import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.log4j.Logger;

public class SocketFactoryHelper {

    private static final Logger logger = Logger.getLogger(SocketFactoryHelper.class);

    /*
     * Use this property to specify if the connection is kept alive.
     */
    public static final String KEEPALIVE_PROP_NAME = "sas.svcs.http.tcp.keepAlive";
    /**
     * Read once at class load, so later changes to the property have no effect. Anything other
     * than "true", ignoring case, leaves keep-alive off.
     */
    private static final boolean TCP_KEEPALIVE = Boolean.parseBoolean(System.getProperty(KEEPALIVE_PROP_NAME, "false"));

    private SocketFactoryHelper() {
        // do not create
    }

    public static Socket decorate(Socket socket) throws SocketException {
        socket.setKeepAlive(TCP_KEEPALIVE);
        return socket;
    }

    /**
     * Replaces the process-wide http and https registrations of commons-httpclient, so every
     * client using the default protocols gets these factories.
     */
    public static void registerSocketFactories() {

        if (logger.isDebugEnabled()) {
            logger.debug("Registering socket factories for HTTP client");
        }

        // register http / https socket factories
        Protocol httpProtocol = new Protocol("http", SocketFactory.INSTANCE, 80);
        Protocol httpsProtocol = new Protocol("https",  SSLSocketFactory.INSTANCE, 443);

        Protocol.registerProtocol("http", httpProtocol);
        Protocol.registerProtocol("https", httpsProtocol);
    }


}
