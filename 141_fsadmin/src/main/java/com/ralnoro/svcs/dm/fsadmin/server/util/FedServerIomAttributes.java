package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.iom.SASIOMDefs.UUID;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerIomAttributes;

import java.util.Date;

/**
 * POJO that represents the set of attributes that belong to the Instance Monitor object within a Federated Server instance.
 * 
 * @see IFedServerIomAttributes
 */
public class FedServerIomAttributes implements IFedServerIomAttributes {
    /**
     * These UUIDs are the IOM type, not java.util.UUID, and are stored and returned by reference
     * without copying.
     */
    private UUID _classBaseUuid;
    private UUID _classLatestUuid;
    private Date _lastCounterResetTime;
    private int _serverListenPort;
    private String _serverState;
    private UUID _uniqueIdentifier;
    private Date _serverStartTime;

    public FedServerIomAttributes(){
        // Everything starts null except the listen port, which starts at 0.
        this(null,null,null,0,null,null,null);
    }
    
    public FedServerIomAttributes(UUID classBaseUuid, UUID classLatestUuid, Date lastCounterResetTime, int serverListenPort, String serverState, UUID uniqueIdentifier, Date serverStartTime){
        _classBaseUuid = classBaseUuid;
        _classLatestUuid = classLatestUuid;
        // Dates are copied in so later changes to the caller's object don't reach this one. null
        // stays null.
        _lastCounterResetTime = lastCounterResetTime == null ? null : (Date) lastCounterResetTime.clone();
        _serverListenPort = serverListenPort;
        _serverState = serverState;
        _uniqueIdentifier = uniqueIdentifier;
        _serverStartTime = serverStartTime == null ? null : (Date) serverStartTime.clone();
        
    }
    
    public UUID getClassBaseUuid(){
        return _classBaseUuid;
    }

    
    /**
     * Sets the ClassBaseUuid Property.
     * @param value
     */
    public void setClassBaseUuid(UUID value) {
        _classBaseUuid = value;
    }

    public UUID getClassLatestUuid(){
        return _classLatestUuid;
    }

    
    /**
     * Sets the ClassLatestUuid Property.
     * @param value
     */
    public void setClassLatestUuid(UUID value) {
        _classLatestUuid = value;
    }

    public Date getLastCounterResetTime(){
        // Returns a copy, so callers cannot change the stored time through the result.
        return _lastCounterResetTime == null ? null : (Date) _lastCounterResetTime.clone();
    }

    
    /**
     * Sets the LastCounterResetTime Property.
     * @param value
     */
    public void setLastCounterResetTime(Date value) {
        // Copies the Date, but unlike the constructor it needs a non-null value.
        _lastCounterResetTime = (Date) value.clone();
    }

    public int getServerListenPort(){
        return _serverListenPort;
    }

    
    /**
     * Sets the ServerListenPort Property.
     * @param value
     */
    public void setServerListenPort(int value) {
        _serverListenPort = value;
    }

    
    /**
     * 
    * 
     * @see IFedServerIomAttributes#getServerState() 
    * 
     */
    @Override
    public String getServerState() {
        return _serverState;
    }
    
    /**
     * Sets the ServerState Property.
     * @param value
     */
    public void setServerState(String value) {
        _serverState = value;
    }

    public UUID getUniqueIdentifier(){
        return _uniqueIdentifier;
    }

    
    /**
     * Sets the UniqueIdentifier Property.
     * @param value
     */
    public void setUniqueIdentifier(UUID value) {
        _uniqueIdentifier = value;
    }

    public Date getServerStartTime(){
        // Returns a copy, or null when no start time is set.
        return _serverStartTime == null ? null : (Date) _serverStartTime.clone();
    }

    
    /**
     * Sets the ServerStartTime Property.
     * @param value
     */
    public void setServerStartTime(Date value) {
        // Copies the Date. value must not be null.
        _serverStartTime = (Date) value.clone();
    }

}
