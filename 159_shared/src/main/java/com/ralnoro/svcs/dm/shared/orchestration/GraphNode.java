/*
 * Holds one vertex of a dependency graph: an ID, a name, a payload, a stop-on-error flag and a
 * node type, plus lists of predecessor, successor and element nodes. Single nodes carry the
 * caller's payload, while Serial and Parallel nodes group other nodes as their elements, in order.
 * Equality and hash code depend on the ID alone, so every contains and remove on these lists
 * matches nodes by ID. The get*Nodes methods hand out the live lists that GraphNodeList edits in
 * place during reduction, whereas the IGraphNode getters return fresh copies.
 */
package com.ralnoro.svcs.dm.shared.orchestration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GraphNode  implements IGraphNode
{
    private int       _id;
    private boolean   _stopOnError;
    private GraphNodeType _nodeType;
    private String    _name;
    private Object    _object;
    /**
     * After construction these lists are never null; the clear methods swap in a new empty list
     * rather than emptying the old one, so a list fetched earlier through a get*Nodes call keeps
     * its old contents.
     */
    private List<GraphNode> _predecessors;
    private List<GraphNode> _successors;
    /**
     * Filled only for the Serial and Parallel nodes that GraphNodeList builds; toString prints the
     * elements in this order.
     */
    protected List<GraphNode> _elements;
    
    // package level constructor
    GraphNode(int id, String name, boolean stopOnError, Object obj, GraphNodeType nodeType)
    {
        setId(id);
        setName(name);
        setStopOnError(stopOnError);
        setObject(obj);
        setGraphNodeType(nodeType);
        // Starting with fresh empty lists lets the add, has and replace methods run without null
        // checks.
        clearPredecessors();
        clearSuccessors();
        clearElements();
    }
    
    /**
     * Gets the ID number of this graph node.
     * @return Graph Node ID number.
     */
    @Override
    public int getId()
    {
        return _id;
    }

    /**
     * Sets the ID number of this graph node.
     * @param id ID number of graph node.
     */
    private void setId(int id)
    {
        _id = id;
    }

    @Override
    public Object getObject()
    {
        return _object;
    }

    private void setObject(Object obj)
    {
       _object = obj;        
    }

    @Override
    public GraphNodeType getNodeType()
    {
        return _nodeType;
    }
    
    private void setGraphNodeType(GraphNodeType nodeType)
    {
        _nodeType = nodeType;
    }

    /**
     * Gets the name or description of the graph node.
     * @return Name or description of graph node.
     */
    @Override
    public String getName()
    {
        return _name;
    }

    /**
     * Sets the name or description of the graph node.
     * @param name Name or description of graph node.
     */    
    private void setName(String name)
    {
        _name = name;
    }

    @Override
    public boolean getStopOnError()
    {
        return _stopOnError;
    }
    
    private void setStopOnError(boolean stopOnError)
    {
        _stopOnError = stopOnError;
    }
    
    @Override
    public List<IGraphNode> getPredecessors() 
    {
       // Builds a new list, so callers may change it without touching this node's links; the nodes
       // inside are the same objects, not copies.
       ArrayList<IGraphNode> retval = new ArrayList<IGraphNode>(_predecessors.size());
       for (GraphNode node : _predecessors)
       {
           retval.add(node);
       }
        
       return retval; 
    }
    
    private void setPredecessors(List<GraphNode> nodes)
    {
        _predecessors = nodes;
    }
    
    /**
     * Unlike getPredecessors, this returns the live list, which GraphNodeList reads and edits
     * during reduction; changes made through it change this node.
     */
    public List<GraphNode> getPredecessorNodes()
    {
        return _predecessors;
    }
 
    @Override
    public List<IGraphNode> getSuccessors() 
    {
        ArrayList<IGraphNode> retval = new ArrayList<IGraphNode>(_successors.size());
        for (GraphNode node : _successors)
        {
            retval.add(node);
        }
         
        return retval; 
    }
    
    private void setSuccessors(List<GraphNode> nodes)
    {
        _successors = nodes;
    }

    public List<GraphNode> getSuccessorNodes()
    {
        return _successors;
    }
    
    @Override
    public List<IGraphNode> getElements()
    {
        ArrayList<IGraphNode> retval = new ArrayList<IGraphNode>(_elements.size());
        for (GraphNode node : _elements)
        {
            retval.add(node);
        }
        return retval;
    }
    
    private void setElements(List<GraphNode> nodes)
    {
        _elements = nodes;
    }

    public List<GraphNode> getElementNodes()
    {
        return _elements;
    }
  
    @Override
    public void addPredecessor(IGraphNode node)
    {
        // Only GraphNode instances can be stored, since any other IGraphNode implementation fails
        // this cast with a ClassCastException; no duplicate check is made, so adding the same node
        // twice stores it twice.
        _predecessors.add((GraphNode)node);
    }

    @Override
    public void addPredecessors(Collection<IGraphNode> nodes)
    {
        for (IGraphNode node : nodes)
        {
            addPredecessor(node);
        }
    }

    public void addPredecessorNodes(Collection<GraphNode> nodes)
    {
        _predecessors.addAll(nodes);
    }

    @Override
    public void addSuccessor(IGraphNode node)
    {
        _successors.add((GraphNode)node);
    }

    @Override
    public void addSuccessors(Collection<IGraphNode> nodes)
    {
        for (IGraphNode node : nodes)
        {
            addSuccessor(node);
        }
    }

    public void addSuccessorNodes(Collection<GraphNode> nodes)
    {
        _successors.addAll(nodes);
    }

    public void addElement(GraphNode node)
    {
        _elements.add(node);
    }

    public void addElements(List<GraphNode> nodes)
    {
        _elements.addAll(nodes);
    }

    public boolean hasPredecessor(IGraphNode node)
    {
        // contains relies on equals, so a different object with the same ID also counts as a
        // match.
        return _predecessors.contains(node);
    }
    
    public boolean hasSuccessor(IGraphNode node)
    {
        return _successors.contains(node);
    }
    
    public boolean hasElement(IGraphNode node)
    {
        return _elements.contains(node);
    }
    
    public void clearPredecessors()
    {
        // Installs a new empty list instead of clearing the current one.
        setPredecessors(new ArrayList<GraphNode>());
    }

    public void clearSuccessors()
    {
        setSuccessors(new ArrayList<GraphNode>());
    }
    
    public void clearElements()
    {
        setElements(new ArrayList<GraphNode>());
    }
    
    /**
     * Removes one occurrence of each old node, matched by ID, and skips any that are absent, then
     * appends newNode at the end, so the replacement does not keep the old node's position.
     */
    public void replaceSuccessors(List<GraphNode> oldNodes, GraphNode newNode)
    {
        // remove the old ones
        for (IGraphNode oldNode : oldNodes)
        {
            _successors.remove(oldNode);
        }

        // add the new one
        addSuccessor(newNode);
    }
    
    /**
     * Same steps as replaceSuccessors, applied to the predecessor list.
     */
    public void replacePredecessors(List<GraphNode> oldNodes, GraphNode newNode)
    {
        // remove the old ones
        for (IGraphNode oldNode : oldNodes)
        {
            _predecessors.remove(oldNode);
        }

        // add the new one
        addPredecessor(newNode);
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // The hash is 31 + ID, for example ID 5 gives 36; using only the ID keeps it consistent
        // with equals.
        result = prime * result + _id;
        return result;
    }

    @Override
    public boolean equals(Object otherNode)
    {
        if (otherNode == null)
        { 
            return false; 
        }
        
        if (otherNode == this) 
        {
            return true; 
        }
        
        // Only GraphNode objects can be equal; each GraphNodeList starts its IDs at 0, so nodes
        // taken from two different lists can share an ID and compare equal.
        if (! (otherNode instanceof GraphNode))
        {
            return false;
        }
        IGraphNode otherGraphNode = (IGraphNode)otherNode;
        return getId() == otherGraphNode.getId();
       
    }

    @Override
    public String toString()
    {
        String retval = "";
        
        // if not stop-on-failure, mark graph node
        if (! getStopOnError())
        {
            retval += "^";
        }
        
        // Example: a stop-on-error Serial node holding Single nodes A and B prints as "(SERIAL [A]
        // [B] )", and with the flag off it would start with "^"; nested groups print through each
        // element's own toString, and a node with none of the three types prints only the prefix.
        if (getNodeType() == GraphNodeType.Single)
        {
            // A null name prints as empty brackets "[]".
            String nodeName = (getName() != null) ? getName() : "";
            retval += "[" + nodeName + "]";
        }
        else if (getNodeType() == GraphNodeType.Serial)
        {
            retval += "(SERIAL ";
            for (IGraphNode node : getElements()) 
            {
                retval += node.toString() + " ";
            }
            retval += ")";
        }
        else if (getNodeType() == GraphNodeType.Parallel)
        {
            retval += "(PARALLEL ";
            for (IGraphNode node : getElements()) 
            {
                retval += node.toString() + " ";
            }
            retval += ")";
        }
        
        return retval;             
    }
}
