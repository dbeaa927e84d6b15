package com.ralnoro.svcs.dm.batch.tasks.cqs;

import com.ralnoro.svcs.common.query.model.ExecutionHeartbeatListener;
import com.ralnoro.svcs.common.query.model.ExecutionStatus;

/**
 * A listener of an execution that hands back the status it was given, which the executor reads
 * when the execution has ended.
 */
public interface StatusReportingHeartbeatListener extends ExecutionHeartbeatListener
{
    ExecutionStatus getStatus();
}
