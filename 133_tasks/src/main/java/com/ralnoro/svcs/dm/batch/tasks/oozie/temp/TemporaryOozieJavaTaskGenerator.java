/*
 * Builds the XML text of an Oozie workflow that runs one action, taking its values from a
 * TemporaryOozieJavaTaskModel. generate creates a UTF-8 document, and createRoot adds the children
 * in a fixed order: global (job-tracker, name-node), an optional credentials block, start, the
 * action, kill and end. The action wraps the node built by createActionNode and then adds ok and
 * error transitions. Element names come from constants and small protected getters, and every
 * element is made through createElement. A subclass such as the shell generator can therefore swap
 * names, namespaces or single builders while reusing the whole flow.
 */
package com.ralnoro.svcs.dm.batch.tasks.oozie.temp;

import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;

/**
 * Generates the XML of an oozie workflow containing a single java action
 * from a TemporaryOozieJavaTaskModel POJO.
 */
public class TemporaryOozieJavaTaskGenerator {
	
	// root node values
	protected static final String ROOT_NODE_NAME = "workflow-app";
	/**
	 * Default namespace for every element made by createElement(String); it has an empty prefix,
	 * so those elements serialize unprefixed.
	 */
	protected static final String ROOT_NODE_NS = "uri:oozie:workflow:0.4";
	protected static final String ROOT_NODE_ATTR_NAME = "name";

	// global options values
	protected static final String GLOBAL_NODE_NAME = "global";
	protected static final String JOBTRACKER_NODE_NAME = "job-tracker";
	protected static final String NAMENODE_NODE_NAME = "name-node";

	// start values
	protected static final String START_NODE_NAME = "start";
	protected static final String START_NODE_ATTR_TO = "to";
	
	// action values
	protected final static String ACTION_NODE_NAME = "action";
	protected static final String ACTION_NODE_ATTR_NAME = "name";
	protected final static String ACTION_CRED_ATTR_NAME = "cred";
	
	// java action values
	protected static final String JAVA_NODE_NAME = "java";
	protected static final String MAINCLASS_NODE_NAME = "main-class";
	
	// credentials
	protected static final String CREDENTIAL_NAME_ATTR_NAME = "name";
	protected static final String CREDENTIAL_TYPE_ATTR_NAME = "type";

	protected static final String CREDENTIALS_NODE_NAME = "credentials";
	protected static final String CREDENTIAL_NODE_NAME = "credential";
	protected static final String CREDENTIAL_PROPERTY_NODE_NAME = "property";
	protected static final String CREDENTIAL_KEY_NODE_NAME = "name";
	protected static final String CREDENTIAL_VALUE_NODE_NAME = "value";

	// configuration values
	protected static final String CONFIGURATION_NODE_NAME = "configuration";
	protected static final String CONFIGURATION_PROPERTY_NODE_NAME = "property";
	protected static final String CONFIGURATION_KEY_NODE_NAME = "name";
	protected static final String CONFIGURATION_VALUE_NODE_NAME = "value";
	
	// argument values
	protected static final String ARG_NODE_NAME = "arg";
	
	// file values
	protected static final String FILE_NODE_NAME = "file";
	
	// ok values
	protected static final String OK_NODE_NAME = "ok";
	protected static final String OK_NODE_ATTR_TO = "to";
	
	// error values
	protected static final String ERROR_NODE_NAME = "error";
	protected static final String ERROR_NODE_ATTR_TO = "to";
	
	// kill values
	protected static final String KILL_NODE_NAME = "kill";
	protected static final String KILL_NODE_ATTR_NAME = "name";
	/**
	 * The kill node's name must equal KILL_NODE_NAME, which createError writes as its target;
	 * otherwise the error transition points at no node.
	 */
	protected static final String KILL_NODE_ATTR_NAME_VALUE = "kill";
	protected static final String MESSAGE_NODE_NAME = "message";
	
	// end values
	protected static final String END_NODE_NAME = "end";
	protected static final String END_NODE_ATTR_NAME = "name";
	/**
	 * Must equal END_NODE_NAME, which createOK uses as the ok transition's target.
	 */
	protected static final String END_NODE_ATTR_NAME_VALUE = "end";

	/**
	 * Shared by every element built with createElement(String); the shell subclass keeps a second
	 * namespace for the children of its action node.
	 */
	protected Namespace ns =  new Namespace("",ROOT_NODE_NS);
	
	/**
	 * Reads the model without changing it and keeps nothing between calls, so one generator can be
	 * reused.
	 */
	public String generate(TemporaryOozieJavaTaskModel model){
		
		Document doc = createDocument();
		
		Element rootNode = createRoot(model);
		
		doc.add(rootNode);

		return doc.asXML();
		
	}

