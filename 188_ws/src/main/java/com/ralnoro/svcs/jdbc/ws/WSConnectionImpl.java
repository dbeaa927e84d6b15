/*
 * Adapts the base connection to a data connection service. The service is handed to the superclass
 * and also kept here, so that each statement this connection creates is wired to it. Result sets
 * may be scroll-insensitive or forward-only, and either read-only or updatable.
 */
package com.ralnoro.svcs.jdbc.ws;

import com.ralnoro.svcs.jdbc.rsv.RSVConnectionImpl;
import com.ralnoro.svcs.jdbc.rsv.RSVStatementImpl;
import com.ralnoro.svcs.workspace.client.DataConnectionServiceInterface;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * An implementation of the standard JAVA Connection interface.
 */
public class WSConnectionImpl extends RSVConnectionImpl
{
   private DataConnectionServiceInterface _dcs;

   public WSConnectionImpl(DataConnectionServiceInterface dcs)
   {
      super(dcs);

      _dcs = dcs;
   }

   protected RSVStatementImpl newStatementInstance()
   {
      // Statements are built without arguments, so the service has to be set before a statement
      // runs a query or update.
      WSStatementImpl wsStmt = new WSStatementImpl();
      wsStmt.setDataConnectionService(_dcs);

      return wsStmt;
   }

   protected boolean supportsResultSetType(int resultSetType) throws SQLException
   {
      switch (resultSetType)
      {
         case ResultSet.TYPE_SCROLL_INSENSITIVE :
         case ResultSet.TYPE_FORWARD_ONLY :
         {
            return true;
         }
      }

      return false;
   }

   protected boolean supportsResultSetConcurrency(int resultSetConcurrency)
      throws SQLException
   {
      switch (resultSetConcurrency)
      {
         case ResultSet.CONCUR_READ_ONLY :
         case ResultSet.CONCUR_UPDATABLE :
         {
            return true;
         }
      }

      return false;
   }

}
