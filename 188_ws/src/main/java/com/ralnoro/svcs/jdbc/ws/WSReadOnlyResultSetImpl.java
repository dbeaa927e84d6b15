package com.ralnoro.svcs.jdbc.ws;

import com.ralnoro.svcs.jdbc.rsv.RSVResultSetImpl;

/**
 * An implementation of the standard JAVA ResultSet interface.
 */
public class WSReadOnlyResultSetImpl extends RSVResultSetImpl
{
   /**
    * WSStatementImpl builds this for CONCUR_READ_ONLY queries and wires it with initResultSet.
    */
   protected WSReadOnlyResultSetImpl()
   {
   }

}
