/*
 * Checked exception for XML that could not be read or validated. It holds an optional line and
 * column, with -1 meaning unknown, plus a message. getMessage builds the reported text from those
 * three, while the error code, term name and message tokens let it be read as an import failure
 * with no term attached.
 */
package com.ralnoro.svcs.dm.businessdata.transport.client.exception;

import java.util.Collections;
import java.util.List;

public class SchemaValidationException extends Exception {
    private static final long serialVersionUID = -6793109585429176157L;
    
    /**
     * The one-argument constructor leaves both coordinates at -1, so getMessage returns just the
     * message for such failures.
     */
    private int lineNumber = -1;
	private int columnNumber = -1;
	private String message = null;
	
	/**
	 * Does not pass the message to super; the message reaches callers only because getMessage is
	 * overridden.
	 */
	public SchemaValidationException(int lineNumber, int columnNumber,
			String message) 
	{
		this.lineNumber = lineNumber;
		this.columnNumber = columnNumber;
		this.message = message;
	}
	
	public SchemaValidationException(String message) 
	{
		this.message = message;
	}

	/** As an import's failure reason: -1, the unknown failure (a file that can't be read is no term's). */
	public int getErrorCode()
	{
		return -1;
	}

	public String getTermName()
	{
		return null;
	}

	/** The values of the failure's message: the message. */
	public List<String> getMessageTokens()
	{
		return Collections.singletonList(getMessage());
	}

    public String getMessage() 
	{
		String lineNumberStr = lineNumber < 0 ? "?" : Integer.toString(lineNumber);
		String columnNumberStr = columnNumber < 0 ? "?" : Integer.toString(columnNumber);
		String messageStr = message == null ? "" : message;

		// When neither position is known, the stored message is returned as given, with no header
		// or line breaks.
		if (lineNumber < 0 && columnNumber < 0)
			return message;
		
		// Both separators come from the platform's line.separator, so the text starts with a line
		// break and puts the position on a line of its own.
		return String.format("%sError reading or validating XML.%sLine: %s, Column: %s, Error: %s",
				System.getProperty("line.separator"),
				System.getProperty("line.separator"),
				lineNumberStr, columnNumberStr, messageStr);
    }
}
