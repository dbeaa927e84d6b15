/*
 * Stand-in for the IOM utilities of a workspace: its host, its options and its result package
 * service.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface IUtilities extends org.omg.CORBA.Object
{
    IHostSystem HostSystem();

    /**
     * @return the option's value; an error names an option the server does not have
     */
    String GetOption(String name) throws GenericError;

    void SetOption(String name, String value) throws GenericError;

    IResultPackageService ResultPackageService();
}
