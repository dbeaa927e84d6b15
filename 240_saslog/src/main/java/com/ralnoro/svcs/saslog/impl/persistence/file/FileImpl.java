/*
 * Persists SAS log and output listing lines as files of Java-serialized line items, one file per
 * task ID and type, in a directory that defaults to java.io.tmpdir. Inserts copy each incoming
 * task item into a LineItem or LogLineItem and append it through a LogFileOutputStream; _id2FOSMap
 * keeps these by task ID and then by type, and getPersistenceFile creates them on first use. Reads
 * open a separate, filtered ObjectInputStream on the same file, skip to the start line and collect
 * up to the requested count, and the line counts repeat such reads until a page comes back empty.
 * While _fileDirectory is null, whether from setFileDir(null) or a failed write, writes and
 * deletes do nothing. destroy either deletes every tracked file, when deletion is enabled, or only
 * closes the streams.
 */
package com.ralnoro.svcs.saslog.impl.persistence.file;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.framework.annotation.services.LocalEnvironment;
import com.ralnoro.svcs.saslog.SASLogException;
import com.ralnoro.svcs.saslog.SASLogPersistenceInterface;
import com.ralnoro.svcs.saslog.client.types.LineItem;
import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LogLineItem;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;
import com.ralnoro.svcs.saslog.client.types.LogListSegment;
import com.ralnoro.svcs.saslog.client.types.LogListingDeleteRequest;
import com.ralnoro.svcs.saslog.client.types.LogMessageTypeEnum;
import com.ralnoro.svcs.saslog.client.types.TaskLineItem;
import com.ralnoro.svcs.saslog.client.types.TaskLineItemList;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItem;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItemList;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

