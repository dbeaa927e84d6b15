/*
 * Stand-in for the IOM workspace (a session of a workspace server): its language service.
 */
package com.ralnoro.iom.SAS;

public interface IWorkspace extends org.omg.CORBA.Object
{
    ILanguageService LanguageService();

    /** The workspace's file service: the files of this machine. */
    default IFileService FileService()
    {
        return new IFileService()
        {
        };
    }
}
