/*
 * Holds the outcome of one lifecycle operation as plain serializable fields filled in by whoever
 * runs it: a completion state, warning and error counts, the id of its content log and the
 * exception that ended it. No field is derived from another, and the counts are not read from the
 * log here.
 */
package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.content.framework.client.ContentException;
import java.io.Serializable;

/**
 * The outcome of a lifecycle operation: how it completed, its warnings and errors, its content log and the exception that ended it.
 */
public class ResultDescriptor implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Starts as UNKNOWN, so a descriptor whose state is never set reads as neither success nor
	 * failure.
	 */
	private CompletionState completionState = CompletionState.UNKNOWN;

	private int warningCount;

	private int errorCount;

	private String contentLogId;

	private ContentException exception;

	public CompletionState getCompletionState()
	{
		return completionState;
	}

	public void setCompletionState(final CompletionState completionState)
	{
		this.completionState = completionState;
	}

	public int getWarningCount()
	{
		return warningCount;
	}

	public void setWarningCount(final int warningCount)
	{
		this.warningCount = warningCount;
	}

	public int getErrorCount()
	{
		return errorCount;
	}

	public void setErrorCount(final int errorCount)
	{
		this.errorCount = errorCount;
	}

	public String getContentLogId()
	{
		return contentLogId;
	}

	public void setContentLogId(final String contentLogId)
	{
		this.contentLogId = contentLogId;
	}

	public ContentException getException()
	{
		return exception;
	}

	public void setException(final ContentException exception)
	{
		this.exception = exception;
	}

	/** How an operation completed. */
	public static enum CompletionState
	{
		SUCCESS, WARNING, ERROR, EXCEPTION, UNKNOWN
	}
}
