/*
 * Stand-in for the IOM workspace (a session of a workspace server): its language service, file
 * service and utilities.
 */
package com.ralnoro.iom.SAS;

public interface IWorkspace extends org.omg.CORBA.Object
{
    ILanguageService LanguageService();

    IFileService FileService();

    IUtilities Utilities();
}
