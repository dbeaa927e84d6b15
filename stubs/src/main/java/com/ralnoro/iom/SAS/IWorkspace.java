/*
 * Stand-in for the IOM workspace (a session of a workspace server): its language service.
 */
package com.ralnoro.iom.SAS;

public interface IWorkspace extends org.omg.CORBA.Object
{
    ILanguageService LanguageService();

    /** The workspace's utilities: its result package service. */
    default IUtilities Utilities()
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("no utilities");
    }

    /** The workspace's data service: its libraries and their tables. */
    default IDataService DataService()
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("no data service");
    }

    /** Ends the workspace. */
    default void Close() throws com.ralnoro.iom.SASIOMDefs.GenericError
    {
    }

    /** The workspace's file service: the files of this machine. */
    default IFileService FileService()
    {
        return new IFileService()
        {
        };
    }
}
