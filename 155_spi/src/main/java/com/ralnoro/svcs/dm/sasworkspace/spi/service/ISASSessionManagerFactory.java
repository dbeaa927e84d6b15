package com.ralnoro.svcs.dm.sasworkspace.spi.service;

import com.ralnoro.svcs.dm.sasworkspace.spi.model.ICredential;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;

/**
 * Order in which SessionManagers should try to Instantiate
 * WSSession based on pre-configured credentials.
 *
 */
public interface ISASSessionManagerFactory
{
    /**
     * Overload without a credential; the other overload takes an explicit ICredential such as
     * SingleSignOnCredential.
     */
    public ISASSessionManager createSASSessionManager(ISASWorkspaceServer server);

    public ISASSessionManager createSASSessionManager(ISASWorkspaceServer server, ICredential credential );
}
