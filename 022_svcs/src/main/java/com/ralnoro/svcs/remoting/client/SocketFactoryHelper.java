package com.ralnoro.svcs.remoting.client;

import java.net.Socket;
import java.net.SocketException;

import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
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
     * The http and https socket factories, as the registry that HttpClient connection managers take.
     */
    public static Registry<ConnectionSocketFactory> registerSocketFactories() {

        if (logger.isDebugEnabled()) {
            logger.debug("Registering socket factories for HTTP client");
        }

        // register http / https socket factories
        return RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", SocketFactory.INSTANCE)
                .register("https", SSLSocketFactory.INSTANCE)
                .build();
    }


}
