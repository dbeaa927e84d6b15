package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.svcs.dm.fsadmin.client.model.LoggingLevel;

/**
 * The calls that FedServerLoggingLevelInfo answers.
 */
public interface IFedServerLoggingLevelInfo {

	LoggingLevel getLevel();

	void setLevel(LoggingLevel val);

	boolean getIsOn();

	void setIsOn(boolean value);

	LoggingLevel getMinOnLevel();
}
