package com.ralnoro.svcs.dm.batch.listeners;

import com.ralnoro.svcs.common.query.execution.SASIOM.AsyncLanguageService;
import com.ralnoro.svcs.common.query.model.ExecutionHeartbeatListener;
import com.ralnoro.svcs.common.query.model.ExecutionStatus;
import com.ralnoro.svcs.dm.batch.BatchServiceException;
import com.ralnoro.svcs.dm.batch.IBatchExecutionService;
import com.ralnoro.svcs.dm.directive.DirectiveCodeGeneration;

import java.util.Arrays;

import org.springframework.batch.core.BatchStatus;
import org.springframework.batch.core.scope.context.StepContext;

public class CQSSASCodeExecutionListener implements ExecutionHeartbeatListener
{
	private StepContext _stepContext = null;
	/**
	 * A single-element array so callers of getStatusHolder share the same slot; slot 0 always
	 * holds the status most recently set.
	 */
	ExecutionStatus [] _statusHolder = new ExecutionStatus [] { null };
	boolean _bGenerateLogMessages = DirectiveCodeGeneration.isDebugEnabled();
	AsyncLanguageService [] _languageServiceHolder = new AsyncLanguageService[] { null };
	private boolean _bInStopOperation = false;

	IBatchExecutionService _batchExecutionService = null;
	
	public CQSSASCodeExecutionListener( StepContext stepContext, IBatchExecutionService batchExecutionService )
	{
		_stepContext = stepContext;
		_batchExecutionService = batchExecutionService;
	}
	
	@Override
	public void pulse(Object source, String action, Object... datas)
	{
		if( _bGenerateLogMessages )
		{
			DirectiveCodeGeneration.getLogger().trace("*heartbeat*  " + (source == null ? "" : source.getClass().toString()) + ", " + action + (datas == null ? "" : ":" + Arrays.toString(datas)) ); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	/**
	 * Set the execution status.  For this reference implementation, if not doing a stop operation, get the current Job
	 * Instance status and check for STOPPING, if we are stopping, abort the current code execution.
	 */
	public void setStatus(ExecutionStatus execStatus)
	{
		_statusHolder[0] = execStatus;

		// Once a stop is seen the flag stays set, so later calls skip the job status lookup and go
		// straight to setting the error.
		if( false == _bInStopOperation )
		{
			
			// The step status is used if the job status lookup throws.
			BatchStatus   status = _stepContext.getStepExecution().getStatus();
			
			try
			{
				status = _batchExecutionService.getJobExecutionStatus(_stepContext.getStepExecution().getJobExecutionId());
			}
			catch (BatchServiceException e)
			{
				DirectiveCodeGeneration.getLogger().debug("Error getting job status", e);
			}
			
			if( _bGenerateLogMessages )
			{
				DirectiveCodeGeneration.getLogger().trace("Status: " + status);
			}
			
			// Assumes a non-null status; a null from getJobExecutionStatus would throw here.
			if( status.equals(BatchStatus.STOPPING) )
			{
				_bInStopOperation = true;
				DirectiveCodeGeneration.getLogger().debug("Received the stopping signal");
			}
		}
		
		if( _bInStopOperation )
		{
			// Applied to every status passed in after the stop, not only the first one.
			execStatus.setError("The job execution has been stopped.", new BatchServiceException("STOP Execution"));
		}
	}

	/**
	 * Return codes other than 0 and 4 are treated as errors; 4 indicates warnings.
	 * 
	 * @param sasrc the SAS return code to check
	 *
	 * @return true if the specified return code indicates an error, false
	 *         otherwise.
	 */
	public Boolean checkSasRc(int sasrc)
	{
		// For example, 0 and 4 return false, while 1 or 8 return true.
		if( sasrc != 0
			&& sasrc != 4 )
		{
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}
 
	public ExecutionStatus[] getStatusHolder()
	{
		return _statusHolder;
	}
}
