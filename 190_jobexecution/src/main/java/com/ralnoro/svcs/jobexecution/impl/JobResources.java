package com.ralnoro.svcs.jobexecution.impl;

import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.DropBox;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.DropBoxItem;
import com.ralnoro.svcs.jobexecution.SubmittedJobInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the connections one submitted job acquires, keyed by logical server, plus at most one
 * connection taken from the drop box. Whether these are closed depends on the job's keep-alive and
 * connection-reuse flags.
 */
public class JobResources
{
    //---------------------------------------------------------------------------------------------
    // Member Variables    
    //---------------------------------------------------------------------------------------------
    //The submitted job.
    SubmittedJobInterface _submittedJob;
    
    //A helper used to establish a local security context in which service objects can 
    //be created. this is only useful when impersonation is used to establish a local
    //security context.
    SecurityContextHelper _securityContextHelper;
    
    //There is at most one drop box connection per job.
    ConnectionInterface _dropBoxConnection;
    
    //There can be one connection per logical server.
    Map<LogicalServerInterface, ConnectionInterface> _connections;
    
    //---------------------------------------------------------------------------------------------
    /**
     * Creates an instance of this class.
     */
    //---------------------------------------------------------------------------------------------
    public JobResources(
        SubmittedJobInterface submittedJob)
    {
        //----
        // Initialize member variables.
        //----
        _connections = new HashMap<LogicalServerInterface, ConnectionInterface>();
        _submittedJob = submittedJob;
        // The helper is read from the job once, here. getSessionCtx always asks this same helper
        // for its local session context.
        _securityContextHelper = submittedJob.getSecurityContextHelper();
    }
    
    //---------------------------------------------------------------------------------------------
    /**
     * Returns that session context associated with the job in which objects and services
     * that use user impersonation can be created.
     * 
     * @return A session context.
     */
    //---------------------------------------------------------------------------------------------
    public SessionContextInterface getSessionCtx()
    {
        return(_securityContextHelper.getLocalSessionContext());
    }
    
    //---------------------------------------------------------------------------------------------
    /**
     * Sets a connection that can potentially be used by multiple tasks.
     * 
     * @param connection
     */
    //---------------------------------------------------------------------------------------------
    public void setConnection(
        LogicalServerInterface ls,
        ConnectionInterface connection)
    {
        // A second connection for the same logical server replaces the first in the map, and the
        // first is not closed.
        _connections.put(ls, connection);
    }
    
    //---------------------------------------------------------------------------------------------
    /**
     * Gets a connection that can potentially be used by multiple tasks.
     * 
     * @return A connection.
     */
    //---------------------------------------------------------------------------------------------
    public Object getConnection(
        LogicalServerInterface logicalServer)
    {
        // Returns null when no connection has been stored for this logical server.
        return(_connections.get(logicalServer));
    }
    
    //---------------------------------------------------------------------------------------------
    /**
     * Closes the connection associated with the specified logical server unless 
     * requested to keep resources alive for future job submissions or requested to reuse
     * connections among tasks within the job.
     */
    //---------------------------------------------------------------------------------------------
    public void closeConnectionIfNotReusing(
        LogicalServerInterface logicalServer)
    {
        //----
        // Close the connection if the caller has not requested any of the resources to be reused.
        // The client is responsible for closing the connection if it keeps the job alive.
        //----
        if (!_submittedJob.isReusingConnections() &&
            !_submittedJob.isKeepAlive())
        {
            // Removing the entry before closing it means a later releaseResources does not close
            // this connection a second time.
            ConnectionInterface connection = _connections.remove(logicalServer);
            if (null != connection)
            {
                connection.close();
            }
        }
    }
    
    //---------------------------------------------------------------------------------------------
    /**
     * This method is responsible for closing resources associated with the job if keepAlive is
     * false.
     */
    //---------------------------------------------------------------------------------------------
    public void releaseResources()
    {
        //----
        // Close the connections only if the client has not requested us to keep the job alive
        // for another submission.
        //----
        if (!_submittedJob.isKeepAlive())
        {
            //----
            // Close the long-standing connections.
            //----
            for (ConnectionInterface connection : _connections.values())
            {
                // Each connection is closed here but stays in the map until the clear that
                // follows, which runs whether or not keep-alive is set.
                connection.close();
            }
            
            //----
            // Close the drop box connection.
            //----
            if (null != _dropBoxConnection)
            {
                // The field keeps its reference after closing, so a later getDropBoxConnection
                // returns this same object.
                _dropBoxConnection.close();
            }
        }
        
        //----
        // Release all references to connections since they have either been closed 
        // or it is desired that they remain alive. Either way, this job is
        // no longer responsible for enforcing its life cycle.
        //----
        _connections.clear();
    }
    
