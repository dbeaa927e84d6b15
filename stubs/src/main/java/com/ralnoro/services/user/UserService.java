/*
 * Stand-in for the platform's user service. Logon is not rebuilt: a user context names the user
 * and reaches the metadata-server stand-in (com.ralnoro.metadata.server.MetadataServer) in its
 * name. The program's trusted user ("metadataUser") is made here.
 */
package com.ralnoro.services.user;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.OMIServer;
import com.ralnoro.services.information.ServerInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserService implements UserServiceInterface
{
    @Override
    public UserContextInterface newUser(String userid, String password, String domain)
            throws ServiceException, RemoteException
    {
        if (userid == null || userid.trim().length() == 0)
        {
            throw new ServiceException("No user id.");
        }
        return new UserContext(userid, domain);
    }

    /** A user and the metadata server as the user reaches it. */
    static final class UserContext implements UserContextInterface
    {
        private final String userid;
        private final String domain;
        private final OMIServer server;
        private String localAdminDomain;
        private boolean destroyed;
        private final List<UserIdentityInterface> identities = new ArrayList<UserIdentityInterface>();

        UserContext(String userid, String domain)
        {
            this.userid = userid;
            this.domain = domain;
            this.server = new OMIServer(userid);
        }

        @Override
        public ServerInterface getAuthServer()
        {
            return server;
        }

        @Override
        public String getName()
        {
            return userid;
        }

        @Override
        public String getResolvedUserId()
        {
            return userid;
        }

        @Override
        public void enableLocalAdminMode(String adminDomain)
        {
            localAdminDomain = adminDomain;
        }

        @Override
        public void destroy()
        {
            destroyed = true;
        }

        @Override
        public void addIdentity(UserIdentityInterface identity)
        {
            identities.add(identity);
        }

        @Override
        public void removeIdentity(UserIdentityInterface identity)
        {
            identities.remove(identity);
        }

        @Override
        public String toString()
        {
            return "UserContext[" + userid + (domain == null ? "" : "@" + domain) + "]";
        }

        @Override
        public List getServers()
        {
            return Collections.singletonList(server);
        }

        @Override
        public List getIdentities()
        {
            return identities;
        }

        @Override
        public UserIdentityInterface getIdentityByDomain(String wanted)
        {
            for (UserIdentityInterface identity : identities)
            {
                if (wanted != null && wanted.equals(identity.getDomain()))
                {
                    return identity;
                }
            }
            return null;
        }
    }
}
