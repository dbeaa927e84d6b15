/*
 * Describes a Hive action node on top of the common action DTO: a script, a factory location, the
 * node names to move to on success and on error, plus a per-action job tracker, name node,
 * credential name, job XML list and configuration map. The builder sets only the script, the
 * factory location and the two transitions; the other fields are reached only through setters or
 * deserialization. The job XML list and the configuration map start empty rather than null.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Written JSON carries objectType with the logical type name, so a reader can choose this
 * subclass; unknown properties are ignored on read.
 */
@JsonTypeInfo(
		include = JsonTypeInfo.As.PROPERTY, 
		use = JsonTypeInfo.Id.NAME, 
		property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class OozieWorkflowHiveActionDto extends OozieWorkflowActionDto {

	private static final long serialVersionUID = 1L;

	/**
	 * Builder for {@link OozieWorkflowHiveActionDto}.
	 */
	public static class Builder extends OozieWorkflowHiveActionDto._Builder<OozieWorkflowHiveActionDto, Builder> {
		public Builder(final String actionName) {
			super(actionName);
		}

		public Builder(final String actionName, final String script) {
			super(actionName, script);
		}

	}

	/**
	 * Generic builder base, so that subclasses keep their own return types.
	 * 
	 * @param <WHAT> the type being built
	 * @param <HOW> the concrete builder type
	 */
	protected static class _Builder<WHAT extends OozieWorkflowHiveActionDto, HOW extends OozieWorkflowHiveActionDto._Builder<WHAT, HOW>>
			extends OozieWorkflowActionDto._Builder<WHAT, HOW> {
		public _Builder(final String actionName) {
			super(actionName);
		}

		/**
		 * Same as the one-argument form, then presets the script; a later script(...) call
		 * overrides it.
		 */
		public _Builder(final String actionName, final String script) {
			super(actionName);
			this.script = script;
		}

		public WHAT build() {
			return ((WHAT) new OozieWorkflowHiveActionDto(this));
		}

		private String onOkTransitionToNodeName;
		private String onErrorTransitionToNodeName;
		private String hiveActionFactoryLocation;
		private String script;

		/**
		 * Records the node to move to on success; onError records the failure target. Both stay
		 * null if never called.
		 */
		public HOW onOk(final String toNodeName) {
			this.onOkTransitionToNodeName = toNodeName;
			return ((HOW) this);
		}

		public HOW onError(final String toNodeName) {
			this.onErrorTransitionToNodeName = toNodeName;
			return ((HOW) this);
		}

		public HOW script(final String script) {
			this.script = script;
			return ((HOW) this);
		}

		public HOW hiveActionFactoryLocation(final String hiveActionFactoryLocation) {
			this.hiveActionFactoryLocation = hiveActionFactoryLocation;
			return ((HOW) this);
		}

	}

	private List<String> jobXmls = new ArrayList<>();
	/**
	 * A LinkedHashMap keeps entries in insertion order, so iteration, and with it the written
	 * output, follows the order in which keys were put.
	 */
	private Map<String, String> configuration = new LinkedHashMap<>();
	private String hiveActionFactoryLocation;
	private String script;

	/**
	 * Constructor
	 */
	public OozieWorkflowHiveActionDto() {
		super();
	}

	/**
	 * Builder constructor
	 * 
	 * @param builder
	 */
	public OozieWorkflowHiveActionDto(final _Builder<?, ?> builder) {
		// The parent builder constructor runs first; only the four builder-set values are taken
		// over, leaving credName, jobTracker and nameNode null and jobXmls and configuration
		// empty.
		super(builder);
		this.onOkTransitionToNodeName = builder.onOkTransitionToNodeName;
		this.onErrorTransitionToNodeName = builder.onErrorTransitionToNodeName;
		this.setHiveActionFactoryLocation(builder.hiveActionFactoryLocation);
		this.script = builder.script;
	}

	private String credName;

	public String getCredName() {
		return credName;
	}

	public void setCredName(String credName) {
		this.credName = credName;
	}

	private String jobTracker;

	public String getJobTracker() {
		return jobTracker;
	}

	public void setJobTracker(String jobTracker) {
		this.jobTracker = jobTracker;
	}

	private String nameNode;

	public String getNameNode() {
		return nameNode;
	}

	public void setNameNode(String nameNode) {
		this.nameNode = nameNode;
	}

	public List<String> getJobXmls() {
		return jobXmls;
	}

	public void setJobXmls(List<String> jobXmls) {
		this.jobXmls = jobXmls;
	}

	public Map<String, String> getConfiguration() {
		return configuration;
	}

	/**
	 * Replaces the map reference as given; a null argument is stored and returned by the getter.
	 */
	public void setConfiguration(Map<String, String> configuration) {
		this.configuration = configuration;
	}

	private String onOkTransitionToNodeName;

	public String getOnOkTransitionToNodeName() {
		return this.onOkTransitionToNodeName;
	}

	public void setOnOkTransitionToNodeName(final String onOkTransitionToNodeName) {
		this.onOkTransitionToNodeName = onOkTransitionToNodeName;
	}

	private String onErrorTransitionToNodeName;

	public String getOnErrorTransitionToNodeName() {
		return this.onErrorTransitionToNodeName;
	}

	public void setOnErrorTransitionToNodeName(final String onErrorTransitionToNodeName) {
		this.onErrorTransitionToNodeName = onErrorTransitionToNodeName;
	}

	public String getScript() {
		return script;
	}

	public void setScript(String script) {
		this.script = script;
	}

	public String getHiveActionFactoryLocation() {
		return hiveActionFactoryLocation;
	}

	public void setHiveActionFactoryLocation(String hiveActionFactoryLocation) {
		this.hiveActionFactoryLocation = hiveActionFactoryLocation;
	}

}
