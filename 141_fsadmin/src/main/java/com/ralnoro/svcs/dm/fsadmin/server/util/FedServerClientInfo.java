package com.ralnoro.svcs.dm.fsadmin.server.util;

import java.util.Date;

/**
 * POJO that defines the information related to a single client application who is "using" the Federated Server.
 * 
 * @see IFedServerClientInfo
 */
public class FedServerClientInfo implements IFedServerClientInfo {
    private String _name;
    private String _hostAddress;
    private String _hostIP;
    private int _hostPort;
    private Date _connectedDtsGmt;

    public FedServerClientInfo(){
        // -1 marks a port that was not supplied. The name, addresses and date start null.
        this(null,null,null,-1,null);
    }
    
    public FedServerClientInfo(String clientName, String hostAddress, String hostIP, int hostPort, Date connectedDtsGmt){
        _name = clientName;
        _hostAddress = hostAddress;
        _hostIP = hostIP;
        _hostPort = hostPort;
        // Copies the Date so later changes to the caller's object don't alter this one. A null
        // date stays null.
        _connectedDtsGmt = connectedDtsGmt == null ? null : (Date) connectedDtsGmt.clone();
        
    }
    
    /**
     * 
    * 
     * @see IFedServerClientInfo#getName()
    * 
     */
    @Override
    public String getName() {
        return _name;
    }
    
    
    /**
     * Sets the Name Property.
     * @param value
     */
    public void setName(String value) {
        _name = value;
    }

    
    /**
     * 
    * 
     * @see IFedServerClientInfo#getHostAddress()
    * 
     */
    @Override
    public String getHostAddress() {
        return _hostAddress;
    }
    
    /**
     * Sets the HostAddress Property.
     * @param value
     */
    public void setHostAddress(String value) {
        _hostAddress = value;
    }

    
    /**
     * 
    * 
     * @see IFedServerClientInfo#getHostIP()
    * 
     */
    @Override
    public String getHostIP() {
        return _hostIP;
    }
    
    /**
     * Sets the HostIP Property.
     * @param value
     */
    public void setHostIP(String value) {
        _hostIP = value;
    }

    
    /**
     * 
    * 
     * @see IFedServerClientInfo#getHostPort()
    * 
     */
    @Override
    public int getHostPort() {
        return _hostPort;
    }
    
    /**
     * Sets the HostPort Property.
     * @param value
     */
    public void setHostPort(int value) {
        _hostPort = value;
    }

    
    /**
     * 
    * 
     * @see IFedServerClientInfo#getConnectedDtsGmt()
    * 
     */
    @Override
    public Date getConnectedDtsGmt() {
        // Returns a copy, so callers cannot change the stored time through the result.
        return _connectedDtsGmt == null ? null : (Date) _connectedDtsGmt.clone();
    }
    
    /**
     * Sets the ConnectedDtsGmt Property.
     * @param value
     */
    public void setConnectedDtsGmt(Date value) {
        // Copies the Date like the constructor does. A null date stays null.
        _connectedDtsGmt = value == null ? null : (Date) value.clone();
    }

}
