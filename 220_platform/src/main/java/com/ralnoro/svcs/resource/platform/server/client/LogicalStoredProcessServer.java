/*
 * Extends LogicalServer with a credentials reference, a list of stored-process ContentObjects, an
 * access-security flag, an output encoding, session and request program names, balancing settings
 * and a set of cost, timeout and refresh numbers. Every accessor stores or returns its field
 * unchanged, with no range check and no check across fields. The fields are protected, so
 * subclasses may also assign them directly and bypass the setters.
 */
package com.ralnoro.svcs.resource.platform.server.client;

import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.content.framework.client.ContentObject;

import java.io.Serializable;

public class LogicalStoredProcessServer
    extends LogicalServer
    implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Starts as an empty Reference; the setter may replace it with null, after which
     * getLogicalServerCredentials returns null.
     */
    protected Reference<ContentObject> logicalServerCredentials = new Reference<ContentObject>();
    /**
     * Starts empty; getStoredProcesses returns this instance itself, so adding to it changes the
     * server, while setStoredProcesses swaps in another list.
     */
    protected ReferenceList<ContentObject> storedProcesses = new ReferenceList<ContentObject>();
    protected boolean useServerAccessSecurity;
    /**
     * Null until set; the value is kept as text and never checked against any list of encodings
     * here.
     */
    protected String outputEncoding;
    /**
     * This and the long fields below default to 0 and accept any value, negatives included, since
     * nothing here checks them.
     */
    protected long contextCost;
    protected long closeTimeout;
    protected long executeTimeout;
    protected long sessionCost;
    protected long sessionDefaultTimeout;
    /**
     * Nothing ties this to sessionDefaultTimeout; a default above the maximum is stored as given.
     */
    protected long sessionMaximumTimeout;
    /**
     * The four program fields are plain strings, null until set; nothing in this class runs or
     * resolves them.
     */
    protected String sessionInitializationProgram;
    protected String sessionTerminationProgram;
    protected String requestInitializationProgram;
    protected String requestTerminationProgram;
    /**
     * Same name and type as in LogicalPooledWorkspaceServer, but declared separately here, since
     * LogicalServer holds no such field.
     */
    protected String balancingAlgorithm;
    protected long availabilityTimeout;
    protected long refreshRate;
    protected long costPerClient;

    public Reference<ContentObject> getLogicalServerCredentials() {
        return logicalServerCredentials;
    }

    public void setLogicalServerCredentials(Reference<ContentObject> value) {
        this.logicalServerCredentials = value;
    }

    public ReferenceList<ContentObject> getStoredProcesses() {
        return storedProcesses;
    }

    public boolean isUseServerAccessSecurity() {
        return useServerAccessSecurity;
    }

    public void setUseServerAccessSecurity(boolean value) {
        this.useServerAccessSecurity = value;
    }

    public String getOutputEncoding() {
        return outputEncoding;
    }

    public void setOutputEncoding(String value) {
        this.outputEncoding = value;
    }

    public long getContextCost() {
        return contextCost;
    }

    public void setContextCost(long value) {
        this.contextCost = value;
    }

    public long getCloseTimeout() {
        return closeTimeout;
    }

    public void setCloseTimeout(long value) {
        this.closeTimeout = value;
    }

    public long getExecuteTimeout() {
        return executeTimeout;
    }

    public void setExecuteTimeout(long value) {
        this.executeTimeout = value;
    }

    public long getSessionCost() {
        return sessionCost;
    }

    public void setSessionCost(long value) {
        this.sessionCost = value;
    }

    public long getSessionDefaultTimeout() {
        return sessionDefaultTimeout;
    }

    public void setSessionDefaultTimeout(long value) {
        this.sessionDefaultTimeout = value;
    }

    public long getSessionMaximumTimeout() {
        return sessionMaximumTimeout;
    }

    public void setSessionMaximumTimeout(long value) {
        this.sessionMaximumTimeout = value;
    }

    public String getSessionInitializationProgram() {
        return sessionInitializationProgram;
    }

    public void setSessionInitializationProgram(String value) {
        this.sessionInitializationProgram = value;
    }

    public String getSessionTerminationProgram() {
        return sessionTerminationProgram;
    }

    public void setSessionTerminationProgram(String value) {
        this.sessionTerminationProgram = value;
    }

    public String getRequestInitializationProgram() {
        return requestInitializationProgram;
    }

    public void setRequestInitializationProgram(String value) {
        this.requestInitializationProgram = value;
    }

    public String getRequestTerminationProgram() {
        return requestTerminationProgram;
    }

    public void setRequestTerminationProgram(String value) {
        this.requestTerminationProgram = value;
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

    public long getRefreshRate() {
        return refreshRate;
    }

    public void setRefreshRate(long value) {
        this.refreshRate = value;
    }

    public long getCostPerClient() {
        return costPerClient;
    }

    public void setCostPerClient(long value) {
        this.costPerClient = value;
    }

    /**
     * Stores the list as given, replacing the initial empty instance; passing null makes
     * getStoredProcesses return null.
     */
    public void setStoredProcesses(ReferenceList<ContentObject> storedProcesses) {
        this.storedProcesses = storedProcesses;
    }

}
