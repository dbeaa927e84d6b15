/*
 * Copies the stateful service result id, carried as an attribute on a remote invocation result,
 * into StatefulServiceResultIdHolder once a call returns. Results of any other type are ignored,
 * so the holder keeps its earlier id.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import com.ralnoro.svcs.remoting.RemoteInvocationAttributeResult;
import com.ralnoro.svcs.remoting.RemoteInvocationResultProcessor;

import org.apache.log4j.Logger;
import org.springframework.remoting.support.RemoteInvocationResult;

/**
 * Retrieves the stateful service identifier from the attached {@link RemoteInvocationAttributeResult
 * RemoteInvocationAttributeResult} and updates the current {@link
 * StatefulServiceResultIdHolder StatefulServiceResultIdHolder}.
 *
 * @see StatefulServiceResultIdHolder
 */
public class ClientRemoteInvocationStatefulServiceResultIdProcessor implements RemoteInvocationResultProcessor {

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.remoting.RemoteInvocationResultProcessor#process(org.springframework.remoting.support.RemoteInvocationResult)
     */
    public void process(RemoteInvocationResult rir) {
        // Only attribute-carrying results can hold the id; a plain RemoteInvocationResult leaves
        // the holder unchanged.
        if (rir instanceof RemoteInvocationAttributeResult) {
            RemoteInvocationAttributeResult riar = (RemoteInvocationAttributeResult) rir;
            // The attribute must hold a String or null, otherwise the cast throws
            // ClassCastException.
            String id = (String) riar.getAttribute("sasStatefulServiceResultId");
            // The value replaces the holder's id as is, so a null attribute clears it.
            StatefulServiceResultIdHolder.setId(id);
            // The check skips building the message string when debug logging is off.
            if (logger.isDebugEnabled())
                logger.debug("set result id: " + id);
        }
    }

    private static final Logger logger = Logger.getLogger(ClientRemoteInvocationStatefulServiceResultIdProcessor.class);


}
