/*
 * Gives UI-layer code the injected server data service and picks one SAS workspace server from the
 * servers that service lists by type. A null list, an empty list or a list holding only nulls
 * yields null; otherwise the first non-null server is returned and its id is logged at debug
 * level.
 */
package com.ralnoro.dm.datadirector.util;

import com.ralnoro.dm.datadirector.spi.util.IServerUtils;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerUtils implements IServerUtils
{
    
    /**
     * Utility methods for the UI-layer server data.
     */
    private static final Logger logger = LoggerFactory.getLogger( ServerUtils.class ); 
    
    @Resource(name="dmServerDataService")
    private IServerDataService _serverDataService;

    
    public IServerDataService getServerDataService()
    {
        return _serverDataService;
    }
    
    /**
     * utility method that will return the SAS workspace server.
     * 
     * If more than one is defined, the first non-null entry is returned;
     * null is returned if none could be found.
     */
    public ISASWorkspaceServer getDefaultWorkspaceServer()
    {

        ISASWorkspaceServer server = null;

        // logs a DEBUG message if none or more than one are found
        List<ISASWorkspaceServer> workspaceServers = getServerDataService().getServersByType( ISASWorkspaceServer.class );

        // A null list from the service is treated like no servers and returns without logging.
        if( workspaceServers == null )
        {
            return null;
        }

        int listSize = workspaceServers.size();

        // A single entry is returned even if it is null, after logging which case occurred.
        if( listSize == 1 )
        {
            server = workspaceServers.get( 0 );
            if( server != null )
            {
                logger.debug( "Found the single default SASWorkspaceServer: {}", workspaceServers.get( 0 ).getId() );
            }
            else
            {
                logger.debug( "The workspace server returned was unexpectedly null" );
            }
            return server;
        }
        else if( listSize < 1 )
        {
            logger.debug( "No workspace server defined.  Is the correct name defined on the Application Metadata object?");
            return server;
        }
        else
        {
            // Example: for the list [null, s2, s3] the loop skips the null and returns s2.
            logger.debug( "Found {} associated workspace servers.  Using the first non-null entry in the list.", listSize );
        
            for( ISASWorkspaceServer workspaceServer : workspaceServers )
            {
                if( workspaceServer != null )
                {
                    logger.debug( "Using SASWorkspaceServer: {}", workspaceServer.getId() );

                    return workspaceServer;
                }
            }
            logger.debug( "somehow the list of SASWorkspace servers contained all null references" );
        }
        
        // Reached only when every entry of a multi-entry list is null, so server is still null
        // here.
        return server;
    }
}
