/*
 * Describes a join node: an action DTO with one extra value, the node name stored as
 * onJoinTransitionToNodeName. That name is given through the two-argument builder constructor or
 * the setter, and the builder constructor copies it after the parent action values.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Oozie workflow join node.
 */
@JsonTypeInfo(
		include = JsonTypeInfo.As.PROPERTY, 
		use = JsonTypeInfo.Id.NAME, 
		property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class OozieWorkflowJoinDto extends OozieWorkflowActionDto {

	private static final long serialVersionUID = 1L;

	/**
	 * Builder for {@link OozieWorkflowJoinDto}.
	 */
	public static class Builder extends OozieWorkflowJoinDto._Builder<OozieWorkflowJoinDto, Builder> {
		public Builder(final String actionName) {
			super(actionName);
		}

		public Builder(final String actionName, final String onJoinTransitionToNodeName) {
			super(actionName, onJoinTransitionToNodeName);
		}

	}

	/**
	 * Generic builder base, so that subclasses keep their own return types.
	 * 
	 * @param <WHAT> the type being built
	 * @param <HOW> the concrete builder type
	 */
	protected static class _Builder<WHAT extends OozieWorkflowJoinDto, HOW extends OozieWorkflowJoinDto._Builder<WHAT, HOW>>
			extends OozieWorkflowActionDto._Builder<WHAT, HOW> {
		public _Builder(final String actionName) {
			super(actionName);
		}

		/**
		 * Stores the target node name; the one-argument form leaves it null, and no chained
		 * builder method sets it later.
		 */
		public _Builder(final String actionName, final String onJoinTransitionToNodeName) {
			super(actionName);
			this.onJoinTransitionToNodeName = onJoinTransitionToNodeName;
		}

		public WHAT build() {
			return ((WHAT) new OozieWorkflowJoinDto(this));
		}

		private String onJoinTransitionToNodeName;

	}

	/**
	 * Constructor
	 */
	public OozieWorkflowJoinDto() {
		// The no-argument form is needed when JAXB or Jackson create the object before filling it
		// through setters.
		super();
	}

	/**
	 * Builder constructor
	 * 
	 * @param builder
	 */
	public OozieWorkflowJoinDto(final _Builder<?, ?> builder) {
		// Parent builder values are copied first, then the target node name, which may be null.
		super(builder);
		this.onJoinTransitionToNodeName = builder.onJoinTransitionToNodeName;
	}

	private String onJoinTransitionToNodeName;

	public String getOnJoinTransitionToNodeName() {
		return onJoinTransitionToNodeName;
	}

	public void setOnJoinTransitionToNodeName(final String onJoinTransitionToNodeName) {
		this.onJoinTransitionToNodeName = onJoinTransitionToNodeName;
	}

}
