/*
 * A plain bean for one definition of a quality knowledge base, linked both to the locale that
 * holds it and to its tokens, which can in turn point back to it.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.util.List;

/**
 * A definition of a quality knowledge base locale, with its tokens.
 */
public class QKBDefinition implements IQKBDefinition {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String type;
	private IQKBLocale locale;
	/**
	 * The list is stored as passed, so changes the caller makes to it show here; it is null until
	 * set.
	 */
	private List<IQKBToken> tokens;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String value) {
		type = value;
	}

	public IQKBLocale getLocale() {
		return locale;
	}

	public void setLocale(IQKBLocale locale) {
		this.locale = locale;
	}

	public List<IQKBToken> getTokens() {
		return tokens;
	}

	public void setTokens(List<IQKBToken> tokens) {
		this.tokens = tokens;
	}
}
