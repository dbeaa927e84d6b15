package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.SASScope;

/**
 * Provides operations to modify the server state
 * 
 */
public interface MetadataServerService {


    /**
     * Returns the state of the metadata server.
     * @return The state of the metadata server
     */
    ServerState getServerState();


    /**
     * Sets the state of the metadata server.
     * This operation will log an information message with details that cannot
     * be sent through the message bus.
     * When the server is <code>Online</code> or <code>Paused</code> this 
     * ensures that the service is started.
     * 
     * @param state The state of the metadata server
     * @return The state of the metadata server
     */
    ServerState setServerState(ServerState state) throws IllegalArgumentException;


    /**
     * Sets the state of the metadata server to admin pause. All client 
     * connections to the metadata server are prohibited to allow an 
     * administrator to perform available operations. 
     *
     * @param pauseReason  The reason for pausing the server
     * 
     * @return The state of the metadata server
     */
    ServerState pauseAdmin(String pauseReason);


    /**
     * Set the state of the metadata server to read only pause. Only connections 
     * with access to the readonly service and a role containing 
     * spawnread authorization are permitted
     *
     * @param pauseReason  The reason for pausing the server
     * 
     * @return The state of the metadata server
     */
    ServerState pauseReadOnly(String pauseReason);

    /**
     * Set the state of the metadata server to offline pause. All client 
     * connections to the metadata server are prohibited, and the server 
     * does not listen for client connections. This mode is intended for
     * local use only.
     * 
     * @param pauseReason  The reason for pausing the server
     * 
     * @return The state of the metadata server
     */
    ServerState pauseOffline(String pauseReason);


    /**
     * Sets the state of the metadata server to standard running. 
     * Normal operation for all users is allowed.
     * @return The state of the metadata server
     */
    ServerState resumeServer();


    /**
     * Refreshes the server configuration. 
     * Any service that is not running will be started.
     * 
     */
    void refreshServer();


    /**
     * Refreshes the server configuration. Any service that is not running will be started.
     * 
     * @param userId The id of the logged in user.
     * 
     */
    void refreshServer(String userId);

    /**
     * Sets the server state to <code>Stopped</code>.
     * This operation will log an information message with details that cannot
     * be sent through the message bus.
     * This sets the stopping flag to favor whether the service has completed
     * started.
     * 
     */
    void stopServer();

    /**
     * Returns the status message for the server.  The status generated may provide basic 
     * or advanced details.
     * 
     */
    @SASScope String getServerStatus(String label, String value);

    /**
     * Sends a server alert with the specified message.
     *
     */
    void sendAlertMessage(String sender);


    /**
     * Returns information pertaining to the connected identity.
     *
     *
     * @return The identity information.
     * @throws IllegalArgumentException If the peer issuing the call is not a CST server.
     * @throws MetadataMgmtException If the caller is not an administrator or operator.
     */
    ConnectedIdentityInfo getConnectedIdentityInfo() throws MetadataMgmtException;

    /**
     * Returns true if the metadata server is configured within a cluster
     * environment.
     *
     * @return  True if the metadata server is in a cluster environment.
     * @throws MetadataMgmtException If an error occurs. 
     */
    boolean isClusterConfigured() throws MetadataMgmtException;
   
    /**
     * Returns the cluster details (only if the metadata server is part 
     * of a cluster of metadata servers).
     *
     * @return The cluster details.
     * @throws MetadataMgmtException If the server is not part of a cluster.
     */
    ClusterDetails getClusterDetails() throws MetadataMgmtException;

}
