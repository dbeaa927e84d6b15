/*
 * Builds SAS workspace server objects from logical server metadata, which is looked up through
 * getOmrUtils for the local user. getServers converts every logical workspace server found.
 * getServer returns the server already held by WorkspaceServerHolder if there is one. Otherwise it
 * reads the preferred server name from preferences, looks up that server, builds it and stores it
 * in the holder. Both paths go through createWorkspaceServer, which maps the metadata properties
 * into a LocalServer and converts that into the returned server.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service.dao;

import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.svcs.dm.hadoop.util.WorkspaceServerHolder;
import com.ralnoro.svcs.dm.objectdefinitions.service.local.LocalServer;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;
import com.ralnoro.svcs.prefs.client.SASPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class WorkspaceServerDAO extends ServerDAOBase<ISASWorkspaceServer>
{
	@Autowired
	@Qualifier("dmPropBackPreferencesService")
	private SASPreferences preferencesService;
	
	@Override
	public List<ISASWorkspaceServer> getServers() {
		List<ISASWorkspaceServer> servers = new ArrayList<ISASWorkspaceServer>();
		try {
			List<LogicalServerInterface> workspaceServers = getOmrUtils().getLogicalWorkspaceServers(getUserSessionFactory().getLocalUser());
			for(LogicalServerInterface logicalServer : workspaceServers){
				ISASWorkspaceServer wsServer = createWorkspaceServer(logicalServer, logicalServer.getName());
				servers.add(wsServer);
			}
		} catch (Exception e) {
			// Any failure in the loop is wrapped here, including a NumberFormatException from
			// parsing a port inside createWorkspaceServer.
			throw new RuntimeException("Error returned while attempting to find workspace server metadata", e);
		}

		return servers;
	}

	@Override
	public ISASWorkspaceServer getServer() {
        // A held server short-circuits the preference and metadata lookups below.
        ISASWorkspaceServer held = WorkspaceServerHolder.get();
        if (held != null) return held;

        getConfigurationOptionsForApplication();
    	// With a null default, a missing preference yields null, which the next check turns into
    	// an IllegalStateException.
    	String workspaceServerMetadataName = preferencesService.getPreference("DL_PREFERRED_SAS_WORKSPACE_SERVER", null);
        if (workspaceServerMetadataName == null) {
        	throw new IllegalStateException("Unable to find the Workspace Server configuration.  Is the Workspace Server Name property set in the application configuration?");
        }
        
    
        LogicalServerInterface workspaceServer = null;
        try {
			workspaceServer = getOmrUtils().findLogicalWorkspaceServer(workspaceServerMetadataName, getUserSessionFactory().getLocalUser());
		} catch (Exception e) {
			throw new RuntimeException("Error returned while attempting to find server metadata for " + workspaceServerMetadataName, e);
		}
    	
    	ISASWorkspaceServer ret = createWorkspaceServer(workspaceServer, workspaceServerMetadataName);
        
        // A null result is stored as well, but the null check above treats it as absent, so the
        // next call repeats the lookup.
        WorkspaceServerHolder.set(ret);
        return ret;
	}
	
	private ISASWorkspaceServer createWorkspaceServer(LogicalServerInterface workspaceServer, String workspaceServerMetadataName){
		Map<String, String> properties = getOmrUtils().getAllProperties( workspaceServer );
		if(properties == null ){
			logger.warn("No properties found for workspace server {}. Does a server with that name exist?", workspaceServerMetadataName);
			return null;				
		}
		
		String description = properties.get("description");
		String name = properties.get("name");
		String portProp = properties.get("port");
		String id = properties.get("id");
		// A missing port property leaves the port at 0, and a value such as "8591" parses to 8591.
		// A non-numeric value throws NumberFormatException.
		int port = 0;
		if(portProp != null){
			port = Integer.parseInt(portProp);
		}
		
		String authDomain = properties.get( "authDomain" );
		String authType = properties.get( "authType" );
		
		LocalServer ls = createLocalServer(id, "SASWorkspaceServer", name, null, port, authDomain, description,authType);
		return (ISASWorkspaceServer)getLocalServerDTO().getServer(ls);

	}

	@Override
	public Class<?> getServerType() {
		return ISASWorkspaceServer.class;
	}

	@Override
	public ISASWorkspaceServer getServerById(String id) {
		// The id argument is not used, so every id resolves to the same configured server that
		// getServer returns.
		return getServer();
	}
	
}
