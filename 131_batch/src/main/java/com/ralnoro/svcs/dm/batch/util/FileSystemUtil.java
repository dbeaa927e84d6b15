/*
 * Builds HDFS directory paths for data-loading flows, looks up the current user's credentials for
 * a Hadoop server, and writes files through the injected Hadoop directory service. A flow's name
 * and id become an app name, which is placed under the fixed "/SASDataLoader/" subdirectory. That
 * subdirectory is prefixed either by the file service's root directory or, for Oozie workflows, by
 * the first Hadoop server's configured workflow path plus the user name. User name and password
 * are resolved through the identity utilities from the server's auth domain and auth type. All
 * injected fields must be set by Spring before any path, credential or write method is called.
 */
package com.ralnoro.svcs.dm.batch.util;

import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.shared.spi.IDirectoryService;
import com.ralnoro.svcs.dm.shared.util.IdentityUtils;

import javax.annotation.Resource;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class FileSystemUtil {
    private static Logger _logger = LoggerFactory.getLogger(FileSystemUtil.class);

    private static final String DEFAULT_SUBDIRECTORY = "SASDataLoader";

    private static final String DELIM = "/";

    /**
     * Supplies both the root directory used for path building and the write operation used by
     * writeFileToHDFS.
     */
    @Autowired
    @Qualifier("dmHadoopFileService")
    protected IDirectoryService fileService;

    @Resource(name = "dmServerDataService")
    private IServerDataService _serverDataService;

    @Resource(name = "dmIdentityUtils")
    private IdentityUtils _identityUtils;

    @Autowired
    private UserSessionFactory userSessionFactory;

    public IDirectoryService getDirectoryService() {
        return fileService;
    }

    public String getAppNameForFlow(DirectiveParseContext ctx) {
        return getAppNameForFlow(ctx.getFlow().getName(), ctx.getFlow().getId());
    }

    public String getAppNameForFlow(String flowName, String flowId) {
        // Spaces are removed before the join, and the filter below then keeps only letters and
        // digits. For example, "Sales Load" and "a1-b2" give "SalesLoada1b2".
        String retval = flowName.replaceAll(" ", "") + "-" + flowId;
        // strip all characters other than letters, digits and spaces
        retval = retval.replaceAll("[^A-Za-z0-9 ]", "");
        return retval;
    }

    public String getUserSubdirectoryForFlow(DirectiveParseContext ctx) {
        return getUserSubdirectoryForFlow(getAppNameForFlow(ctx));
    }

    public String getUserSubdirectoryForFlow(String appName) {
        String homeDir = fileService.getRootDirectory();

        // With root "/user/x" and app "App1", the result is "/user/x/SASDataLoader/App1".
        String retval = homeDir + getSubdirectoryForAppName(appName);
        return retval;
    }

    public String getUserSubdirectoryForOozieWorkflow(DirectiveParseContext ctx) {
        return getUserSubdirectoryForOozieWorkflow(getAppNameForFlow(ctx));
    }

    public String getUserSubdirectoryForOozieWorkflow(String appName) {
        String homeDir = null;
        _logger.debug("checking for oozie workflow directory configuration...");
        List<IHadoopServer> servers = _serverDataService.getServersByType(IHadoopServer.class);
        IHadoopServer server = null;

        // Only the first Hadoop server returned is consulted, and the server stays null when the
        // list is null or empty.
        if ((servers != null) && (servers.size() > 0)) {
            server = servers.get(0);
            homeDir = server.getOozieWorkflowPath();
        }
        // A null or empty workflow path falls back to the file service root, and no user name is
        // appended on that branch.
        if (StringUtils.isEmpty(homeDir)) {
            _logger.debug("Oozie workflow not configured on hadoop server, using default root directory");
            homeDir = fileService.getRootDirectory();
        } else {
            // If no user name can be resolved, the configured workflow path is used unchanged.
            String userName = getUsername(server);
            if (StringUtils.isNotEmpty(userName)) {
                StringBuilder sb = new StringBuilder(homeDir);
                // Adds a separator only when the path doesn't already end in one, so "/oozie" and
                // "/oozie/" both become "/oozie/bob". charAt is safe here because the path was
                // checked to be non-empty.
                if (homeDir.charAt(homeDir.length() - 1) != DELIM.charAt(0)) {
                    sb.append(DELIM);
                }
                sb.append(userName);
                homeDir = sb.toString();
            }
            _logger.debug("Oozie workflow configured on hadoop server: {}", homeDir);
        }

        String retval = homeDir + getSubdirectoryForAppName(appName);
        _logger.debug("Oozie workflow subdirectory set to {}", retval);
        return retval;

    }

    /**
     * The result always starts with the delimiter, so callers append it directly to a directory
     * that has no trailing slash.
     */
    public String getSubdirectoryForAppName(String appName) {
        StringBuilder sb = new StringBuilder(DELIM);
        sb.append(DEFAULT_SUBDIRECTORY).append(DELIM).append(appName);
        return sb.toString();
    }

    public String getUsername(IHadoopServer server) {
        if (server == null) {
            _logger.debug("returning null from getUsername because no server was provided");
            return null;
        }
        // The lookup is keyed on the server's auth domain and auth type and goes through the
        // current user session factory.
        String id = _identityUtils.getUsername(userSessionFactory, server.getAuthDomain(), server.getAuthType());
        if (id == null) {
            _logger.debug("returning null from getUsername because no username could be retrieved");
            return null;
        }
        return id;
    }

    public String getPassword(IHadoopServer server) {
        if (server == null) {
            _logger.debug("returning null from getPassword because no server was provided");
            return null;
        }
        SimpleIdentityInterface id = _identityUtils.getUsernameAndPassword(userSessionFactory, server.getAuthDomain(),
                true, false, server.getAuthType());
        if (id == null) {
            _logger.debug("returning null from getPassword because no password could be retrieved");
            return null;
        }
        // The credential object is cast to String, so a non-string credential would raise a
        // ClassCastException here.
        return (String) id.getCredential();
    }

    /**
     * Only the full name is set on the upload descriptor, and the directory service's returned
     * info is passed back unchanged.
     */
    public ContentFileInfo writeFileToHDFS(String filename, byte[] contents) {
        ContentFileInfo result = null;
        ContentFileInfo fileInfoToUpload = createContentFileInfo();
        fileInfoToUpload.setFullName(filename);
        _logger.debug("attempting to write {} to hdfs", fileInfoToUpload);
        result = this.getDirectoryService().writeFile(fileInfoToUpload, contents);
        _logger.debug("hdfs write of {} complete", fileInfoToUpload);
        return result;
    }

    public ContentFileInfo createContentFileInfo() {
        return new ContentFileInfo();
    }
}