	protected Document createDocument(){
		
		Document doc = DocumentHelper.createDocument();
		// Sets only the encoding named in the XML declaration; asXML returns a Java String, so the
		// bytes depend on whoever writes it out.
		doc.setXMLEncoding("UTF-8");
		
		return doc;
		
	}
	
	protected Element createRoot(TemporaryOozieJavaTaskModel model){

		// Children appear in the XML in the order of the add calls below.
		Element root = createElement(ROOT_NODE_NAME).addAttribute(ROOT_NODE_ATTR_NAME, model.getWorkflowName());
		
		root.add(createGlobal(model));
		
		// Null when the model has no credentials, and then the workflow has no credentials element
		// at all.
		Element credentials = createCredentials(model);
		
		// don't add credentials element if we didn't create one
		if(credentials != null){
			root.add(credentials);
		}
		
		root.add(createStart(model));		
		root.add(createAction(model));
		root.add(createKill(model));
		root.add(createEnd(model));
		
		return root;
	}
	
	protected Element createGlobal(TemporaryOozieJavaTaskModel model){

		Element global = createElement(GLOBAL_NODE_NAME);

		global.add(createJobTracker(model));
		global.add(createNameNode(model));

		return global;

	}
	
	protected Element createCredentials(TemporaryOozieJavaTaskModel model){

		List<TemporaryOozieJavaTaskModel.Credential> credentials = model.getCredentials();
		
		// getCredentials substitutes an empty list for an unset field, so an unset list and an
		// empty one both end here.
		if(credentials.size() < 1){
			return null;
		}

		Element credentialsElement = createElement(CREDENTIALS_NODE_NAME);
		
		// add each credential together with its properties
		for (TemporaryOozieJavaTaskModel.Credential credential : credentials) {
			
			Element credentialElement = createCredential(credential.getName(), credential.getType());
			
			if(credentialElement == null)
				continue;
			
			// getProperties stores an empty map when none is set, so a credential without
			// properties still yields a credential element carrying its name and type attributes.
			for (Map.Entry<String,String> entry : credential.getProperties().entrySet()) {
				
				if(entry == null)
					continue;
				
				String propName = entry.getKey();
				String propValue = entry.getValue();
				
				if(propName == null) 
					continue;
				
				// A null value is dropped inside createCredentialProperty; null keys were already
				// skipped above.
				addCredential(propName, propValue, credentialElement);			
				
			}
			
			credentialsElement.add(credentialElement);
		}
		
		return credentialsElement;

	}
	
	/**
	 * create job-tracker element
	 * 
	 * @param model POJO creating XML from
	 * @return jobtracker element from POJO
	 */
	protected Element createJobTracker(TemporaryOozieJavaTaskModel model){
		
		Element jobTracker = createElement(JOBTRACKER_NODE_NAME);
		jobTracker.addText(model.getJobTracker());
		
		return jobTracker;

	}
	
	/**
	 * create namenode element
	 * 
	 * @param model POJO creating XML from
	 * @return namenode element from POJO
	 */
	protected  Element createNameNode(TemporaryOozieJavaTaskModel model){

		Element nameNode = createElement(NAMENODE_NODE_NAME);
		nameNode.addText(model.getNameNode());
		
		return nameNode;

	}
	
	/**
	 * create start element
	 * 
	 * @param model POJO creating the start element from
	 * @return start element from POJO
	 */
	protected Element createStart(TemporaryOozieJavaTaskModel model){

		Element start = createElement(START_NODE_NAME);
				
		// start does not have a name attribute, but contains a to attribute
		start.addAttribute(START_NODE_ATTR_TO, model.getActionName());

		return start;
	}
	
	/**
	 * creates the action element
	 * 
	 * @param model POJO creating the action element from
	 * @return action element from POJO
	 */
	protected Element createAction(TemporaryOozieJavaTaskModel model){

		// create the action and add the name attribute
		Element action = createElement(ACTION_NODE_NAME).addAttribute(ACTION_NODE_ATTR_NAME, model.getActionName());
		
		// create a string of credentials separated by comma (,)
		StringBuilder credsSb = new StringBuilder();
		// Joins the non-null credential names in list order; for example, hcat, null and hive2
		// give cred="hcat,hive2", because a comma is written only after an earlier name.
		for (TemporaryOozieJavaTaskModel.Credential cred : model.getCredentials()) {
			

			if(cred == null)
				continue;
			
			String credName = cred.getName();
			
			if(credName != null){
				if(credsSb.length() > 0){
					credsSb.append(",");
				}
				credsSb.append(credName);
			}

		}

		// add cred attribute if it exists, won't have null or blank
		String credsAttr = credsSb.toString();
		if(credsAttr.length() > 0)
			action.addAttribute(ACTION_CRED_ATTR_NAME, credsAttr);
	
		// create the actual action node (java, shell, etc.)
		action.add(createActionNode(model));
		
		action.add(createOK(model));
		action.add(createError(model));
		
		return action;

	}

