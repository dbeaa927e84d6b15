package com.ralnoro.svcs.common.query.execution.services;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.model.ExecutionHeartbeatListener;
import com.ralnoro.svcs.common.query.request.ExecutionWrapperDto;
import com.ralnoro.svcs.common.query.response.ExecServiceResponseDto;

/**
 * The code execution service: runs the code of a request where its communication dto says.
 */
public interface ExecutionServiceInterface {

    ExecServiceResponseDto executeCode(ExecutionWrapperDto executionWrapper) throws ServiceException;

    /**
     * Runs the code; the listener follows the execution.
     */
    ExecServiceResponseDto executeCode(ExecutionWrapperDto executionWrapper, ExecutionHeartbeatListener heartbeatListener)
            throws ServiceException;
}
