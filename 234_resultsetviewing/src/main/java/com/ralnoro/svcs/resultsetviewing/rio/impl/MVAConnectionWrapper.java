/*
 * Adapts a platform connection into a JDBC MVAConnection by narrowing its CORBA object to a
 * workspace interface before the superclass is built. The wrapper keeps the platform connection
 * and a security context helper. close() releases them in order: the superclass first, then the
 * platform connection, then the helper, and each step still runs when an earlier one throws.
 * removeConnection() detaches the platform connection so that close() leaves it open.
 */
package com.ralnoro.svcs.resultsetviewing.rio.impl;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.IWorkspaceHelper;
import com.ralnoro.rio.MVAConnection;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.session.SessionContextInterface;

import java.sql.SQLException;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Wrapper for MVAConnection. On close, it also closes the underlying
 * connection and releases the security context helper.
 */
public class MVAConnectionWrapper extends MVAConnection {
    
        
    public MVAConnectionWrapper(ConnectionInterface cx, Properties info)
            throws SQLException {
        // The narrowing is a static call because instance fields cannot be used before super(). If
        // it throws, no wrapper is created.
        super(narrowToWorkspace(cx), info);
        _cx = cx;
    }

    
    /**
     * Hands ownership of the platform connection to the caller by clearing the field, so a second
     * call returns null. Being synchronized, it cannot interleave with close().
     */
    public synchronized ConnectionInterface removeConnection() {
        if (_logger.isDebugEnabled()) {
            _logger.debug("removing underlying connection from wrapper");
        }
        ConnectionInterface cx = _cx;
        _cx = null;
        return cx;
    }
    

    /**
     * Close the connection, the underlying connection and release the
     * security context helper.
     */
    @Override
    public synchronized void close() throws SQLException {
    	if (_logger.isDebugEnabled()) {
    		_logger.debug("closing connection wrapper");
    	}
    	try {
    	try {
    		super.close();
    	}
    	finally {
    		// The field is null after removeConnection(), and then the detached connection stays
    		// open.
    		if (_cx != null) {
    			if (_logger.isDebugEnabled()) {
	    			_logger.debug("closing underlying connection");
	    		}
    			_cx.close();
    		}
    	}
    	}
    	finally {
    	if (_securityContextHelper != null) {
    		if (_logger.isDebugEnabled()) {
                _logger.debug("destroying security context helper");
            }
    		_securityContextHelper.destroy();
    		// Clearing the field makes a repeated close() skip the helper instead of destroying it
    		// twice.
    		_securityContextHelper = null;
    	}
    	}
    }

	private static final Logger _logger =
			LogManager.getLogger(MVAConnectionWrapper.class);
    
    private ConnectionInterface _cx;
    
    private SecurityContextHelper _securityContextHelper;
    
    protected void setSecurityContextHelper(
    		   SecurityContextHelper securityContextHelper) {
    	if (_logger.isDebugEnabled() ) {
    		_logger.debug("setting security context helper " +
    				           securityContextHelper);
    	}
		_securityContextHelper = securityContextHelper;
    }
    
    /**
     * Not needed. All SessionContext operations are handled by 
     * SecurityContextHelper.
     */
    @Deprecated
    protected void setSessionContext(SessionContextInterface sessionContext) {
    	// Only logs a warning; the argument is not stored.
    	_logger.warn(
    			   "ignoring setSessionContext() call - use setSecurityContextHelper()");    	
    }
    
    /**
     * Not needed. All SessionContext operations are handled by 
     * SecurityContextHelper.
     */
    @Deprecated
    protected void setSessionContextLock(Object sessionContextLock) {
    	_logger.warn(
        	   "ignoring setSessionContextLock() call - use setSecurityContextHelper()"); 
    }
    
    private static IWorkspace narrowToWorkspace(ConnectionInterface cx)
            throws SQLException {
        org.omg.CORBA.Object obj = cx.getObject();
        IWorkspace iWork = IWorkspaceHelper.narrow(obj);
        // A null result means the object is not a workspace. The thrown SQLException has no
        // message, and the explanation travels as its IllegalArgumentException cause.
        if (iWork == null) {
        	String msg = "The connection provided to the Result Set Viewing Service is not SAS Workspace Server connection.";
        	IllegalArgumentException cause =
                new IllegalArgumentException(msg);
        	SQLException sqle = new SQLException();
        	sqle.initCause(cause);
        	
            throw sqle;
        }
        return iWork;
    }
}
