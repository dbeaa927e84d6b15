package com.ralnoro.svcs.content.lifecycle.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.Nested;
import com.ralnoro.svcs.content.lifecycle.client.NestedImportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportState;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract merger implementation.
 * 
 *   This NestedNodeMerger implementation is intended to be a generic mapping of objects
 *   based on object name.  That is, the node's content object name is compared
 *   to the name of the content objects of the other nested child objects.
 */
public abstract class AbstractNestedNodeMerger implements NestedNodeMerger
{
	/**
	 * Should objects be allowed to add new objects?
	 */
	private boolean _addObjectsDuringMerge 		 = true;
	
	/**
	 * Should objects be allowed to overwrite/update existing objects?
	 */
	private boolean _updateObjectsDuringMerge	 = true;
	
	/**
	 * Should object be allowed to delete target objects?
	 */
	private boolean _deleteObjectsDuringMerge	 = false;
	
	/**
	 * Current operations
	 */
	protected ImportOperation operation;

	/**
	 * Ctor
	 * @param operation
	 */
	public AbstractNestedNodeMerger(ImportOperation operation)
	{
		this.operation = operation;
	}

	/**
	 * Should existing objects be overwritten or not?
	 * @return		TRUE if objects should be overwritten.
	 */
	protected final boolean isOverwritingExistingObjects()
	{
		return _updateObjectsDuringMerge;
	}
	
	/**
	 * Should new objects be added to the target or not?
	 * @return		TRUE if new objects should be added.
	 */
	protected final boolean isAddingNewObjects()
	{
		return _addObjectsDuringMerge;
	}
	
	/**
	 * Should target objects be deleted during a merge?  This option 
	 * causes any target objects that are not found in the transport
	 * package to be deleted.
	 * @return		TRUE if target objects should be deleted.
	 */
	protected final boolean isDeletingTargetObjects()
	{
		return _deleteObjectsDuringMerge;
	}

	// abstract implementations...
	// ===========================
	
	/**
	 * Returns a list of target child objects.
	 * @param objectId		Object ID of the parent object.
	 * @return		A list of child objects.
	 */
	abstract public List<ContentComponent> getTargetChildReferences(ObjectIdentity objectId);

	// impls
	// =====
	
	/**
	 * Set the overwrite mode of the merger.
	 * @param value		TRUE if objects should overwrite/update objects in the target.
	 */
	public void setOverwritingExistingObjects(boolean value) 
	{
		_updateObjectsDuringMerge = value;
	}
	
	/**
	 * Set the 'add new objects' mode of the merger.
	 * @param value		TRUE if new objects not found in the target should be added.
	 */
	public void setAddingNewObjects(boolean value)
	{
		_addObjectsDuringMerge = value;
	}
	
	/**
	 * Set the 'delete target objects' mode of the merger.
	 * @param value		Delete each child object in the target that is not 
	 * found in the import node child list.
	 */
	public void setDeletingTargetObjects(boolean value)
	{
		_deleteObjectsDuringMerge = value;
	}	
	
	
	/**
	 * Processes a list of import nodes. For every import node, retrieve the 
	 * target's child nodes and check to see if a target node is already created.  
	 * If so, mark this object the same as the target. If not found, mark this 
	 * object as new. In addition, marks each object in the nested node list.
	 * @param importNodes		Nodes to process
	 * 
	 * @see com.ralnoro.svcs.content.lifecycle.dao.NestedNodeMerger#mergeNestedNodes(java.util.List)
	 */
	public void mergeNestedNodes(List<ImportNode> importNodes)
	{
		// Nodes are processed one at a time. A node that is not overwriting is skipped entirely:
		// its nested nodes stay unmarked and its target children are never considered for
		// deletion.
		for (ImportNode node : importNodes)
		{
			//  determine if we have to overwrite.
			if (TransportUtil.isOverwriting(node) == false)
				continue;

			// get the children associated with this object.
			ObjectIdentity objectId = new ObjectIdentity(node.getObjectType(),
				node.getTargetId());
			// One list is fetched per node and used by both the matching loop and the deletion
			// pass. Both iterate it directly, so implementations must return a non-null list.
			List<ContentComponent> targetChildList = getTargetChildReferences(objectId);

			// processing each item in the nested list, and mark it if
			// necessary.
			List<Nested> nestedNodes = node.getNestedNodes();
			// A null or empty nested list skips marking, but the deletion pass below still runs.
			// With nothing to match, every target child is then queued for deletion.
			if (nestedNodes != null && nestedNodes.isEmpty() == false)
			{
				for (Nested nestedNode : nestedNodes)
				{
					// Only NestedImportNode entries take part. Other Nested types are neither
					// marked nor counted as present during deletion.
					if (nestedNode instanceof NestedImportNode == false)
						continue;
						
					NestedImportNode nestedImportNode = (NestedImportNode)nestedNode;					
					// A node whose state has already been assigned is left as it is. Only unset
					// nodes get a merge state.
					if (nestedImportNode.getTransportState() == TransportState.UNSET_NODE_STATE)
					{
						// get target object if it exists.
						ContentComponent targetChild =
							findMatchingChild(nestedImportNode, targetChildList);

						// Mark the object
						setMergeState(nestedImportNode, targetChild);
					}
				}
			}
			
			// mark the target objects.
			if (isDeletingTargetObjects())
				processTargetObjectsToDelete(node, targetChildList);
		}
	}

