/*
 * Stand-in for the IOM data service of a workspace: the workspace's libraries and their tables,
 * reached through the JDBC connection of com.ralnoro.rio.MVAConnection.
 */
package com.ralnoro.iom.SAS;

public interface IDataService extends org.omg.CORBA.Object
{
    /** The library assigned to the libref in the workspace. */
    ILibref UseLibref(String libref) throws com.ralnoro.iom.SASIOMDefs.GenericError;
}
