/*
 * Stand-in for the platform's remote data utilities over RMI: an exported remote object for the
 * data of a workspace server, named by its host, workspace or data service, with the client's
 * options. The workspace server's language is not run here.
 */
package com.ralnoro.rio.rmi;

import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.rio.XUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;

public class RMIUtilImpl extends UnicastRemoteObject implements XUtil
{
    private static final long serialVersionUID = 1L;

    private final transient Object source;
    private final Properties options;

    public RMIUtilImpl(String host, Properties options) throws RemoteException
    {
        this.source = host;
        this.options = options;
    }

    public RMIUtilImpl(IWorkspace workspace, Properties options) throws RemoteException
    {
        this.source = workspace;
        this.options = options;
    }

    public RMIUtilImpl(IDataService dataService, Properties options) throws RemoteException
    {
        this.source = dataService;
        this.options = options;
    }
}
