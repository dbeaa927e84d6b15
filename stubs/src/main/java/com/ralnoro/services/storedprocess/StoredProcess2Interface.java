/*
 * Stand-in for the platform's stored process service: a stored process made from its metadata,
 * given parameter values and executed (see StoredProcess2).
 */
package com.ralnoro.services.storedprocess;

import com.ralnoro.prompts.InvalidPromptValueException;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.Map;

public interface StoredProcess2Interface
{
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
