package com.ralnoro.svcs.dm.sasworkspace.service;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.PasswordRecoveryUtil;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.sasworkspace.dao.WorkspaceSession;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ICredential;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASWorkspaceServerFactory;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASWorkspaceSessionFactory;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.IWorkspaceSession;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Sessions are bound to the local user from the user session factory.
 */
public class SASWorkspaceSessionFactory implements ISASWorkspaceSessionFactory {

    @Autowired
    private PasswordRecoveryUtil passwordRecoveryUtil;

    @Autowired
    private ISASWorkspaceServerFactory serverFactory;

    @Autowired
    private UserSessionFactory userSessionFactory;


    /**
     * Creates a workspace session based on the configured SAS Workspace Server.
     *
     * @return IWorkspaceSession, or null if no server is configured
     */
    @Override
    public IWorkspaceSession createWorkspaceSession() {
        ISASWorkspaceServer server = serverFactory.getConfiguredServer();
        // When no server is configured or matched, the result is null rather than an exception.
        if (null != server) {
            return createWorkspaceSession(server);
        }
        return null;
    }
	/**
     * Creates a workspace session based on provided server instance.
     *
     * @param sasServer ISASWorkspaceServer
     * @return IWorkspaceSession
     */
	@Override
    public IWorkspaceSession createWorkspaceSession(ISASWorkspaceServer sasServer) {
        // No credential is supplied, so the session gets a null credential.
        return createWorkspaceSession(sasServer, null);
    }


    /**
     * Creates a workspace session based on provided server instance.
     *
     * @param sasServer ISASWorkspaceServer
     * @param credential ICredential - may be null
     * @return IWorkspaceSession
     */
    @Override
    public IWorkspaceSession createWorkspaceSession(ISASWorkspaceServer sasServer, ICredential credential) {
        // The user context is looked up on every call, so each session gets the user current at
        // creation.
        UserContextInterface uc = userSessionFactory.getLocalUser();
        return new WorkspaceSession(sasServer, credential, uc);
    }
}
