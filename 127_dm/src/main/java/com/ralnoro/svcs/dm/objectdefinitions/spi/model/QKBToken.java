/*
 * A plain bean for one token: an id, a name and the definition it belongs to.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

/**
 * A token of a quality knowledge base definition.
 */
public class QKBToken implements IQKBToken {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	/**
	 * A reference back to the owning definition; setting it does not add the token to that
	 * definition's list.
	 */
	private IQKBDefinition definition;

	public int getId() {
		return id;
	}

	public void setId(int value) {
		id = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public IQKBDefinition getDefinition() {
		return definition;
	}

	public void setDefinition(IQKBDefinition definition) {
		this.definition = definition;
	}
}
