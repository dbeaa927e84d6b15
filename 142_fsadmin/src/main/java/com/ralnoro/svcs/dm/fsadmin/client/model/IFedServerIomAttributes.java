/*
 * IOM attributes of a federation server: class base and latest UUIDs, a unique identifier, the
 * last counter reset and start times, the listen port and a state string.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.iom.SASIOMDefs.UUID;
import java.util.Date;

/**
 * The calls that FedServerIomAttributes answers.
 */
public interface IFedServerIomAttributes {

	UUID getClassBaseUuid();

	void setClassBaseUuid(UUID value);

	UUID getClassLatestUuid();

	void setClassLatestUuid(UUID value);

	Date getLastCounterResetTime();

	void setLastCounterResetTime(Date value);

	int getServerListenPort();

	void setServerListenPort(int value);

	String getServerState();

	void setServerState(String value);

	UUID getUniqueIdentifier();

	void setUniqueIdentifier(UUID value);

	Date getServerStartTime();

	void setServerStartTime(Date value);
}
