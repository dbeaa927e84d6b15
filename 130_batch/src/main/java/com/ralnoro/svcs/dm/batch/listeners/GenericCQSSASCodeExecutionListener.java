/*
 * Keeps the execution status passed to it as a heartbeat listener, then scans that status's log
 * for error and warning lines. setStatus stores the latest status in a one-element holder that
 * getStatusHolder exposes. getErrorAndWarningLogLines reads the holder and sets the two flags that
 * isErrorsInLog and isWarningsInLog return, so those flags reflect a scan only after that method
 * has run. pulse writes a trace line only when debug is enabled.
 */
package com.ralnoro.svcs.dm.batch.listeners;

import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControl;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.svcs.common.query.execution.SASIOM.AsyncLanguageService;
import com.ralnoro.svcs.common.query.model.ExecutionHeartbeatListener;
import com.ralnoro.svcs.common.query.model.ExecutionStatus;
import com.ralnoro.svcs.common.query.model.SASCcLtLineUtils;
import com.ralnoro.svcs.common.query.model.SASCcLtLines;
import com.ralnoro.svcs.dm.directive.DirectiveCodeGeneration;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenericCQSSASCodeExecutionListener implements ExecutionHeartbeatListener
{
	/**
	 * Only getErrorAndWarningLogLines sets these flags, and nothing clears them, so once true they
	 * stay true across later scans.
	 */
	boolean 	_errorsInLog	= false;
	boolean 	_warningsInLog	= false;
	
	private Logger _logger = LoggerFactory.getLogger(this.getClass());
	/**
	 * Because getStatusHolder returns this array itself, callers see later setStatus updates; slot
	 * 0 stays null until the first call.
	 */
	ExecutionStatus [] _statusHolder = new ExecutionStatus [] { null };
	boolean _bGenerateLogMessages = DirectiveCodeGeneration.isDebugEnabled();
	AsyncLanguageService [] _languageServiceHolder = new AsyncLanguageService[] { null };

	@Override
	public void pulse(Object source, String action, Object... datas)
	{
		if( _bGenerateLogMessages )
		{
			DirectiveCodeGeneration.getLogger().trace("*heartbeat*  " + (source == null ? "" : source.getClass().toString()) + ", " + action + (datas == null ? "" : ":" + Arrays.toString(datas)) ); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	/**
	 * Store the execution status.
	 */
	public void setStatus(ExecutionStatus execStatus)
	{
		_statusHolder[0] = execStatus;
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
		// For example, 0 and 4 both return FALSE, while 8 or -1 return TRUE.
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
	
	public String getErrorAndWarningLogLines()
	{
		String returnValue = "";
		
		StringBuilder sb = new StringBuilder();
		
		ExecutionStatus status = _statusHolder[0];
		if( null != status )
		{
			SASCcLtLines log = status.getLog();
			
			String[] lines = log.getLines();
			LineType [] lineTypes = log.getLineTypes();
			CarriageControl [] 	carriageControls = log.getCarriageControls();
			
			// Index i must be valid in all three log arrays, since they are read in step with
			// lines.
			for( int i = 0; i < lines.length; i++)
			{
				String line = lines[i];
				String cc 	= SASCcLtLineUtils.fauxString(carriageControls[i]);
				String lt 	= SASCcLtLineUtils.fauxString(lineTypes[i]);
				
				// Line type 6 is an error line, 7 a warning line
				int iLt 	= Integer.parseInt(lt);
				// For example, lines typed 6, 1, 7 give the first and third lines joined by
				// newlines, and both flags are set.
				if( 6 == iLt )
				{
					_errorsInLog = true;
					sb.append(line);
					sb.append("\n");
				}
				else if( 7 == iLt )
				{
					_warningsInLog = true;
					sb.append(line);
					sb.append("\n");
				}
				
				_logger.debug("Log Line: cc="+cc+", Type="+lt+", Text=["+line +"]" );
			}
		}
		
		// This yields an empty string when no status is held or no line is typed 6 or 7.
		if( sb.length() > 0 )
		{
			returnValue = sb.toString();
		}
		
		return returnValue;
	}

	public boolean isErrorsInLog()
	{
		return _errorsInLog;
	}

	public boolean isWarningsInLog()
	{
		return _warningsInLog;
	}
}
