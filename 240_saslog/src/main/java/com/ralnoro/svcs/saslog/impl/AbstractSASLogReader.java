package com.ralnoro.svcs.saslog.impl;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.svcs.saslog.SASLogException;
import com.ralnoro.svcs.saslog.SASLogPersistenceInterface;
import com.ralnoro.svcs.saslog.SASLogReaderInterface;
import com.ralnoro.svcs.saslog.client.ApplicationMessage;
import com.ralnoro.svcs.saslog.client.types.CarriageControlEnum;
import com.ralnoro.svcs.saslog.client.types.LineTypeEnum;
import com.ralnoro.svcs.saslog.client.types.LogLineItem;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;
import com.ralnoro.svcs.saslog.client.types.LogMessageTypeEnum;
import com.ralnoro.svcs.saslog.client.types.ReadSASLogListing;
import com.ralnoro.svcs.saslog.client.types.SASLogSummary;
import com.ralnoro.svcs.saslog.client.types.TaskLineItem;
import com.ralnoro.svcs.saslog.client.types.TaskLineItemList;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItem;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItemList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base class for readers: read() runs readLog, then readListing. processLogLines sorts log lines
 * into the shared summary and sends them to persistence. Persistence is optional. With none set,
 * every insert helper does nothing and returns false, but the summary is still filled.
 */
