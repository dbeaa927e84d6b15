package com.ralnoro.svcs.dm.shared.orchestration;

import java.util.List;

/**
 * Use in this order: add every node, link each one as the list type says, then call reduce or
 * isValid. Reduction replaces nodes in place, so getNodes afterwards returns group nodes rather
 * than the originals. isValid is true only when exactly one node remains, so an empty list is
 * invalid and a single unlinked node is valid.
 */
public interface IGraphNodeList 
{
    /**
     * Adds a graph node to the list, but does not establish its relationship
     * with other nodes yet.  Value of "stop on error" parameter
     * is defaulted from the list().
     * @param nodeName Name of the graph node to be added.
     * @param nodePayload Object representing data associated with the graph node.
     * @return Reference to node that was added to list.
     */
    IGraphNode addNode(String nodeName, Object nodePayload);
    
    /**
     * Adds a graph node to the list, but does not establish its relationship
     * with other nodes yet.
     * @param nodeName Name of the graph node to be added.
     * @param stopOnError Indicates how the graph execution process will behave on an error.
     * @param nodePayload Object representing data associated with the graph node.
     * @return Reference to node that was added to list.
     */    
    IGraphNode addNode(String nodeName, boolean stopOnError, Object nodePayload);
    
    /**
     * Gets the list of nodes.
     * @return List of nodes in the list.  List may be either a totally reduced
     *   form of the graph (single top node), a reduced form (that has not become
     *   a single top node yet) or an unreduced list of all of the nodes.
     */    
    List<IGraphNode> getNodes(); 
    
    /**
     * Indicates what type of data is provided in the list: predecessors, successors
     *   or predecessors and successors.  This value is established when the list
     *   is established.
     * @return Type corresponding with the type of data provided in the object.
     */
    GraphNodeListType getListType();

    /**
     * Constructs a graph using the list of graph nodes and indicates whether the
     *   data represents a valid graph.  When reduce() is invoked, this method will
     *   ensure that the list is valid.  Note that even if you haven't invoked 
     *   reduce(), it will automatically be invoked as a part of this method's 
     *   processing.
     * @return True if the list is valid and false if it is not.
     */
    boolean isValid();
    
    /**
     * Tries to reduce the set of nodes into a single graph node that exists as 
     *  the top of the graph.  Method is to be called after nodes are added to
     *  the list.
     */
    void reduce();
}
