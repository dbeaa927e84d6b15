/*
 * Stand-in for the IOM connection of a workspace's data service to a database: its data service,
 * and the queries and statements run through it.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

public interface IDBMSConnection extends org.omg.CORBA.Object
{
    IDataService Parent();

    void Disconnect() throws GenericError;

    IDataSet ExecuteQuery(String query, boolean randomAccess, IntHolder bookmarkLength, IntHolder warning,
            StringHolder warningMsg) throws GenericError;

    void ExecuteStatement(String statement, IntHolder warning, StringHolder warningMsg) throws GenericError;
}
