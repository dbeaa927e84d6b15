package com.ralnoro.dm.datadirector.spi.model.ui.hierarchy;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ObjectTypeInterface;

/**
 * Node is a domain object managed by data director such as WorkPlan.
 *
 * @param <T> the type of the underlying domain object
 */
public class Node<T extends ObjectTypeInterface> implements ObjectTypeInterface {
	private static final long serialVersionUID = 1L;
	/**
	 * getName, setName and getObjectType all go through this object. After the default constructor
	 * it is null, and those calls throw NullPointerException until setDomainObject is called.
	 */
	private T domainObject;
	private String description;
	private String path;

	/**
	 * Default constructor.
	 */
	public Node() {
	}

	/**
	 * Construct a node and store the underlying domain object.
	 * 
	 * @param domainObject the underlying domain object
	 * @param description the description for the node
	 * @param path the path of the node
	 */
	public Node(T domainObject, String description, String path) {
		this.domainObject = domainObject;
		this.description = description;
		// Goes through setPath, so a subclass override of setPath also runs during construction.
		setPath(path);
	}

	@Override
	public String getName() {
		return domainObject.getName();
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the domainObject
	 */
	public T getDomainObject() {
		return domainObject;
	}

	/**
	 * @param domainObject the domainObject to set
	 */
	public void setDomainObject(T domainObject) {
		this.domainObject = domainObject;
	}

	@Override
	public String getObjectType() {
		// The type is always taken from the domain object, which is why setObjectType discards its
		// argument.
		return domainObject.getObjectType();
	}

	/**
	 * The object type comes from the domain object, so it is not stored here.
	 */
	public void setObjectType(String objectType) {
	}

	@Override
	public void setName(String name) {
		// This renames the wrapped domain object itself, so any other holder of that object sees
		// the new name.
		domainObject.setName(name);
	}

	
	/**
	 * @return the path
	 */
	public String getPath() {
		return path;
	}

	/**
	 * @param path the path to set
	 */
	public void setPath(String path) {
		this.path = path;
	}

}
