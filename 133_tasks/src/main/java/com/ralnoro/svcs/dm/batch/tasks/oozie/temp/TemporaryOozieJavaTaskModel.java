/*
 * Holds the settings of one temporary Oozie action. It is filled through setters that return the
 * model for chaining and is read by the task generators. Collection getters hand back a new empty
 * collection when the field is unset, so callers can iterate without null checks.
 */
package com.ralnoro.svcs.dm.batch.tasks.oozie.temp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POJO which represents a java action within oozie.
 */
public class TemporaryOozieJavaTaskModel {
	
	private String _workflowName;
	private String _jobTracker;
	private String _nameNode;
	private String _actionName;
	private String _mainClass;
	private String _killMessage;
	/**
	 * Values are a String or a List of Strings; insertion order becomes the order of the generated
	 * arguments.
	 */
	private LinkedHashMap<String,Object> _args;
	private LinkedHashMap<String,String> _configurationOptions;
	private List<Credential> _credentials;
	/**
	 * Read by the shell generator, which writes each entry as an env-var element.
	 */
	private List<String> _environmentVariables;
	private List<String> _files;
	
	public String getWorkflowName() {
		return _workflowName;
	}
	/**
	 * Returns this so calls chain, as in new
	 * TemporaryOozieJavaTaskModel().setWorkflowName(w).setActionName(a).
	 */
	public TemporaryOozieJavaTaskModel setWorkflowName(String value) {
		this._workflowName = value;
		return this;
	}

	public String getJobTracker() {
		return _jobTracker;
	}
	public TemporaryOozieJavaTaskModel setJobTracker(String value) {
		this._jobTracker = value;
		return this;
	}	
	public String getNameNode() {
		return _nameNode;
	}
	public TemporaryOozieJavaTaskModel setNameNode(String value) {
		this._nameNode = value;
		return this;
	}

	public String getActionName() {
		return _actionName;
	}
	public TemporaryOozieJavaTaskModel setActionName(String value) {
		this._actionName = value;
		return this;
	}
	public String getMainClass() {
		return _mainClass;
	}
	public TemporaryOozieJavaTaskModel setMainClass(String value) {
		this._mainClass = value;
		return this;
		}
	public String getKillMessage() {
		return _killMessage;
	}
	public TemporaryOozieJavaTaskModel setKillMessage(String value) {
		this._killMessage = value;
		return this;
		}
	public LinkedHashMap<String, Object> getArgs() {
		if(_args == null)
			return new LinkedHashMap<String, Object>();
		return _args;
	}
	/**
	 * Keeps the caller's map itself, so later changes to that map reach the generated XML.
	 */
	public TemporaryOozieJavaTaskModel setArgs(LinkedHashMap<String, Object> value) {
		this._args = value;
		return this;
	}

	public LinkedHashMap<String, String> getConfigurationOptions() {
		if(_configurationOptions == null)
			return new LinkedHashMap<String, String>();
		return _configurationOptions;
	}
	public TemporaryOozieJavaTaskModel setConfigurationOptions(LinkedHashMap<String, String> value) {
		this._configurationOptions = value;
		return this;
	}

	/**
	 * The empty list returned for an unset field is not stored, so anything added to it is lost;
	 * call setCredentials first.
	 */
	public List<Credential> getCredentials() {
		if(_credentials == null)
			return new ArrayList<TemporaryOozieJavaTaskModel.Credential>();
		return _credentials;
	}
	public TemporaryOozieJavaTaskModel setCredentials(List<Credential> value) {
		this._credentials = value;
		return this;
	}

	public List<String> getFiles() {
		if(_files == null)
			return new ArrayList<String>();
		return _files;
	}
	public TemporaryOozieJavaTaskModel setFiles(List<String> value) {
		this._files = value;
		return this;
	}

	public TemporaryOozieJavaTaskModel setEnvironmentVariables(List<String> value) {
		this._environmentVariables = value;
		return this;
	}

	public List<String> getEnvironmentVariables() {
		if(_environmentVariables == null)
			return new ArrayList<String>();
		return _environmentVariables;
	}

	/**
	 * A non-static inner class, so creating one needs an enclosing model, as in model.new
	 * Credential(); its setters return void.
	 */
	public class Credential{
		private String _name;
		private String _type;
		private Map<String, String> _properties;

		public String getName() {
			return _name;
		}
		public void setName(String value) {
			this._name = value;
		}
		public String getType() {
			return _type;
		}
		public void setType(String value) {
			this._type = value;
		}
		/**
		 * Unlike the model's getters, this one stores the new map, so properties put into it are
		 * kept.
		 */
		public Map<String, String> getProperties() {
			if(_properties == null)
				_properties = new HashMap<String, String>();
			return _properties;
		}
		public void setProperties(Map<String, String> value) {
			this._properties = value;
		}
		
		
	}
	
}
