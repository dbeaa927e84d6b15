/*
 * Stand-in for the platform's job flow scheduler client: the scheduling server it manages flows
 * on, and the port of that server's flow orchestration service.
 */
package com.ralnoro.scheduler.api.servers.sasjfs.engine;

import com.ralnoro.scheduler.model.SchedulerServerInfo;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.document.client.DocumentService;
import com.ralnoro.svcs.content.folder.client.FolderService;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;

import java.util.logging.Level;

public class JFSScheduleManager
{
    private final SchedulerServerInfo server;

    private ClientLogger logger;

    private int orchestrationPort;

    private boolean orchestrationSsl;

    public JFSScheduleManager(SchedulerServerInfo server, UserContextInterface metadataUser, String metadataHost,
            String metadataPort)
    {
        if (server.getHost() == null)
        {
            throw new IllegalArgumentException("The scheduling server has no host.");
        }
        this.server = server;
    }

    /** Where flow definitions are kept: the content services. */
    public void setDavPersistance(ClientLogger logger, DAVContentServiceInterface davContentService,
            DocumentService documentService, FolderService folderService, NavigationService navigationService)
    {
        this.logger = logger;
    }

    public void initFlowOrchestrationPort(String port, boolean ssl)
    {
        orchestrationPort = Integer.parseInt(port);
        orchestrationSsl = ssl;
        if (logger != null)
        {
            logger.logMessage(Level.CONFIG, "Flow orchestration of " + server.getName() + " at " + server.getHost() + ":"
                    + orchestrationPort + (ssl ? " (SSL)" : ""));
        }
    }
}
