package com.ralnoro.svcs.dm.batch.tasks.cqs;

import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.request.ExecutionWrapperDto;

import java.util.Map;

import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * Runs a work unit for an execution tasklet and reports its result in the step: its exit status,
 * its log under the given parameter name and its output variables in the step's context.
 */
public interface Executor
{
    RepeatStatus execute(CommunicationDtoInterface communicationDto, ExecutionWrapperDto executionDto,
                         StatusReportingHeartbeatListener stethoscope, StepContext stepContext,
                         String logParameterName, Map<String, String> outputData);
}
