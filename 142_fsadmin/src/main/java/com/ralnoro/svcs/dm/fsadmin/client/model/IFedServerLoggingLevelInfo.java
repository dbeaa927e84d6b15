/*
 * A serializable contract that pairs a logger's LoggingLevel, which can be read and written, with
 * an on/off flag that is set separately from the level, and a minimum level that can only be read.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

import com.ralnoro.svcs.dm.fsadmin.client.model.LoggingLevel;

/**
 * The calls that FedServerLoggingLevelInfo answers.
 */
public interface IFedServerLoggingLevelInfo extends Serializable {

	LoggingLevel getLevel();

	void setLevel(LoggingLevel val);

	boolean getIsOn();

	void setIsOn(boolean value);

	LoggingLevel getMinOnLevel();
}
