/*
 * Stand-in for the IOM data service of a workspace: the workspace's libraries and their tables,
 * reached through the JDBC connection of com.ralnoro.rio.MVAConnection, and the events of its
 * libraries and members.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SAS.IDataServicePackage.InvalidEngine;
import com.ralnoro.iom.SAS.IDataServicePackage.LibraryInUse;
import com.ralnoro.iom.SAS.IDataServicePackage.NoLibrary;
import com.ralnoro.iom.SAS.IDataServicePackage.NoWorkDeassign;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

public interface IDataService extends org.omg.CORBA.Object
{
    /** The library assigned to the libref in the workspace. */
    ILibref UseLibref(String libref) throws LNameNoAssign, NoLibrary, GenericError;

    ILibref AssignLibref(String name, String engine, String physicalName, String options)
            throws InvalidPName, NoAccessMethod, InvalidLName, LNameNoAssign, NoLibrary, InvalidEngine, GenericError;

    void DeassignLibref(String libref) throws LNameNoAssign, NoWorkDeassign, LibraryInUse, GenericError;

    void ListLibrefs(StringSeqHolder librefs) throws NoAccessMethod, LNameNoAssign, GenericError;

    /** The sink gets the events of the workspace's libraries and members from now on. */
    void Advise(IDataEvents sink);

    void Unadvise(IDataEvents sink);
}
