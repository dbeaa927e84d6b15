/*
 * A plain bean for one locale of a quality knowledge base; its definitions list pairs with each
 * definition's locale reference, and the caller sets both sides of that link.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.util.List;

/**
 * A locale of a quality knowledge base, with its definitions.
 */
public class QKBLocale implements IQKBLocale {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String displayName;
	/**
	 * The list reference is stored as given and is null until set.
	 */
	private List<IQKBDefinition> definitions;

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

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String value) {
		displayName = value;
	}

	public List<IQKBDefinition> getDefinitions() {
		return definitions;
	}

	public void setDefinitions(List<IQKBDefinition> definitions) {
		this.definitions = definitions;
	}
}
