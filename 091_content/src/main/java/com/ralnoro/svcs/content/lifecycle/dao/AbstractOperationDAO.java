package com.ralnoro.svcs.content.lifecycle.dao;

import com.ralnoro.svcs.content.lifecycle.client.OperationNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Abstract class for operation DAOs. All operation DAO classes
 * inherit from this class. All ContentServices are injected into
 * this class.
 */
public abstract class AbstractOperationDAO
{
	/**
	 * ContentService objects
	 */
	protected ObjectTypeService objectTypeService;
	protected ObjectTypeUIService objectTypeUIService;

	/**
	 * Sets the object type service. (spring)
	 * @param objectTypeService		Object type service to use.
	 */
	@Autowired
	public void setObjectTypeService(ObjectTypeService objectTypeService)
	{
		this.objectTypeService = objectTypeService;
	}
	
	/**
	 * Sets the object type UI service. (spring)
	 * @param objectTypeUIService		Object type UI service to use.
	 */
	@Autowired
	public void setObjectTypeUIService(ObjectTypeUIService objectTypeUIService)
	{
		this.objectTypeUIService = objectTypeUIService;
	}

	/**
	 * Returns the object type service.
	 * @return	Object type service.
	 */
	protected final ObjectTypeService getObjectTypeService()
	{
		return objectTypeService;
	}

	/**
	 * Helper method to return the object type name associated with 
	 * an object type.
	 * @param objectType		Object type ID to lookup.
	 * @return		Object type name (i.e. 'Report', etc)
	 */
	protected final String getObjectTypeName(long objectType)
	{
		// An unknown type id throws here instead of returning a null name to the caller.
		ObjectType type = objectTypeService.getTypeById(objectType);
		if (type == null)
			throw new IllegalStateException("Could not retrieve object type "+objectType);
		
		return type.getName();
	}

	/**
	 * Helper method that returns the display type for the specified
	 * object type.
	 * 
	 * @param objectTypeName   Name of the object type to get the localized name of.
	 * 
	 * @return		The localized display name of the content object type.
	 */
	protected final String getDisplayType(String objectTypeName)
	{
		return TransportUtil.getDisplayType(objectTypeName, objectTypeUIService);
	}
	
	/**
	 * @param objectTypeName   Name of the object type to get the localized name of.
	 * @param locale              Locale in which the name must be looked up.
	 * 
	 * @return   The display name of the content object type for the given locale.
	 */
	protected final String getDisplayType(String objectTypeName, Locale locale)
	{
		return TransportUtil.getDisplayType(objectTypeName, locale, objectTypeUIService);		
	}

	/**
	 * Splits up the nodes of a transport operation by type, returning a Map of type names and Lists containing nodes of that type.
	 * @param operationNodes    A List of all nodes associated with the operation.
	 * @return Map containing an entry for each object type (e.g. Report, OLAP schema, etc).
	 */
	protected final <T extends OperationNode> Map<String,List<T>> splitNodesByType(List<T> operationNodes)
	{
		// A LinkedHashMap keeps the groups in the order each type first appears, and nodes within
		// a group keep their input order. Example: [Report A, Folder B, Report C] gives Report=[A,
		// C], then Folder=[B].
		Map<String,List<T>> nodesByType = new LinkedHashMap<String,List<T>>();
		
		// add each node to the type it belongs to
		for (T node : operationNodes)
		{
			// Every node must have a content object. A null type name is a legal key and puts all
			// such nodes in one group.
			String typeName = node.getContentObject().getObjectTypeName();
			List<T> nodes = nodesByType.get(typeName);
			
			if (nodes==null)
			{
				// create new List for the type
				nodes = new ArrayList<T>();
				nodesByType.put(typeName, nodes);
			}
			
			nodes.add(node);
		}

		return nodesByType;
	}	
}
