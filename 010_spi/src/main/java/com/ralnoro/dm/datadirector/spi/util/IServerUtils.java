package com.ralnoro.dm.datadirector.spi.util;

import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;

/**
 * Utilities for locating workspace servers.
 *
 */
public interface IServerUtils {
    /**
     * Retrieve a "default" workspace server.
     *
     * @return a workspace server
     */
    ISASWorkspaceServer getDefaultWorkspaceServer();
}
