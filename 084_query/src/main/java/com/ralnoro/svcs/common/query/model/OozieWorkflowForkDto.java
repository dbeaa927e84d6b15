/*
 * Describes a fork node: an action DTO that adds an ordered list of node names to fork to, filled
 * through the builder's varargs constructor or the setter. The builder collects the names in its
 * own list, and the builder constructor copies them into the DTO's list.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(
		include = JsonTypeInfo.As.PROPERTY, 
		use = JsonTypeInfo.Id.NAME, 
		property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class OozieWorkflowForkDto extends OozieWorkflowActionDto {

	private static final long serialVersionUID = 1L;

	/**
	 * Builder for {@link OozieWorkflowForkDto}.
	 */
	public static class Builder extends OozieWorkflowForkDto._Builder<OozieWorkflowForkDto, Builder> {
		public Builder(final String actionName) {
			super(actionName);
		}

		public Builder(final String actionName, final String... forkToNodeNames) {
			super(actionName, forkToNodeNames);
		}

	}

	/**
	 * Generic builder base, so that subclasses keep their own return types.
	 * 
	 * @param <WHAT> the type being built
	 * @param <HOW> the concrete builder type
	 */
	protected static class _Builder<WHAT extends OozieWorkflowForkDto, HOW extends OozieWorkflowForkDto._Builder<WHAT, HOW>>
			extends OozieWorkflowActionDto._Builder<WHAT, HOW> {
		public _Builder(final String actionName) {
			super(actionName);
		}

		/**
		 * A null array is skipped; other arrays are appended in order, e.g. ("f1", "a", "b") gives
		 * [a, b]. A single (String) null arrives as a one-element array and is added as a null
		 * entry.
		 */
		public _Builder(final String actionName, final String... forkToNodeNames) {
			super(actionName);
			if (forkToNodeNames != null)
				this.forkToNodeNames.addAll(Arrays.asList(forkToNodeNames));
		}

		public WHAT build() {
			return ((WHAT) new OozieWorkflowForkDto(this));
		}

		private List<String> forkToNodeNames = new ArrayList<>();

	}

	private List<String> forkToNodeNames = new ArrayList<>();

	/**
	 * Constructor
	 */
	public OozieWorkflowForkDto() {
		super();
	}

	/**
	 * Builder constructor
	 * 
	 * @param builder
	 */
	public OozieWorkflowForkDto(final _Builder<?, ?> builder) {
		super(builder);
		// Copies the names into this object's own list, so later changes to the builder's list do
		// not reach it.
		this.forkToNodeNames.addAll(builder.forkToNodeNames);
	}

	public List<String> getForkToNodeNames() {
		return forkToNodeNames;
	}

	/**
	 * Replaces the reference as given; a null argument is stored and then returned by the getter.
	 */
	public void setForkToNodeNames(final List<String> forkToNodeNames) {
		this.forkToNodeNames = forkToNodeNames;
	}

}
