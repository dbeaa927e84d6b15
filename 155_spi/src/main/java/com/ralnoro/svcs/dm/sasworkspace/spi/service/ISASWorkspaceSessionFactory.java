package com.ralnoro.svcs.dm.sasworkspace.spi.service;

import com.ralnoro.svcs.dm.sasworkspace.spi.model.ICredential;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;

/**
 * An interface for the WorkspaceSessionFactory class. This interface includes
 * creation methods that define how SAS Session Managers should try to instantiate
 * workspaces based on pre-configured credentials.
 *
 */
public interface ISASWorkspaceSessionFactory
{
    /**
     * The no-argument form leaves both server and credential to the implementation; each overload
     * below fixes one more of them.
     */
    public IWorkspaceSession createWorkspaceSession();
    public IWorkspaceSession createWorkspaceSession(ISASWorkspaceServer server);
    public IWorkspaceSession createWorkspaceSession(ISASWorkspaceServer server, ICredential credential );
}
