package com.ralnoro.svcs.common.query.execution.executors;

import com.ralnoro.svcs.common.query.model.ExecutionHeartbeatListener;
import com.ralnoro.svcs.common.query.request.ExecutionWrapperDto;
import com.ralnoro.svcs.common.query.response.ExecServiceResponseDto;

/**
 * Runs code in one kind of server (a database, a workspace server, an Oozie server).
 */
public interface CodeExecutorInterface {

    ExecServiceResponseDto executeCode(ExecutionWrapperDto executionWrapper);

    ExecServiceResponseDto executeCode(ExecutionWrapperDto executionWrapper, ExecutionHeartbeatListener heartbeatListener);
}
