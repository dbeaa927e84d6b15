package com.ralnoro.svcs.dm.businessdata.migration.logging;

import java.util.List;

/**
 * ILoggingMonitor defines the requirements of a monitoring logger
 * which captures the log entries of the monitored classes.
 * The implementer must ensure all super setup and tear down
 * execute in the supported fashion.
 * 
 *
 */
public interface ILoggingMonitor {

	/**
	 * Retrieves an immutable copy of the classes currently being monitoried.
	 * @return The monitored classes.
	 */
	public List<Class<?>> getMonitoredClasses();

	/**
	 * Replaces the monitored classes with the supplied classes.
	 * @param classes The replacement classes.
	 */
	public void setMonitoredClasses( List<Class<?>> classes );

	/**
	 * Adds a class to be monitored.
	 * @param clazz The monitored class.
	 */
	public void addMonitoredClass( Class<?> clazz );

	/**
	 * Removes a monitored class.
	 * @param clazz The class to un-monitor.
	 */
	public void removeMonitoredClass( Class<?> clazz );

	/**
	 * Configures logging to be monitored.  The provided
	 * classes for log monitoring are instrumented.
	 */
	public void start();

	/**
	 * Removes logging monitoring.
	 */
	public void stop();

	/**
	 * Retrieves the current entries which have
	 * been logged up to the moment of invocation.
	 * 
	 * @return The log entries requested.
	 */
	public String read();

	/**
	 * Requests the log monitor to cease monitoring logger
	 * and to clear any historical cache.
	 */
	public void clear();

}
