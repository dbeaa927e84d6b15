package com.ralnoro.svcs.content.lifecycle.client;

import java.util.List;

/**
 * A transported object that holds others: its children in the model.
 */
public interface Container<T extends OperationNode>
{
	List<T> getChildren();

	void addChild(T child);

	void addChild(T child, int position);

	void removeChild(T child);
}
