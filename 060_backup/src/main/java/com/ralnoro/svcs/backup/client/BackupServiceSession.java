/*
 * Tracks one run of a backup service operation: its id, its operation name, its lifecycle state
 * and the BackupServiceResult being filled in. The state starts at NOT_STARTED, and an empty
 * result exists from construction, so exceptions can be added before any setter is called.
 */
package com.ralnoro.svcs.backup.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;
import java.util.Set;

/**
 * This is the object, which keeps the state of a backup service session
 * including the result in it.
 */
public class BackupServiceSession<T>
    implements Serializable
{

    private static final long serialVersionUID = 2165446092030503419L;

    /**
     * No transition rules are attached to these values; setState accepts any of them in any order.
     */
    public enum State
    {
        NOT_STARTED,
        FAILED_TO_START,
        RUNNING,
        ENDED,
        FAILED_TO_END
    }

    private String sessionId;
    private State state = State.NOT_STARTED;
    /**
     * The result is typed to the same T as the session, so getResult().getActualResult() returns T
     * without a cast.
     */
    private BackupServiceResult<T> result = new BackupServiceResult<T>();
    /**
     * This stays null until setActiveNodes is called, because the constructor does not create it.
     */
    private Set<BackupSourceNode> activeNodes;

    private String operationName;

    /**
     * Constructor.
     * 
     * @param sessionId
     * @param operationName
     */
    public BackupServiceSession(String sessionId, String operationName)
    {
        super();
        this.sessionId = sessionId;
        this.operationName = operationName;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    @SASScope
    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public State getState()
    {
        return state;
    }

    @SASScope
    public void setState(State state)
    {
        this.state = state;
    }

    public BackupServiceResult<T> getResult()
    {
        return result;
    }

    @SASScope
    public void setResult(BackupServiceResult<T> result)
    {
        this.result = result;
    }

    public Set<BackupSourceNode> getActiveNodes()
    {
        return activeNodes;
    }

    @SASScope
    public void setActiveNodes(Set<BackupSourceNode> activeNodes)
    {
        this.activeNodes = activeNodes;
    }

    public String getOperationName()
    {
        return operationName;
    }

    @SASScope
    public void setOperationName(String operationName)
    {
        this.operationName = operationName;
    }

    @Override
    public String toString()
    {
        // With sessionId "abc" this returns "abc"; with no id it falls back to Object.toString,
        // which gives the class name and hash.
        String value = null;
        if (sessionId != null)
        {
            value = sessionId;
        }
        return value == null ? super.toString() : value;
    }

}
