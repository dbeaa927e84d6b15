package com.ralnoro.svcs.directives.client;

import java.io.Serializable;

/**
 * A Directive Parameter Java Bean
 */
public class DirectiveParameter implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The fields are public, so direct assignment skips the trimming done by the setters.
	 */
	public String name;
	public String defaultValue;
	public String type;
	public String description;
	public String editorDirective;
	public String propertyName;

	/**
	 * Get the propertyName
	 */
	public String getPropertyName() {
		return propertyName;
	}

	/**
	 * Set the propertyName
	 */
	public void setPropertyName(String propertyName) {
		// Unlike the other setters, this one does not trim and accepts null.
		this.propertyName = propertyName;
	}

	/**
	 * Set the name
	 */
	public void setName(String n) {
		// A null argument throws NullPointerException because of trim.
		name = n.trim();
	}

	/**
	 * Set the default value
	 */
	public void setDefaultValue(String v) {
		defaultValue = v.trim();
	}

	/**
	 * Set the type
	 */
	public void setType(String t) {
		type = t.trim();
	}

	/**
	 * Set the description
	 */
	public void setDescription(String d) {
		description = d.trim();
	}

	/**
	 * Set the editor directive
	 */
	public void setEditorDirective(String e) {
		editorDirective = e.trim();
	}

	/**
	 * Get the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Get the default value
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Get the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * Get the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Get the editor directive
	 */
	public String getEditorDirective() {
		return editorDirective;
	}

	/**
	 * Return string representation of directive parameter
	 */
	public String toString() {
		// Null fields print as "null", and propertyName is left out.
		StringBuffer sb = new StringBuffer("<name: ").append(name);
		sb.append(", defaultValue: ").append(defaultValue);
		sb.append(", type: ").append(type);
		sb.append(", description: ").append(description);
		sb.append(", editorDirective: ").append(editorDirective);
		sb.append('>');
		return sb.toString();
	}
}
