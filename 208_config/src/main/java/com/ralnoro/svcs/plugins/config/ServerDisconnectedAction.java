/*
 * Runnable whose only work is clearing the authentication held by AuthenticationClientHelper.
 */
package com.ralnoro.svcs.plugins.config;

import com.ralnoro.svcs.security.authentication.omr.client.AuthenticationClientHelper;

public class ServerDisconnectedAction implements Runnable {
    public ServerDisconnectedAction() {
    }

    @Override
    public void run() {
        // Clear authentication, if we have it
        AuthenticationClientHelper.clearAuthentication();
    }
}
