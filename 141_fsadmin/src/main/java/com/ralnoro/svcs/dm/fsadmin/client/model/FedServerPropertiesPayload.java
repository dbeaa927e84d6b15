package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.util.HashSet;
import java.util.Set;

/**
 * DTO used to persist "multiple" data specific to a fedserver. The properties cover
 * both tab general and logging and arm tab information.
 */
public class FedServerPropertiesPayload implements IFedServerPropertiesPayload {
	private IFedServerConnection _fedServer;
	private IFedServerLoggerArmAttributes _loggerArmAttributes;
    /**
     * The three flags default to false and are set independently. Logger and arm changes are
     * signalled only by _isLoggerArmUpdateRequired, never by _isPropertiesUpdateRequired.
     */
    private boolean _isAlterRequired;
    private boolean _isLoggerArmUpdateRequired;
    private boolean _isPropertiesUpdateRequired;
    /**
     * Stays null until setConfigurationUpdateItems is called, so the getter can return null.
     */
    private HashSet<IIOMServerInformation> _configurationUpdateItems;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerPropertiesPayload#getConfigurationUpdateItems()
	 */
	public Set<IIOMServerInformation> getConfigurationUpdateItems() {
	    // Returns the stored set itself, not a copy, so a caller's changes alter this payload.
	    return _configurationUpdateItems;
    }
	
	/**
	 * Sets the configuration items that need to be updated at the server.
	 * 
	 * @param configurationUpdateItems set of items that require update
	 */
	public void setConfigurationUpdateItems(Set<IIOMServerInformation> configurationUpdateItems) {
	    // Copies into a new set so later changes to the caller's set do not reach this payload. A
	    // null argument throws NullPointerException from the HashSet constructor.
	    _configurationUpdateItems = new HashSet<IIOMServerInformation>(configurationUpdateItems);
    }
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerPropertiesPayload#getFedServer()
	 */
	public IFedServerConnection getFedServer() {
		// Returns the stored connection as given, or null if setFedServer was never called.
		return _fedServer;
	}

	/**
	 * Sets the fed server for which we need to persist this information
	 * 
	 * @param value the fed server
	 */
	public void setFedServer(IFedServerConnection value) {
		this._fedServer = value;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerPropertiesPayload#getLoggerArmAttributes()
	 */
	public IFedServerLoggerArmAttributes getLoggerArmAttributes() {
		return this._loggerArmAttributes;
	}

	/**
	 * Sets the Logger Arm attributes for which need to be persited for the server.
	 * 
	 * @param value the {@link IFedServerLoggerArmAttributes} for that fed server.
	 */
	public void setLoggerArmAttributes(IFedServerLoggerArmAttributes value) {
		this._loggerArmAttributes = value;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerPropertiesPayload#getIsAlterRequired()
	 */
	public boolean getIsAlterRequired() {
		return this._isAlterRequired;
	}

	/**
	 * Sets indicator that an alter configuration request needs to be sent to the server
	 * after persiting the changes.
	 * 
	 * @param value indicates whether an alter is needed after persiting changes
	 */
	public void setIsAlterRequired(boolean value) {
		this._isAlterRequired = value;
	}
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerPropertiesPayload#getIsLoggerArmUpdateRequired()
	 */
	public boolean getIsLoggerArmUpdateRequired() {
		return this._isLoggerArmUpdateRequired;
	}

	/**
	 * Sets the flag that indicates update of logger and arm properties.
	 * 
	 * @param value whether logger and arm updates are required.
	 */
	public void setIsLoggerArmUpdateRequired(boolean value) {
		this._isLoggerArmUpdateRequired = value;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerPropertiesPayload#getIsPropertiesUpdateRequired()
	 */
	public boolean getIsPropertiesUpdateRequired() {
		return this._isPropertiesUpdateRequired;
	}

	/**
	 * Sets the flag indicating that properties updates are required.  This does not
	 * include updates to LoggerArm properties.
	 * 
	 * @param value whether properties updates are required.
	 */
	public void setIsPropertiesUpdateRequired(boolean value) {
		this._isPropertiesUpdateRequired = value;
	}

}
