/*
 * Describes one Sqoop action of an Oozie workflow as a data object for JSON and XML binding, built
 * with the same self-typed builder pattern as the shell action. The builder gathers the Sqoop
 * command, its ordered arguments, the ok and error transitions, the prepare-delete paths and a
 * factory location. The DTO constructor then copies those fields across. Credential name, job
 * tracker, name node, job XML list and configuration are outside the builder and can only be set
 * through setters.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown=true)
@XmlRootElement
public class OozieWorkflowSqoopActionDto extends OozieWorkflowActionDto {

	private static final long serialVersionUID = 1L;
	
	public static class Builder extends _Builder<OozieWorkflowSqoopActionDto, Builder> {
		public Builder(String actionName) {
			super(actionName);
		}

		/**
		 * The second argument becomes the Sqoop command.
		 */
		public Builder(String actionName, String scoopCommand) {
			super(actionName, scoopCommand);
		}
	}
	
	/**
	 * Each chained method returns this cast to HOW, so a subclass builder keeps its own type
	 * through the chain.
	 */
	protected static class _Builder<WHAT extends OozieWorkflowSqoopActionDto, HOW extends _Builder<WHAT, HOW>> extends OozieWorkflowActionDto._Builder<WHAT, HOW> {
		
		private String onOkTransitionToNodeName;
		private String onErrorTransitionToNodeName;
		private String sqoopActionFactoryLocation;
		private List<String> sqoopPrepareDeletePaths;
		private String sqoopCommand;
		/**
		 * Starts empty for sqoopArg to append to; the built object receives this same list.
		 */
		private List<String> sqoopArgs = new ArrayList<>();
		
		public _Builder(String actionName) {
			super(actionName);
		}

		public _Builder(String actionName, String sqoopCommand) {
			super(actionName);
			this.sqoopCommand = sqoopCommand;
		}

		@SuppressWarnings("unchecked")
		@Override
		public WHAT build() {
			// The cast is valid only while WHAT is this class; a builder for a subtype must
			// override build.
			return (WHAT) new OozieWorkflowSqoopActionDto(this);
		}

		public HOW onOk(String toNodeName) {
			onOkTransitionToNodeName = toNodeName;
			return (HOW) this;
		}

		public HOW onError(String toNodeName) {
			onErrorTransitionToNodeName = toNodeName;
			return (HOW) this;
		}

		public HOW sqoopCommand(String sqoopCommand) {
			this.sqoopCommand = sqoopCommand;
			return (HOW) this;
		}

		/**
		 * Arguments stay in call order: sqoopArg("--table") then sqoopArg("t1") gives ["--table",
		 * "t1"].
		 */
		public HOW sqoopArg(String arg) {
			this.sqoopArgs.add(arg);
			return (HOW) this;
		}

		/**
		 * Replaces any earlier list; without this call the built object's delete paths stay null.
		 */
		public HOW sqoopPrepareDeletePaths(List<String> sqoopPrepareDeletePaths) {
			this.sqoopPrepareDeletePaths = sqoopPrepareDeletePaths;
			return (HOW) this;
		}

		public HOW sqoopActionFactoryLocation(String sqoopActionFactoryLocation) {
			this.sqoopActionFactoryLocation = sqoopActionFactoryLocation;
			return (HOW) this;
		}
	}


	private List<String> jobXmls = new ArrayList<>();
	/**
	 * The LinkedHashMap keeps configuration entries in insertion order, and both fields start
	 * non-null.
	 */
	private Map<String, String> configuration = new LinkedHashMap<>();

	private String onOkTransitionToNodeName;
	private String onErrorTransitionToNodeName;
	private String credName;
	private String jobTracker;
	private String nameNode;
	private String sqoopActionFactoryLocation;
	private List<String> sqoopPrepareDeletePaths;
	private String sqoopCommand;
	private List<String> sqoopArgs;

	public OozieWorkflowSqoopActionDto() {
		super();
	}

	/**
	 * Lists are handed over by reference, so sqoopArg calls on the same builder after build also
	 * show up here.
	 */
	public OozieWorkflowSqoopActionDto(_Builder<?, ?> builder) {
		super(builder);
		this.onOkTransitionToNodeName = builder.onOkTransitionToNodeName; 
		this.onErrorTransitionToNodeName = builder.onErrorTransitionToNodeName;
		this.sqoopActionFactoryLocation = builder.sqoopActionFactoryLocation; 
		this.sqoopPrepareDeletePaths = builder.sqoopPrepareDeletePaths; 
		this.sqoopCommand = builder.sqoopCommand;
		this.sqoopArgs = builder.sqoopArgs; 
	}

	public String getCredName() {
		return credName;
	}

	public void setCredName(String credName) {
		this.credName = credName;
	}

	public String getJobTracker() {
		return jobTracker;
	}

	public void setJobTracker(String jobTracker) {
		this.jobTracker = jobTracker;
	}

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

	public void setConfiguration(Map<String, String> configuration) {
		this.configuration = configuration;
	}

	public String getOnOkTransitionToNodeName() {
		return onOkTransitionToNodeName;
	}

	public void setOnOkTransitionToNodeName(String onOkTransitionToNodeName) {
		this.onOkTransitionToNodeName = onOkTransitionToNodeName;
	}

	public String getOnErrorTransitionToNodeName() {
		return onErrorTransitionToNodeName;
	}

	public void setOnErrorTransitionToNodeName(String onErrorTransitionToNodeName) {
		this.onErrorTransitionToNodeName = onErrorTransitionToNodeName;
	}

	public String getSqoopActionFactoryLocation() {
		return sqoopActionFactoryLocation;
	}

	public void setSqoopActionFactoryLocation(String sqoopActionFactoryLocation) {
		this.sqoopActionFactoryLocation = sqoopActionFactoryLocation;
	}

	public String getSqoopCommand() {
		return sqoopCommand;
	}

	public void setSqoopCommand(String sqoopCommand) {
		this.sqoopCommand = sqoopCommand;
	}

	@XmlElementWrapper
	public List<String> getSqoopPrepareDeletePaths() {
		return sqoopPrepareDeletePaths;
	}

	public void setSqoopPrepareDeletePaths(List<String> sqoopPrepareDeletePaths) {
		this.sqoopPrepareDeletePaths = sqoopPrepareDeletePaths;
	}

	/**
	 * In XML the arguments sit inside one wrapper element named after the property.
	 */
	@XmlElementWrapper
	public List<String> getSqoopArgs() {
		return sqoopArgs;
	}

	public void setSqoopArgs(List<String> sqoopArgs) {
		this.sqoopArgs = sqoopArgs;
	}

}
