package com.ralnoro.dm.datadirector.spi.model.ui.hierarchy;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ObjectTypeInterface;

/**
 * Container can be a folder, any OOTB or user WorkPlan.
 *
 * @param <T> the type of the underlying domain object
 */
public class Container<T extends ObjectTypeInterface> extends Node<T> {
	private static final long serialVersionUID = 1L;

	/**
	 * Default constructor.
	 */
	public Container() {
	}

	/**
	 * Construct a container node and store the underlying domain object.
	 * 
	 * @param domainObject the underlying domain object
	 * @param description the description for the container node
	 * @param path the path of the container node
	 */
	public Container(T domainObject, String description, String path) {
		// Adds no state of its own, so the name and object type still come from the wrapped domain
		// object.
		super(domainObject, description, path);
	}

}
