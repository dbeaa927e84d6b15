/*
 * Carries one change to a federation server's settings: the server connection, the set of
 * IIOMServerInformation items to update and the logger ARM attributes. Beside these sit three
 * boolean flags (alter, logger ARM update and properties update) that the receiver reads
 * separately from the data. Unlike most sibling models, it does not extend Serializable.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.util.Set;

/**
 * The calls that FedServerPropertiesPayload answers.
 */
public interface IFedServerPropertiesPayload {

	Set<IIOMServerInformation> getConfigurationUpdateItems();

	void setConfigurationUpdateItems(Set<IIOMServerInformation> configurationUpdateItems);

	IFedServerConnection getFedServer();

	void setFedServer(IFedServerConnection value);

	IFedServerLoggerArmAttributes getLoggerArmAttributes();

	void setLoggerArmAttributes(IFedServerLoggerArmAttributes value);

	boolean getIsAlterRequired();

	void setIsAlterRequired(boolean value);

	boolean getIsLoggerArmUpdateRequired();

	void setIsLoggerArmUpdateRequired(boolean value);

	boolean getIsPropertiesUpdateRequired();

	void setIsPropertiesUpdateRequired(boolean value);
}
