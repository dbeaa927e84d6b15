/*
 * Stand-in for the IOM result package: a described set of entries (files, HTML sets, library
 * members, references, viewers, nested packages) held by a workspace.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface IResultPackage extends org.omg.CORBA.Object
{
    /** The workspace that holds the package. */
    org.omg.CORBA.Object Container();

    String Description();

    void Close() throws GenericError;
}
