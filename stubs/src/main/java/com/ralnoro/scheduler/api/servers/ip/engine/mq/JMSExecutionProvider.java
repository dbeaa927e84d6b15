/*
 * Stand-in for the platform's distributed flow engine's execution provider: it holds the
 * engine's server properties and content services, and takes the file events that trigger
 * flows. No engine runs in the program: the events are logged.
 */
package com.ralnoro.scheduler.api.servers.ip.engine.mq;

import com.ralnoro.scheduler.api.servers.ip.engine.ClientLogger;
import com.ralnoro.svcs.content.document.client.DocumentService;
import com.ralnoro.svcs.content.folder.client.FolderService;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;

import java.util.Properties;
import java.util.logging.Level;

public class JMSExecutionProvider
{
    private final ClientLogger logger;

    private final Properties properties;

    private final JMSClusterSupport cluster;

    public JMSExecutionProvider(ClientLogger logger, Properties properties, JMSClusterSupport cluster,
            DAVContentServiceInterface davContentService, DocumentService documentService, FolderService folderService,
            NavigationService navigationService)
    {
        this.logger = logger;
        this.properties = properties;
        this.cluster = cluster;
    }

    /** A file event: the file at the path was written. */
    public void handleSASEvent(String path)
    {
        logger.logMessage(Level.INFO, "File event for " + path + " in cluster " + cluster.getClusterName());
    }
}
