package com.ralnoro.svcs.content.lifecycle.dao.mapping;

import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;

import org.springframework.util.Assert;

/**
 * Factory class for creating connection points
 */
public class ConnectionPointFactory {
	/**
	 * Creates a connection point for the specified component
	 */
	public static ConnectionPoint createConnectionPoint(ContentComponent comp) {
		// The cast passes a null array instead of an array holding one null node.
		// initializeConnectionPoint then skips adding the point to any node.
		return createConnectionPoint(comp, (TransportNode[])null);
	}
	
	/**
	 * Creates a connection point for the specified component
	 */
	public static ConnectionPoint createConnectionPoint(ContentComponent comp, TransportNode ... nodes) {
		Assert.notNull(comp);
		
		ObjectType type = null;
		String path = null;	
		// Only content nodes supply an object type and path. Any other component produces a plain
		// ConnectionPoint.
		if (comp instanceof ContentNode) {
			ContentNode node = (ContentNode)comp;
			
			path = node.getPath();
			
			type = new ObjectType();
			type.setId(node.getObjectType());
			type.setName(node.getObjectTypeName());
		}
				
		return ConnectionPointFactory.createConnectionPoint(comp.getId(), comp.getName(), comp.getDescription(), type, path, nodes);
	}
	
	/**
	 * Creates a connection point for the specified attributes
	 */
	public static ConnectionPoint createConnectionPoint(String id, String name, String description) {
		return createConnectionPoint(id, name, description, (TransportNode[])null);
	}
		
	/**
	 * Creates a connection point for the specified attributes
	 */
	public static ConnectionPoint createConnectionPoint(String id, String name, String description, TransportNode ... nodes) {		
		return createConnectionPoint(id, name, description, null, null, nodes);
	}
	
	/**
	 * Creates a connection point for the specified attributes
	 */
	public static ConnectionPoint createConnectionPoint(String id, String name, String description,
											ObjectType objectType, String path) {
		return createConnectionPoint(id, name, description, objectType, path, (TransportNode[])null);
	}
	
	/**
	 * Creates a connection point for the specified attributes
	 */
	public static ConnectionPoint createConnectionPoint(String id, String name, String description,
											ObjectType objectType, String path, TransportNode ... nodes) {
		ConnectionPoint result = null;
		
		// An object type decides that a ContentConnectionPoint is built. Mapping discovery then
		// reads its type name instead of parsing the source id.
		if (objectType != null) {
			ContentConnectionPoint point = new ContentConnectionPoint();
			point.setObjectTypeName(objectType.getName());
			point.setObjectType(objectType.getId());
			
			if (path != null)
				point.setSourcePath(path);
			
			result = point;
		}
		else
			result = new ConnectionPoint();
			
		// Source id and the other attributes must be set before initializeConnectionPoint, because
		// mapping discovery reads them.
		result.setSourceId(id);
		result.setName(name);	
		result.setDescription(description);
		
		initializeConnectionPoint(result, nodes);
		
		return result;
	}
	
	/**
	 * Adds the connection point to the specified nodes, and sets the connection point's
	 * mapping name if it applies
	 */
	private static void initializeConnectionPoint(ConnectionPoint pt, TransportNode ... nodes) {
		if (nodes != null)
			for (TransportNode node : nodes)
				node.addConnectionPoint(pt);
		
		// Discovery runs after the point is added to the nodes. When no mapping applies, the name
		// becomes UNKNOWN_MAPPING, never null.
		ConnectionMapping mapping = getConnectionMapping(pt);
		if (mapping != null) {
			pt.setMappingName(mapping.getMappingName());
			// afterCreation runs after the mapping name has been set on the point.
			if (mapping instanceof InitializingConnectionPoint)
				((InitializingConnectionPoint)mapping).afterCreation(pt);
		}
		else
			pt.setMappingName(ConnectionMappingUtil.UNKNOWN_MAPPING);
	}
	
	private static ConnectionMapping getConnectionMapping(ConnectionPoint cp) {
		// Each call builds a new ConnectionMappingUtil, which rescans and reloads the shared
		// mapping maps.
		ConnectionMappingUtil mappingUtil = new ConnectionMappingUtil();
		return mappingUtil.discoverConnectionMapping(cp);
	}
	
	/**
	 *  Gets the target path for the specified connection point
	 */
	public static String getConnectionPointTargetPath(ContentConnectionPoint cp, TargetTransportOperation<? extends TargetTransportNode> operation) {
		Assert.notNull(cp);
		
		if (cp.isActive())
			return cp.getTargetPath();
		else	{
			// If the connection is not active, determine the target path by looking up the object's path
			// that the connection maps to
			TargetTransportNode node = (TargetTransportNode)operation.getOperationNode(cp.getSourceId());
			// The node is looked up by the connection's source id. Null is returned when the
			// operation has no such node.
			if (node != null)
				return node.getTargetPath();
		}
		
		return null;
	}
}
