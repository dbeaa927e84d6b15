/*
 * Creates session managers that each wrap a new workspace session opened through the injected
 * session factory, using either the server alone or the server with a credential. The returned
 * manager owns that session and disposes it.
 */
package com.ralnoro.svcs.dm.sasworkspace.service;

import com.ralnoro.svcs.dm.sasworkspace.spi.model.ICredential;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASSessionManager;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASSessionManagerFactory;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASWorkspaceSessionFactory;

import org.springframework.beans.factory.annotation.Autowired;

public class SASSessionManagerFactory implements ISASSessionManagerFactory {

	
	@Autowired
	ISASWorkspaceSessionFactory _wsFactory;
	
	public ISASSessionManager createSASSessionManager( ISASWorkspaceServer server){
		return new SASSessionManager(_wsFactory.createWorkspaceSession(server));
	}

	public ISASSessionManager createSASSessionManager( ISASWorkspaceServer server, ICredential credential){
		return new SASSessionManager(_wsFactory.createWorkspaceSession(server, credential));
	}

	
}