@SASScope
public abstract class AbstractSASLogReader
	implements SASLogReaderInterface
{
	// The name of the task to retrieve log/list for.
	private String _taskName;
	// The summary object that will be returned.
	private final SASLogSummary _summary;
	// The list of messages from an application (like SAS Solutions) that uses the SAS logging mechanism.
	private final List<AppMessage> _appMessagePrefixes = new ArrayList<AppMessage>( 2 );
	// The persistence interface object
	private SASLogPersistenceInterface _persistence;
	// The parts of log/list output to read from source and persist.
	private final ReadSASLogListing _readLogListing = new ReadSASLogListing();
	// The default buffer size for log and listing entries.
	private final static int DEFAULT_BUFFER_SIZE = 500;
	/**
	 * Starts at the same value as DEFAULT_BUFFER_SIZE. setBufferSize accepts zero and any positive
	 * value; only negatives are rejected.
	 */
	protected int _bufferSize = 500;
	/*
	 * Create a new SAS log reader for the given summary with no task name.
	 */
	public AbstractSASLogReader( final SASLogSummary summary )
	{
		// The task name stays null until setTaskName is called.
		this( summary, null );
	}

	/*
	 * Create a new SAS log reader for the given summary and task name.
	 */
	public AbstractSASLogReader( final SASLogSummary summary, final String taskName )
	{
		// Validate the input
		if ( summary == null )
		{
			// The summary is required because processLogLines and the line-count setters write
			// into it without null checks.
			throw new IllegalArgumentException( "A SASLogSummary must be specified." );
		}

		_summary = summary;

		// Initialize other members to their default values.
		_readLogListing.setReadListing( true );
		// By default both the log and the listing are read.
		_readLogListing.setReadLog( true );
		setTaskName( taskName );
		// Create the list item objects
        final LogLineItemList sasErrors = new LogLineItemList();
		// These fresh lists replace any lists the caller's summary already held. getSummary
		// returns this same instance, so the caller sees lines as they are added.
		_summary.setSASErrors( sasErrors );
		final LogLineItemList sasWarnings = new LogLineItemList();
		_summary.setSASWarnings( sasWarnings );
		final LogLineItemList appErrors = new LogLineItemList();
		_summary.setApplicationErrors( appErrors );
        final LogLineItemList appMessages = new LogLineItemList();
		_summary.setApplicationMessages( appMessages );
		// Add the set of prefixes for application (like SAS Solutions) messages.
		_appMessagePrefixes.add( new ErrorAppMessage() );
        // These are the default prefixes. processLogLines tests every prefix against every line
        // without stopping at the first match. A line that matches two prefixes with a valid
        // application name gives two entries.
        _appMessagePrefixes.add( new UserAppMessage() );
	}
	/*
	 * ===============================================================================================================
	 * @see com.ralnoro.svcs.saslog.SASLogReaderInterface#setPersistence(com.ralnoro.svcs.saslog.SASLogPersistenceInterface)
	 */
	@Override
    public void setPersistence ( final SASLogPersistenceInterface persistence )
	{
		// Null is accepted; reads then fill only the summary and persist nothing.
		_persistence = persistence;
	}
    /*
     * ===============================================================================================================
     * @see com.ralnoro.svcs.saslog.SASLogReaderInterface#setTaskName(java.lang.String)
     */
	@Override
    final public void setTaskName( final String taskName )
	{
		// Set the member value
		_taskName = taskName;
	}

	/*
	 * ===============================================================================================================
	 * @see com.ralnoro.svcs.saslog.SASLogReaderInterface#getTaskName()
	 */
	@Override
    public String getTaskName()
	{
		return _taskName;
	}
    /*
     * ===============================================================================================================
     * @see com.ralnoro.svcs.saslog.SASLogReaderInterface#setReadSASLogListing(com.ralnoro.svcs.saslog.client.types.ReadSASLogListing)
     */
	@Override
    public void setReadSASLogListing( final ReadSASLogListing logListingRequest )
	{
		// A null request leaves the current read flags unchanged.
		if ( null != logListingRequest )
		{
			// Copy the values from the input object to the member
			_readLogListing.setReadListing( logListingRequest.isReadListing() );
			_readLogListing.setReadLog( logListingRequest.isReadLog() );
		}
	}

	/*
	 * ===============================================================================================================
	 * @see com.ralnoro.svcs.saslog.SASLogReaderInterface#getReadSASLogListing()
	 */
	@Override
    public ReadSASLogListing getReadSASLogListing()
	{
		// Create a new object so changes that may be made to the return value do not propagate to
		// the member.
		final ReadSASLogListing readLogListing = new ReadSASLogListing();
		readLogListing.setReadListing( _readLogListing.isReadListing() );
		readLogListing.setReadLog( _readLogListing.isReadLog() );

		return readLogListing;
	}

	/*
	 * ===============================================================================================================
	 * @see com.ralnoro.svcs.saslog.SASLogReaderInterface#setAppMessagePrefixes(java.util.List)
	 */
	@Override
    public void setAppMessagePrefixes( final List<AppMessage> appMessagePrefixes )
	{
		// Clear the current values when new ones are set.
		_appMessagePrefixes.clear();
		// This replaces the built-in prefixes as well. An empty list turns off application message
		// detection, and a null list makes addAll throw NullPointerException.
		_appMessagePrefixes.addAll( appMessagePrefixes );
	}

	/*
	 * ===============================================================================================================
	 * @see com.ralnoro.svcs.saslog.SASLogReaderInterface#setBufferSize(int)
	 */
	@Override
    public void setBufferSize( final int bufferSize )
	{
		// Zero passes this check, despite the message text.
		if ( 0 > bufferSize )
		{
			throw new IllegalArgumentException( "The buffer size must be greater than 0 lines." );
		}

		_bufferSize = bufferSize;
	}

    public int getBufferSize()
    {
		return _bufferSize;
	}

	/*
	  * 
	  * @see com.ralnoro.svcs.saslog.SASLogReaderInterface#read(java.lang.String)
	  */
    @Override
	public void read ( final String newTaskID ) throws SASLogException 
	{
		try
		{
		    if ( null != _persistence )
            { 
                // This is inside the try, so readCompleted runs even when readStarted throws.
                _persistence.readStarted(newTaskID, new Date());
		    }
			if ( _readLogListing.isReadLog() )
			{
				// Read the log first since there can be error messages in the log that may indicate the listing is
				// missing, when not specified
				readLog ( newTaskID );
			}
			if ( _readLogListing.isReadListing() )
			{
				// Read the listing
				readListing ( newTaskID );
			}
		} 
		finally
		{
            if (null != _persistence) 
            {
                // This always runs, with the end time. If it throws, its exception replaces any
                // exception from the try block.
                _persistence.readCompleted(newTaskID, new Date());
		    }
		}
	}

	/*
	  * ===============================================================================================================
	  * @param newTaskID the assigned task id (taskName)
	  * @throws SASLogException 
	  * 
	  * @see com.ralnoro.svcs.saslog.SASLogReaderInterface#readLog(java.lang.String)
	  */
    @Override
    abstract public void readLog ( final String newTaskID ) throws SASLogException;

    /*
	 * ================================================================================================================
	 * @param newTaskID the assigned task id (taskName)
     * @throws SASLogException 
	 * 
	 * @see com.ralnoro.svcs.saslog.SASLogReaderInterface#readListing(java.lang.String)
	 */
    @Override
    abstract public void readListing ( final String newTaskID ) throws SASLogException;

	/*
	 * ================================================================================================================
	 * @see com.ralnoro.svcs.saslog.SASLogReaderInterface#getSummary()
	 */
	@Override
    public SASLogSummary getSummary()
	{
		return _summary;
	}

	/*
     * ================================================================================================================
     * Helper method that will process a list of log line items and persist them.
     * Set the line type and application name appropriately based on the line content.
     * 
     * @param newTaskID     - the task ID
     * @param taskLogEntries  - The List object that contains the log line items.
     * @throws SASLogException 
     * 
     */
	@SuppressWarnings("boxing")
    protected void processLogLines( final String newTaskID, final List<LogLineItem> taskLogEntries ) throws SASLogException
	{
		// A null or empty list records nothing and makes no persistence call.
		final int numItems = null == taskLogEntries ? 0 : taskLogEntries.size();
		if ( 0 < numItems )
		{
			// Create a new task line item list of items to insert at the same time.
			final List<TaskLogLineItem> taskLogItemEntryList = new ArrayList<TaskLogLineItem>( numItems );

			// Iterate the log line items determine if there are any error or warnings to report otherwise just record
			// as a normal line
			for ( final LogLineItem lineItem : taskLogEntries )
			{
				// Get the line type
				final LineTypeEnum lineType = lineItem.getLineType();
				// Get the current line from the input parameter
				final String rawLine = lineItem.getLine();
				// Whether or not the line was persisted to a group list
				boolean persisted = false;
				// ERROR and WARNING lines are copied into the summary with a SAS message type. The
				// line is still checked for application prefixes below, so one line can produce
				// two persisted entries.
				if ( LineTypeEnum.ERROR == lineType )
				{
					// Create a copy of the line add it to the LogLineItemList, setting the correct attributes
					final LogLineItem sasError = newLogLineItem( lineItem, LogMessageTypeEnum.SAS_ERROR );
					// Add the item to the sasErrors object
					_summary.getSASErrors().getItems().add( sasError );
					// Add the errors to the task list
					taskLogItemEntryList.add( newTaskLogLineItem( newTaskID, sasError ) );
					// Set persisted to true. Handle persistence for the list.
					persisted = true;
				} else if ( LineTypeEnum.WARNING == lineType )
				{
					// Create a copy of the line with the warning message type
					final LogLineItem sasWarning = newLogLineItem( lineItem, LogMessageTypeEnum.SAS_WARN );
					// Add the warning to the summary object
					_summary.getSASWarnings().getItems().add( sasWarning );
					// Add the items to the task list
					taskLogItemEntryList.add( newTaskLogLineItem( newTaskID, sasWarning ) );
					// Set persisted to true. Handle persistence for the list.
					persisted = true;
				}

				// Search for any application messages
				String message = null;
				// These hold values from the latest prefix tested and are only read inside the
				// loop.
				String defaultPrefix = null;
				String applicationName = null;
				String applicationMessage = null;
				// Iterate the application messages looking for a match
				for ( final AppMessage appMessagePrefixInfo : _appMessagePrefixes )
				{
					// Each line and each prefix must be non-null here, or startsWith throws
					// NullPointerException.
					defaultPrefix = appMessagePrefixInfo.getPrefix();
					// See if the current line starts with the current application prefix
					if ( rawLine.startsWith( defaultPrefix ) )
					{
						// Get the actual message (remainder of the line) stripped of any leading and trailing blanks.
						message = rawLine.substring( defaultPrefix.length() ).trim();

						// Get the application name. If not null then the application message is Ok
						applicationName = ApplicationMessage.getApplicationName(message);
						// A prefix match without a recognised application name adds nothing here.
						// The line is then stored unchanged unless it was already persisted as a
						// SAS error or warning.
						if ( null != applicationName )
						{
							// Get the message from the application
							applicationMessage = ApplicationMessage.getApplicationMessage(message);

							// Create a copy of the line item, just changing the message and application name
							final LogLineItem appLineItem = newLogLineItem( lineItem, ( appMessagePrefixInfo.getIsError() ? LogMessageTypeEnum.APP_ERROR
							                : LogMessageTypeEnum.APP_MSG ), applicationMessage, applicationName );
							// Add the item to the application errors or messages collection
							if ( appMessagePrefixInfo.getIsError() )
							{
							    // Add to the application errors collection
							    _summary.getApplicationErrors().getItems().add(appLineItem);
							} else
							{
							    // Add to the application messages collection
							    _summary.getApplicationMessages().getItems().add(appLineItem);
							}

							// Add the items to the task list, keeping the original line information
							final TaskLogLineItem taskLogLineItem = newTaskLogLineItem( newTaskID, appLineItem );
							// The summary item holds only the extracted message. The persisted row
							// keeps the full raw line.
							taskLogLineItem.setLine( lineItem.getLine() );
							taskLogItemEntryList.add( taskLogLineItem );

							// Set persisted to true. Handle persistence for the list.
							persisted = true;
						}
					}
				}

				// Handle persisting log entries that have not be persisted at this point, like just log entries.
				if ( !persisted )
				{
					// Add the line to the task list unchanged
					taskLogItemEntryList.add( newTaskLogLineItem( newTaskID, lineItem ) );
				}
			} // for ( final LogLineItem lineItem : taskLogEntries )

			// Insert the list contents into the persistence store
			if ( 0 < taskLogItemEntryList.size() )
			{
				// Create a new task line item list to persist the items
				final TaskLogLineItemList taskLogLineItemList = new TaskLogLineItemList();
				// All lines from this call are sent in one batch insert, in input order.
				taskLogLineItemList.setItems( taskLogItemEntryList );
				// Insert the list item into the repository if a SASLogPersistence object is available
				insertTaskLogEntries( taskLogLineItemList );
			}
		}
	}

	/*
	 * Creates a new LogLineItem object.
	 * 
	 * @param value               The string value of the line.
	 * @param lineType            The LineTypeEnum of the new line.
	 * @param carriageControlType The CarriageControlEnum of the new line.
	 * @param lineNumber          The line number of the new line.
	 * @param messageType         The message type of the new line.
	 *
	 * @return Returns a new LogLineItem object.
	 */
	protected LogLineItem newLogLineItem( final String value, final LineTypeEnum lineType,
	                                      final CarriageControlEnum carriageControlType, final int lineNumber,
	                                      final LogMessageTypeEnum messageType )
	{
		// Add the entry to the list
		final LogLineItem lineItem = new LogLineItem();
		// Used by subclasses; the application name starts empty, meaning no application.
		lineItem.setLine( value );
		lineItem.setLineType( lineType );
		lineItem.setCarriageControl( carriageControlType );
		lineItem.setLineNumber( lineNumber );
		lineItem.setMessageType( messageType );
		// Initialize the value to an empty string to represent no application
		lineItem.setApplicationName( "" );

		return lineItem;
	}

	/*
	 * Creates a new TaskLineItem object.
	 *
	 * @param newTaskID  The task ID of the new line.
	 * @param value      The string value of the line.
	 * @param lineType   The LineTypeEnum of the new line.
	 * @param ccType     The CarriageControlEnum of the new line.
	 * @param lineNumber The line number of the new line.
	 *
	 * @return Returns a new TaskLineItem object.
	 */
	protected TaskLineItem newListingLineItem( final String newTaskID, final String value,
	                                         final LineTypeEnum lineType, final CarriageControlEnum ccType,
	                                         final int lineNumber )
	{
		// Add the entry to the list
		final TaskLineItem lineItem = new TaskLineItem();
		// Listing lines get the task ID directly, because there is no log-to-task copy step.
		lineItem.setTaskID( newTaskID );
		lineItem.setLine( value );
		lineItem.setLineType( lineType );
		lineItem.setCarriageControl( ccType );
		lineItem.setLineNumber( lineNumber );

		return lineItem;
	}

	/*
	 * Inserts a single task log entry into the repository, if a SASLogPersistence is available.
	 */
	protected boolean insertTaskLogEntry( final TaskLogLineItem taskLogLineItem )
	   throws SASLogException
	   {
        // Track whether or not an item was persisted
	    boolean wasInserted = false;
		// Insert the list item into the repository if a SASLogPersistence object is available
		if ( null != _persistence )
		{
            // The return value only says whether a store was present. Store failures come through
            // as SASLogException.
            _persistence.insertTaskLogEntry( taskLogLineItem );
			wasInserted = true;
		}

		return wasInserted;
	}

	/*
	 * Inserts a TaskLogLineItemList into the persistence store, if a SASLogPersistence is available.
	 */
	protected boolean insertTaskLogEntries( final TaskLogLineItemList taskLogLineItemList )
	   throws SASLogException
	   {
        // Track whether or not an item was persisted
	    boolean wasInserted = false;
		// Insert the list item into the repository if a SASLogPersistence object is available
		if ( null != _persistence )
		{
            // Same rule as the single insert: false means no persistence set, not a failed write.
            _persistence.insertTaskLogEntries(taskLogLineItemList);
			wasInserted = true;
		}

		return wasInserted;
	}

	/*
	 * Inserts a single TaskLineItem into the persistence store, if a SASLogPersistence is available.
	 */
	protected boolean insertTaskListEntry( final TaskLineItem taskLineItem )
	   throws SASLogException
	   {
		// Track whether or not an item was persisted
		boolean wasInserted = false;
		// Insert the list item into the repository if a SASLogPersistence object is available
		if ( null != _persistence )
		{
            _persistence.insertTaskListEntry( taskLineItem );
		    wasInserted = true;
		}

		return wasInserted;
	}

	/*
	 * Inserts a TaskLineItemList into the persistence store, if a SASLogPersistence is available.
	 */
	protected boolean insertTaskListEntries( final TaskLineItemList taskLineItemList )
	   throws SASLogException
	   {
		// Track whether or not an item was persisted
		boolean wasInserted = false;
		// Insert the list item into the repository if a SASLogPersistence object is available
		if ( null != _persistence )
		{
            _persistence.insertTaskListEntries(taskLineItemList);
			wasInserted = true;
		}

		return wasInserted;
	}
	/*
	 * Set  the number of list lines captured for the task
	 */
	protected void setNumListingLines(final int numLines)
	{
		// This overwrites the count; it does not add to it.
		_summary.setNumListingLines( numLines );
	}

	/*
	 * Set  the number of log lines captured for the task
	 */
	protected void setNumLogLines(final int numLines)
	{
        _summary.setNumLogLines( numLines );
	}	

	/**
	 * This helper method will replace non-Unicode characters found in the input string
	 * with spaces.
	 * 
	 * @param inputString the input string
	 * @return the input string with non-Unicode characters replaced with spaces.
	 */
	protected String replaceNonUnicodeCharacters( final String inputString )
	{
		return UndefinedCharacters.replaceUndefinedCharacters(inputString, ' ');
	}

	/**
     * Creates a new LogLineItem object.
     * 
     * @param lineItem the line item to create the new line item from.
     * @return Returns a new LogLineItem object.
     */
	private LogLineItem newLogLineItem( final LogLineItem lineItem,
										final LogMessageTypeEnum messageType,
										final String value,
										final String appName )
	{
		// Only the numbering, carriage control and line type come from the source item. The text,
		// application name and message type come from the arguments.
		final LogLineItem item = new LogLineItem();
        item.setLineNumber( lineItem.getLineNumber() );
        item.setCarriageControl( lineItem.getCarriageControl() );
        item.setLineType( lineItem.getLineType() );
        item.setLine( value );
        item.setApplicationName( appName );
		item.setMessageType( messageType );

		return item;
	}

    /**
     * Creates a new TaskLogLineItem object from a LogLineItem.
     * 
     * @param taskID   the task ID of the new task log line item
     * @param lineItem the line item to create the new line item from.
     * @return Returns a new TaskLogLineItem object.
     */
	private TaskLogLineItem newTaskLogLineItem( final String taskID, final LogLineItem lineItem )
	{
		final TaskLogLineItem item = new TaskLogLineItem();
		// Copy first, then set the task ID, so the copy cannot leave a different ID behind.
		copyLogLineItemAttributes(lineItem, item);
        item.setTaskID( taskID );

		return item;
	}

	/**
	 * Creates a new LogLineItem object and initializes it to the object referenced
	 * by lineItem.
	 * 
	 * @param lineItem the line item to create the new line item from.
	 * @return Returns a new LogLineItem object.
	 */
	private LogLineItem newLogLineItem( final LogLineItem lineItem, final LogMessageTypeEnum messageType )
	{
		// Create a new Object
		final LogLineItem item = new LogLineItem();
		// Copy attributes from the input parameter to keep the current value of the application name.
		copyLogLineItemAttributes( lineItem, item );
		// Set the message type attribute to the parameter value.
		item.setMessageType( messageType );

		return item;
	}

	/**
	 * Helper method that copies attributes of a log line item to a log line item copy.
	 * 
	 * @param lineItem     the source log line item.
	 * @param lineItemCopy the target log line item.
	 */
	private static void copyLogLineItemAttributes(	final LogLineItem lineItem,
													final LogLineItem lineItemCopy )
	{
		// Copy values from input object
		lineItemCopy.setLine( lineItem.getLine() );
		// Every field of LogLineItem is copied; a field added there must be added here too.
		lineItemCopy.setLineNumber( lineItem.getLineNumber() );
		lineItemCopy.setCarriageControl( lineItem.getCarriageControl() );
		lineItemCopy.setLineType( lineItem.getLineType() );
		lineItemCopy.setApplicationName( lineItem.getApplicationName() );
		lineItemCopy.setMessageType( lineItem.getMessageType() );
	}
}
