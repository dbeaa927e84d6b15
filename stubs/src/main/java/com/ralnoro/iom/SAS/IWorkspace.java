/*
 * Stand-in for the IOM workspace (a session of a workspace server): its language service, file
 * service, utilities and data service.
 */
package com.ralnoro.iom.SAS;

public interface IWorkspace extends org.omg.CORBA.Object
{
    ILanguageService LanguageService();

    IFileService FileService();

    IUtilities Utilities();

    /** The workspace's data service: its libraries and their tables. */
    default IDataService DataService()
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("no data service");
    }

    /** Ends the workspace. */
    default void Close() throws com.ralnoro.iom.SASIOMDefs.GenericError
    {
    }
}
