/*
 * Runs SQL through the data connection service and wraps query results in a result-set object
 * chosen by the requested concurrency. A read-only query gets a result set viewer and a
 * WSReadOnlyResultSetImpl. Any other concurrency runs the query as a dataset and gets a
 * WSResultSetImpl bound to that dataset, so rows can be changed. Service exceptions become
 * SQLException.
 */
package com.ralnoro.svcs.jdbc.ws;

import com.ralnoro.svcs.jdbc.rsv.RSVResultSetImpl;
import com.ralnoro.svcs.jdbc.rsv.RSVStatementImpl;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewerInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.DataConnectionServiceInterface;
import com.ralnoro.svcs.workspace.client.DatasetServiceInterface;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * An implementation of the standard JAVA Statement interface.
 */
public class WSStatementImpl extends RSVStatementImpl
{
   private DataConnectionServiceInterface _dcs;

   protected WSStatementImpl()
   {
   }

   protected void setDataConnectionService(DataConnectionServiceInterface dcs)
   {
      _dcs = dcs;
   }

   protected RSVResultSetImpl doExecuteQuery(String sql) throws SQLException
   {   
      try
      {
         RSVResultSetImpl sqlRslt = null;
         ResultSetViewerInterface rsv = null;
         
         // Only CONCUR_READ_ONLY takes the viewer path; CONCUR_UPDATABLE, the other value the
         // connection accepts, takes the dataset path.
         int concur = getResultSetConcurrency();
         
         if (concur == ResultSet.CONCUR_READ_ONLY)
         {
            rsv = _dcs.createResultSetViewer(sql);
            sqlRslt = new WSReadOnlyResultSetImpl();
         }
         else
         {
            DatasetServiceInterface dss = _dcs.executeQuery(sql);
            WSResultSetImpl wsRslt = new WSResultSetImpl();
            wsRslt.setDatasetService(dss);
            sqlRslt = wsRslt;
            // The dataset service is assigned to the viewer variable, so it also acts as the
            // viewer for the result set.
            rsv = dss;
         }
         
         initResultSet(sqlRslt, rsv);
         return sqlRslt;         
      }
      catch (ResultSetViewingServiceExceptionHolder rsve)
      {
         throw WSResultSetImpl.new_SQLException(rsve);
      }
   }

   protected int doExecuteUpdate(String sql) throws SQLException
   {
      try
      {
         int updateCount = _dcs.executeUpdate(sql);
         return updateCount;
      }
      catch (ResultSetViewingServiceExceptionHolder rsve)
      {
         throw WSResultSetImpl.new_SQLException(rsve);
      }
   }

}
