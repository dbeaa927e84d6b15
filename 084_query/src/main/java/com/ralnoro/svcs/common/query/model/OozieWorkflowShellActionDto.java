/*
 * Describes one shell action of an Oozie workflow as a data object that Jackson (JSON) and JAXB
 * (XML) can both write and read. A nested self-typed builder collects the command, arguments,
 * transitions and file settings through chained calls. build() passes the builder to the DTO
 * constructor, which copies each of those fields onto the new object. Job tracker, name node, job
 * XML list and configuration map are never set by the builder and can only be filled through their
 * setters. The no-argument constructor lets the binders create an empty object and fill every
 * property through the setters.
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

/**
 * Jackson writes the type id into an objectType property, and it skips unknown JSON properties
 * instead of failing on them.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown=true)
@XmlRootElement
public class OozieWorkflowShellActionDto extends OozieWorkflowActionDto {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Fixes the generic parameters to this class, so a chain such as new
	 * Builder("name").exec(...).arg(...).build() yields an OozieWorkflowShellActionDto with no
	 * casts.
	 */
	public static class Builder extends _Builder<OozieWorkflowShellActionDto, Builder> {
		public Builder(String actionName) {
			super(actionName);
		}

		/**
		 * The second argument becomes the exec value.
		 */
		public Builder(String actionName, String mainClass) {
			super(actionName, mainClass);
		}
	}
	
	/**
	 * WHAT is the object being built and HOW is the concrete builder type; each chained method
	 * returns this cast to HOW, so a subclass builder keeps its own type through the whole chain.
	 */
	protected static class _Builder<WHAT extends OozieWorkflowShellActionDto, HOW extends _Builder<WHAT, HOW>> extends OozieWorkflowActionDto._Builder<WHAT, HOW> {
		private String onOkTransitionToNodeName;
		private String onErrorTransitionToNodeName;
		private String shellActionFactoryLocation;
		private String exec;
		/**
		 * Starts empty so arg can append at once; the built object receives this same list, not a
		 * copy.
		 */
		private List<String> args = new ArrayList<>();
		private String envVar;
		private String file;
		private String archive;
		private List<String> shellPrepareDeletePaths;
		private String captureOutput;

		public _Builder(String actionName) {
			super(actionName);
		}

		public _Builder(String actionName, String exec) {
			super(actionName);
			this.exec = exec;
		}

		@SuppressWarnings("unchecked")
		@Override
		public WHAT build() {
			// The unchecked cast holds only while WHAT is this class; a builder subclass that
			// builds a subtype must override build.
			return (WHAT) new OozieWorkflowShellActionDto(this);
		}

		public HOW onOk(String toNodeName) {
			onOkTransitionToNodeName = toNodeName;
			return (HOW) this;
		}

		public HOW onError(String toNodeName) {
			onErrorTransitionToNodeName = toNodeName;
			return (HOW) this;
		}

		public HOW exec(String exec) {
			this.exec = exec;
			return (HOW) this;
		}

		/**
		 * Arguments keep the order of the calls: arg("-x") then arg("f") gives ["-x", "f"].
		 */
		public HOW arg(String arg) {
			this.args.add(arg);
			return (HOW) this;
		}

		public HOW envVar(String envVar) {
			this.envVar = envVar;
			return (HOW) this;
		}

		public HOW file(String file) {
			this.file = file;
			return (HOW) this;
		}

		/**
		 * Goes through setArchive, as shellActionFactoryLocation goes through its setter, so
		 * overriding either setter also changes the chained call.
		 */
		public HOW archive(String archive) {
			setArchive(archive);
			return (HOW) this;
		}

		public HOW shellPrepareDeletePaths(List<String> shellPrepareDeletePaths) {
			this.shellPrepareDeletePaths = shellPrepareDeletePaths;
			return (HOW) this;
		}

		public HOW captureOutput(String captureOutput) {
			this.captureOutput = captureOutput;
			return (HOW) this;
		}

		public String getArchive() {
			return archive;
		}

		public void setArchive(String archive) {
			this.archive = archive;
		}
		
		public HOW shellActionFactoryLocation(String shellActionFactoryLocation) {
			setShellActionFactoryLocation(shellActionFactoryLocation);
			return (HOW) this;
		}
		public String getShellActionFactoryLocation() {
			return shellActionFactoryLocation;
		}
		public void setShellActionFactoryLocation(String shellActionFactoryLocation) {
			this.shellActionFactoryLocation = shellActionFactoryLocation;
		}
		
	}


	/**
	 * Both start empty, so they are never null unless a setter passes null; the LinkedHashMap
	 * keeps configuration entries in insertion order.
	 */
	private List<String> jobXmls = new ArrayList<>();
	private Map<String, String> configuration = new LinkedHashMap<>();

	private String onOkTransitionToNodeName;
	private String onErrorTransitionToNodeName;
	private String jobTracker;
	private String nameNode;
	private String shellActionFactoryLocation;
	private List<String> shellPrepareDeletePaths;
	private String exec;
	private String envVar;
	private List<String> args;
	private String file;
	private String archive;
	private String captureOutput;
	
	public OozieWorkflowShellActionDto() {
		super();
	}

	/**
	 * Lists are handed over by reference, so an arg call on the same builder after build also
	 * changes this object's arguments.
	 */
	public OozieWorkflowShellActionDto(_Builder<?, ?> builder) {
		super(builder);
		this.onOkTransitionToNodeName = builder.onOkTransitionToNodeName; 
		this.onErrorTransitionToNodeName = builder.onErrorTransitionToNodeName;
		this.shellActionFactoryLocation = builder.shellActionFactoryLocation;
		this.exec = builder.exec; 
		this.args = builder.args; 
		this.envVar = builder.envVar; 
		this.file = builder.file; 
		this.archive = builder.archive; 
		this.shellPrepareDeletePaths = builder.shellPrepareDeletePaths;
		this.captureOutput = builder.captureOutput;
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

	public String getShellActionFactoryLocation() {
		return shellActionFactoryLocation;
	}

	public void setShellActionFactoryLocation(String shellActionFactoryLocation) {
		this.shellActionFactoryLocation = shellActionFactoryLocation;
	}

	public String getExec() {
		return exec;
	}

	public void setExec(String exec) {
		this.exec = exec;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	/**
	 * The arguments are exposed under the property name shellArgs, taken from this getter and
	 * setter; in XML the items sit inside one wrapper element.
	 */
	@XmlElementWrapper
	public List<String> getShellArgs() {
		return args;
	}

	public void setShellArgs(List<String> jsArgs) {
		this.args = jsArgs;
	}

	public String getEnvVar() {
		return envVar;
	}

	public void setEnvVar(String envVar) {
		this.envVar = envVar;
	}

	public String getCaptureOutput() {
		return captureOutput;
	}

	public void setCaptureOutput(String captureOutput) {
		this.captureOutput = captureOutput;
	}

	/**
	 * Wrapped the same way as the shell arguments; stays null when built without a
	 * shellPrepareDeletePaths call.
	 */
	@XmlElementWrapper
	public List<String> getShellPrepareDeletePaths() {
		return shellPrepareDeletePaths;
	}

	public void setShellPrepareDeletePaths(List<String> shellPrepareDeletePaths) {
		this.shellPrepareDeletePaths = shellPrepareDeletePaths;
	}

	public String getArchive() {
		return archive;
	}

	public void setArchive(String archive) {
		this.archive = archive;
	}
}
