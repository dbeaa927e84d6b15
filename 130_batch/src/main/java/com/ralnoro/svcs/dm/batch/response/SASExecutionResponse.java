/*
 * Extends the generic execution response with a formatted SAS log, formatted output and the raw
 * execution status, and derives error and warning findings from that status on demand. The status
 * is set first; getErrorAndWarningLogLines then scans its log lines, collecting error and warning
 * lines and setting the two flags as it goes, so isErrorsInLog and isWarningsInLog only report
 * findings after that scan has run.
 */
package com.ralnoro.svcs.dm.batch.response;

import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControl;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.svcs.common.query.model.ExecutionStatus;
import com.ralnoro.svcs.common.query.model.SASCcLtLineUtils;
import com.ralnoro.svcs.common.query.model.SASCcLtLines;

public class SASExecutionResponse extends ExecutionResponse {
	
	private String _SASLog = null;
	private String _SASOutput = null;
	private ExecutionStatus _executionStatus = null;
	private boolean _errorsInLog = false;
	private boolean _warningsInLog = false;
	
	public String getSASLog() {
		return _SASLog;
	}
	public void setSASLog(String sASLog) {
		_SASLog = sASLog;
	}
	/**
	 * Returns the matching lines, each followed by a newline, or an empty string when there is no
	 * status or nothing matched. The flags are only ever set to true here and never reset, so
	 * repeated calls keep earlier findings.
	 */
	public String getErrorAndWarningLogLines(){
		String returnValue = "";
		StringBuilder sb = new StringBuilder();
		
		if (null != _executionStatus) {
			SASCcLtLines log = _executionStatus.getLog();
			String[] lines = log.getLines();
			LineType[] lineTypes = log.getLineTypes();
			CarriageControl[] carriageControls = log.getCarriageControls();
			
			// Reads the carriage control and line type arrays with the same index as the lines, so
			// both need at least as many entries as there are lines.
			for (int i=0; i < lines.length; i++) {
				String line = lines[i];
				String cc = SASCcLtLineUtils.fauxString(carriageControls[i]);
				String lt = SASCcLtLineUtils.fauxString(lineTypes[i]);
				// Throws NumberFormatException if the line type text is not an integer.
				int iLt = Integer.parseInt(lt);
				// line type 6 is an error line, 7 a warning line
				if (6 == iLt) {
					_errorsInLog = true;
					sb.append(line).append("\n");
				} else if (7 == iLt) {
					_warningsInLog = true;
					sb.append(line).append("\n");
				}
				_logger.debug("Log Line: cc=" + cc + ", Type=" + lt + ", Text=["+ line + "]");
			}
		}
		if (sb.length() > 0) {
			returnValue = sb.toString();
		}
		return returnValue;
	}
	public void setExecutionStatus(ExecutionStatus executionStatus) {
		_executionStatus = executionStatus;
	}
	public boolean isErrorsInLog() {
		return _errorsInLog;
	}
	public boolean isWarningsInLog() {
		return _warningsInLog;
	}
	public String getSASOutput() {
		return _SASOutput;
	}
	public void setSASOutput(String sASOutput) {
		_SASOutput = sASOutput;
	}
}
