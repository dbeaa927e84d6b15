package com.ralnoro.svcs.dm.shared.orchestration;

import java.util.Collection;
import java.util.List;

/**
 * A node in a dependency graph, identified by its id alone. Adding a neighbour records the link on
 * this node only: addPredecessor(B) on A does not make A a successor of B. The list type tells
 * reduction which direction to rebuild. The get methods of GraphNode return copies, so editing
 * them has no effect on the node. Reduction edits the node's live lists directly and replaces
 * merged neighbours with a group node.
 */
public interface IGraphNode 
{
    /**
     * Gets the ID number of this graph node.
     * @return Graph Node ID number.
     */
    int getId();
    
    /**
     * Returns configurable setting pertaining to how this node will react to an error.
     * If true, then the graph will stop and exit for any error that occurs when processing 
     * this node.
     * @return Flag indicating stop-on-error policy.
     */
    boolean getStopOnError();
    
    /**
     * Returns object which holds the payload associated with this graph node.  
     *   Note that if this graph node represents either a serial or parallel set 
     *   of graph nodes, then the underlying payload will be null.
     * @return Payload associated with graph node.
     */
    Object  getObject();
    
    /**
     * Gets the type of graph node.
     * @return GraphNodeType indicating whether node is single, serial or parallel.
     */
    GraphNodeType  getNodeType();
    
    /**
     * Returns the name associated with the node.  This will typically be the
     *   URI value for the job execution node or the sequential number a node
     *   in a chain.
     * @return Name of graph node.
     */
    String getName();
    
    /**
     * Gets the list of predecessor nodes.
     * @return List of predecessor nodes.
     */
    List<IGraphNode> getPredecessors();
    
    /**
     * Gets the list of successor nodes.
     * @return List of successor nodes.
     */    
    List<IGraphNode> getSuccessors();
    
    /**
     * Returns list of graph nodes that are part of a serial or parallel graph.
     * @return List of graph nodes if this node represents a serial or parallel node.
     */    
    List<IGraphNode> getElements();
    
    /**
     * Adds predecessor to graph node.
     * @param node Node to add to list of predecessors.
     */
    void addPredecessor(IGraphNode node);
    
    /**
     * Adds predecessor to graph node.
     * @param nodes List of nodes to add to list of predecessors.
     */    
    void addPredecessors(Collection<IGraphNode> nodes);
    
    /**
     * Adds successor to graph node.
     * @param node Node to add to list of successors.
     */    
    void addSuccessor(IGraphNode node);
    
    /**
     * Adds successors to graph node.
     * @param nodes Collection of nodes to add to list of successors.
     */        
    void addSuccessors(Collection<IGraphNode> nodes);

    /**
     * Overrides equals() method to provide "equality" definition for nodes.
     *   Nodes are "equal" if the ID fields match.  The ID field is assigned
     *   when a node is created and must be unique, much like serial number of
     *   an object.
     * @param obj Object to be compared for equality against this graph node.
     * @return Indication on whether two nodes are considered equal.
     */
    @Override
    boolean equals(Object obj);

    /**
     * Overrides toString() method to display the node in proper 
     *   graph form.  Nodes that represent serial or parallel groups 
     *   will show their contents in nested form to represent their
     *   graph relationships.
     * @return String with value of node's contents
     */
    @Override
    String toString();
}
