package com.ralnoro.svcs.resultsetviewing.rio.impl;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.IWorkspaceHelper;
import com.ralnoro.rio.MVAConnection;
import com.ralnoro.services.connection.ConnectionInterface;

import java.sql.SQLException;
import java.util.Properties;

/**
 * Exposes the IWorkspace of an IOM connection as an MVA JDBC connection. Closing it also closes
 * that IOM connection, unless removeConnection has taken it back first.
 */
public class MVAConnectionWrapper
    extends MVAConnection
{
    // ************************************************************
    // public methods
    // ************************************************************
    
    // constructor
    public MVAConnectionWrapper(ConnectionInterface cx, Properties info)
        throws SQLException
    {
        // Narrowing happens before the superclass is built, so a connection that is not a
        // workspace fails with SQLException. It is static because no instance exists yet at this
        // point.
        super(narrowToWorkspace(cx), info);
        
        // remember cx
        _cx = cx;
    }
    
    /**
     * @return the ConnectionInterface reference
     */
    public synchronized ConnectionInterface removeConnection()
    {
        // remove connection reference
        ConnectionInterface cx = _cx;
        // Once this is null, close() leaves the IOM connection open, and the caller that received
        // it is responsible for closing it.
        _cx = null;
        
        // return the removed cx reference
        return cx;
    }
    
    /**
     * @see java.sql.Connection#close()
     *
     * Closes the database connection and then, even if that fails, the
     * underlying IOM connection if it has not been removed.
     */
    public synchronized void close()
        throws SQLException
    {
        // close connection
        try
        {
            // The finally block ensures the IOM connection is still closed when closing the
            // database connection throws.
            super.close();
        }
        finally
        {
            // also close the IOM connection
            if (_cx != null)
                _cx.close();
        }
    }

    // ************************************************************
    // private attributes
    // ************************************************************
    
    private ConnectionInterface _cx;
    
    // ************************************************************
    // private methods
    // ************************************************************
    
    /**
     * Extract an IWorkspace session service handle from
     * connection interface.
     * 
     * @param cx Connection interface
     * @return IWorkspace interface reference
     * @throws SQLException if cx is not a IWorkspace IOM connection
     */
    private static IWorkspace narrowToWorkspace(ConnectionInterface cx)
        throws SQLException
    {
        // narrow to IWorkspace
        org.omg.CORBA.Object obj = cx.getObject();
        IWorkspace iWork = IWorkspaceHelper.narrow(obj);
        // check for null
        if (iWork == null)
        {
            // get message text
            final String msg = "The connection provided to the Result Set Viewing Service is not SAS Workspace Server connection.";
            // create cause exception
            Exception cause = new IllegalArgumentException(msg);
            // create SQL exception
            SQLException sqle = new SQLException();
            // The SQLException itself has no message; the explanatory text is carried only by its
            // cause.
            sqle.initCause(cause);
            // throw sql exception
            throw sqle;
        }
        // return IWork ref
        return iWork;
    }
}
