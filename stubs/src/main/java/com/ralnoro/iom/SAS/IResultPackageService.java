/*
 * Stand-in for the IOM result package service of a workspace: it opens a result package stored
 * on a transport.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface IResultPackageService extends org.omg.CORBA.Object
{
    IResultPackage BrowseResultPackage(String transport, String transportInformation, String[][] properties) throws GenericError;
}
