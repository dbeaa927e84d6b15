package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.services.connection.HostPortPair;
import com.ralnoro.services.connection.HostPortSet;

import java.io.Serializable;

/**
 * The details of a metadata server cluster.
 * 
 * 
 */
public class ClusterDetails implements Serializable {

    /**
     * Kept at 1. Serializing an instance whose node fields are set requires the HostPortSet and
     * HostPortPair objects to be serializable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Defaults to true, so a freshly built instance reports quorum before any state is supplied.
     */
    boolean hasQuorum = true;
    /**
     * The fields are package-private, so other classes in this package can read and write them
     * without going through the setters.
     */
    String clusterState = null;
    /**
     * The counts start at 0 and are never checked against each other or against the sizes of the
     * node sets.
     */
    int definedNodesCount = 0;
    int currentNodesCount = 0;
    /**
     * All node fields stay null until set, so callers must check for null before use.
     */
    HostPortSet activeNodes = null;
    HostPortSet definedNodes = null;
    HostPortPair masterNode = null;
    HostPortPair firstNode = null;
    HostPortSet offlineNodes = null;

    /**
     * Leaves every field at its declared default.
     */
    public ClusterDetails() {
        
    }
    
    public boolean hasQuorum() {
        return this.hasQuorum;
    }

    /**
     * Generally used by the framework or by unit tests to set the states
     * associated with this instance
     *
     * @param hasQuorum
     */
    @SASScope
    public void setHasQuorum(boolean hasQuorum) {
        this.hasQuorum = hasQuorum;
    }

    /**
     * Gets the cluster state. 
     *
     * @return The cluster state
     */
    public String getClusterState() {
        return this.clusterState;
    }

    /**
     * Generally used by the framework or by unit tests to set the states
     * associated with this instance
     *
     * @param clusterState The cluster state
     */
    @SASScope
    public void setClusterState(String clusterState) {
        this.clusterState = clusterState;
    }

    /**
     * Gets the server count that has been configured
     *
     * @return The number of nodes that make up the cluster
     */
    public int getDefinedNodesCount() {
        return this.definedNodesCount;
    }

    /**
     * Generally used by the framework or by unit tests to set the definedNodesCount
     * associated with this instance.
     *
     * @param definedNodesCount
     */
    @SASScope
    public void setDefinedNodesCount(int definedNodesCount) {
        // No check is made that the value is non-negative or that it matches definedNodes.
        this.definedNodesCount = definedNodesCount;
    }

    /**
     * Gets the current participating nodes count.
     * 
     * @return The current count of participating nodes
     */
    public int getCurrentNodesCount() {
        return this.currentNodesCount;
    }

    /**
     * Generally used by the framework or by unit tests to set the currentNodesCount
     * associated with this instance.
     * 
     * @param currentNodesCount
     */
    @SASScope
    public void setCurrentNodesCount(int currentNodesCount) {
        // Not validated against definedNodesCount or against activeNodes.
        this.currentNodesCount = currentNodesCount;
    }

    /**
     * Gets the active nodes metadata server is running on in the cluster
     * 
     * @return HostPortSet The HostPortSet instance containing list of active cluster nodes
     */
    public HostPortSet getActiveClusterNodes() {
        return this.activeNodes;
    }

    /**
     * Generally used by the framework or by unit tests to set the activeNodes
     * associated with this instance.
     * 
     * @param activeNodes
     */
    @SASScope
    public void setActiveClusterNodes(HostPortSet activeNodes) {
        // Stored by reference rather than copied.
        this.activeNodes = activeNodes;
    }

    /**
     * Gets the defined nodes metadata server is running on in the cluster
     * 
     * @return HostPortSet The HostPortSet instance containing list of defined cluster nodes
     */
    public HostPortSet getDefinedClusterNodes() {
        return this.definedNodes;
    }

    /**
     * Generally used by the framework or by unit tests to set the definedNodes
     * associated with this instance.
     * 
     * @param definedNodes
     */
    @SASScope
    public void setDefinedClusterNodes(HostPortSet definedNodes) {
        this.definedNodes = definedNodes;
    }

    /**
     * Gets the master node metadata server is running on.
     * 
     * @return The master node of the cluster
     */
    public HostPortPair getMasterNode() {
        return this.masterNode;
    }

    /**
     * Generally used by the framework or by unit tests to set a master node
     * associated with this instance.
     * 
     * @param masterNode
     */
    @SASScope
    public void setMasterNode(HostPortPair masterNode) {
        // Independent of the node sets: the master node need not appear in activeNodes or
        // definedNodes unless the caller ensures it.
        this.masterNode = masterNode;
    }

    /**
     * Gets the first node in the defined cluster nodes list metadata server is running
     * 
     * @return HostPortPair HostPortPair instance containing hostname, port information
     */
    public HostPortPair getFirstNode() {
        return this.firstNode;
    }

    /**
     * Generally used by the framework or by unit tests to set the firstNode
     * associated with this instance.
     * 
     * @param firstNode The hostname and port.
     */
    @SASScope
    public void setFirstNode(HostPortPair firstNode) {
        // Setting definedNodes does not update this field. The two are kept in step only by
        // whoever fills them in.
        this.firstNode = firstNode;
    }

    /**
     * Gets the offline nodes metadata server is running on in the cluster
     * 
     * @return HostPortSet The HostPortSet instance containing list of offline cluster nodes
     */
    public HostPortSet getOfflineClusterNodes() {
        return this.offlineNodes;
    }

    /**
     * Generally used by the framework or by unit tests to set the offlineNodes
     * associated with this instance.
     * 
     * @param offlineNodes The list of  offline cluster HostPortPair instances.
     */
    @SASScope
    public void setOfflineClusterNodes(HostPortSet offlineNodes) {
        this.offlineNodes = offlineNodes;
    }

}
