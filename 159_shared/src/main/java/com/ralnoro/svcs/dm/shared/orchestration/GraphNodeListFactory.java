package com.ralnoro.svcs.dm.shared.orchestration;

/**
 * The only way to create a GraphNodeList outside this package, since its constructor is
 * package-private. Each list starts empty with ids from 0.
 */
public class GraphNodeListFactory
{
    /**
     * Creates an empty list of IGraphNode objects that define the linkages to their
     *   predecessors and successors.
     * @param listType Type of data provided in the lists (i.e. predecessors, successors)
     * @param stopOnErrorForListNodes Configuration setting for IGraphNodeList indicating whether the graph
     *   will stop and exit if an error occurs (before or after the node is executed).
     * @return A construct to hold the IGraphNodes.
     */
    public static IGraphNodeList createList(GraphNodeListType  listType, boolean stopOnErrorForListNodes)
    {
        return new GraphNodeList(listType, stopOnErrorForListNodes);
    }
}
