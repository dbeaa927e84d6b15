/*
 * Runnable that authenticates the current session and, only on success, refreshes the shared
 * application context and repopulates the given themes node. Authentication needs a session
 * context from the workspace. A missing context or an authentication failure is logged, and run
 * then does nothing more. The status line shows text for each phase and is cleared in a finally
 * block after the refresh.
 */
package com.ralnoro.svcs.plugins.config;

import com.ralnoro.console.ConsoleInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.security.authentication.omr.client.AuthenticationClientHelper;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;

/**
 * Authenticates the session, then refreshes the application context and
 * populates the themes node, reporting progress on the console status line.
 * 
 */
public class ServerConnectedAction implements Runnable {
    private static final Logger LOGGER = Logger.getLogger(ServerConnectedAction.class);
    private static final WAdminResource BUNDLE = WAdminResource.getBundle(ServerConnectedAction.class);

    private final ThemesNode _themesNode;

    /**
     * The themes node is required because run reaches the console through it and populates it.
     */
    public ServerConnectedAction(ThemesNode themesNode) {
        if (null == themesNode) {
            throw new IllegalArgumentException("A ThemesNode must be specified.");
        }
        _themesNode = themesNode;
    }

    /**
     * Returns true only when setAuthentication completes. A missing session context or any of the
     * three caught exceptions yields false.
     */
    private boolean authenticate() {
        SessionContextInterface sessionContext = Workspace.getWorkspace().getSessionContext();
        if (null == sessionContext) {
            LOGGER.warn("No SessionContext found in Workspace, could not authenticate");
            return false;
        }

        // Update status panel to let the user know what's going on
        _themesNode.getPlugin().getConsole().setStatusLineText(BUNDLE.getString("WIP.Authenticating.txt"));

        // Authenticate the session using the SessionContext
        try {
            AuthenticationClientHelper.setAuthentication(sessionContext);
            return true;
        } catch (ServiceException e) {
            LOGGER.error("Error authenticating with middle-tier.", e);
        } catch (RemoteException e) {
            LOGGER.error("Error authenticating with middle-tier.", e);
        } catch (IllegalStateException e) {
            LOGGER.error("Error authenticating with middle-tier.", e);
        }

        return false;
    }

    @Override
	public void run() {

		if (authenticate()) {
			ConsoleInterface console = _themesNode.getPlugin().getConsole();
        	console.setStatusLineText(BUNDLE.getString("WIP.RetrievingAppsAndServices.txt"));
        	// The status line is cleared even when the refresh or the population throws, but the
        	// exception still propagates out of run.
        	try {
        		ThemesNode.refreshAppContext();
        		_themesNode.populateThemes();
        	} finally {
        		console.setStatusLineText("");
        	}
		}
    }
}
