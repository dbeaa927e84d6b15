package com.ralnoro.svcs.dm.fsadmin.server.util;

/**
 * The credentials plus URI details needed to open a connection to the federation server.
 */
public interface IServerConnectionInfo {
    /**
     * Returns the user credentials used to connect to the SAS Federation Server
     *
     * @return the user credentials.
     */
    ILoginCredentials getCredentials();

    /**
     * Returns the URI information used to connect to the SAS Federation Server
     *
     * @return the URI information used to connect
     */
    IFedServerUriInfo getUriInfo();

}
