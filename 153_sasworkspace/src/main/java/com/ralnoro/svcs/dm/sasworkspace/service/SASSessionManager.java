/*
 * Owns at most one workspace session and disposes it when it is replaced or when the manager is
 * disposed or destroyed.
 */
package com.ralnoro.svcs.dm.sasworkspace.service;

import com.ralnoro.svcs.dm.sasworkspace.spi.exception.WsAppServerFailException;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASSessionManager;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.IWorkspaceSession;

/**
 * Class allowing session initialization, and termination.
 */
public class SASSessionManager implements ISASSessionManager {

	private IWorkspaceSession 	_session;
	
	public SASSessionManager(){
		this(null);
	}
	
	/**
	 * Constructor takes in the {@link IWorkspaceSession} instance
	 * @param session
	 */
	public SASSessionManager(IWorkspaceSession session){
		setSession(session);
	}
	
	public void setSession(IWorkspaceSession session) {
		// Passing the current instance again does nothing, so the session is not disposed while it
		// is kept. A different session causes the old one to be disposed first.
		if(_session == session) return;
		if(_session!=null)
			dispose();
		_session = session;
	}
	
	public IWorkspaceSession getSession(){
		return _session;
	}

	/**
	 * Dispose the workspace session
	 */
	public void dispose() throws WsAppServerFailException {
		if(_session!=null){
			_session.dispose();
			// Clearing the field makes a second dispose or destroy do nothing.
			_session=null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void destroy() throws WsAppServerFailException {
		dispose();
	}

}
