package com.ralnoro.svcs.dm.businessdata.migration.logging.log4j;

import com.ralnoro.svcs.dm.businessdata.migration.logging.ILoggingMonitor;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Log4jLoggingMonitor is an implementation using
 * the apache log4j library to monitor log entries.
 * 
 *
 */
public class Log4jLoggingMonitor extends AppenderSkeleton implements ILoggingMonitor  {
	/**
	 * FORMAT is the date formatting to use when creating
	 * the leading timestamp of every log line.
	 */
	private static final DateFormat FORMAT = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss,SSS" );
	
	/**
	 * _buffer is the collection of captured log entries.
	 */
	private StringBuffer _buffer;

	/**
	 * _monitoredClasses is the classes whose loggers are monitored.
	 */
	private List<Class<?>> _monitoredClasses = new ArrayList<Class<?>>();
	
	/**
	 * _monitoring flag maintains whether the logging monitor is
	 * actively monitoring thread operation.
	 */
	private boolean _monitoring;
	
	
	/**
	 * The default constructor.
	 */
	public Log4jLoggingMonitor() {
		super();
		_buffer = new StringBuffer();
	}
	

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.businessdata.migration.logging.ILoggingMonitor#getMonitoredClasses()
	 */
	@Override
	public List<Class<?>> getMonitoredClasses() {
		// This is a read-only view, not a copy, so it shows later additions and removals.
		return Collections.unmodifiableList( _monitoredClasses );
	}
	

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.businessdata.migration.logging.ILoggingMonitor#setMonitoredClasses(java.util.List)
	 */
	@Override
	public void setMonitoredClasses( List<Class<?>> classes ) {
		if (_monitoring) {
			for (Class<?> clazz : _monitoredClasses) {
				unmonitorClass( clazz );
			}
		}
		// The caller's list is copied, so later changes to it do not affect monitoring.
		_monitoredClasses = new ArrayList<Class<?>>( classes );
		if (_monitoring) {
			for (Class<?> clazz : _monitoredClasses) {
				monitorClass( clazz );
			}
		}
	}


	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.businessdata.migration.logging.ILoggingMonitor#addMonitoredClass(java.lang.Class)
	 */
	@Override
	public void addMonitoredClass( Class<?> clazz ) {
		_monitoredClasses.add( clazz );
		if (_monitoring) {
			monitorClass( clazz );
		}
	}


	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.businessdata.migration.logging.ILoggingMonitor#removeMonitoredClass(java.lang.Class)
	 */
	@Override
	public void removeMonitoredClass( Class<?> clazz ) {
		_monitoredClasses.remove( clazz );
		if (_monitoring) {
			unmonitorClass( clazz );
		}
	}


	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.businessdata.migration.logging.ILoggingMonitor#start()
	 */
	@Override
	public void start() {
		_monitoring = true;
		// Start log4j monitoring.
		for (Class<?> clazz : _monitoredClasses) {
			monitorClass( clazz );
		}
	}


	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.businessdata.migration.logging.ILoggingMonitor#read()
	 */
	@Override
	public synchronized String read() {
    	// Synchronized with append, so nothing logged between toString and setLength is lost. Each
    	// read drains the buffer, and a second read returns only newer entries.
    	String contents = _buffer.toString();
    	_buffer.setLength( 0 );
    	return contents;
	}
	
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.businessdata.migration.logging.ILoggingMonitor#stop()
	 */
	@Override
	public void stop() {
		_monitoring = false;
		// Stop log4j monitoring.
		for (Class<?> clazz : _monitoredClasses) {
			unmonitorClass( clazz );
		}
	}

	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.businessdata.migration.logging.ILoggingMonitor#clear()
	 */
	@Override
    public void clear() {
		// Loggers are detached first so no further entries arrive. Then close discards anything
		// not yet read.
		stop();
		close();
	}
	

	/**
	 * monitorClass causes the specified class to be checked
	 * for logging monitoring.
	 * 
	 * @param clazz The monitored class.
	 */
	private void monitorClass( Class<?> clazz ) {
		// Logger.getLogger(Class) returns the logger named after the class, which is the same
		// logger the class logs through.
		Logger logger = Logger.getLogger( clazz );  
        logger.addAppender( this );
	}

	/**
	 * unmonitorClass causes the specified class to be
	 * un-monitored.
	 * 
	 * @param clazz The class to no longer monitor.
	 */
	private void unmonitorClass( Class<?> clazz ) {
		Logger logger = Logger.getLogger( clazz );  
        logger.removeAppender( this );
	}
	

	
	/**
	 * (non-Javadoc)
	 * @see org.apache.log4j.AppenderSkeleton#close()
	 */
	public void close() {
		// Unread entries are discarded by swapping in a fresh buffer. The appender stays usable if
		// start is called again.
		_buffer = new StringBuffer();
	}


	/**
	 * (non-Javadoc)
	 * @see org.apache.log4j.AppenderSkeleton#requiresLayout()
	 */
	public boolean requiresLayout() {
		// No layout is needed because append formats each entry itself.
		return false;
	}


	/**
	 * (non-Javadoc)
	 * @see org.apache.log4j.AppenderSkeleton#append(org.apache.log4j.spi.LoggingEvent)
	 */
	@Override
	protected synchronized void append( LoggingEvent event ) {
		// Events below INFO are dropped here, so DEBUG and TRACE never reach the buffer, whatever
		// level the monitored logger allows.
		if (!event.getLevel().isGreaterOrEqual( Level.INFO )) {
			return;
		}

		//
		// Formatted by hand instead of through a layout, using the
		// static FORMAT for the timestamp. Each entry is:
		//    <time stamp>: <level>: <message>\n
		//
		String timestamp;
		synchronized (FORMAT) {
			timestamp = FORMAT.format( Long.valueOf( event.getTimeStamp() ));
		}
		_buffer.append( timestamp )
        	.append( ": " )
        	.append( event.getLevel() )
        	.append( ": " )
        	.append( event.getMessage() )
        	.append( '\n' )
        	;
		
		// getThrowableStrRep is null when no throwable was logged; otherwise each stack-trace line
		// follows the entry on its own line.
		String[] strings = event.getThrowableStrRep();
		if (null != strings) {
			for (String string : strings) {
		    	_buffer.append( string ).append( '\n' );
			}
		}
	}

}
