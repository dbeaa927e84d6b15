/*
 * Holds a collection of NodeData for XML binding as repeated node elements. The collection stays
 * null until the constructor or setNavigationNodes sets it, and it is stored without copying.
 */
package com.ralnoro.svcs.web.data.navigation;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.Collection;

@XmlRootElement
public class Nodes
{
	private Collection<NodeData> nodes;
	
	public Nodes()
	{
	}
	
	public Nodes(Collection<NodeData> nodes)
	{
		this.nodes = nodes;
	}
	
    public void setNavigationNodes(Collection<NodeData> nodes)
    {
        this.nodes = nodes;
    }
    
    @XmlElement(name = "node")
    public Collection<NodeData> getNavigationNodes() 
	{
		return nodes;
	}
}