    //---------------------------------------------------------------------------------------------
    /**
     * Find an execution queue among the execution queues specified that is based on a logical
     * server for which a connection is already held, to determine if it is capable 
     * of sharing already established resources with the task specified.
     * 
     * @execQs
     *   The collection of execution queue from which the task can be matched to via session
     *   sharing
     *   
     * @requiredResources
     *   The resources that are required to be available to run the task on the exec queue specified. 
     *   A non-null return value implies that all of these resources would be available to 
     *   task if it was to run. Resources are specified in terms of the resource names that
     *   are associated with an execution queue. May be null in which case no constraints
     *   on resources are implied.
     * 
     * @return An execution queue that can be used to submit the task on or null if none of the
     *   execution qs can share a session with the task.
     */
    //---------------------------------------------------------------------------------------------
    public ExecQueue findExecQIfSharingConnections(
        List<ExecQueue> execQs,
        List<String> requiredResources)
    {
        //----
        // Determine if there is a similar queue that would allow resource sharing.
        // Only the logical server of the queue is compared; other queue configuration
        // such as environment variables or names is not considered.
        //----
        ExecQueue execQ = null;
        // Without connection reuse, no queue is ever matched and null is returned.
        if (_submittedJob.isReusingConnections())
        {
            for (ExecQueue aExecQ : execQs)
            {
                // Loop through the logical servers we hold connections for to see if any
                // match the logical server of this queue.
                l_checkServers:
                for (LogicalServerInterface logicalServer : _connections.keySet())
                {
                    // Logical servers are compared by reference, so an equal but distinct server
                    // object does not match.
                    if (aExecQ.getConfigEntry().getLogicalServer() == logicalServer)
                    {
                        //----
                        // The queue has the right compute context. Now, ensure that the resource
                        // requirement for the job can be met by this execution queue. If resources
                        // are not required we have a match.
                        //----
                        execQ = aExecQ;
                        // A null list or an empty list accepts the queue on the logical server
                        // match alone.
                        if (null != requiredResources)
                        {
                            //----
                            // Ensure that each required resource is available from this queue. 
                            // If the queue does not have a resource, we eliminate it from 
                            // consideration.
                            //----
                            for (String requiredResource : requiredResources)
                            {
                                if (!execQ.getConfigEntry().getResources().contains(requiredResource))
                                {
                                    execQ = null;
                                    // A missing resource rejects this queue. execQ is reset, and
                                    // the labelled break leaves the server loop, so the outer loop
                                    // goes on to the next queue.
                                    break l_checkServers;
                                }
                            }
                        }
                        // The first matching server decides for this queue, and the remaining held
                        // servers are not examined.
                        break;
                    }
                }
                
                // Stop looking through the queues, we have found one.
                if (null != execQ)
                {
                    // The first queue that passes both checks is returned, so the order of execQs
                    // sets the preference.
                    break;
                }
            }
        }
        return(execQ);
    }
    
    //---------------------------------------------------------------------------------------------
    /**
     * Get the drop box connection (if one is needed).
     * 
     * @returns The item stored in the drop box.
     */
    //---------------------------------------------------------------------------------------------
    public Object getDropBoxConnection()
    {
        //----
        // Return the connection associated with the job if its dropbox key has been
        // specified.
        //----
        if (null == _dropBoxConnection)
        {
            // The connection is resolved lazily and cached. Without a connection key the method
            // returns null.
            String dropBoxKey = _submittedJob.getConnectionKey();
            if (dropBoxKey != null)
            {
                DropBox dropBox = _submittedJob.getDropBox();
                Object dropBoxItem = dropBox.retrieve(dropBoxKey);
                // A missing item also fails the instanceof test, so an unknown key throws rather
                // than returning null.
                if (!(dropBoxItem instanceof DropBoxItem) ||
                    !(((DropBoxItem)dropBoxItem).getItem() instanceof ConnectionInterface))
                {
                    throw(new IllegalArgumentException(
                        "Drop box item was not of the expected type."));
                }
                else
                {
                    _dropBoxConnection = (ConnectionInterface)((DropBoxItem)dropBoxItem).getItem();
                }
            }
        }
        return(_dropBoxConnection);
    }
}
