package com.ralnoro.svcs.metadata.mgmt.client;

import java.util.List;

/**
 * Provides operations to configure a metadata server
 * 
 */
public interface MetadataConfigurationService {


    /**
     * Returns the defined server nodes and their configurations.
     * 
     * @return The list of server nodes and their configurations.
     */
    List<ServerNode> getServerNodes();

    
    /**
     * Updates the physical location and running status of the identified node.
     * 
     * @param node The identified server node. The HostPortPair must be set.
     * @return The identified server node with updated status.
     */
    ServerNode updateServerNodeStatus(ServerNode node);

    
    /**
     * The operation is used to add a node to a compute environment. 
     * 
     * @param node The node to be added.
     * @return The added node.
     */
    ServerNode addServerNode(ServerNode node);
    
    
    /**
     * The operation is used to add a node to a compute environment. 
     * 
     * @param node The node to be added.
     * @param targetNode The node that the new node is to be added before. If
     * null, the new node is appended.
     * 
     * @return The added node.
     */
    ServerNode addServerNode(ServerNode node, ServerNode targetNode);
    
    
    /**
     * The operation is used to move a node within a compute environment. 
     * 
     * @param node The node to be moved.
     * @param targetNode The node that the node to be moved is to be added 
     * before. If null, the node to be moved is appended.
     * 
     * @return The moved node.
     */
    ServerNode moveServerNode(ServerNode node, ServerNode targetNode);

    
    /**
     * Removes the parameter node from the set of defined nodes.
     * 
     * @param node The identified node.
     */
    void removeServerNode(ServerNode node);

    
    /**
     * Request that the node has been configured by the SAS Foundation Control Dispatcher.
     * This works both within the Control Dispatcher as well as an initiation operation 
     * by the metadata server.
     * 
     * Typically will result in the enablement of all relative services on the node.
     * 
     * @param node The configured server node.
     */
    ConfigureResult configureServerNode(ServerNode node);
    
    /**
     * Request that the identified node has been unconfigured by the SAS Foundation Control Dispatcher.
     * 
     * Typically will result in the disablement of all relative services on the node. This
     * may adjust the active server set.
     * 
     * @param node The configured server node.
     */
    ConfigureResult unconfigureServerNode(ServerNode node);

    
    /**
     * Starts the parameter node.
     * 
     * @param node The node to be started.
     * @return The started node.
     */
    ServerNode startServerNode(ServerNode node);
    
    /**
     * Stops the parameter node.
     * 
     * @param node The identified node.
     * @return The stopped node.
     */
    ServerNode stopServerNode(ServerNode node);
    

    
}
