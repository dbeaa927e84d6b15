/*
 * Extends an operation node with where the object goes in the target (its id and path there) and
 * with what a transport collects for it: connection points, substitutions, nested nodes, transport
 * state flags, a processing state and a selection flag. The two add methods link both ways,
 * putting the entity in this node's list and this node among that entity's associated objects.
 */
package com.ralnoro.svcs.content.lifecycle.client;

import java.util.ArrayList;
import java.util.List;

/**
 * An object that is exported, imported or copied: where it goes in the target (the id it has
 * there and its path).
 */
public class TransportNode extends OperationNode
{
	private static final long serialVersionUID = 1L;

	private String targetId;

	private String targetPath;

	public String getTargetId()
	{
		return targetId;
	}

	public void setTargetId(final String targetId)
	{
		this.targetId = targetId;
	}

	public String getTargetPath()
	{
		return targetPath;
	}

	public void setTargetPath(final String targetPath)
	{
		this.targetPath = targetPath;
	}


	private List<ConnectionPoint> connectionPoints = new ArrayList<ConnectionPoint>();

	private final List<Substitution> substitutions = new ArrayList<Substitution>();

	private List<Nested> nestedNodes = new ArrayList<Nested>();

	/**
	 * Starts as the shared UNSET_NODE_STATE instance that every new node refers to, so flags are
	 * added on a TransportState of the node's own, set with setTransportState.
	 */
	private TransportState transportState = TransportState.UNSET_NODE_STATE;

	/**
	 * Null until an operation sets it; unlike the transport state it has no default.
	 */
	private NodeProcessingState processingState;

	/**
	 * True by default, so SelectionModel treats a new node as selected until this is cleared.
	 */
	private boolean selected = true;

	/** Adds the connection (once), and this object to the connection's objects. */
	public void addConnectionPoint(final ConnectionPoint connectionPoint)
	{
		// contains uses equals, so the list holds a point once, yet the point is told of this node
		// on every call.
		if (!connectionPoints.contains(connectionPoint))
		{
			connectionPoints.add(connectionPoint);
		}
		connectionPoint.addAssociatedObject(this);
	}

	public List<ConnectionPoint> getConnectionPoints()
	{
		return connectionPoints;
	}

	public void setConnectionPoints(final List<ConnectionPoint> connectionPoints)
	{
		this.connectionPoints = connectionPoints;
	}

	/** Adds the substitution (once), and this object to the substitution's objects. */
	public void addSubstitution(final Substitution substitution)
	{
		if (!substitutions.contains(substitution))
		{
			substitutions.add(substitution);
		}
		substitution.addAssociatedObject(this);
	}

	public List<Substitution> getSubstitutions()
	{
		return substitutions;
	}

	public List<Nested> getNestedNodes()
	{
		return nestedNodes;
	}

	public void setNestedNodes(final List<Nested> nestedNodes)
	{
		this.nestedNodes = nestedNodes;
	}

	public TransportState getTransportState()
	{
		return transportState;
	}

	public void setTransportState(final TransportState transportState)
	{
		this.transportState = transportState;
	}

	public NodeProcessingState getProcessingState()
	{
		return processingState;
	}

	public void setProcessingState(final NodeProcessingState processingState)
	{
		this.processingState = processingState;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(final boolean selected)
	{
		this.selected = selected;
	}
}
