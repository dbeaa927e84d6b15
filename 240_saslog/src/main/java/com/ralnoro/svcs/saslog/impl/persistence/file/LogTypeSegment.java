package com.ralnoro.svcs.saslog.impl.persistence.file;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.svcs.saslog.client.types.LogListSegment;
import com.ralnoro.svcs.saslog.client.types.LogMessageTypeEnum;

@SASScope
public final class LogTypeSegment extends LogListSegment
{
/* ------------------------------------------------------------------ */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stays null until set. FileImpl.getTaskLogEntries calls value() on it unchecked, so set it
	 * before passing the segment there.
	 */
	private LogMessageTypeEnum _messageType;
	
/* ------------------------------------------------------------------ */	
	/**
	 * Get the message type of the log lines to be read.
	 * 
	 * @return LogMessageTypeEnum the message type of the log lines to be read.
	 */
	public LogMessageTypeEnum getMessageType()
	{
		return _messageType;
	}
	
/* ------------------------------------------------------------------ */		
	/**
	 * Set the message type of the log lines to be read.
	 * 
	 * @param messageType the message type of the log lines to be read.
	 */
	public void setMessageType( final LogMessageTypeEnum messageType )
	{
		// Null is rejected so a segment, once set, always names one type's file.
		if( messageType == null )
			throw new IllegalArgumentException( "A log message type must be specified." );
			
		_messageType = messageType;
	}

}
