package com.ralnoro.svcs.resource.platform.server.client;

import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.io.Serializable;

/**
 * Every accessor here is final, so subclasses cannot override them, although they can still reach
 * the protected fields directly.
 */
public class LogicalOLAPServer
    extends LogicalServer
    implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * balancingAlgorithm and availabilityTimeout are declared here, not in LogicalServer, so the
     * same names in other subclasses are separate fields.
     */
    protected String balancingAlgorithm;
    /**
     * Both timeouts are primitive longs, so an unset timeout reads as 0, not null.
     */
    protected long availabilityTimeout;
    protected String peerObject;
    protected long gridServerConnectTimeout;
    /**
     * Unlike the references in LogicalServer, this one is never initialised, so
     * getLoadBalanceServer returns null until it is set.
     */
    protected Reference<SoftwareResourceBase> loadBalanceServer;

    /**
     * Gets the value of the balancingAlgorithm property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public final String getBalancingAlgorithm() {
        return balancingAlgorithm;
    }

    /**
     * Sets the value of the balancingAlgorithm property.
     * 
     * @param balancingAlgorithm
     *           allowed object is {@link String }
     * 
     */
    public final void setBalancingAlgorithm(String balancingAlgorithm) {
        this.balancingAlgorithm = balancingAlgorithm;
    }

    /**
     * Gets the value of the availabilityTimeout property.
     * 
     */
    public final long getAvailabilityTimeout() {
        return availabilityTimeout;
    }

    /**
     * Sets the value of the availabilityTimeout property.
     * 
     */
    public final void setAvailabilityTimeout(long availabilityTimeout) {
        this.availabilityTimeout = availabilityTimeout;
    }

    /**
     * Gets the value of the peerObject property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public final String getPeerObject() {
        return peerObject;
    }

    /**
     * Sets the value of the peerObject property.
     * 
     * @param peerObject
     *           allowed object is {@link String }
     * 
     */
    public final void setPeerObject(String peerObject) {
        this.peerObject = peerObject;
    }

    /**
     * Gets the value of the gridServerConnectTimeout property.
     * 
     */
    public final long getGridServerConnectTimeout() {
        return gridServerConnectTimeout;
    }

    /**
     * Sets the value of the gridServerConnectTimeout property.
     * 
     */
    public final void setGridServerConnectTimeout(long gridServerConnectTimeout) {
        this.gridServerConnectTimeout = gridServerConnectTimeout;
    }

    /**
     * Gets the value of the loadBalanceServer property.
     * 
     * @return possible object is {@link Reference }
     * 
     */
    public final Reference<SoftwareResourceBase> getLoadBalanceServer() {
        return loadBalanceServer;
    }

    /**
     * Sets the value of the loadBalanceServer property.
     * 
     * @param loadBalanceServer
     *           allowed object is {@link Reference }
     * 
     */
    public final void setLoadBalanceServer(Reference<SoftwareResourceBase> loadBalanceServer) {
        this.loadBalanceServer = loadBalanceServer;
    }

}
