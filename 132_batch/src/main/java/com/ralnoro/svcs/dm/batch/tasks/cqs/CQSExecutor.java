/*
 * Runs one work unit through the injected execution service and turns the outcome into Spring
 * Batch step state. A run fails when the response is null, when the listener's status after the
 * call reports an error, when the response has a non-empty error message, or when a
 * `ServiceException` is thrown. Each failure sets a FAILED exit status on the step execution. The
 * run's log is always written to the execution context when a key is given. Output variables are
 * published only when nothing failed, and the method always reports FINISHED, so the result is
 * carried by the exit status rather than the return value.
 */
package com.ralnoro.svcs.dm.batch.tasks.cqs;

import com.google.common.base.Strings;
import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.execution.services.ExecutionServiceInterface;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.ExecutionStatus;
import com.ralnoro.svcs.common.query.model.SASCcLtLineUtils;
import com.ralnoro.svcs.common.query.request.ExecutionWrapperDto;
import com.ralnoro.svcs.common.query.response.ExecServiceResponseDto;
import com.ralnoro.svcs.dm.batch.IBatchExecutionService;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * Class responsible for kicking off CQS jobs in batch framework and reporting results/status back via the
 * step context. This class requires a configured instance of {@link ExecutionServiceInterface} which provides
 * the backend service to interact with
 **/
public class CQSExecutor implements Executor
{

    /**
     * Shared logger; failures go to error level, and the full response and log dump go to trace
     * level.
     */
    private static final Logger _logger = Logger.getLogger(CQSExecutor.class);
    /**
     * Filled in by the container by bean name; `execute` dereferences it without a null check, so
     * it must be injected before any step runs.
     */
    @Resource(name = "cqsExecutionService")
    private ExecutionServiceInterface codeExeService = null;

    @Resource(name = "batchExecutionService")
    private IBatchExecutionService _batchExecutionService = null;

    /***
     * Executes a CQS work unit
     * 
     * @param communicationDto a CQS DTO
     * @param executionDto the execution request passed to the execution service
     * @param stethoscope listener providing the execution status
     * @param stepContext Spring Batch step context
     * @param logParameterName String to uniquely store step log in batch repository
     * @param outputData A hash-map to allow storage of output variables in the step context
     * @return {@link RepeatStatus}
     **/
    @Override
    public RepeatStatus execute(final CommunicationDtoInterface communicationDto,
                                final ExecutionWrapperDto executionDto,
                                final StatusReportingHeartbeatListener stethoscope,
                                final StepContext stepContext,
                                final String logParameterName,
                                Map<String, String> outputData)
    {
        // Starts empty so that a value can still be stored under the log key when a
        // `ServiceException` ends the run before any log is read.
        String executionLogString = "";
        // Gates the copy of `outputData`; once set it is never cleared for this call.
        boolean hasErrors = false;
        try
        {
            final ExecServiceResponseDto exeResponse = codeExeService.executeCode(executionDto, stethoscope);
            // Read only after `executeCode` returns, so it reflects the finished run; it may be
            // null, and each branch below checks for that.
            final ExecutionStatus exeStatus = stethoscope.getStatus();
            if (null == exeResponse)
            {
                executionLogString = "Unable to obtain log";
                setFailureExitStatus(stepContext, "Execution failed, no result");
                hasErrors = true;
            }
            else
            {
                if (null != exeStatus)
                {
                    // An error status marks the step failed but does not skip the next line, so
                    // the failing run's log is still captured.
                    if (exeStatus.isError())
                    {
                        setFailureExitStatus(stepContext, "Execution failed, error in log.");
                        hasErrors = true;
                    }
                    // When the listener has a status, its formatted plain-text log is used in
                    // preference to the response's own log.
                    executionLogString = SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.PLAINTEXT, "Log", true, true, exeStatus.getLog());
                }
                else
                {
                    executionLogString = exeResponse.getLog();
                }
                // Checked independently of the status branch; because each failure call replaces
                // the exit status, an error message here wins over the earlier "error in log"
                // description, e.g. status error plus message "x" leaves "Execution failed: x".
                if (!Strings.isNullOrEmpty(exeResponse.getErrorMessage()))
                {
                    setFailureExitStatus(stepContext, "Execution failed: " + exeResponse.getErrorMessage());
                    hasErrors = true;
                }
            }
            // Both arguments may be null here; the dump method checks each one separately.
            logStatusMessages(exeStatus, exeResponse);
        }
        catch (final ServiceException ex)
        {
            _logger.error("Unable to execute", ex);
            setFailureExitStatus(stepContext, "Execution failed, exception.");
            hasErrors = true;
        }
        // Store the log in the step execution context
        if (null != logParameterName)
        {
            // The log is stored whether or not the run failed, so a failed step still exposes its
            // log under this key.
            stepContext.getStepExecution().getExecutionContext().put(logParameterName, executionLogString);
            _logger.debug("Setting context variable: " + logParameterName);
        }
        // A null or empty map, or any failure above, skips publishing, so downstream steps never
        // see outputs from a failed run.
        if (null != outputData && outputData.size() > 0 && !hasErrors)
        {
            for (String key : outputData.keySet())
            {
                stepContext.getStepExecution().getExecutionContext().put(key, outputData.get(key));
                _logger.debug("Setting context variable for data output: " + key);
            }
        }
        // FINISHED stops the tasklet from repeating; success or failure is read from the exit
        // status set above.
        return RepeatStatus.FINISHED;
    }

    /**
     * Trace-only dump: prints the response fields, then renders the listener's log in five formats
     * for comparison.
     */
    private void logStatusMessages(final ExecutionStatus exeStatus, final ExecServiceResponseDto exeResponse)
    {
            if (exeResponse != null)
        {
            _logger.trace("CQS execution response = " + exeResponse + "(" + exeResponse.getClass().getName() + ")");
            _logger.trace("   Status Code = [" + exeResponse.getResponseStatusCode() + "]");
            _logger.trace("   Status Text = [" + exeResponse.getResponseStatusText() + "]");
            _logger.trace("   Error Msg   = [" + exeResponse.getErrorMessage() + "]");
            _logger.trace("   Result      = [" + exeResponse.getResult() + "]");
            _logger.trace("   Log         = [" + exeResponse.getLog() + "]");
        }
        if (exeStatus != null)
        {
            _logger.trace("   Log (Debug) = [" + SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.DEBUG, "Log", true, true, exeStatus.getLog()) + "]");
            _logger.trace("   Log (Html) = [" + SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.HTML, "Log", true, true, exeStatus.getLog()) + "]");
            _logger.trace("   Log (Faux) = [" + SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.FAUXTEXT, "Log", true, true, exeStatus.getLog()) + "]");
            _logger.trace("   Log (Xml) = [" + SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.XML, "Log", true, true, exeStatus.getLog()) + "]");
            _logger.trace("   Log (Plain) = [" + SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.PLAINTEXT, "Log", true, true, exeStatus.getLog()) + "]");
        }
    }

    private void setFailureExitStatus(StepContext stepContext, String message)
    {
        _logger.error(message);
        // Uses FAILED's exit code with the message as description, and replaces any exit status
        // already on the step execution, so the last failure recorded in a run is the one kept.
        ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), message);
        stepContext.getStepExecution().setExitStatus(returnStatus);
    }

}
