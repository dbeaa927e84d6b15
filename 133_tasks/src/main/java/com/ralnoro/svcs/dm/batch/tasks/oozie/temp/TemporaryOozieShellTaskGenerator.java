/*
 * Produces a workflow whose action runs a shell command by reusing the base generator's flow and
 * overriding its hooks. The action node is named shell, the main class becomes exec, and arguments
 * become argument elements. The exec, argument and configuration elements are created in the
 * shell-action namespace. After the inherited builder has added everything, files included, each
 * env-var is inserted ahead of the first file, archive or capture-output child.
 */
package com.ralnoro.svcs.dm.batch.tasks.oozie.temp;

import java.util.List;

import org.dom4j.Element;
import org.dom4j.Namespace;

public class TemporaryOozieShellTaskGenerator extends TemporaryOozieJavaTaskGenerator{

	// shell action values
	protected static final String SHELL_NODE_NAME = "shell";
	protected static final String SHELL_ARG_NODE_NAME = "argument";
	protected static final String EXEC_NODE_NAME = "exec";
	protected static final String ENVVAR_NODE_NAME = "env-var";

	protected static final String SHELL_ACTION_NAMESPACE = "uri:oozie:shell-action:0.3";
	
	/**
	 * Namespace for the children of the shell node; the shell element itself comes from the base
	 * class in the workflow namespace.
	 */
	private Namespace shellNS = new Namespace("",SHELL_ACTION_NAMESPACE);
	
	@Override
	protected String getActionNodeName(){
		return SHELL_NODE_NAME;
	}

	@Override
	protected Element createActionNode(TemporaryOozieJavaTaskModel model){

		Element actionNode = super.createActionNode(model);
		
		actionNode.addNamespace("", SHELL_ACTION_NAMESPACE);
	
		// Env-vars are placed after configuration, exec and arguments, before files. Null or
		// empty values are skipped.
		for (String env : model.getEnvironmentVariables()) {
			addEnvironmentVariable(env, actionNode);
		}
		
		return actionNode;
	}

	/**
	 * elements() is the live child list, so inserting into it changes parent, and index starts at
	 * the end for when no marker child exists. For example, with children configuration, exec,
	 * argument and file, the env-var goes in at index 3. A second env-var also lands before file
	 * but after the first one, so the model's order is kept.
	 */
	protected Element addEnvironmentVariable(String value, Element parent){
		Element env = createEnvVar(value);
		if(env != null){
			List elements = parent.elements();
			int index = elements.size();
			for (int i = 0; i < elements.size(); i++) {
				String name = ((Element) elements.get(i)).getName();
				if ("file".equals(name) || "archive".equals(name) || "capture-output".equals(name)) {
					index = i;
					break;
				}
			}
			elements.add(index, env);
		}
		return env;
	}

	protected Element createEnvVar(String value){
		
		if(value == null || value.length() < 1)
			return null;
		
		Element env = createElement(ENVVAR_NODE_NAME, shellNS);
		env.addText(value);

		return env;

	}

	@Override
	protected Element createArg(String value){
		
		if(value == null || value.length() <= 0)
			return null;
		
		Element valArg = createElement(getArgumentNodeName(), shellNS);
		valArg.setText(value);
		
		return valArg;

	}

	@Override
	protected Element createConfiguration(){
		Element configurationElement = createElement(CONFIGURATION_NODE_NAME, shellNS);
		return configurationElement;
	}

	@Override
	protected Element createConfigurationOption(String key, String value){
		
		if(key == null || value == null)
			return null;
		
		Element propertyElement = createElement(getConfigurationPropertyNodeName(), shellNS);
		Element keyElement = createElement(getConfigurationKeyNodeName(), shellNS);
		Element valueElement = createElement(getConfigurationValueNodeName(), shellNS);
		
		keyElement.addText(key);
		valueElement.addText(value);
		
		propertyElement.add(keyElement);
		propertyElement.add(valueElement);
		
		return propertyElement;
		
	}

	@Override
	protected String getArgumentNodeName(){
		return SHELL_ARG_NODE_NAME;
	}

	@Override
	protected Element createMainClass(TemporaryOozieJavaTaskModel model){

		Element mainClass = createElement(EXEC_NODE_NAME, shellNS);
		mainClass.setText(model.getMainClass());
		
		return mainClass;

	}


}
