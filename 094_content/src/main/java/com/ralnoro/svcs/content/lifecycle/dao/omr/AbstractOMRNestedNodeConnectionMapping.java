package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.Nested;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;

import java.util.List;

/**
 * Implments a connection mapping capable of inspecting nested operation nodes and 
 * otherwise inherits functionality from the {@link AbstractOMRConnectionMapping} superclass. 
 *
 */
public abstract class AbstractOMRNestedNodeConnectionMapping 
	extends AbstractOMRConnectionMapping 
{
	
	/**
	 * Inactive connection points are rejected before the node list is read. If the operation has
	 * no node list, or no node or nested node matches the source ID, the point counts as active.
	 */
	@Override
	public <T extends TransportNode> boolean isConnectionActive(ConnectionPoint cp, ContentOperation<T> operation) 
	{
		if ( cp.isActive() ) 
		{
			// ensure that the source of the connection point is active as specified
			// in the content operation; has no operation nodes to compare against, 
			// return true as there is no way to verify otherwise
			List<T> nodes = operation.getOperationNodes();
			if ( nodes != null ) 
			{
				String cpId = cp.getSourceId();
				for ( T node : nodes ) 
				{
					// Matching ignores case. Each top-level node is checked, then its nested nodes
					// depth first, before moving to the next top-level node. The first match
					// decides the result. A null source ID throws here.
					if ( cpId.equalsIgnoreCase( node.getId() )) 
					{
						return isNodeDisabled(node);
					}
					TransportNode nestedNode = findMatchingNestedNode(node, cpId);
					if ( nestedNode != null ) 
					{
						return isNodeDisabled(nestedNode);
					}
				}
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Recursively inspects the given node for a matching nested node with the given ID.  If a match is found, the
	 * node is returned.  Returns <code>null</code> if no nested node is found matching the given id.
	 *
	 * @param node
	 * @param id
	 * @return TransportNode
	 */
	private <T extends TransportNode> TransportNode findMatchingNestedNode(T node, String id) 
	{
		// Nested entries that are not TransportNode instances are skipped and never searched
		// below. A null nested list ends this branch.
		List<Nested> nestedNodes = node.getNestedNodes();
		if (nestedNodes != null)
		{
			for ( Nested nestedNode : nestedNodes ) 
			{
				if ( nestedNode instanceof TransportNode ) 
				{
					if ( id.equalsIgnoreCase(nestedNode.getId() ))
					{
						return (TransportNode) nestedNode;
					}
					TransportNode childNode = findMatchingNestedNode( (TransportNode) nestedNode, id );
					if ( childNode != null ) 
					{
						return childNode;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns <code>true</code> if the node is a {@link TargetTransportNode} and is disabled.  Returns <code>false</code> otherwise.
	 *
	 * @param node
	 * @return boolean
	 */
	private <T extends TransportNode> boolean isNodeDisabled(T node) 
	{
		// Only TargetTransportNode carries a disabled state. Any other node type gives false.
		if ( node instanceof TargetTransportNode ) 
		{
			return TransportUtil.isDisabled( (TargetTransportNode) node );
		}
		return false;
	}
}