	/**
	 * Process a list of target objects.  Add all objects to a map to use when
	 * searching, and then iterate through the list of source objects to find
	 * the matching objects.   If no source target object exists, mark the 
	 * target object for deletion.
	 * 
	 * @param node					Import node owning the nested nodes
	 * @param targetChildList		Target object child list
	 */
	private void processTargetObjectsToDelete(
		ImportNode node,
		List<ContentComponent> targetChildList)
	{
		// load the nested node list into a searchable map.
		Map<String, NestedImportNode> nodeCache = new HashMap<String, NestedImportNode>();
		List<Nested> nestedNodes = node.getNestedNodes(); 
		if (nestedNodes != null)
		{
			for (Nested nestedNode : nestedNodes)
			{
				if (nestedNode instanceof NestedImportNode == false)
					continue;
					
				NestedImportNode nestedImportNode = (NestedImportNode)nestedNode;
				// Keyed by name, so with duplicate names the later node replaces the earlier one.
				// Only presence is tested, so that does not matter here. Matching here is exact
				// name equality, not isMatchingChild, so overriding isMatchingChild does not
				// change which targets are deleted.
				nodeCache.put(nestedImportNode.getName(), nestedImportNode);
			}
		}
		
		// iterate through the list of target objects looking to see if the object
		// is found in the package.
		for (ContentComponent targetChild : targetChildList)
		{
			if (nodeCache.containsKey(targetChild.getName()) == false)
			{
				// not found.  create an import node and mark the object
				// to be deleted.
				NestedImportNode deleteTargetNode = new NestedImportNode();
				// The synthetic node has its parent, target id and content object set for the
				// hook. It is never added to the parent's nested node list.
				deleteTargetNode.setParent(node);
				deleteTargetNode.setTargetId(targetChild.getId());
				deleteTargetNode.setTransportState(new TransportState(8));
				deleteTargetNode.setContentObject(targetChild);
				// The default hook does nothing, so deletion only has an effect when a subclass
				// overrides it.
				deletingTargetNestedNode(deleteTargetNode);
			}
		}		
	}
	
	/**
	 * Override and save the node that will be deleted.
	 * @param deleteTargetNode		Node to delete	
	 */
	protected void deletingTargetNestedNode(NestedImportNode deleteTargetNode)
	{
	}
	
	/*
	 * If target object is found, mark this node to overwrite.  Otherwise,
	 * mark it as new.
	 */
	private void setMergeState(NestedImportNode nestedImportNode, ContentComponent targetChild)
	{
		// A matched child gets state 4 and the target's id only when overwriting is on. An
		// unmatched child gets state 2 only when adding is on. If the relevant flag is off, the
		// state stays unset.
		if (targetChild != null)
		{
			if (isOverwritingExistingObjects())
			{
				nestedImportNode.setTransportState(new TransportState(4));			
				nestedImportNode.setTargetId(targetChild.getId());
			}
		}
		else
		{
			if (isAddingNewObjects())
				nestedImportNode.setTransportState(new TransportState(2));
		}
	}

	/**
	 * Searches through the list of children to find a matching a child.
	 * @param nestedNode	 Node to search for.
	 * @param childList		 List to search.
	 * @return		Matching component. NULL if not found.
	 */
	private ContentComponent findMatchingChild(NestedImportNode nestedNode,
		List<ContentComponent> childList)
	{
		// The first match in list order wins, so later targets with the same name are never
		// matched.
		for (ContentComponent child : childList)
			if (isMatchingChild(nestedNode, child))
				return child;
		
		return null;
	}

	/**
	 * Overrideable method.
	 * @param nestedImportNode		Node to check
	 * @param targetObject			Potential target object it matches with.
	 * @return		True if object matches.
	 */
	protected boolean isMatchingChild(NestedImportNode nestedImportNode, ContentComponent targetObject)
	{
		String name = nestedImportNode.getName();
		// A null name never matches, so an unnamed nested node is treated as new. The comparison
		// is case-sensitive.
		return (name == null) ? false : name.equals(targetObject.getName());
	}
}
