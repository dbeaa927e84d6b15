/*
 * Collects the SAS log and list output of an execution as growing line buffers and records its
 * failure state in the ResultDefinition given at construction. Text passed to the log helpers is
 * split into lines, each given one line type and carriage control, and appended through
 * appendLogLines, which reports every stored line as a heartbeat to the optional listener. The
 * error setters all lead to setError on a BaseResult, which marks it failed, appends the message,
 * keeps only the first SQL state and code, and chains warnings. merge folds another result into
 * the held one along the same path.
 */
package com.ralnoro.svcs.common.query.execution.executors;

import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControl;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.svcs.common.query.model.ExecutionHeartbeatListener;
import com.ralnoro.svcs.common.query.model.ExecutionStatus;
import com.ralnoro.svcs.common.query.model.SASCcLtLineUtils;
import com.ralnoro.svcs.common.query.model.SASCcLtLines;
import com.ralnoro.svcs.common.query.util.ResponseUtil;
import com.ralnoro.svcs.federation.data.model.BaseResult;
import com.ralnoro.svcs.federation.data.model.ResultDefinition;
import com.ralnoro.svcs.federation.data.model.ResultGeneratedKeysDefintion;
import com.ralnoro.svcs.federation.data.model.ResultItemDefinition;

import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class ExecutionStatusImpl implements ExecutionStatus {
	private static final String TAG_LIST_LINE = "ListLine";
	private static final String TAG_LOG_LINE = "LogLine";
	private static final String TAG_SAS_LIST = "SASList";
	private static final String TAG_SAS_LOG = "SASLog";
	
	/**
	 * The logger is keyed by the runtime class, so messages from a subclass appear under that
	 * subclass's category.
	 */
	private Logger logger = Logger.getLogger(this.getClass());
	private boolean _complete = false;

	protected boolean _cancelled = false;
	private final ExecutionHeartbeatListener heartbeatListener;
	private final ResultDefinition resultDefinition;
	/**
	 * Both buffers start empty, with three parallel arrays of length zero, and only grow through
	 * the append methods.
	 */
	private SASCcLtLines log = new SASCcLtLines(new String[0], new CarriageControl[0], new LineType[0]);
	private SASCcLtLines list = new SASCcLtLines(new String[0], new CarriageControl[0], new LineType[0]);

	/**
	 * The constructor registers this status with the listener before any pulse can be sent. A null
	 * listener is allowed, and every later use of it checks for null.
	 */
	public ExecutionStatusImpl(ExecutionHeartbeatListener heartbeatListener, ResultDefinition resultDefinition) {
		super();
		this.resultDefinition = resultDefinition;
		this.heartbeatListener = heartbeatListener;
		if (heartbeatListener!=null)
			heartbeatListener.setStatus(this);
	}

	public ResultDefinition getResultDefinition() {
		return resultDefinition;
	}

	/**
	 * _cancelled is protected and is never changed in this class, so only subclasses can set it.
	 */
	public boolean isCancelled() {
		return _cancelled;
	}

	@Override
	public SASCcLtLines getLog() {
		return log;
	}

	@Override
	public SASCcLtLines getList() {
		return list;
	}

	public String getLogText() {
		return getLogText(SASCcLtLineUtils.Formats.SIMPLE);
	}

	/**
	 * Log text is formatted with the SASLog tag and both flags true, while list text uses the
	 * SASList tag with both flags false. What the flags do is decided inside
	 * SASCcLtLineUtils.format.
	 */
	public String getLogText(SASCcLtLineUtils.Formats toStringType) {
		return SASCcLtLineUtils.format(toStringType, TAG_SAS_LOG, true, true, log);
	}

	public String getListText() {
		return getListText(SASCcLtLineUtils.Formats.SIMPLE);
	}

	public String getListText(SASCcLtLineUtils.Formats toStringType) {
		return SASCcLtLineUtils.format(toStringType, TAG_SAS_LIST, false, false, list);
	}

	@Override
	public boolean isError() {
		// Reads the failure flag that setError sets on the held result, not the log lines, so it
		// needs a non-null result definition.
		return getResultDefinition().isFailure();
	}

	@Override
	public boolean isComplete() {
		return _complete;
	}

	@Override
	public void setComplete(boolean complete) {
		this._complete = complete;
	}

	@Override
	public void heartbeat(Object source, String tag, Object... datas) {
		// Arrays.toString renders the varargs contents, and a null array is logged as null.
		logger.debug("[" + source + "] " + tag + ", datas="+( (datas==null) ? null : Arrays.toString(datas)) );
		if (heartbeatListener != null) {
			// A null source is replaced by this status, so the listener always receives a sender.
			heartbeatListener.pulse((source == null) ? this : source, tag, datas);
		}
	}

	@Override
	public boolean checkSasRc(int sasrc) {
		boolean isError;
		// The listener decides first. When it returns null, or there is no listener, codes 0 and 4
		// count as success and any other code as an error, so 4 gives false and 8 gives true.
		if (heartbeatListener != null) {
			Boolean checkSasRc = heartbeatListener.checkSasRc(sasrc);
			if (checkSasRc == null) {
				isError = (sasrc != 0 && sasrc != 4);
			} else {
				isError = checkSasRc;
			}
		} else {
			isError = (sasrc != 0 && sasrc != 4);
		}
		return isError;
		
	}

	@Override
	public boolean appendLogLines(CarriageControl[] newCarriageControls, LineType[] newLineTypes, String[] newLines) {
		// The buffer grows to its old size plus the new count, and start is the first index that
		// expand hands back for the new lines.
		int newLength = log.size() + newLines.length;
		int start = log.expand(newLength);

		// error is sticky through the |= below. Once any set reports true, every later heartbeat
		// carries true and the method returns true. All three arrays must be at least as long as
		// newLines.
		boolean error = false;
		for (int offset = 0; offset < newLines.length; offset++) {
			error |= log.set(start + offset, newCarriageControls, newLineTypes, newLines, offset);
			// Each heartbeat carries the line index, the numeric values of the carriage control
			// and line type, the text and the error flag so far.
			heartbeat(this, TAG_LOG_LINE, (start + offset), newCarriageControls[offset].value(), newLineTypes[offset].value(), newLines[offset], error);
		}
		return error;
	}

	@Override
	public boolean appendListLines(CarriageControl[] newCarriageControls, LineType[] newLineTypes, String[] newLines) {
		// Works the same way as appendLogLines but on the list buffer, with the ListLine tag.
		int newLength = list.size() + newLines.length;
		int start = list.expand(newLength);

		boolean error = false;
		for (int offset = 0; offset < newLines.length; offset++) {
			error |= list.set(start + offset, newCarriageControls, newLineTypes, newLines, offset);
			heartbeat(this, TAG_LIST_LINE, (start + offset), newCarriageControls[offset].value(), newLineTypes[offset].value(), newLines[offset], error);
		}
		return error;
	}

	/**
	 * Convenience method for writing text to the log view.
	 * Each line in <var>text</var> becomes an individual line in the log view
	 * 
	 * @param lineType
	 *            LineType
	 * @param carriageControl
	 *            CarriageControl
	 * @param text
	 *            String
	 */
	public void log(LineType lineType, CarriageControl carriageControl, String text) {
		// Line endings are normalized to \n before splitting, and null text writes nothing.
		// String.split drops trailing empty strings, so "a\nb\n" gives two lines, "" gives one
		// empty line, and "\n" gives none.
		String[] split = (text == null) ? null : SASCcLtLineUtils.normalizeToNl(text).split("\n");
		if (split != null && split.length > 0) {
			CarriageControl[] carriageControls = new CarriageControl[split.length];
			Arrays.fill(carriageControls, carriageControl);

			LineType[] lineTypes = new LineType[split.length];
			Arrays.fill(lineTypes, lineType);

			appendLogLines(carriageControls, lineTypes, split);
		}

	}

	/**
	 * Logs an informative message as note lines.
	 * 
	 * @param text
	 */
	public void logInfo(String text) {
		log(LineType.LineTypeNote, CarriageControl.CarriageControlNormal, text);
	}

	/**
	 * Logs a comment as source lines.
	 * 
	 * @param text
	 */
	public void logComment(String text) {
		// Writes the same line type and carriage control as logSource.
		log(LineType.LineTypeSource, CarriageControl.CarriageControlNormal, text);
	}

	/**
	 * Logs a source as source lines.
	 * 
	 * @param text
	 */
	@Override
	public void logSource(String text) {
		log(LineType.LineTypeSource, CarriageControl.CarriageControlNormal, text);
	}

	public void logWarning(String text) {
		log(LineType.LineTypeWarning, CarriageControl.CarriageControlNormal, text);
	}

	@Override
	public void logError(String text) {
		log(LineType.LineTypeError, CarriageControl.CarriageControlNormal, text);
	}

	/**
	 * Normal line type
	 * 
	 * @param text
	 */
	@Override
	public void logNormal(String text) {
		log(LineType.LineTypeNormal, CarriageControl.CarriageControlNormal, text);
	}

	@Override
	public boolean merge(ResultDefinition newResultDefinition) {
		// Only the first failure is copied in. Each setError below runs only while the held result
		// is not yet failed, and setError itself marks it failed, so later failures in the same
		// merge are skipped.
		ResultDefinition oldResultDefinition = getResultDefinition();
		if (newResultDefinition.isFailure() && !oldResultDefinition.isFailure()) {
			setError(newResultDefinition.getErrorMessage(), 
					newResultDefinition.getSQLState(),
					newResultDefinition.getReturnCode(), newResultDefinition.getWarnings()
					);
		}
		List<ResultItemDefinition> oldResultItems = oldResultDefinition.getResultItems();
		List<ResultItemDefinition> newResultItems = newResultDefinition.getResultItems();
		if (newResultItems != null && newResultItems.size() > 0) {
			for (ResultItemDefinition newResultItemDefinition : newResultItems) {
				if (newResultItemDefinition.isFailure() && !oldResultDefinition.isFailure()) {
					setError(newResultDefinition.getErrorMessage(), 
							newResultDefinition.getSQLState(),
							newResultDefinition.getReturnCode(), newResultDefinition.getWarnings()
							);
				}
				// Every new item is added to the held list whether or not it failed, so that list
				// must be non-null and modifiable.
				oldResultItems.add(newResultItemDefinition);
				ResultGeneratedKeysDefintion newGeneratedKeys = newResultItemDefinition.getGeneratedKeys();
				if (newGeneratedKeys != null && newGeneratedKeys.isFailure()) {
					if (!oldResultDefinition.isFailure()) {
						setError(newGeneratedKeys.getErrorMessage(), 
								newGeneratedKeys.getSQLState(),
								newGeneratedKeys.getReturnCode(), 
								newGeneratedKeys.getWarnings());
					}
				}

			}
		}
		// Returns true if the held result is failed, including a failure that was set before this
		// merge.
		return oldResultDefinition.isFailure();
	}


	@Override
	public void setError(String text, Throwable e) {
		setError(text, e, true);
	}

	@Override
	public void setError(String text, Throwable e, boolean logError) {
		// SQL state and error code come only from an SQLException; any other throwable leaves both
		// null.
		String sqlState = e instanceof SQLException ? ((SQLException) e).getSQLState() : null;
		Integer errorCode = e instanceof SQLException ? ((SQLException) e).getErrorCode() : null;
		// The stored message gets the throwable's text appended after a single space, or with no
		// extra space if text already ends in one. The logged line is the plain text. text must
		// not be null when e is given.
		String text2 = (e == null) ? text : text +((text.endsWith(" ") ? "" : " ")) + ResponseUtil.toString(e);
		// SQLWarning extends SQLException, so a warning passed here both supplies a state and code
		// and is chained into the result's warnings.
		SQLWarning warnings = (e == null) ? null : (e instanceof SQLWarning) ? ((SQLWarning) e) : null;

		if (logError) {
			// Exception details are logged only for an SQLException; other throwables reach the
			// result message alone.
			logError(text);
			if (e instanceof SQLException)
				logError(e);
		}
		setError(text2, sqlState, errorCode, warnings);
	}

	public void setError(String text, String sqlState, Integer errorCode, SQLWarning warnings) {
		ResultDefinition resultDefinition = getResultDefinition();
		setError(resultDefinition, text, sqlState, errorCode, warnings);
	}

	public void setError(BaseResult baseResult, String text, String sqlState, Integer errorCode, SQLWarning warnings) {
		baseResult.setFailure(true);

		// append error messages
		String oldText = baseResult.getErrorMessage();
		// Messages accumulate. A null or blank old message is replaced, otherwise the new text is
		// added on a new line.
		baseResult.setErrorMessage( 
				(oldText == null || oldText.trim().isEmpty()) ?
						text
						:
						oldText + SASCcLtLineUtils.getNewLine() + text
						);

		boolean newState = sqlState != null && !sqlState.trim().isEmpty();
		boolean newErrorCode = errorCode != null && errorCode != 0;
		if (newState || newErrorCode) {
			String oldState = baseResult.getSQLState();
			Integer oldReturnCode = baseResult.getReturnCode();
			boolean noPrevState = oldState == null || oldState.trim().isEmpty();
			boolean noPrevErrorCode = oldReturnCode == null || oldReturnCode == 0;

			// State and code are written only when neither was set before, so the first error's
			// values stay. For example, with no prior values, state S and code 5 are both stored,
			// and a later error cannot change them.
			if (noPrevState && noPrevErrorCode) { // first error
				if (newState) {
					baseResult.setSQLState(sqlState);
				}
				if (errorCode != null && errorCode !=0) {
					baseResult.setReturnCode(errorCode);
				}
			}
		}

		// New warnings are attached to the end of the existing chain by walking getNextWarning to
		// its last link.
		if (warnings != null) {
			SQLWarning oldWarning = baseResult.getWarnings();
			if (oldWarning != null) {
				while (oldWarning.getNextWarning() != null) {
					oldWarning = oldWarning.getNextWarning();
				}
				oldWarning.setNextWarning(warnings);
			}else {
				baseResult.setWarnings(warnings);
			}
		}

	}

	/**
	 * Logs the exception and its causes as error lines
	 * 
	 * @param msgs
	 *            Throwable
	 */
	public void logError(Throwable msgs) {
		logError("", msgs);
	}

	
	/**
	 * Logs the exception and its causes as error lines
	 * 
	 * @param msgs
	 *            Throwable
	 */
	public void logError(String indent, Throwable msgs) {
		// Writes the class name and message first. An SQLException then adds its code and state,
		// indented three more spaces. For an SQLWarning, every chained warning follows as warning
		// lines, and then each throwable in the getCause chain is logged as error lines.
		logError(indent+"[" + msgs.getClass().getName() + "] " + msgs.getMessage());

		if (msgs instanceof SQLException) {
			SQLException sqlException = (SQLException) msgs;
			logAsError(indent, sqlException);
		}

		if (msgs instanceof SQLWarning) {
			SQLWarning sqlWarning = (SQLWarning) msgs;
			SQLWarning nextWarning = sqlWarning.getNextWarning();
			if (nextWarning != null) {
				// This header and the chained warnings keep the caller's indent; the warning
				// variant below uses a fixed three spaces instead.
				logWarning(indent+"   SQL Warnings:");
				while (nextWarning != null) {
					logWarning(indent+"   ", nextWarning, false);
					nextWarning = nextWarning.getNextWarning();
				}
			}
		}

		Throwable cause = msgs.getCause();
		while (cause != null) {
			logError(indent+"caused by [" + cause.getClass().getName() + "] " + cause.getMessage());
			if (cause instanceof SQLException) {
				SQLException sqlException = (SQLException) cause;
				logAsError(indent, sqlException);
			}
			cause = cause.getCause();
		}

	}

	/**
	 * Logs the exception as warning lines
	 * 
	 * @param msgs
	 *            Throwable
	 */
	public void logWarning(Throwable msgs) {
		logWarning("", msgs);
	}

	/**
	 * Logs the exception as warning lines; its causes are logged as error lines
	 * 
	 * @param msgs
	 *            Throwable
	 */
	public void logWarning(String indent, Throwable msgs) {
		// The throwable itself is written as warning lines, but its causes are still written as
		// error lines.
		logWarning(indent, msgs, true);
	}

	// A warning of a chain is logged without its own next warnings: the loop over the chain logs them.
	private void logWarning(String indent, Throwable msgs, boolean withNextWarnings) {
		logWarning(indent+"[" + msgs.getClass().getName() + "] " + msgs.getMessage());

		if (msgs instanceof SQLException) {
			logAslWarning(indent, (SQLException) msgs);
		}

		if (withNextWarnings && msgs instanceof SQLWarning) {
			SQLWarning sqlWarning = (SQLWarning) msgs;
			SQLWarning nextWarning = sqlWarning.getNextWarning();
			if (nextWarning != null) {
				// Unlike the error variant, the header and chained warnings ignore indent and
				// always use three spaces.
				logWarning("   SQL Warnings:");
				while (nextWarning != null) {
					logWarning("   ", nextWarning, false);
					nextWarning = nextWarning.getNextWarning();
				}
			}
		}
		Throwable cause = msgs.getCause();
		while (cause != null) {
			logError(indent+"caused by [" + cause.getClass().getName() + "] " + cause.getMessage());
			if (cause instanceof SQLException) {
				logAslWarning(indent, (SQLException) cause);
			}
			cause = cause.getCause();
		}

	}

	/**
	 * A zero code and a blank state are both omitted, so an SQLException that has neither adds no
	 * lines.
	 */
	private void logAsError(String indent, SQLException sqlException) {
		int errorCode = sqlException.getErrorCode();
		String sqlState = sqlException.getSQLState();
		if (errorCode != 0) {
			logError(indent+"   ErrorCode=" + errorCode);
		}
		if (sqlState != null && sqlState.trim().length() > 0) {
			logError(indent+"   SQLState=" + sqlState);
		}
	}

	/**
	 * Same rule as logAsError, written as warning lines instead.
	 */
	private void logAslWarning(String indent, SQLException sqlException) {
		int errorCode = sqlException.getErrorCode();
		String sqlState = sqlException.getSQLState();
		if (errorCode != 0) {
			logWarning(indent+"   ErrorCode=" + errorCode);
		}
		if (sqlState != null && sqlState.trim().length() > 0) {
			logWarning(indent+"   SQLState=" + sqlState);
		}
	}

}
