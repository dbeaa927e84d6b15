package com.ralnoro.svcs.common.query.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class QueryExecutionWrapperDto extends ExecutionWrapperDto
{

    private static final long serialVersionUID = 1L;
    //
    // Fields
    //

    /**
     * This is the query text to execute
     */
    private String queryText;

    /**
     * the amount of time to wait for a connection after request to login
     */
    private long loginTimeout = 0;

    /**
     * the amount of time to wait for a response to request.
     */
    private long submitTimeout = 0;
    
    /**
     * interval between client heartbeat pings to the server
     */
    private long heartbeatInterval = 0;

    /**
     * duration between status check with server
     */
    private long serverPollingInterval = 0;

    /**
     * name of table to store query output. 
     */
    private String outputTableName = null;

    /**
     * query used to save output.
     */
    private String outputTableQuery = null;

    /**
     * should a status check be done on explicitPassThru connection.
     */
    private boolean doEPPingStatusCheck = false;

    
    
    
    /**
     * JAXB and Jackson both create instances through this no-argument constructor before calling
     * the setters, so it must remain argument-free.
     */
    public QueryExecutionWrapperDto()
    {
        super();
    }
    
    //
    // Getters/Setters
    //


    /**
     * @return the queryText
     */

    public String getQueryText()
    {
        return queryText;
    }

    /**
     * @param queryText the queryText to set
     */
    public void setQueryText(String queryText)
    {
        this.queryText = queryText;
    }

    /**
     * @return the loginTimeout
     */

    public long getLoginTimeout()
    {
        // All four timing values default to 0 when the request omits them; no unit or range check
        // is applied here, so negative values are stored as given.
        return loginTimeout;
    }

    /**
     * @param loginTimeout the loginTimeout to set
     */
    public void setLoginTimeout(long loginTimeout)
    {
        this.loginTimeout = loginTimeout;
    }

    /**
     * @return the submitTimeout
     */

    public long getSubmitTimeout()
    {
        return submitTimeout;
    }

    /**
     * @param submitTimeout the submitTimeout to set
     */
    public void setSubmitTimeout(long submitTimeout)
    {
        this.submitTimeout = submitTimeout;
    }

    /**
     * @return the heartbeatInterval
     */

    public long getHeartbeatInterval()
    {
        return heartbeatInterval;
    }

    /**
     * @param heartbeatInterval the heartbeatInterval to set
     */
    public void setHeartbeatInterval(long heartbeatInterval)
    {
        this.heartbeatInterval = heartbeatInterval;
    }

    /**
     * @return the serverPollingInterval
     */

    public long getServerPollingInterval()
    {
        return serverPollingInterval;
    }

    /**
     * @param serverPollingInterval the serverPollingInterval to set
     */
    public void setServerPollingInterval(long serverPollingInterval)
    {
        this.serverPollingInterval = serverPollingInterval;
    }

    /**
     * @return the outputTableName
     */

    public String getOutputTableName()
    {
        // Null unless set; this class does not tie outputTableName to outputTableQuery, so either
        // may be present without the other.
        return outputTableName;
    }

    /**
     * @param outputTableName the outputTableName to set
     */
    public void setOutputTableName(String outputTableName)
    {
        this.outputTableName = outputTableName;
    }

    /**
     * @return the outputTableQuery
     */

    public String getOutputTableQuery()
    {
        return outputTableQuery;
    }

    /**
     * @param outputTableQuery the outputTableQuery to set
     */
    public void setOutputTableQuery(String outputTableQuery)
    {
        this.outputTableQuery = outputTableQuery;
    }

    /**
     * @return the doEPPingStatusCheck
     */

    public boolean isDoEPPingStatusCheck()
    {
        // False by default; a request must send true to ask for the status check on the
        // explicitPassThru connection.
        return doEPPingStatusCheck;
    }

    /**
     * @param doEPPingStatusCheck the doEPPingStatusCheck to set
     */
    public void setDoEPPingStatusCheck(boolean doEPPingStatusCheck)
    {
        this.doEPPingStatusCheck = doEPPingStatusCheck;
    }
}
