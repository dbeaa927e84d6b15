/*
 * Collects named nodes with dependency links and reduces them, one merge at a time, to a single
 * nested node built from Serial and Parallel groups. Callers add nodes with addNode, link them
 * through the returned nodes' add methods, then call reduce or isValid. reduce first fills in
 * whichever link direction the list type marks as not supplied, then repeatedly merges one pair of
 * nodes into a new group node and rewires that pair's neighbours, until no pair merges. The graph
 * counts as valid when exactly one node remains; the counters feed only dumpContents.
 */
package com.ralnoro.svcs.dm.shared.orchestration;

import java.util.ArrayList;
import java.util.List;

public class GraphNodeList implements IGraphNodeList
{
    /**
     * IDs start at 0 and are unique only within this list; group nodes created during reduction
     * draw from the same sequence as added nodes.
     */
    private int _generatedID             = 0;
    private List<GraphNode> _graphNodes;
    private GraphNodeListType     _graphNodeListType;
    private boolean _stopOnError;
    /**
     * Diagnostic counters, printed only by dumpContents.
     */
    private int     _cntrCombineSerial = 0;
    private int     _cntrIsSameList    = 0;
    private int     _cntrReplacePred   = 0;
    private int     _cntrReplaceSucc   = 0;
    
    // package level constructor
    GraphNodeList(GraphNodeListType listType, boolean stopOnError)
    {
        _graphNodes = new ArrayList<GraphNode>();
        _graphNodeListType = listType;
        _stopOnError = stopOnError;
    }
    
    @Override
    public GraphNode addNode(String nodeName, Object nodePayload)
    {
        return addNode(nodeName, _stopOnError, nodePayload);
    }
    
    @Override
    public GraphNode addNode(String nodeName, boolean stopOnError, Object nodePayload)
    {
        // New nodes are always Single and have no links yet; the caller must add predecessors or
        // successors before reducing.
        GraphNode node = new GraphNode(generateID(), nodeName, stopOnError, nodePayload, GraphNodeType.Single);
        _graphNodes.add(node);
        return node;
    }

    @Override
    public List<IGraphNode> getNodes()
    {
        ArrayList<IGraphNode> retval = new ArrayList<IGraphNode>(_graphNodes.size());
        for (GraphNode node : _graphNodes)
        {
            retval.add(node);
        }
         
        return retval; 
    }

    @Override
    public GraphNodeListType getListType()
    {
        return _graphNodeListType;
    }

    @Override
    public boolean isValid()
    {
        // reduce the graph to a single node
        reduce();
        
        // reduce changes the list in place, so getNodes afterwards returns the reduced nodes. An
        // empty list gives false, and so does a graph no pair of which can merge: with C after A
        // and B, and D after B only, four nodes remain.
        return (_graphNodes.size() == 1);
    }
    
    @Override
    public void reduce() 
    {
        boolean done = false;

        // For PredecessorsAndSuccessorsProvided neither direction is rebuilt, so the caller must
        // have set both directions consistently.
        if (_graphNodeListType == GraphNodeListType.PredecessorsProvided)
        {
            buildSuccessors();
        }
        else if (_graphNodeListType == GraphNodeListType.SuccessorsProvided)
        {
            buildPredecessors();
        }
        
        // walk the list and attempt to combine graph nodes into groups that 
        //    represent their serial or parallel relationship in the graph
        while (! done)
        {
            // walkList returns false after each merge and true once a whole pass merges nothing.
            // Example with B and C each given A as predecessor: B and C share predecessor A and
            // have no successors, so they merge into a Parallel node; A then has that node as its
            // sole successor, so the two merge in series, printing (SERIAL [A] (PARALLEL [B] [C] )
            // ).
            done = walkList();
        } 
    }
    
    private void buildPredecessors()
    {
        for (GraphNode nodeA : _graphNodes)
        {
            // Rebuilds every node's predecessors as the nodes of this list that name it as a
            // successor, comparing each pair, so the cost grows with the square of the node count.
            nodeA.clearPredecessors();
            for (GraphNode nodeB : _graphNodes)
            {
                if (! nodeA.equals(nodeB))
                {
                    if (nodeB.hasSuccessor(nodeA))
                    {
                        nodeA.addPredecessor(nodeB);
                    }
                }
            }
        }
    }

