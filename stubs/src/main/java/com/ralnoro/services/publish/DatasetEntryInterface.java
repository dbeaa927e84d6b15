/*
 * Stand-in for the platform publishing framework's data set entry: a library member whose rows
 * are read as a JDBC result set.
 */
package com.ralnoro.services.publish;

import java.rmi.RemoteException;
import java.sql.ResultSet;

public interface DatasetEntryInterface extends LibraryMemberEntryInterface
{
    ResultSet getResultSet() throws RemoteException;
}
