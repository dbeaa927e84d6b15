/*
 * Stand-in for the result package service of a workspace of the workspace server: it browses
 * the result packages of archive files (see ResultPackageImpl).
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

final class ResultPackageServiceImpl extends IOMObject implements IResultPackageService
{
    private final org.omg.CORBA.Object workspace;

    ResultPackageServiceImpl(org.omg.CORBA.Object workspace)
    {
        this.workspace = workspace;
    }

    @Override
    public String[] _ids()
    {
        return new String[] { "IDL:SAS/IResultPackageService:1.0" };
    }

    @Override
    public IResultPackage BrowseResultPackage(String transport, String transportInformation, String[][] properties) throws GenericError
    {
        return ResultPackageImpl.browse(workspace, transport, transportInformation);
    }
}
