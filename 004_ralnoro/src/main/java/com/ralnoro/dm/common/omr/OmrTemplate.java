/*
 * Runs type-based searches against a metadata server over a connection that opens lazily. Each
 * query overload builds a Filter and passes it to query(FilterInterface), which calls connect()
 * first. connect() does nothing once _metadataServer is set. Otherwise it starts the local
 * platform services in the profile's environment, logs in with the profile's userid and password,
 * opens a session and uses the user's auth server as the metadata server. disconnect() releases
 * the session and user, clears all three connection fields and terminates the services, so the
 * next query connects again. setConnectionProfile must be called before the first query, because
 * connect() reads the profile.
 */
package com.ralnoro.dm.common.omr;

import com.ralnoro.metadata.remote.Root;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.security.ConnectionProfile;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserInitializationException;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* DAO for accessing OMR objects via the OMR services.
*/
public class OmrTemplate {
    /**
     * connect() sets these three fields and disconnect() clears them; a non-null _metadataServer
     * is what marks the connection as open.
     */
    private SessionContextInterface _session;
    private MetadataServerInterface _metadataServer;
    private UserContextInterface _user;
    private ConnectionProfile _connectionProfile;
    private static Logger _log = LoggerFactory.getLogger(OmrTemplate.class);

    public OmrTemplate() {
    }

    public void setConnectionProfile(final ConnectionProfile profile) {
        _connectionProfile = profile;
    }

    public ConnectionProfile getConnectionProfile() {
        return _connectionProfile;
    }

    private void connect() {
        // Every query calls connect(), so this guard keeps it to one login per connection.
        if (_metadataServer != null)
            return;

        _log.info(getApplicationNameForLogging());

        try {
            // The environment and configuration are applied before startLocalServices runs.
            CorePlatformServices.setEnvironment(_connectionProfile.getEnvironment());
            CorePlatformServices.setDefaultServicesConfigurationWithMinimumLogging();
            CorePlatformServices.startLocalServices();

            // Make this an isolated connection to the metadata server

            InformationServiceInterface infoService = CorePlatformServices.getInformationService();
            // When no information service is returned, the isolation step is skipped rather than
            // failing.
            if (infoService != null) {
                infoService.setIsolated();
            }
            UserServiceInterface userService = CorePlatformServices.getUserService();
            userService.setGroupLoginEnabled(true);

            try {
                _user = userService.newUser(
                    _connectionProfile.getProperty("userid"),
                    _connectionProfile.getProperty("password"),
                    _connectionProfile.getDomain(),
                    null,
                    getApplicationNameForLogging());
                _log.info("Connection made to OMR server={}:{}, user={}.",new Object[] {_connectionProfile.getProperty("host"), _connectionProfile.getProperty("port"), _connectionProfile.getProperty("userid")});
            }
            catch (UserInitializationException e) {
                // A user carried by the exception is still used: the error is logged, and the
                // connection goes on if that user is non-null.
                _user = e.getUser();
                _log.error("User initialization exception:", e);
            }
            // When login gives no user, _metadataServer stays null, so the next query tries to
            // connect again.
            if (_user == null)
                throw new IllegalStateException("Cannot connect to metadata server.  Authentication failed.");
            _session = CorePlatformServices.getSessionService().newSessionContext(_user);
            _metadataServer = (MetadataServerInterface)_user.getAuthServer();
        }
        catch (ServiceException ex) {
            // Here failures are wrapped in a plain RuntimeException, whereas query and disconnect
            // wrap theirs in OmrException.
            throw new RuntimeException(ex);
        }
        catch (RemoteException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Uses the specification version from this package's manifest, falling back to the one for
     * com.ralnoro.text. With neither, it gives "BDN Migration (unknown)".
     */
    private String getApplicationNameForLogging() {
        String version =  getClass().getPackage().getSpecificationVersion();
        if (version == null) {
            version = Message.class.getPackage().getSpecificationVersion();
        }

        // Example: a specification version of "2.1" gives "BDN Migration 2.1".
        return "BDN Migration " + ((null == version) ? "(unknown)" : version);
    }

    public void disconnect() {
        try {
            // The inner finally clears the fields and terminates the services even when removing
            // the user or destroying the session throws; the outer catches then wrap that failure.
            try {
                if (_session != null) {
                    UserServiceInterface userService = CorePlatformServices.getUserService();
                    if (userService != null) {
                        userService.removeUser(_session.getUserContext());
                    }
                    _session.destroy();
                }
            }
            finally {
                _session = null;
                _user = null;
                _metadataServer = null;
                // This runs even when no session was ever opened, and a failure here is wrapped in
                // the same way.
                CorePlatformServices.terminateServices();
            }
        }
        catch (RemoteException ex) {
            throw new OmrException("Error closing connection", ex);
        }
        catch (ServiceException ex) {
            throw new OmrException("Error closing connection", ex);
        }
    }

    public List<Root> query(final String type) {
        FilterInterface filter = new Filter();
        filter.setType(type);
        return query(filter);
    }

    public List<Root> query(final String type, final String selectFilter) {
        FilterInterface filter = new Filter();
        filter.setType(type);
        // The select text is set as the explicit search string under the key "omi".
        filter.setExplicitSearchString("omi", selectFilter);
        return query(filter);
    }

    public List<Root> query(final String type, final String selectFilter, final String template) {
        FilterInterface filter = new Filter();
        filter.setType(type);
        filter.setExplicitSearchString("omi", selectFilter);

        filter.setOMRTemplate(template);
        return query(filter);
    }

    public List<Root> query(final FilterInterface filter) {
        connect();

        try {
            // Each result's repository entity is cast to Root, so an entity of any other class
            // raises ClassCastException.
            List<MetadataInterface> results = _metadataServer.search(filter);
            List<Root> list = new ArrayList<>(results.size());

            for (MetadataInterface result: results) {
                list.add((Root)result.getRepositoryEntity());
            }

            return list;
        }
        catch (ServiceException ex) {
            throw new OmrException("Query failure.", ex);
        }
        catch (RemoteException ex) {
            throw new OmrException("Query failure.", ex);
        }
    }
}
