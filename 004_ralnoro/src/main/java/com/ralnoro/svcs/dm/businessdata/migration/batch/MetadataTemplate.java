/*
 * Opens an authenticated session on the metadata server, using the credentials held in a
 * ConnectionProfile, and runs browse searches through it. connect starts the local platform
 * services, logs in a user, creates a session and takes the user's server interface, and does
 * nothing if already connected. disconnect always clears that state and terminates the services.
 * searchBrowseMetadataObjects wraps each search in its own connect and disconnect, so
 * setConnectionProfile must be called before the first search.
 */
package com.ralnoro.svcs.dm.businessdata.migration.batch;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.security.ConnectionProfile;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserInitializationException;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.svcs.dm.businessdata.migration.IConfigurationProvider;
import com.ralnoro.svcs.dm.businessdata.migration.IMetadataTemplateAdapter;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Connects to the metadata server and searches for metadata via
 * the metadata APIs.
 */
public class MetadataTemplate implements IMetadataTemplateAdapter {

    /**
     * These three fields are set together by connect and cleared together by disconnect; a
     * non-null _metadataServer marks a live connection.
     */
    private SessionContextInterface _session;
    private MetadataServerInterface _metadataServer;
    private UserContextInterface _user;
    /**
     * connect reads the environment, domain, "userid" and "password" from this profile, so it must
     * not be null at that point.
     */
    private ConnectionProfile _connectionProfile;
    
    /**
     * Config provider reference.
     */
    public IConfigurationProvider _config;

    private static Logger _log = LoggerFactory.getLogger(MetadataTemplate.class);

    /**
     * Creates a new instance of MetadataTemplate.
     */
    public MetadataTemplate() {
    }

    /**
     * Sets the connection profile to be used for connecting to the metadata
     * server.
     *
     * @param profile The new connection profile.
     * @see #getConnectionProfile()
     */
    public void setConnectionProfile(ConnectionProfile profile) {
        this._connectionProfile = profile;
    }

    /**
     * Returns the connection profile to be used for connecting to the metadata
     * server.
     *
     * @return Returns the connection profile.
     * @see #setConnectionProfile(ConnectionProfile)
     */
    public ConnectionProfile getConnectionProfile() {
        return this._connectionProfile;
    }

    /**
     * Establishes a user session that is authenticated with the metadata
     * server.
     */
    public void connect() {
        // Makes connect idempotent while a connection is open, so services are not restarted by
        // repeated calls.
        if (_metadataServer != null) {
            return;
        }
        _log.info(getApplicationNameForLogging());

        try {
            // The environment and configuration are set before startLocalServices, which starts
            // services using those settings.
            CorePlatformServices.setEnvironment(_connectionProfile.getEnvironment());
            CorePlatformServices.setDefaultServicesConfigurationWithMinimumLogging();
            CorePlatformServices.startLocalServices();

            // Set to work with a metadata-provider-only model
            InformationServiceInterface infoService = CorePlatformServices.getInformationService();
            if (infoService != null) {
                infoService.setIsolated();
            }

            UserServiceInterface userService = CorePlatformServices.getUserService();
            userService.setGroupLoginEnabled(true);
            try {
                _user = userService.newUser(
                    _connectionProfile.getProperty("userid"),
                    _connectionProfile.getProperty("password"),
                    _connectionProfile.getDomain(), null, getApplicationNameForLogging());
                _log.info("Connection made to OMR server={}:{}, user={}." , new Object[] { _connectionProfile.getProperty("host"), _connectionProfile.getProperty("port"), _connectionProfile.getProperty("userid")});
            } catch (UserInitializationException e) {
                // A failed initialization may still carry a usable user; if it carries none, the
                // null check below handles it.
                _user = e.getUser();
                _log.error("User initialization exception:",e);
            }
            if (_user == null) {
                // Tears down the services started above before throwing, so a failed login does
                // not leave them running.
                disconnect();
                throw new IllegalStateException(
                        "Cannot connect to metadata server.  Authentication failed.");
            }
            _session = CorePlatformServices.getSessionService().newSessionContext(_user);
            _metadataServer = (MetadataServerInterface) _user.getAuthServer();
        } catch (ServiceException ex) {
            // Checked platform and RMI exceptions are rethrown unchecked, so callers of connect
            // need no throws clause.
            throw new RuntimeException(ex);
        } catch (RemoteException ex) {
            throw new RuntimeException(ex);
        }
    }
    
    private String getApplicationNameForLogging() {
        // The version comes from this package's manifest, then from the package of Message, and
        // otherwise the text shows "(unknown)".
        String version = getClass().getPackage().getSpecificationVersion();
        if (version == null) {
            version = Message.class.getPackage().getSpecificationVersion();
        }
        return "BDN Migration " + (version == null ? "(unknown)" : version);
    }    

    /**
     * Disconnects the user session from the metadata server.
     */
    public void disconnect() {
        try {
            // The inner finally clears state and terminates services even if removeUser or destroy
            // throws. The outer catches wrap those errors, and any from terminateServices, as
            // unchecked exceptions.
            try {
                if (_session != null) {
                    UserServiceInterface userService = CorePlatformServices.getUserService();
                    if (userService != null) {
                        userService.removeUser(_session.getUserContext());
                    }

                    _session.destroy();
                }
            } finally {
                _session = null;
                _user = null;
                _metadataServer = null;
                CorePlatformServices.terminateServices();
            }
        } catch (RemoteException ex) {
            throw new RuntimeException("Error closing connection", ex);
        } catch (ServiceException ex) {
            throw new RuntimeException("Error closing connection", ex);
        }
    }

    @Override
    public List<BrowseMetadataInterface> searchBrowseMetadataObjects(String xmlSelect, String template)
    {
        // If the caller had already connected, this reuses that connection, but the finally below
        // still disconnects it.
        connect();
        try {
            Filter filter = new Filter(); 
            // The XML select is registered as an explicit search string under the "omi" key, and
            // the template is passed alongside it.
            filter.setExplicitSearchString("omi", xmlSelect);
            filter.setOMRTemplate(template);
            return _metadataServer.browseSearch(filter);
        } catch (ServiceException ex) {
            throw new RuntimeException("Query failure.", ex);
        } catch (RemoteException ex) {
            throw new RuntimeException("Query failure.", ex);
        } finally {
            // Runs on success and failure alike, so every search ends with services terminated.
            disconnect();
        }
    }
}
