/*
 * Stand-in for the platform stored process service's service object: a stored process prepared
 * for a run, with what it offers its callers (prompts, output parameters, result packages) and the
 * kind of server it runs on.
 */
package com.ralnoro.services.storedprocess;

import com.ralnoro.prompts.PromptValuesInterface;

import java.rmi.RemoteException;
import java.util.List;

public interface StoredProcess2Interface
{
    boolean isPackageCapable() throws RemoteException;

    PromptValuesInterface getPromptValues() throws RemoteException;

    List<OutputParameterInterface> getOutputParameters() throws RemoteException;

    /** 1 for a workspace server, 2 for a stored process server. */
    int getServerType() throws RemoteException;

    void destroy() throws RemoteException;
}
