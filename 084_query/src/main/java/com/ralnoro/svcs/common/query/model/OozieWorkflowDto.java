/*
 * Holds the description of one workflow: its name, global job tracker, name node and job XML list,
 * kill message, start action name, a pretty flag, a factory location, an ordered list of action
 * DTOs and a list of credential DTOs. Instances come either from the no-argument constructor plus
 * setters, which JAXB and Jackson rely on when reading, or from the fluent Builder, whose values
 * the builder constructor copies field by field. The self-typed _Builder lets subclasses chain
 * setters without losing their own builder type. No value is validated, and nulls are stored as
 * given.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Written JSON carries an objectType property holding the logical type name, so a reader can pick
 * the concrete class; unknown JSON properties are skipped on read instead of failing. XmlSeeAlso
 * makes JAXB bind the action class together with this one, so actions held in the list can be
 * written and read.
 */
@JsonTypeInfo(
		include = JsonTypeInfo.As.PROPERTY, 
		use = JsonTypeInfo.Id.NAME, 
		property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@XmlSeeAlso({ OozieWorkflowDto.class, OozieWorkflowActionDto.class })
public class OozieWorkflowDto extends BaseDto implements ActionDtoInterface {

	private static final long serialVersionUID = 1L;

	// Defaults to false both here and in the builder, so it is false unless set explicitly.
	private boolean pretty;

	private String oozieWorkflowFactoryLocation;

	private String workflowName;

	private String globalJobTracker;

	private String globalNameNode;

	private List<String> globalJobXmls;

	private String killMessage;

	private String startActionName;

	/**
	 * Builder for {@link OozieWorkflowDto}.
	 */
	public static class Builder
			extends OozieWorkflowDto._Builder<OozieWorkflowDto, OozieWorkflowDto.Builder> {
		/**
		 * Leaves every builder value at its default: pretty false, actions empty, all others null.
		 */
		public Builder() {
		}

		public Builder(final String workflowName) {
			super(workflowName);
		}

	}

	/**
	 * Generic builder base, so that subclasses keep their own return types.
	 * 
	 * @param <WHAT> the type being built
	 * @param <HOW> the concrete builder type
	 */
	protected static class _Builder<WHAT extends OozieWorkflowDto, HOW extends OozieWorkflowDto._Builder<WHAT, HOW>>
			extends BaseDto._Builder<WHAT, HOW> {
		public _Builder() {
		}

		public _Builder(final String workflowName) {
			this.workflowName = workflowName;
		}

		/**
		 * Builds through the OozieWorkflowDto builder constructor; the unchecked cast to WHAT
		 * matches the concrete Builder, where WHAT is OozieWorkflowDto.
		 */
		public WHAT build() {
			return ((WHAT) new OozieWorkflowDto(this));
		}

		private String oozieWorkflowFactoryLocation;
		private String workflowName;
		private String globalJobTracker;
		private String globalNameNode;
		private List<String> globalJobXmls;
		private String killMessage;
		private boolean pretty = false;
		private String startActionName;
		/**
		 * No builder method adds to this list, so a built DTO starts with it empty; the DTO
		 * receives this same list instance.
		 */
		private List<OozieWorkflowActionDto> actions = new ArrayList<>();

		/**
		 * Each setter returns this cast to HOW, so chained calls keep the concrete builder type,
		 * e.g. new Builder().workflowName("wf").pretty(true).build().
		 */
		public HOW workflowName(final String workflowName) {
			this.workflowName = workflowName;
			return ((HOW) this);
		}

		public HOW startActionName(final String workflowStartActionName) {
			this.startActionName = workflowStartActionName;
			return ((HOW) this);
		}

		public HOW globalJobTracker(final String globalJobTracker) {
			this.globalJobTracker = globalJobTracker;
			return ((HOW) this);
		}

		public HOW globalNameNode(final String globalNameNode) {
			this.globalNameNode = globalNameNode;
			return ((HOW) this);
		}

		/**
		 * Stores the caller's list reference; later changes to that list show through the built
		 * DTO.
		 */
		public HOW globalJobXmls(final List<String> globalJobXmls) {
			this.globalJobXmls = globalJobXmls;
			return ((HOW) this);
		}

		public HOW killMessage(final String workflowKillMessage) {
			this.killMessage = workflowKillMessage;
			return ((HOW) this);
		}

		public HOW pretty(final boolean pretty) {
			this.pretty = pretty;
			return ((HOW) this);
		}

		public HOW oozieWorkflowFactoryLocation(final String oozieWorkflowFactoryLocation) {
			this.oozieWorkflowFactoryLocation = oozieWorkflowFactoryLocation;
			return ((HOW) this);
		}

	}

	// Starts as an empty list, so getActions returns a non-null list until setActions is given
	// null.
	private List<OozieWorkflowActionDto> actions = new ArrayList<>();

	// The builder never fills this, so it holds entries only after setCredentials or
	// deserialization.
	private List<OozieCredentialDto> credentials = new ArrayList<>();

	/**
	 * Constructor
	 */
	public OozieWorkflowDto() {
		super();
	}

	/**
	 * Builder constructor
	 * 
	 * @param builder
	 */
	public OozieWorkflowDto(final _Builder<?, ?> builder) {
		// BaseDto takes its own builder values first; then each builder value is taken over as is,
		// with no null checks.
		super(builder);
		this.oozieWorkflowFactoryLocation = builder.oozieWorkflowFactoryLocation;
		this.workflowName = builder.workflowName;
		this.globalJobTracker = builder.globalJobTracker;
		this.globalNameNode = builder.globalNameNode;
		this.globalJobXmls = builder.globalJobXmls;
		this.killMessage = builder.killMessage;
		this.pretty = builder.pretty;
		this.startActionName = builder.startActionName;
		// Passes the builder's list instance itself, not a copy, so two DTOs built from one
		// builder share one actions list.
		this.setActions(builder.actions);
	}

	public String getWorkflowName() {
		return this.workflowName;
	}

	public void setWorkflowName(final String workflowName) {
		this.workflowName = workflowName;
	}

	public String getGlobalJobTracker() {
		return globalJobTracker;
	}

	public void setGlobalJobTracker(String globalJobTracker) {
		this.globalJobTracker = globalJobTracker;
	}

	public String getGlobalNameNode() {
		return globalNameNode;
	}

	public void setGlobalNameNode(String globalNameNode) {
		this.globalNameNode = globalNameNode;
	}

	// JAXB writes the entries inside a wrapper element named after the property, one child element
	// per entry.
	@XmlElementWrapper
	public List<String> getGlobalJobXmls() {
		return globalJobXmls;
	}

	public void setGlobalJobXmls(List<String> globalJobXmls) {
		this.globalJobXmls = globalJobXmls;
	}

	public String getStartActionName() {
		return startActionName;
	}

	public void setStartActionName(final String startActionName) {
		this.startActionName = startActionName;
	}

	public String getKillMessage() {
		return this.killMessage;
	}

	public void setKillMessage(final String killMessage) {
		this.killMessage = killMessage;
	}

	public boolean isPretty() {
		return this.pretty;
	}

	public void setPretty(final boolean pretty) {
		this.pretty = pretty;
	}

	public String getOozieWorkflowFactoryLocation() {
		return this.oozieWorkflowFactoryLocation;
	}

	public void setOozieWorkflowFactoryLocation(final String oozieWorkflowFactoryLocation) {
		this.oozieWorkflowFactoryLocation = oozieWorkflowFactoryLocation;
	}

	// Returns the live list, so callers can add actions in place; setActions replaces the
	// reference and accepts null.
	public List<OozieWorkflowActionDto> getActions() {
		return actions;
	}

	public void setActions(final List<OozieWorkflowActionDto> actions) {
		this.actions = actions;
	}

	public List<OozieCredentialDto> getCredentials() {
		return credentials;
	}

	public void setCredentials(List<OozieCredentialDto> credentials) {
		this.credentials = credentials;
	}

}