	/**
	 * create ok element
	 * 
	 * @param model POJO creating the ok element from
	 * @return ok element from POJO
	 */
	protected Element createOK(TemporaryOozieJavaTaskModel model){

		Element ok = createElement(OK_NODE_NAME).addAttribute(OK_NODE_ATTR_TO, END_NODE_NAME);
		
		return ok;

	}
	
	/**
	 * create error element
	 * 
	 * @param model POJO creating the error element from
	 * @return error element from POJO
	 */
	protected Element createError(TemporaryOozieJavaTaskModel model){

		Element error = createElement(ERROR_NODE_NAME).addAttribute(ERROR_NODE_ATTR_TO, KILL_NODE_NAME);
				
		return error;

	}
	
	protected Element createKill(TemporaryOozieJavaTaskModel model){
		
		Element kill = createElement(KILL_NODE_NAME).addAttribute(KILL_NODE_ATTR_NAME, KILL_NODE_ATTR_NAME_VALUE);

		kill.add(createKillMessage(model));
		
		return kill;
		
	}

	protected Element createEnd(TemporaryOozieJavaTaskModel model){
		
		Element end = createElement(END_NODE_NAME).addAttribute(END_NODE_ATTR_NAME, END_NODE_ATTR_NAME_VALUE);
		
		return end;
	}

	protected Element createKillMessage(TemporaryOozieJavaTaskModel model){
		
		Element killMessage = createElement(MESSAGE_NODE_NAME);
		killMessage.setText(model.getKillMessage());
		
		return killMessage;
	}

	/**
	 * creates the node of the action (java node for a java action)
	 * 
	 * @param model POJO creating the action node from
	 * @return action node from POJO
	 */
	protected Element createActionNode(TemporaryOozieJavaTaskModel model){

		// Created in the workflow namespace; its children follow in this order: configuration
		// (only if options exist), main class, args and files.
		Element actionNode = createElement(getActionNodeName());
		
		// An empty or unset options map adds no configuration element. Once the element is added
		// it stays, even if every entry is dropped for a null key or value.
		if(model.getConfigurationOptions().size() > 0){
			
			Element configuration = createConfiguration();
			
			actionNode.add(configuration);

			for (Map.Entry<String,String> entry : model.getConfigurationOptions().entrySet()) {
				
				String key = entry.getKey();
				String value = entry.getValue();
				
				addConfigurationOption(key, value, configuration);
			}
		}
								
		actionNode.add(createMainClass(model));
		
		// Each entry is written as the key arg followed by the value arg. A List value repeats the
		// key before each element, so {"-d": ["a","b"]} yields -d, a, -d, b. A null value writes
		// only the key, and createArg skips empty keys or values. A value that is neither null, a
		// List nor a String fails the cast with ClassCastException.
		for (Map.Entry<String,Object> entry : model.getArgs().entrySet()) {
			
			Object val = entry.getValue();
			
			if(val == null || !(val instanceof List)){
				addArg(entry.getKey(), (String)entry.getValue(), actionNode);
				continue;
			}
			
			@SuppressWarnings("unchecked")
			List<String> values = (List<String>)val;
			
			for (String value : values) {
				addArg(entry.getKey(), value, actionNode);
			}
			
		}

		// Files come last; createFile drops null or empty entries.
		for (String file : model.getFiles()) {
			addFile(file, actionNode);
		}

		return actionNode;
		
	}
	
	/**
	 * Hook that names the action node; the shell subclass returns shell here.
	 */
	protected String getActionNodeName(){
		return JAVA_NODE_NAME;
	}
	
	protected Element createConfiguration(){
		Element configurationElement = createElement(CONFIGURATION_NODE_NAME);
		return configurationElement;
	}
	
	protected Element createCredential(){
		Element credentialElement = createElement(CREDENTIAL_NODE_NAME);
		return credentialElement;
	}
	
	protected Element createMainClass(TemporaryOozieJavaTaskModel model){
		
		Element mainClass = createElement(MAINCLASS_NODE_NAME);
		mainClass.setText(model.getMainClass());
		
		return mainClass;

	}
	
