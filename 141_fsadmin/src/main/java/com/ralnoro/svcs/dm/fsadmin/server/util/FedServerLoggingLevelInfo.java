package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerLoggingLevelInfo;
import com.ralnoro.svcs.dm.fsadmin.client.model.LoggingLevel;

/**
 * The Logging Level information class.
 * @see com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerLoggingLevelInfo IFedServerLoggingLevelInfo
 */
public class FedServerLoggingLevelInfo implements IFedServerLoggingLevelInfo
{	private LoggingLevel _loggingLevel;
	private LoggingLevel _minOnLevel;

	/**
	 * Checks whether a level lies above {@code OFF} and at or below the minimum on level.
	 */
	public static boolean isOn(LoggingLevel loggingLevel, LoggingLevel minOnLevel)
	{	return (loggingLevel.toInt() <= minOnLevel.toInt() && loggingLevel.toInt() > LoggingLevel.OFF.toInt());
	}
	
	/**
	 * The default Constructor.
	 * Sets the level to {@code null} and the minimum on level to {@code LoggingLevel.INFO}.
	 */
	public FedServerLoggingLevelInfo()
	{	this((LoggingLevel)null, LoggingLevel.INFO); }

	/**
	 * The OOTB Constructor.
	 * @param loggingLevel The name of the {@code CORBA.LoggingLevel} attribute value
	 * @param minOnLevel The lowest level that counts as on
	 */
	public FedServerLoggingLevelInfo(String loggingLevel, LoggingLevel minOnLevel)
	{	this(LoggingLevel.valueOf(loggingLevel.toUpperCase()), minOnLevel); }

	/**
	 * Neither argument is checked. A null level, as the default constructor sets, makes getIsOn
	 * throw NullPointerException, since isOn calls toInt on it.
	 */
	public FedServerLoggingLevelInfo(LoggingLevel loggingLevel, LoggingLevel minOnLevel)
	{	_loggingLevel = loggingLevel;
		_minOnLevel = minOnLevel;
	}

	/**
	 * <p>The getLevel method gets the {@code CORBA.LoggingLevel} attribute.</p>
	 * @return The {@code CORBA.LoggingLevel} value
	 */
	@Override
	public LoggingLevel getLevel()
	{	return _loggingLevel; }

	/**
	 * getIsOn is recomputed on each call, so a new level takes effect at once.
	 */
	public void setLevel(LoggingLevel val)
	{	_loggingLevel = val; }

	/**
	 * <p>The getIsOn method gets the {@code CORBA.bool} attribute.</p>
	 * @return The {@code CORBA.bool} value
	 */
	public boolean getIsOn()
	{	return isOn(_loggingLevel, _minOnLevel); }

	/**
	 * The argument is ignored; to change what getIsOn returns, call setLevel.
	 */
	public void setIsOn(boolean value)
	{	// The on state is derived from the level.
	}

	/**
	 * There is no setter, so the minimum on level is fixed once the object is constructed.
	 */
	public LoggingLevel getMinOnLevel()
	{	return _minOnLevel; }

}
