/*
 * Describes a Java action node on top of the common action DTO: main class, argument list, an
 * options string, a file, a capture-output value, a list of prepare delete paths, success and
 * error transition node names, plus a per-action job tracker, name node, job XML list and
 * configuration map. The builder gathers most of these, with arguments appended one call at a
 * time, and the builder constructor takes them over. The job tracker, name node, job XMLs and
 * configuration are set only through setters or deserialization.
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
 * Oozie workflow java action.
 */
@JsonTypeInfo(
		include = JsonTypeInfo.As.PROPERTY, 
		use = JsonTypeInfo.Id.NAME, 
		property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class OozieWorkflowJavaActionDto extends OozieWorkflowActionDto {

	private static final long serialVersionUID = 1L;

	/**
	 * Builder for {@link OozieWorkflowJavaActionDto}.
	 */
	public static class Builder extends OozieWorkflowJavaActionDto._Builder<OozieWorkflowJavaActionDto, Builder> {
		public Builder(final String actionName) {
			super(actionName);
		}

		public Builder(final String actionName, final String mainClass) {
			super(actionName, mainClass);
		}

	}

	/**
	 * Generic builder base, so that subclasses keep their own return types.
	 * 
	 * @param <WHAT> the type being built
	 * @param <HOW> the concrete builder type
	 */
	protected static class _Builder<WHAT extends OozieWorkflowJavaActionDto, HOW extends OozieWorkflowJavaActionDto._Builder<WHAT, HOW>>
			extends OozieWorkflowActionDto._Builder<WHAT, HOW> {
		public _Builder(final String actionName) {
			super(actionName);
		}

		/**
		 * Presets the main class; a later mainClass(...) call replaces it.
		 */
		public _Builder(final String actionName, final String mainClass) {
			super(actionName);
			this.mainClass = mainClass;
		}

		public WHAT build() {
			return ((WHAT) new OozieWorkflowJavaActionDto(this));
		}

		private String onOkTransitionToNodeName;
		private String onErrorTransitionToNodeName;
		private String mainClass;
		/**
		 * Starts empty and grows through arg(...); the built DTO receives this same list instance.
		 */
		private List<String> args = new ArrayList<>();
		private String opts;
		private String file;
		private List<String> javaPrepareDeletePaths;
		private String captureOutput;

		public HOW onOk(final String toNodeName) {
			this.onOkTransitionToNodeName = toNodeName;
			return ((HOW) this);
		}

		public HOW onError(final String toNodeName) {
			this.onErrorTransitionToNodeName = toNodeName;
			return ((HOW) this);
		}

		public HOW mainClass(final String mainClass) {
			this.mainClass = mainClass;
			return ((HOW) this);
		}

		/**
		 * Appends rather than replaces, so call order is argument order: arg("-a").arg("x") gives
		 * [-a, x]. A null argument is added as a null entry.
		 */
		public HOW arg(final String arg) {
			this.args.add(arg);
			return ((HOW) this);
		}

		public HOW opts(final String opts) {
			this.opts = opts;
			return ((HOW) this);
		}

		public HOW file(final String file) {
			this.file = file;
			return ((HOW) this);
		}

		/**
		 * Keeps the caller's list reference; the value stays null unless this is called.
		 */
		public HOW javaPrepareDeletePaths(final List<String> javaPrepareDeletePaths) {
			this.javaPrepareDeletePaths = javaPrepareDeletePaths;
			return ((HOW) this);
		}

		public HOW captureOutput(final String captureOutput) {
			this.captureOutput = captureOutput;
			return ((HOW) this);
		}

	}

	/**
	 * Start empty instead of null, but no builder method fills them.
	 */
	private List<String> jobXmls = new ArrayList<>();
	private Map<String, String> configuration = new LinkedHashMap<>();
	private List<String> javaPrepareDeletePaths;
	private String mainClass;
	private String opts;
	private List<String> args;
	private String file;
	private String captureOutput;

	/**
	 * Constructor
	 */
	public OozieWorkflowJavaActionDto() {
		super();
	}

	/**
	 * Builder constructor
	 * 
	 * @param builder
	 */
	public OozieWorkflowJavaActionDto(final _Builder<?, ?> builder) {
		// Runs the parent builder constructor first, then takes over each builder value with no
		// checks. The args list is shared with the builder, not copied, so arg(...) calls on the
		// same builder after build() also change this DTO's arguments.
		super(builder);
		this.onOkTransitionToNodeName = builder.onOkTransitionToNodeName;
		this.onErrorTransitionToNodeName = builder.onErrorTransitionToNodeName;
		this.mainClass = builder.mainClass;
		this.args = builder.args;
		this.opts = builder.opts;
		this.file = builder.file;
		this.javaPrepareDeletePaths = builder.javaPrepareDeletePaths;
		this.captureOutput = builder.captureOutput;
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

	public String getMainClass() {
		return mainClass;
	}

	public void setMainClass(String mainClass) {
		this.mainClass = mainClass;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	/**
	 * The getter and setter names differ from the field name, so the bean property is javaArgs
	 * rather than args; JAXB puts the entries inside a wrapper element of that name.
	 */
	@XmlElementWrapper()
	public List<String> getJavaArgs() {
		return args;
	}

	public void setJavaArgs(List<String> javaArgs) {
		this.args = javaArgs;
	}

	/**
	 * Exposes the opts field under the property name javaOpts, paired with setJavaOpts.
	 */
	public String getJavaOpts() {
		return opts;
	}

	public void setJavaOpts(String javaOpts) {
		this.opts = javaOpts;
	}

	public String getCaptureOutput() {
		return captureOutput;
	}

	public void setCaptureOutput(String captureOutput) {
		this.captureOutput = captureOutput;
	}

	/**
	 * Wrapped like the arguments; returns null when no paths were given to the builder or setter.
	 */
	@XmlElementWrapper()
	public List<String> getJavaPrepareDeletePaths() {
		return javaPrepareDeletePaths;
	}

	public void setJavaPrepareDeletePaths(List<String> javaPrepareDeletePaths) {
		this.javaPrepareDeletePaths = javaPrepareDeletePaths;
	}

}
