/*
 * Stand-in for the platform stored process service's service object: a stored process prepared
 * for a run, with what it offers its callers (prompts, output parameters, result packages) and the
 * kind of server it runs on; given parameter values and executed (see StoredProcess2).
 */
package com.ralnoro.services.storedprocess;

import com.ralnoro.prompts.InvalidPromptValueException;
import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public interface StoredProcess2Interface
{
    boolean isPackageCapable() throws RemoteException;

    PromptValuesInterface getPromptValues() throws RemoteException;

    List<OutputParameterInterface> getOutputParameters() throws RemoteException;

    /** 1 for a stored process server, 2 for a workspace server (where the job execution service runs it as the client). */
    int getServerType() throws RemoteException;

    void setParameterValues(Map<String, Object> values) throws InvalidPromptValueException, RemoteException;

    void validatePromptValues() throws InvalidPromptValueException, RemoteException;

    /**
     * Executes the stored process. The stand-in runs synchronously whatever the first flag says;
     * the input streams, the output persistence flag and the options are not used by it.
     */
    Execution2Interface execute(boolean synchronous, Map<String, Object> inputStreams, boolean persistOutput,
            Map<String, Object> options) throws ExecutionException, ServiceException, RemoteException;

    void destroy() throws RemoteException;
}
