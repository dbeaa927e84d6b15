package com.ralnoro.svcs.dm.batch.listeners;

import com.ralnoro.svcs.common.query.execution.SASIOM.AsyncLanguageService;
import com.ralnoro.svcs.common.query.model.ExecutionHeartbeatListener;
import com.ralnoro.svcs.common.query.model.ExecutionStatus;
import com.ralnoro.svcs.dm.batch.BatchServiceException;
import com.ralnoro.svcs.dm.batch.IBatchExecutionService;
import com.ralnoro.svcs.dm.directive.DirectiveCodeGeneration;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.BatchStatus;
import org.springframework.batch.core.scope.context.StepContext;

public class CQSSQLCodeExecutionListener implements ExecutionHeartbeatListener
{
	private Logger _logger = LoggerFactory.getLogger(this.getClass());
	
	private StepContext _stepContext = null;
	/**
	 * Slot 0 holds the last status given to setStatus and is shared with callers of
	 * getStatusHolder.
	 */
	ExecutionStatus [] _statusHolder = new ExecutionStatus [] { null };
	
	boolean _bGenerateLogMessages = DirectiveCodeGeneration.isDebugEnabled();
	AsyncLanguageService [] _languageServiceHolder = new AsyncLanguageService[] { null };
	private boolean _bInStopOperation = false;

	IBatchExecutionService _batchExecutionService = null;
	

	public CQSSQLCodeExecutionListener( StepContext stepContext, IBatchExecutionService batchExecutionService )
	{
		_stepContext = stepContext;
		_batchExecutionService = batchExecutionService;
	}

	public ExecutionStatus[] getStatusHolder() {return _statusHolder;}
	
	@Override
	public void pulse(Object source, String action, Object... datas)
	{
		if( _bGenerateLogMessages )
		{
			_logger.trace("*heartbeat*  " + (source == null ? "" : source.getClass().toString()) + ", " + action + (datas == null ? "" : ":" + Arrays.toString(datas)) ); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	/**
	 * Set the execution status.  For this reference implementation, if not doing a stop operation, get the current Job
	 * Instance status and check for STOPPING, if we are stopping, abort the current code execution.
	 */
	public void setStatus(ExecutionStatus execStatus)
	{
		_statusHolder[0] = execStatus;

		// The stop flag is never reset, so after STOPPING is seen once the job status is not
		// queried again.
		if( false == _bInStopOperation )
		{
			
			// This step status is kept if the service call below throws.
			BatchStatus   status = _stepContext.getStepExecution().getStatus();
			
			try
			{
				status = _batchExecutionService.getJobExecutionStatus(_stepContext.getStepExecution().getJobExecutionId());
			}
			catch (BatchServiceException e)
			{
				_logger.debug("Error getting job status", e);
			}
			
			if( _bGenerateLogMessages )
			{
				_logger.trace("Status: " + status);
			}
			
			// A null status returned by the service would throw here, so the service must return a
			// value.
			if( status.equals(BatchStatus.STOPPING) )
			{
				_bInStopOperation = true;
				_logger.debug("Received the stopping signal");
			}
		}
		
		if( _bInStopOperation )
		{
			// Every later status gets this error, not just the one that first saw STOPPING.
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
		// Only 0 and 4 count as success; for example, 1 and 8 both return true.
		if( sasrc != 0
			&& sasrc != 4 )
		{
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}
}
