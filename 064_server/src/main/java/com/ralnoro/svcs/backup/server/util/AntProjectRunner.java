package com.ralnoro.svcs.backup.server.util;

import java.util.Properties;

import org.apache.tools.ant.Project;

/**
 * Runs an ANT project given as text, with user properties set before it runs.
 */
public class AntProjectRunner {

	private final String antProject;
	private final Properties properties = new Properties();

	public AntProjectRunner(String antProject) {
		this.antProject = antProject;
	}

	public AntProjectRunner properties(Properties p) {
		properties.putAll(p);
		return this;
	}

	/**
	 * @return the project after its default target ran
	 */
	public Project run() throws Exception {
		StringBuilder defined = new StringBuilder();
		for (String name : properties.stringPropertyNames()) {
			defined.append("<property name=\"").append(escape(name)).append("\" value=\"")
					.append(escape(properties.getProperty(name))).append("\"/>");
		}
		// The properties go in as the project's first elements, so its targets see them.
		int projectStart = antProject.indexOf('>', antProject.indexOf("<project")) + 1;
		String project = antProject.substring(0, projectStart) + defined + antProject.substring(projectStart);
		return BackupServerUtil.runANTProject(project);
	}

	private static String escape(String value) {
		return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
	}
}
