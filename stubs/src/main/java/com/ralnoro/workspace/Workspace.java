/*
 * Stand-in for the management console's workspace API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.workspace;

import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.session.SessionContextInterface;

import javax.swing.JFrame;

/** The console's main window with the signed-in user's session and metadata factory. */
public class Workspace extends JFrame {
    private static Workspace workspace;
    private static MdFactory mdFactory;
    private UserContextInterface userContext;
    private SessionContextInterface sessionContext;

    public static synchronized Workspace getWorkspace() {
        if (workspace == null) {
            workspace = new Workspace();
        }
        return workspace;
    }

    public static synchronized MdFactory getMdFactory() {
        if (mdFactory == null) {
            mdFactory = new MdFactoryImpl();
        }
        return mdFactory;
    }

    public UserContextInterface getUserContext() {
        return userContext;
    }

    public void setUserContext(UserContextInterface userContext) {
        this.userContext = userContext;
    }

    public SessionContextInterface getSessionContext() {
        return sessionContext;
    }

    public void setSessionContext(SessionContextInterface sessionContext) {
        this.sessionContext = sessionContext;
    }
}