    private void buildSuccessors()
    {
        // Mirror of buildPredecessors: successors are rebuilt from the predecessor lists.
        for (GraphNode nodeA : _graphNodes)
        {
            nodeA.clearSuccessors();
            for (GraphNode nodeB : _graphNodes)
            {
                if (! nodeA.equals(nodeB))
                {
                    if (nodeB.hasPredecessor(nodeA))
                    {
                        nodeA.addSuccessor(nodeB);
                    }
                }
            }
        }
    }
    
    /**
     * Post-increment, so the first ID handed out is 0; synchronized so that concurrent callers
     * never receive the same ID.
     */
    private synchronized int generateID()
    {
        return _generatedID++;
    }
    
    private boolean walkList()
    {
        // The size is read once, which is why the loops must return right after a merge: combine
        // removes two nodes and appends one, so continuing would use stale indices.
        int listSize = _graphNodes.size();
        if (listSize > 1)
        {
            for (int i = 0; i < listSize; i++)
            {
                GraphNode nodeA = _graphNodes.get(i);
                for (int j = i + 1; j < listSize; j++)
                {
                    GraphNode nodeB = _graphNodes.get(j);
                    if (combine(nodeA,nodeB) != null)
                    {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Tries A before B in series, then B before A in series, then A and B in parallel; on success
     * both nodes are replaced in the list by the new group, appended at the end, and the group is
     * returned, otherwise null.
     */
    private synchronized GraphNode combine(GraphNode nodeA, GraphNode nodeB)
    {
        GraphNode retval = null;
        
        // compare:
        //    serial relationship between nodes?
        //    shared predecessors?
        //    shared successors?
        
        List<GraphNode> aPredecessors = nodeA.getPredecessorNodes();
        List<GraphNode> bPredecessors = nodeB.getPredecessorNodes();
        
        List<GraphNode> aSuccessors = nodeA.getSuccessorNodes();
        List<GraphNode> bSuccessors = nodeB.getSuccessorNodes();

        retval = combineSerial(nodeA,nodeB,
                               aPredecessors, aSuccessors,
                               bPredecessors, bSuccessors);
        // The serial test is directional, so it is tried both ways round.
        if (retval == null)
        {
            retval = combineSerial(nodeB,nodeA,
                                   bPredecessors, bSuccessors,
                                   aPredecessors, aSuccessors);
        }

        if (retval == null)
        {
            // if predecessors and successors are the same, then 
            // these two nodes can be run in parallel...
            if ((isSameList(aPredecessors,bPredecessors)) &&
                (isSameList(aSuccessors,bSuccessors)))
            {
                // Parallel groups are not flattened, unlike serial ones: with three unlinked nodes
                // A, B and C, A and B merge first and the result then merges with C, printing
                // (PARALLEL [C] (PARALLEL [A] [B] ) ).
                retval = new GraphNode(generateID(), "generatedParallel", _stopOnError, null, GraphNodeType.Parallel);
                retval.addElement(nodeA);
                retval.addElement(nodeB);

                // fix:
                //   predecessors- replace on successors with new substitute node
                //                  in parallel
                //   successors-   replace on predecessors with new substitute node
                //                   in parallel
                retval.addPredecessorNodes(aPredecessors);
                retval.addSuccessorNodes(aSuccessors);

                // Both nodes have the same neighbours, so A's lists stand for both; each neighbour
                // drops A and B and gains the group once.
                for (GraphNode updateNode : aSuccessors)
                {
                    ArrayList<GraphNode> oldNodes = new ArrayList<GraphNode>();
                    oldNodes.add(nodeA);
                    oldNodes.add(nodeB);
                    updateNode.replacePredecessors(oldNodes,retval);
                    _cntrReplacePred++;
                }

                for (GraphNode updateNode : aPredecessors)
                {
                    ArrayList<GraphNode> oldNodes = new ArrayList<GraphNode>();
                    oldNodes.add(nodeA);
                    oldNodes.add(nodeB);
                    updateNode.replaceSuccessors(oldNodes,retval);
                    _cntrReplaceSucc++;
                }

            }
        }
        
        if (retval != null)
        {
            // remove matches by ID through equals.
            _graphNodes.remove(nodeA);
            _graphNodes.remove(nodeB);
            _graphNodes.add(retval);
        }
        
        return retval;
    }
    
    private synchronized GraphNode combineSerial(GraphNode leftNode, GraphNode rightNode,
                                    List<GraphNode> leftPredecessors, List<GraphNode> leftSuccessors,
                                    List<GraphNode> rightPredecessors, List<GraphNode> rightSuccessors)
    {
        GraphNode retval = null;
        
        // Left merges in series only when it is the sole predecessor of right and right is the
        // sole successor of left, so a branch or a join on that edge blocks the merge.
        if (leftSuccessors.size() == 1 &&
            rightPredecessors.size() == 1) 
        {
            if ((leftSuccessors.get(0).equals(rightNode)) &&
                (rightPredecessors.get(0).equals(leftNode)))
            {                
                retval = new GraphNode(generateID(), "generatedSerial", _stopOnError, null, GraphNodeType.Serial); 
    
                // add elements to serial node
                if (leftNode.getNodeType() == GraphNodeType.Serial)
                {
                    for (GraphNode childNode : leftNode.getElementNodes())
                    {
                        retval.addElement(childNode);
                    }
                }
                else
                {
                    retval.addElement(leftNode);
                }
                if (rightNode.getNodeType() == GraphNodeType.Serial)
                {
                    for (GraphNode childNode : rightNode.getElementNodes())
                    {
                        retval.addElement(childNode);
                    }
                }
                else
                {
                    retval.addElement(rightNode);
                }
                
                // fix:
                //   predecessors on leftNode
                //   successors on rightNode
                //   replace node in predecessors' of rightNode with new substitute node in serial
                //   replace node in successors' of leftNode with new substitute node in serial
                retval.addPredecessorNodes(leftPredecessors);
                retval.addSuccessorNodes(rightSuccessors);
                
                // Neighbours outside the pair are rewired so the new node takes right's place as
                // their predecessor and left's place as their successor; the links between left
                // and right leave the graph with those two nodes.
                for (GraphNode updateNode : rightSuccessors)
                {
                    ArrayList<GraphNode> oldNodes = new ArrayList<GraphNode>();
                    oldNodes.add(rightNode);
                    updateNode.replacePredecessors(oldNodes,retval);
                    _cntrReplacePred++;
                }

                for (GraphNode updateNode : leftPredecessors)
                {
                    ArrayList<GraphNode> oldNodes = new ArrayList<GraphNode>();
                    oldNodes.add(leftNode);
                    updateNode.replaceSuccessors(oldNodes,retval);
                    _cntrReplaceSucc++;
                }
            }
        }
        
        // Counted on every call, whether or not a merge happened.
        _cntrCombineSerial++;

        return retval;
    }
    
    private boolean isSameList(List<GraphNode> listA, List<GraphNode> listB)
    {
        // Order is ignored: the lists match when their sizes are equal and every element of listA
        // is found in listB by ID; two empty lists match.
        boolean retval = true;
        
        if (listA.size() == listB.size())
        {
            for (IGraphNode node : listA)
            {
                _cntrIsSameList++;
                if (!listB.contains(node))
                {
                    retval = false;
                    break;
                }
            }
        }
        else
        {
            retval = false;
        }
        
        return retval;
    }

    /**
     * Prints list of nodes to showcase relationship between nodes
     */
    public void dumpContents()
    {
        // Prints the current nodes to standard output, fully nested if the list has been reduced,
        // followed by the counters.
        for (IGraphNode node : _graphNodes)
        {
            System.out.println(node.toString());
        }
        System.out.println("COUNTERS");
        System.out.println("--------");
        System.out.println("Combine Serial: " + _cntrCombineSerial);
        System.out.println("Is Same List  : " + _cntrIsSameList);
        System.out.println("Replace Preds : " + _cntrReplacePred);
        System.out.println("Replace Succs : " + _cntrReplaceSucc);
        System.out.println("");
    }
   
}