@LocalEnvironment
@SASScope
public class FileImpl
	implements SASLogPersistenceInterface
{
/* ------------------------------------------------------------------ */
	private static final Logger LOGGER = Logger.getLogger(FileImpl.class);	

	private static final String FILENAME_SUFFIX = ".ser";
	
	/** A file holds line items only, so an object of a class outside their package is refused. */
	private static final ObjectInputFilter LINE_ITEM_FILTER = ObjectInputFilter.Config.createFilter( "com.ralnoro.svcs.saslog.client.types.*;java.lang.Enum;!*" );
	
	/**
	 * Directory that newFile puts files in; null turns persistence off, and handleFileException
	 * sets it to null after a write fails.
	 */
	private File _fileDirectory;
	
	/**
	 * Type key of the listing file; log files use their LogMessageTypeEnum value as the key, so
	 * both kinds share one inner map per task.
	 */
	private static final String TYPE_LISTING = "sasListing";
	
	/**
	 * Task ID to (type key to stream); both levels are synchronized maps, so iterating either one
	 * needs a lock on that map.
	 */
	private final Map<String,Map<String,LogFileOutputStream>> _id2FOSMap;
	/**
	 * Set once by destroy; it makes a second destroy do nothing and makes insertTaskListEntry
	 * throw.
	 */
	private boolean _isDestroyed;
	private String _filenamePrefix;
	/**
	 * Decides whether destroy deletes files or only closes them, and whether newFile marks new
	 * files for deletion when the JVM exits.
	 */
	private boolean _isOKToDeleteFiles;
	
/* ------------------------------------------------------------------ */		
	public FileImpl()
	{
		_id2FOSMap = Collections.synchronizedMap( new HashMap<String,Map<String,LogFileOutputStream>>(100) );
		_filenamePrefix = "sas";

		final String javaIOTmpDir = System.getProperty( "java.io.tmpdir" );
		// When java.io.tmpdir is blank, the directory stays null and nothing is persisted until
		// setFileDir is given one.
		if( javaIOTmpDir.trim().length() > 0 )
		{
			if( LOGGER.isDebugEnabled() )
				LOGGER.debug( "Java System property java.io.tmpdir specifies \"" + javaIOTmpDir + "\"." );
				
			// setFileDir throws IllegalArgumentException if this directory is missing, not a
			// directory or not writable, which makes construction fail.
			setFileDir( new File(javaIOTmpDir) );
		}
	}

/* ------------------------------------------------------------------ */	
	/**
	 * @return Returns the filenamePrefix.
	 */
	public String getFilenamePrefix()
	{
		return _filenamePrefix;
	}

/* ------------------------------------------------------------------ */
	/**
	 * @param filenamePrefix The filenamePrefix to set.
	 */
	public void setFilenamePrefix(String filenamePrefix)
	{
		// An empty prefix is accepted and gives file names that begin with an underscore.
		if( filenamePrefix == null )
			throw new IllegalArgumentException( "A file prefix must be specified." );

		_filenamePrefix = filenamePrefix;
	}

/* ------------------------------------------------------------------ */
	/**
	 * Frees the resources held for the persisted log and listing data,
	 * deleting the files if file deletion is enabled.
	 */
	public void destroy() 
	{
		// Makes destroy idempotent; only the first call closes or deletes anything.
		if( ! _isDestroyed )
		{
			_isDestroyed = true;
			// Deleting needs a directory, so once persistence is off the streams are only closed
			// and the files stay on disk.
			if( _isOKToDeleteFiles && null != _fileDirectory )
			{
				try									{deleteFiles();}
				catch( SASLogException sle )		{LOGGER.error( "Unable to delete SAS log and output listing files.", sle );}
			}
			else
			{
				closeFileStreams();
			}
		}
	}
		
/* ------------------------------------------------------------------ */	
	private void deleteFiles()
		throws SASLogException
	{
		// A request with both flags makes deleteSASLogListing destroy every stream of a task and
		// drop the task's map entry.
		final LogListingDeleteRequest deleteRequest = new LogListingDeleteRequest();
		deleteRequest.setDeleteListing( true );
		deleteRequest.setDeleteLog( true );
		// The keys are copied first because deleteSASLogListing removes entries from _id2FOSMap
		// while this loop runs.
		for( final String taskID : new ArrayList<String>(_id2FOSMap.keySet() ) )
		{
			deleteRequest.setTaskID( taskID );
			deleteSASLogListing( deleteRequest );
		}
			
		_id2FOSMap.clear();
	}
		
/* ------------------------------------------------------------------ */	
	private void closeFileStreams()
	{
		// A synchronizedMap has to be locked by hand while it is iterated, and each inner map is
		// locked the same way.
		synchronized( _id2FOSMap )
		{
			for( final Map.Entry<String,Map<String,LogFileOutputStream>> mapEntry : _id2FOSMap.entrySet() )
			synchronized( mapEntry.getValue() )
			{
				for( final LogFileOutputStream lfos : mapEntry.getValue().values() )
				{
					try									{lfos.closeOutputStream();}
					catch( IOException ioe )			{LOGGER.error( "Error encountered closing output stream for " + lfos.getFile().getAbsolutePath(), ioe );}
				}
			}

			// Only the streams and map entries are dropped here; the files themselves remain.
			_id2FOSMap.clear();
		}
	}
	
/* ------------------------------------------------------------------ */	
	/**
	 * @return Returns the fileDirectory.
	 */
	public File getFileDir()
	{
		return _fileDirectory;
	}
	
/* ------------------------------------------------------------------ */
	/**
	 * @param directory The file directory in which to create the persistence files.
	 */
	public final void setFileDir( final File directory )
	{
		// Null is accepted and turns persistence off; a non-null directory must already exist, be
		// a directory and be writable.
		if( directory != null )
		{
			if( ! directory.exists() )
				throw new IllegalArgumentException( "Directory \"" + directory + "\" does not exist." );
				
			if( ! directory.isDirectory() )
				throw new IllegalArgumentException( "\"" + directory + "\" is not a directory." );
				
			if( ! directory.canWrite() )
				throw new IllegalArgumentException( "Directory \"" + directory + "\" can not be written." );
		}
		
		_fileDirectory = directory;
	}

/* ------------------------------------------------------------------ */
	public boolean isDeleteFiles()
	{
		return _isOKToDeleteFiles;
	}
	
/* ------------------------------------------------------------------ */	
	public void setIsDeleteFiles( final boolean isDeleteFiles )
	{
		_isOKToDeleteFiles = isDeleteFiles;
	}

/* ------------------------------------------------------------------ */
	public List<LineItem> getLogLineItems( final LogListSegment logSegment )
		throws Exception
	{
		return getLineItemList( logSegment, LogMessageTypeEnum.SAS_LOG.value() );
	}
	
/* ------------------------------------------------------------------ */
	public List<LineItem> getListLineItems( final LogListSegment listingSegment )
		throws Exception
	{
		return getLineItemList( listingSegment, getSASListingType() );
	}
	
/* ------------------------------------------------------------------ */	
	private List<LineItem> getLineItemList( final LogListSegment lineSegment, final String fileType )
	{
		// Reading passes isCreate true, so reading a task that has nothing written yet adds a map
		// entry and a stream object; the file is then absent, and the read logs an IOException and
		// returns an empty list.
		return getLineItemList( getPersistenceFile(lineSegment.getTaskID(), fileType, true).getFile(),
								lineSegment.getStartLine(), 
								lineSegment.getLineCount() );
	}
	
/* ------------------------------------------------------------------ */	
	private List<LineItem> getLineItemList( final File file, final int startLine, final int lineCount )
	{
		ObjectInputStream ois = null;
		// The initial capacity is capped at 1000 because callers such as the line counts pass
		// Integer.MAX_VALUE as the count.
		final List<LineItem> lineItemList = new ArrayList<LineItem>( Math.min(lineCount, 1000) );
		int currentLine = 1;

		try
		{   
			// Each read opens its own stream from the start of the file, apart from the writer;
			// the filter fails the read with an IOException when an object's class is outside the
			// types package and is not java.lang.Enum.
			ois = new ObjectInputStream( new FileInputStream(file) );
			ois.setObjectInputFilter( LINE_ITEM_FILTER );
			
			// Skips the first startLine - 1 objects, e.g. startLine 3 reads and discards two; a
			// line is counted by its position in the file, not by the item's line number.
			while ( currentLine < startLine )
			{
				ois.readObject();
				currentLine++;
			}
			
			// This is false only when startLine is below 1, and then the list comes back empty.
			if ( currentLine == startLine )
			{
				LineItem lineItem;
				for ( int numLines = lineCount; numLines > 0 ; numLines-- )
				{
					lineItem = (LineItem) ois.readObject();
					// A null object ends the page early.
					if ( null == lineItem )
					{
						break;
					}
					lineItemList.add( lineItem );
				}
			}
		}
		catch( ClassCastException cce )
		{
			// Every failure caught here is logged, and the items read before it are still
			// returned.
			logErrorUnexpectedType( file, cce );
		}
		catch( EOFException eofe )
		{
			// Running out of objects before lineCount items is the normal end of the last page, so
			// it is logged only at debug level.
			if( LOGGER.isDebugEnabled() )
			    LOGGER.debug( "File " + file.getAbsolutePath() + " read has reached the end of file.", eofe );
		}
		catch( IOException ioe )
		{
			LOGGER.error( "Unable to read line items from " + file.getAbsolutePath(), ioe );
		}
		catch( ClassNotFoundException cnfe )
		{
			LOGGER.error( "Unable to process object read from " + file.getAbsolutePath(), cnfe );
		}
		finally 
		{			
			if( null != ois )
				try								{ois.close();}
				catch( IOException ioe )		{LOGGER.debug( "Exception encountered closing object input stream.", ioe );}
		}
		
		return lineItemList;
	}
	
/* ------------------------------------------------------------------ */	
	private List<LogLineItem> getLogLineItemList( final File file, final int startLine, final int lineCount )
	{
		ObjectInputStream ois = null;
		// Pages the same way as getLineItemList, but an object that is not a LogLineItem ends the
		// read through the ClassCastException handler.
		final List<LogLineItem> lineItemList = new ArrayList<LogLineItem>( Math.min(lineCount, 1000) );
		int currentLine = 1;

		try
		{   
			ois = new ObjectInputStream( new FileInputStream(file) );
			ois.setObjectInputFilter( LINE_ITEM_FILTER );
			
			while ( currentLine < startLine )
			{
				ois.readObject();
				currentLine++;
			}
			
			if ( currentLine == startLine )
			{
				LogLineItem lineItem;
				for ( int numLines = lineCount; numLines > 0 ; numLines-- )
				{
					lineItem = (LogLineItem) ois.readObject();
					if ( null == lineItem )
					{
						break;
					}
					lineItemList.add( lineItem );
				}
			}
		}
		catch( ClassCastException cce )
		{
			logErrorUnexpectedType( file, cce );
		}
		catch( EOFException eofe )
		{
			if( LOGGER.isDebugEnabled() )
			    LOGGER.debug( "File " + file.getAbsolutePath() + " read has reached the end of file.", eofe );
		}
		catch( IOException ioe )
		{
			LOGGER.error( "Error encountered attempting to read file " + file.getAbsolutePath() + ".", ioe );
		}
		catch( ClassNotFoundException cnfe )
		{
			LOGGER.error( "Error encountered attempting to process object read from file " + file.getAbsolutePath() + ".", cnfe );
		}
		finally 
		{			
			if( null != ois )
				try									{ois.close();}
				catch( IOException ioe )			{LOGGER.debug( "Exception encountered closing object input stream.", ioe );}
		}
		
		return lineItemList;
	}
	
/* ------------------------------------------------------------------ */
	private void writeObject( final Object obj, LogFileOutputStream logFileOutputStream )
	{
		// While persistence is off the item is dropped without any message.
		if( null == _fileDirectory )
			return;
		
		try
		{
			// The first write for a stream opens its file here.
			final ObjectOutputStream oos = logFileOutputStream.getObjectOutputStream();
			
			if( oos != null )
			{
				// write object to persistence file
				oos.writeObject( obj );	
				// Flushing after every item lets a reader that opens the file separately see the
				// item at once.
				oos.flush();
			}
			else
			{
				File file = logFileOutputStream.getFile();
				// The file is null once the stream object has been destroyed, which is also when
				// no output stream can be opened.
				String fileName = ( file == null ? "file." : file.getAbsolutePath() );
				LOGGER.warn( "Unable to get ObjectOutputStream for " + fileName );
			}
		}
		catch( IOException ioe )
		{
			LOGGER.error( "Unable to write line item to persistence file; file persistence is now disabled.", ioe );
			// One failed write turns off file persistence for every task, not only this one.
			handleFileException();
		}
	}

/* ------------------------------------------------------------------ */
	public void deleteSASLogListing( final LogListingDeleteRequest deleteRequest )
		throws SASLogException
	{
		if( null != _fileDirectory )
		{
			final String taskID = deleteRequest.getTaskID();
			// With both flags set, destroying the task's streams closes and deletes every file of
			// the task, the listing and each log type, then forgets the task.
			if( deleteRequest.isDeleteListing() && deleteRequest.isDeleteLog() )
			{
				final Map<String,LogFileOutputStream> lfosMap = _id2FOSMap.get( taskID );
				if( lfosMap != null )
				{
					for( final LogFileOutputStream lfos : lfosMap.values() )
						lfos.destroy();

					_id2FOSMap.remove( taskID );
				}
			}
			else
			{
				// With a single flag the files are removed type by type, so the other kind is
				// kept.
				if( deleteRequest.isDeleteListing() )
					deleteTaskListEntries( taskID );
				
				if( deleteRequest.isDeleteLog() )
					deleteTaskLogEntries( taskID );
			}
		}
	}
	
/* ------------------------------------------------------------------ */	
	private void deleteFile( final String taskID, final String fileType )
	{
		if( null != _fileDirectory )
		{
			final Map<String,LogFileOutputStream> map = _id2FOSMap.get( taskID );
			if( map != null )
			{
				final LogFileOutputStream lfos = map.get( fileType );
				if( lfos != null )
				{
					lfos.destroy();
					map.remove( fileType );
					// The task entry goes once its last file is removed, so a later insert for the
					// task starts a new inner map.
					if( 0 == map.size() )
						_id2FOSMap.remove( taskID );
				}
			}
		}
	}
	
/* ------------------------------------------------------------------ */
	private LogFileOutputStream getPersistenceFile( final String id, final String fileType, final boolean isCreate )
	{
		LogFileOutputStream logFileOutputStream = null;
		
		// With isCreate, a missing task or type gets a new entry, otherwise the result is null; a
		// new stream object has no ObjectOutputStream yet, so no file exists on disk until the
		// first write.
		Map<String,LogFileOutputStream> type2FOSMap = _id2FOSMap.get( id );
		if( type2FOSMap != null )
		{
			logFileOutputStream = type2FOSMap.get( fileType );
			if( (null == logFileOutputStream) && isCreate )
			{
				final File file = newFile( id, fileType );
				logFileOutputStream = new LogFileOutputStream( file, null );
				type2FOSMap.put( fileType, logFileOutputStream );	
			}
		}
		else if( isCreate )
		{	
			final File file = newFile( id, fileType );
			type2FOSMap = Collections.synchronizedMap( new HashMap<String,LogFileOutputStream>(4) );
			logFileOutputStream = new LogFileOutputStream( file, null );
			type2FOSMap.put( fileType, logFileOutputStream );	
			_id2FOSMap.put( id, type2FOSMap );
		}

		return logFileOutputStream;
	}

/* ------------------------------------------------------------------ */	
	private File newFile( final String id, final String fileType )
	{
		// The name is built from the prefix, task ID and type, so one task and type always map to
		// the same file, e.g. prefix sas, task T1 and the listing type give sas_T1_sasListing.ser.
		final StringBuffer fileName = new StringBuffer(100);
		fileName.append( _filenamePrefix );
		fileName.append( '_' );
		fileName.append( getFileID(id, fileType) );
		fileName.append( FILENAME_SUFFIX );

		final File file = new File(_fileDirectory, fileName.toString());
		// With deletion enabled, a file that destroy never removes is deleted when the JVM exits.
		if( _isOKToDeleteFiles )
			file.deleteOnExit();
		return file;
	}

/* ------------------------------------------------------------------ */
	private void handleFileException()
	{
		// A null directory stops writeObject, deleteSASLogListing and deleteFile; a later
		// setFileDir call turns persistence back on.
		_fileDirectory = null;
	}
	
/* ------------------------------------------------------------------ */	
	public LineItemList getTaskListEntries( final LogListSegment listingSegment )
		throws SASLogException
	{
		final LineItemList lineItemList = new LineItemList();
		final List<LineItem> lineItems = getLineItemList( listingSegment, getSASListingType() );
		// Items are set only for a non-empty page, so an empty result leaves the list's items as
		// LineItemList created them.
		if( lineItems.size() > 0 )
			lineItemList.setItems( lineItems );
		
		return lineItemList;
    }
	
/* ------------------------------------------------------------------ */	
	public void insertTaskListEntry( final TaskLineItem taskLineItem )
		throws SASLogException
	{
		// Inserts are refused after destroy, because destroy has already closed or deleted the
		// streams.
		if( _isDestroyed )
			throw new IllegalStateException( getClass().getName() + " has been destroyed." );
		
		// The task ID is not stored in the item; it only selects the file.
		final LineItem lineItem = new LineItem();
		lineItem.setCarriageControl( taskLineItem.getCarriageControl() );
		lineItem.setLine( taskLineItem.getLine() );
		lineItem.setLineNumber( taskLineItem.getLineNumber() );
		lineItem.setLineType( taskLineItem.getLineType() );
		
		writeObject( lineItem, getPersistenceFile(taskLineItem.getTaskID(), getSASListingType(), true) );
	}

/* ------------------------------------------------------------------ */	
	public int insertTaskListEntries( final TaskLineItemList lineItems )
		throws SASLogException
	{
		for( final TaskLineItem lineItem : lineItems.getItems() )
			insertTaskListEntry( lineItem );
		// Returns the number of items passed in, even when writes were dropped or failed.
		return lineItems.getItems().size();
	}
	
/* ------------------------------------------------------------------ */
	public LogLineItemList getTaskLogEntries( final LogListSegment logSegment )
	{	
		final LogLineItemList lineItemList = new LogLineItemList();

		LogMessageTypeEnum messageType = LogMessageTypeEnum.SAS_LOG;
		// A plain LogListSegment reads the full SAS log, and a LogTypeSegment reads the file of
		// one message type.
		if( logSegment instanceof LogTypeSegment )
			messageType = ((LogTypeSegment)logSegment).getMessageType();
		
		final String id = logSegment.getTaskID();
		// The lookup does not create anything, so an unknown task or type returns a list whose
		// items were never set.
		final LogFileOutputStream lfos = getPersistenceFile( id, messageType.value(), false );

		if( null != lfos )
		{
			final File file = lfos.getFile();
			lineItemList.setItems( getLogLineItemList(file, logSegment.getStartLine(), logSegment.getLineCount()) );
		}
		
        return lineItemList;
	}
	
/* ------------------------------------------------------------------ */
	public void insertTaskLogEntry( final TaskLogLineItem taskLineItem )
		throws SASLogException
	{		
		final String taskID = taskLineItem.getTaskID();
		
		LogFileOutputStream lfos = getPersistenceFile( taskID, taskLineItem.getMessageType().value(), true );
		if( lfos == null )
			throw new SASLogException( "A log file is not available for ID \"" + taskID + "\"." );
		
		final LogLineItem lineItem = new LogLineItem();
		lineItem.setCarriageControl ( taskLineItem.getCarriageControl() );
		lineItem.setLine            ( taskLineItem.getLine() );
		lineItem.setLineNumber      ( taskLineItem.getLineNumber() );
		lineItem.setLineType        ( taskLineItem.getLineType() );
		lineItem.setApplicationName ( taskLineItem.getApplicationName() );
		lineItem.setMessageType     ( taskLineItem.getMessageType() );
		
		writeObject( lineItem, lfos );
		
		// Each line that is not SAS_LOG is written twice: once to its own type's file and once,
		// relabelled, to the SAS log file, so a SAS_ERROR line ends up in both the SAS_ERROR and
		// SAS_LOG files.
		if( LogMessageTypeEnum.SAS_LOG != taskLineItem.getMessageType() )
		{
			lfos = getPersistenceFile( taskID, LogMessageTypeEnum.SAS_LOG.value(), true );
			if( lfos == null )
				throw new SASLogException( "A log file is not available for ID \"" + taskID + "\"." );
			
			// The first write has already serialized the item, so changing its type here affects
			// only the SAS log copy.
			lineItem.setMessageType( LogMessageTypeEnum.SAS_LOG );
			writeObject( lineItem, lfos );
		}
	}
	
/* ------------------------------------------------------------------ */
	public int insertTaskLogEntries( final TaskLogLineItemList lineItems )
		throws SASLogException
	{
		for( final TaskLogLineItem lineItem : lineItems.getItems() )
			insertTaskLogEntry( lineItem );
		return lineItems.getItems().size();
	}
	
/* ------------------------------------------------------------------ */	
	private static final String getFileID(
		final String id,
		final String fileType )
	{
		return id + '_' + fileType;
	}
	
/* ------------------------------------------------------------------ */
	public void readStarted( final String taskID, final Date dateTime )
	{
		// no-op
	}
	
/* ------------------------------------------------------------------ */
	public void readCompleted( final String taskID, final Date dateTime )
	{
		// Closes the task's write streams once a read finishes; the entries stay in the map, and a
		// later write opens a new stream through getObjectOutputStream.
		final Map<String,LogFileOutputStream> lfosMap = _id2FOSMap.get( taskID );
		if( lfosMap != null )
		{
			for( final LogFileOutputStream lfos : lfosMap.values() )
			{
				try							{lfos.closeOutputStream();}
				catch( IOException ioe )	{LOGGER.debug( "Exception closing output stream for log file.", ioe );}
			}
		}
	}
	
/* ------------------------------------------------------------------ */
	private static final String getSASListingType()
	{
		return TYPE_LISTING;
	}
	
/* ------------------------------------------------------------------ */	
	private void deleteTaskListEntries( final String taskID )
		throws SASLogException
	{
		deleteFile( taskID, getSASListingType() );
	}

/* ------------------------------------------------------------------ */
	private void deleteTaskLogEntries( final String taskID )
		throws SASLogException
	{
		// Each log type is removed on its own; deleteFile skips any type that has no stream
		// object.
		deleteFile( taskID, LogMessageTypeEnum.APP_ERROR.value() );
		deleteFile( taskID, LogMessageTypeEnum.APP_MSG.value()   );
		deleteFile( taskID, LogMessageTypeEnum.SAS_ERROR.value() );
		deleteFile( taskID, LogMessageTypeEnum.SAS_WARN.value()  );
		deleteFile( taskID, LogMessageTypeEnum.SAS_LOG.value()  );
	}
	
/* ------------------------------------------------------------------ */
	public int getSASListingLineCount( final String taskID )
		throws SASLogException
	{
		int numLines = 0;
		final LogListSegment listingSegment = new LogListSegment();
		listingSegment.setTaskID( taskID );
		listingSegment.setStartLine( 1 );
		// With the count at Integer.MAX_VALUE the first page already holds every line, so for 250
		// lines the first page has 250, the start moves to 251, and the next page is empty and
		// returns 250.
		listingSegment.setLineCount( Integer.MAX_VALUE );
		
		try
		{
			boolean hasMoreLines = true;
			while ( hasMoreLines )
			{
				final List<LineItem> list = getListLineItems( listingSegment );
				final int linesInSegment = list.size();
				
				if ( 0 == linesInSegment )
					return numLines;
				
				numLines += linesInSegment;
				listingSegment.setStartLine( listingSegment.getStartLine() + linesInSegment );
			}
		}
		catch( SASLogException sle )
		{
			// A SASLogException passes through unchanged, and any other exception is wrapped in
			// one.
			throw sle;
		}
		catch( Exception e )
		{
			throw new SASLogException( "Unable to determine the number of lines in the SAS output listing.", e );
		}
		
		return numLines;
	}
	
/* ------------------------------------------------------------------ */
	public int getSASLogLineCount( final String taskID )
		throws SASLogException
	{
		int numLines = 0;
		// Counts the SAS_LOG file, which also holds a copy of every line of the other log types.
		final LogListSegment listingSegment = new LogListSegment();
		listingSegment.setTaskID( taskID );
		listingSegment.setStartLine( 1 );
		listingSegment.setLineCount( Integer.MAX_VALUE );
		
		try
		{
			boolean hasMoreLines = true;
			while ( hasMoreLines )
			{
				final List<LineItem> list = getLogLineItems( listingSegment );
				final int linesInSegment = list.size();
				
				if ( 0 == linesInSegment )
					return numLines;
				
				numLines += linesInSegment;
				listingSegment.setStartLine( listingSegment.getStartLine() + linesInSegment );
			}
		}
		catch( SASLogException sle )
		{
			throw sle;
		}
		catch( Exception e )
		{
			throw new SASLogException( "Unable to determine the number of lines in the SAS log.", e );
		}
		
		return numLines;
	}
	
/* ------------------------------------------------------------------ */	
	private static void logErrorUnexpectedType( final File file, final Exception exception )
	{
		LOGGER.error( "File " + file.getAbsolutePath() + " contains an unexpected type.", exception );
	}
}
