/*
 * Routes code execution requests to executors registered by connection type. Executors are added
 * with addMapping before requests arrive. executeCode checks the wrapper, its communication dto
 * and that dto's connection type, then hands the whole request and the heartbeat listener to the
 * matching executor. Each failed check returns a fresh error response instead of throwing.
 */
package com.ralnoro.svcs.common.query.execution;

import com.ralnoro.svcs.common.query.execution.executors.CodeExecutorInterface;
import com.ralnoro.svcs.common.query.execution.services.ExecutionServiceInterface;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.ExecutionHeartbeatListener;
import com.ralnoro.svcs.common.query.request.ExecutionWrapperDto;
import com.ralnoro.svcs.common.query.response.ExecServiceResponseDto;
import com.ralnoro.svcs.common.query.util.ResponseUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * The code execution service of the program: each executor registers itself under a connection
 * type, and a request goes to the executor of its communication dto's connection type (compared
 * without regard to case).
 */
public class CodeExecutionFactory implements ExecutionServiceInterface {

    /**
     * Keys ignore case: "JDBC" and "jdbc" find the same executor, and registering either one
     * replaces the other.
     */
    private final Map<String, CodeExecutorInterface> executors = new TreeMap<String, CodeExecutorInterface>(String.CASE_INSENSITIVE_ORDER);

    public void addMapping(String communicationType, CodeExecutorInterface executor) {
        executors.put(communicationType, executor);
    }

    public CodeExecutorInterface getExecutor(String communicationType) {
        // The null check is needed because a TreeMap with this comparator throws on a null key
        // rather than returning null.
        return (communicationType == null) ? null : executors.get(communicationType);
    }

    @Override
    public ExecServiceResponseDto executeCode(ExecutionWrapperDto executionWrapper) {
        return executeCode(executionWrapper, null);
    }

    @Override
    public ExecServiceResponseDto executeCode(ExecutionWrapperDto executionWrapper, ExecutionHeartbeatListener heartbeatListener) {
        ExecServiceResponseDto response = new ExecServiceResponseDto();
        if (executionWrapper == null) {
            return ResponseUtil.setErrorExecutionWrapperDtoIsNull(response);
        }
        CommunicationDtoInterface communicationDto = executionWrapper.getCommunicationDto();
        // A missing dto and a missing connection type share one error code.
        if (communicationDto == null || communicationDto.getConnectionType() == null) {
            return ResponseUtil.setErrorCommunicationDtoConnectionTypeIsNull(response);
        }
        CodeExecutorInterface executor = getExecutor(communicationDto.getConnectionType());
        if (executor == null) {
            // Example: a connection type "hive" with no registered executor yields a
            // service-exception response naming 'hive'.
            return ResponseUtil.setErrorServiceException(response, "No code executor for the connection type '"
                    + communicationDto.getConnectionType() + "'.");
        }
        return executor.executeCode(executionWrapper, heartbeatListener);
    }
}
