/*
 * Extends LogicalServer with a credentials reference, an access-security flag, an authentication
 * service name, a balancing algorithm and an availability timeout. All fields are private with
 * plain accessors, so subclasses must go through the getters and setters.
 */
package com.ralnoro.svcs.resource.platform.server.client;

import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.content.framework.client.ContentObject;

import java.io.Serializable;

public class LogicalPooledWorkspaceServer
    extends LogicalServer
    implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Starts as an empty Reference rather than null; setLogicalServerCredentials stores whatever
     * it is given, null included.
     */
    private Reference<ContentObject> logicalServerCredentials = new Reference<ContentObject>();
    private boolean useServerAccessSecurity;
    private String authenticationService;
    private String balancingAlgorithm;
    /**
     * Primitive long, so it reads 0 until set; the setter accepts any value, negatives included.
     */
    private long availabilityTimeout;

    public Reference<ContentObject> getLogicalServerCredentials() {
        return logicalServerCredentials;
    }

    public void setLogicalServerCredentials(Reference<ContentObject> value) {
        this.logicalServerCredentials = value;
    }

    public boolean isUseServerAccessSecurity() {
        return useServerAccessSecurity;
    }

    public void setUseServerAccessSecurity(boolean value) {
        this.useServerAccessSecurity = value;
    }

    public String getAuthenticationService() {
        return authenticationService;
    }

    public void setAuthenticationService(String value) {
        this.authenticationService = value;
    }

    public String getBalancingAlgorithm() {
        return balancingAlgorithm;
    }

    public void setBalancingAlgorithm(String value) {
        this.balancingAlgorithm = value;
    }

    public long getAvailabilityTimeout() {
        return availabilityTimeout;
    }

    public void setAvailabilityTimeout(long value) {
        this.availabilityTimeout = value;
    }

}
