/*
 * Stand-in for the platform's remote application server: hands out the remote data utilities of
 * a workspace server (by host, workspace or data service), with options.
 */
package com.ralnoro.rio;

import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.iom.SAS.IWorkspace;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;

public interface AppServer extends Remote
{
    XUtil getXUtil(String host, Properties options) throws RemoteException, IOException, Exception;

    XUtil getXUtil(IWorkspace workspace, Properties options) throws RemoteException, IOException, Exception;

    XUtil getXUtil(IDataService dataService, Properties options) throws RemoteException, IOException, Exception;
}