	protected void addFile(String value, Element parent){
		Element file = createFile(value);
		if(file != null)
			parent.add(file);
	}
	
	/**
	 * Returns null for a null or empty path so that addFile can skip it.
	 */
	protected Element createFile(String value){
		if(value == null || value.length() < 1)
			return null;
		Element file = createElement(FILE_NODE_NAME);
		file.addText(value);
		return file;
	}
	
	protected void addConfigurationOption(String key, String value, Element parent){
		Element configurationOptionElement = createConfigurationOption(key,value);
		if(configurationOptionElement != null)
			parent.add(configurationOptionElement);
	}
	
	/**
	 * Writes the pair as a property element with name and value children; if either is null, the
	 * whole pair is discarded rather than written with an empty element.
	 */
	protected Element createConfigurationOption(String key, String value){
		
		if(key == null || value == null)
			return null;
		
		Element propertyElement = createElement(getConfigurationPropertyNodeName());
		Element keyElement = createElement(getConfigurationKeyNodeName());
		Element valueElement = createElement(getConfigurationValueNodeName());
		
		keyElement.addText(key);
		valueElement.addText(value);
		
		propertyElement.add(keyElement);
		propertyElement.add(valueElement);
		
		return propertyElement;
		
	}

	/**
	 * Passes name and type to addAttribute without checking them; the element itself comes from
	 * the createCredentialElement hook.
	 */
	protected Element createCredential(String name, String type){
		
		Element credentialElement = createCredentialElement();
		credentialElement.addAttribute(CREDENTIAL_NAME_ATTR_NAME, name);
		credentialElement.addAttribute(CREDENTIAL_TYPE_ATTR_NAME, type);
		
		return credentialElement;
		
	}

	protected Element createCredentialElement(){
		return createElement(CREDENTIAL_NODE_NAME);
	}

	protected void addCredential(String key, String value, Element parent){
		Element credentialElement = createCredentialProperty(key,value);
		if(credentialElement != null)
			parent.add(credentialElement);
	}
	
	/**
	 * Uses the same property, name and value layout as configuration options, but through the
	 * credential getters; a null key or value gives null, and addCredential then adds nothing.
	 */
	protected Element createCredentialProperty(String key, String value){
		
		if(key == null || value == null)
			return null;
		
		Element propertyElement = createElement(getCredentialPropertyNodeName());
		Element keyElement = createElement(getCredentialKeyNodeName());
		Element valueElement = createElement(getCredentialValueNodeName());
		
		keyElement.addText(key);
		valueElement.addText(value);
		
		propertyElement.add(keyElement);
		propertyElement.add(valueElement);
		
		return propertyElement;
		
	}
	
	protected String getConfigurationPropertyNodeName(){
		return CONFIGURATION_PROPERTY_NODE_NAME;
	}

	protected String getConfigurationKeyNodeName(){
		return CONFIGURATION_KEY_NODE_NAME;
	}
	
	protected String getConfigurationValueNodeName(){
		return CONFIGURATION_VALUE_NODE_NAME;
	}

	protected String getCredentialPropertyNodeName(){
		return CREDENTIAL_PROPERTY_NODE_NAME;
	}

	protected String getCredentialKeyNodeName(){
		return CREDENTIAL_KEY_NODE_NAME;
	}
	
	protected String getCredentialValueNodeName(){
		return CREDENTIAL_VALUE_NODE_NAME;
	}

	/**
	 * Writes up to two arg elements, key first and then value. A null or empty side is omitted, so
	 * a flag-only entry gives a single arg.
	 */
	protected void addArg(String key, String value, Element parent){
		
		Element keyArg = createArg(key);
		if(keyArg != null)
			parent.add(keyArg);

		Element valArg = createArg(value);
		if(valArg != null)
			parent.add(valArg);
		
	}
	
	protected Element createArg(String value){
		
		// Only length is checked, so whitespace-only values are still written.
		if(value == null || value.length() <= 0)
			return null;
		
		Element valArg = createElement(getArgumentNodeName());
		valArg.setText(value);
		
		return valArg;

	}

	protected String getArgumentNodeName(){
		return ARG_NODE_NAME;
	}

	/**
	 * Lets subclasses place an element in a namespace other than the workflow one.
	 */
	protected Element createElement(String name, Namespace ns){
		return DocumentHelper.createElement( new QName(name, ns) );
	}

	protected Element createElement(String name){
		return DocumentHelper.createElement( new QName(name, ns) );
	}

}
