package com.ralnoro.svcs.jobexecution.client.impl;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskType;
import com.ralnoro.svcs.saslog.client.types.ReadSASLogListing;
import com.ralnoro.util.Strings;
import com.ralnoro.util.UsageVersion;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Base class of all task types.
 */
public abstract class Task implements Cloneable, Serializable, TaskInterface {
	
	private static final Logger LOGGER = LogManager.getLogger(Task.class);
    private static final long serialVersionUID = 1L;
    /**
     * The oldest version of the Task class.
     *
     */
    public static final UsageVersion OLDEST_VERSION = new UsageVersion(0,0);
    /**
     * The current version of the Task class.
     *
     */
    public static final UsageVersion CURRENT_VERSION = new UsageVersion(1,0);

    private static final int DEFAULT_NUM_CONTROLS = 5;
    private static final int DEFAULT_NUM_INPUTS = 5;
    private static final int DEFAULT_NUM_KEYWORDS = 5;
	
    private String _name;
    private String _desc;
    private Set<String> _keywords = new HashSet<>(DEFAULT_NUM_KEYWORDS);
    private final TaskType _taskType;
    /**
     * Not final, because clone() swaps in a fresh map for the copy. The same holds for _keywords
     * and _inputs.
     */
    private Map<String, String[]> _controls = new HashMap<>(DEFAULT_NUM_CONTROLS);
    private Map<String, String[]> _inputs = new HashMap<>(DEFAULT_NUM_INPUTS);
    private PromptValuesInterface _promptValues;
    private Set<String> _outputParams = new HashSet<>(DEFAULT_NUM_INPUTS);
    private String _publicTaskID; 

    // Initialize the default log retrieval settings that apply when this control is not present in a Task definition 
	private static final ReadSASLogListing DEFAULT_LOG_LISTING_REQUEST = new ReadSASLogListing();
	static {
		// Both flags are true, so a task with no log or listing controls reads both from the
		// server.
		DEFAULT_LOG_LISTING_REQUEST.setReadListing(true);
		DEFAULT_LOG_LISTING_REQUEST.setReadLog(true);
	}

	/**
	 * Constructs a task
	 * @param taskType A non-<code>null</code> task type
	 * @param name A task name that is a non-<code>null</code> and non-empty string
	 * @param desc A task description that can be <code>null</code>
	 * @throws IllegalArgumentException if the task type or name are illegal
	 */
	public Task(TaskType taskType, String name, String desc) {
		// The type is checked before setName, which throws on a null or blank name. _taskType is
		// final and set only here.
		if (taskType == null)
			throw new IllegalArgumentException("A task type must be specified.");
		_taskType = taskType;
		setName(name);
		setDescription(desc);
	}

	/**
	 * Gets the description of the task.
	 * @return The description of the task; may be <code>null</code>
	 */
	@Override
	public final String getDescription() {
		return _desc;
	}
	
	
	/**
	 * Sets the description of the task.
	 * @param description A task description; may be <code>null</code>
	 */
	@Override
	public final void setDescription(String description) {
		_desc = description;
	}

	/**
	 * Gets the name of the task.
	 * @return The name of the task
	 */
	@Override
	public final String getName() {
		return _name;
	}
	
	/**
	 * Sets the name of the task.
	 * @param name A task name that cannot be <code>null</code> or an empty string
	 * @throws IllegalArgumentException If the name is illegal
	 */
	@Override
	public final void setName(String name) {
		// A whitespace-only name such as "  " is rejected, but a valid name is stored untrimmed.
		if ((name == null) || (0 == name.trim().length()))
			throw new IllegalArgumentException("A task name must be specified.");
		_name = name;
	}
	
	/**
	 * Gets the keywords which are attribute definitions associated with the task. The set that is
	 * returned is a copy of the underlying data elements, so any change to the set does not affect 
	 * internal data structures of the task.
	 * @return A copy of the set of keywords attached to the task, which may be empty
	 */
	@Override
	public final Set<String> getKeywords() {
		// A copy, so callers cannot change the task's keywords through it.
		return new HashSet<>(_keywords);
	}
	
	/**
	 * Sets the keywords which are attribute definitions associated with the task. The set that is
	 * passed is copied so any change to the set does not affect internal data structures of the 
	 * task.
	 * @param keywords A set of keywords to associate with the task; <code>null</code> clears the keywords
	 */
	@Override
	public final void setKeywords(Set<String> keywords) {
		// Clears before copying, so null leaves the task with no keywords. Passing the result of
		// getKeywords is fine because that is a copy.
		_keywords.clear();
		if (keywords != null)
			_keywords.addAll(keywords);
	}
	
	
	/**
	 * Adds a keyword to the set of keywords associated with this task.
	 * @param keyword The keyword to add
	 */
	@Override
	public void addKeyword(String keyword) {
		_keywords.add(keyword);
	}

	/**
	 * Removes a keyword from the set of keywords associated with this task.
	 * @param keyword The keyword to remove
	 */
	@Override
	public void removeKeyword(String keyword) {
		_keywords.remove(keyword);
	}

	/**
	 * Gets the task type.
	 * @return The task type
	 */
	@Override
	public final TaskType getType() {
		return _taskType;
	}
	
	/**
	 * Gets the name of the application server context the task runs in. The server context name
	 * is the first element in the array of values of the SERVERCONTEXTNAME control. If the control
	 * is absent or has no value array, return null; otherwise, return the first element in the 
	 * control's value array.
	 * @return The server context name, or <code>null</code> if no server context is specified
	 */
	@Override
	public String getServerContextName() {
		String serverContextName = null;
		for (Map.Entry<String, String[]> aControl : _controls.entrySet()) {
			// Only the first element of the array is used; any further elements are ignored. An
			// absent control or null array gives null.
			if (!"SERVERCONTEXTNAME".equals(aControl.getKey()))
				continue;
			if (aControl.getValue() != null)
				serverContextName = aControl.getValue()[0];
			break;
		}
		return serverContextName;
	}

	/**
	 * Sets the name of the application server context the task runs in. The server context name
	 * is the first element in the array of values of the SERVERCONTEXTNAME control. If the control
	 * is absent, then it creates the control with the specified value; otherwise, it replaces the
	 * control's contents with a single element array that contains the specified value as its only element.
	 * @param serverContextName The server context name
	 */
	@Override
	public void setServerContextName(String serverContextName) {
		boolean isSet = false;
		for (Map.Entry<String, String[]> aControl : _controls.entrySet()) {
		  if ("SERVERCONTEXTNAME".equals(aControl.getKey())) {
			// Replaces the whole array with one element, dropping any further values the control
			// held.
			aControl.setValue(new String[] {serverContextName});
			isSet = true;
			break;
		  }
		}
		if (!isSet)
			_controls.put("SERVERCONTEXTNAME", new String[] {serverContextName});
	}
		
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#isRunAsClientIdentityOnServer()
	 */
	@Override
	public boolean isRunAsClientIdentityOnServer() {
		// Absent control reads as false. Boolean.parseBoolean is true only for "true" in any
		// letter case.
		boolean runAsClientIdentityOnServer = false;
		for (Map.Entry<String, String[]> aControl : _controls.entrySet()) {
			if (!"RUNASCLIENTIDENTITYONSERVER".equals(aControl.getKey()))
				continue;
			if (aControl.getValue() != null)
				runAsClientIdentityOnServer = Boolean.parseBoolean(aControl.getValue()[0]);
			break;
		}
		return runAsClientIdentityOnServer;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#isRunAsClientIdentity()
	 */
	@Override
	public Boolean isRunAsClientIdentity() {
		// Reads the same control as isRunAsClientIdentityOnServer, but returns null when the
		// control is absent or its array is null, so callers can tell "unset" from false.
		Boolean runAsClientIdentityOnServer = null;
		for (Map.Entry<String, String[]> aControl : _controls.entrySet()) {
			if (!"RUNASCLIENTIDENTITYONSERVER".equals(aControl.getKey()))
				continue;
			if (aControl.getValue() != null)
				runAsClientIdentityOnServer = Boolean.valueOf(aControl.getValue()[0]); 
			break;
		}
		return runAsClientIdentityOnServer;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setRunAsClientIdentityOnServer(boolean)
	 */
	@Override
	public void setRunAsClientIdentityOnServer(boolean runAsClientIdentityOnServer) {
		boolean isSet = false;
		for (Map.Entry<String, String[]> aControl : _controls.entrySet()) {
		  if ("RUNASCLIENTIDENTITYONSERVER".equals(aControl.getKey())) {
			aControl.setValue(new String[] {String.valueOf(runAsClientIdentityOnServer)});
			isSet = true;
			break;
		  }
		}
		if (!isSet)
			_controls.put("RUNASCLIENTIDENTITYONSERVER", new String[] {String.valueOf(runAsClientIdentityOnServer)});
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#isPersistingResultPackage()
	 */
	@Override
	public boolean isPersistingResultPackage() {
		// An absent control reads as false.
		return getBooleanControl("PERSISTINGRESULTPACKAGE");
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setPersistingResultPackage(boolean)
	 */
	@Override
	public void setPersistingResultPackage(boolean persistingResultPackage) {
		setBooleanControl("PERSISTINGRESULTPACKAGE", persistingResultPackage);
	}
	
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getReadSASLogListingFromServer()
	 */
	@Override
	public ReadSASLogListing getReadSASLogListingFromServer() {
		// Builds a new object from the controls on each call. Changing it does not affect the task
		// until it is passed to setReadSASLogListingFromServer.
		ReadSASLogListing readLogListing = new ReadSASLogListing();
		readLogListing.setReadListing(isReadingSASListingFromServer());
		readLogListing.setReadLog(isReadingSASLogFromServer());
		return readLogListing;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setReadSASLogListingFromServer(com.ralnoro.svcs.saslog.client.types.ReadSASLogListing)
	 */
	@Override
	public void setReadSASLogListingFromServer(ReadSASLogListing readLogListing) {
		// Stored as "true" or "false" strings under two separate controls. readLogListing must be
		// non-null.
		setControl("IS_READING_SAS_LOG", Boolean.toString(readLogListing.isReadLog()));
		setControl("IS_READING_SAS_LISTING", Boolean.toString(readLogListing.isReadListing()));
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getMaxQueuedTime()
	 */
	@Override
	public long getMaxQueuedTime() {
		// Returns 0 when the control is absent, its array is null, its first value is null, or it
		// does not parse as a long. A parse failure is only logged. setMaxQueuedTime rejects
		// negatives, but a value written through setControl is parsed as is.
		long maxQueuedTime = 0;
		
		for (Map.Entry<String, String[]> aControl : _controls.entrySet()) {
			if (!"MAXQUEUEDTIME".equals(aControl.getKey()))
				continue;
			if (aControl.getValue() != null) {
				try {
					String value = aControl.getValue()[0];
					if(null != value)
						maxQueuedTime = Long.parseLong(value);
				} catch (NumberFormatException e) {
					LOGGER.warn("Unable to parse a long value from task control property MAXQUEUEDTIME", e);
				}
			}
			break;
		}
		return maxQueuedTime;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setMaxQueuedTime(long)
	 */
	@Override
	public void setMaxQueuedTime(long maxQueuedTime) {
		// Zero is accepted; only negative durations are rejected.
		if (maxQueuedTime < 0)
			throw new IllegalArgumentException("Invalid time duration was specified.");
		boolean isSet = false;
		for (Map.Entry<String, String[]> aControl : _controls.entrySet()) {
		  if ("MAXQUEUEDTIME".equals(aControl.getKey())) {
			aControl.setValue(new String[] {String.valueOf(maxQueuedTime)});
			isSet = true;
			break;
		  }
		}
		if (!isSet)
			_controls.put("MAXQUEUEDTIME", new String[] {String.valueOf(maxQueuedTime)});
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getMaxExecutionTime()
	 */
	@Override
	public long getMaxExecutionTime() {
		// Same defaults as getMaxQueuedTime: 0 when absent, null or unparsable.
		long maxExecutionTime = 0;
		
		for (Map.Entry<String, String[]> aControl : _controls.entrySet()) {
			if (!"MAXEXECUTIONTIME".equals(aControl.getKey()))
				continue;
			if (aControl.getValue() != null) {
				try {
					String value = aControl.getValue()[0];
					if(null != value)
						maxExecutionTime = Long.parseLong(value);
				} catch (NumberFormatException e) {
					LOGGER.warn("Unable to parse a long value from task control property MAXEXECUTIONTIME", e);
				}
			}
			break;
		}
		return maxExecutionTime;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setMaxExecutionTime(long)
	 */
	@Override
	public void setMaxExecutionTime(long maxExecutionTime) {
		if (maxExecutionTime < 0)
			throw new IllegalArgumentException("Invalid time duration was specified.");
		boolean isSet = false;
		for (Map.Entry<String, String[]> aControl : _controls.entrySet()) {
		  if ("MAXEXECUTIONTIME".equals(aControl.getKey())) {
			aControl.setValue(new String[] {String.valueOf(maxExecutionTime)});
			isSet = true;
			break;
		  }
		}
		if (!isSet)
			_controls.put("MAXEXECUTIONTIME", new String[] {String.valueOf(maxExecutionTime)});
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getResources()
	 */
	@Override
	public List <String> getResources() {
		// Returns a copy, so changes to the caller's list do not reach the control. Absent gives
		// an empty list. The list is fixed-size.
		String[] resourcesCopy = new String[0];
		for (Map.Entry<String, String[]> aControl : _controls.entrySet()) {
			if ("RESOURCES".equals(aControl.getKey())) {
				String[] resources = aControl.getValue();
				resourcesCopy = new String[resources.length];
				System.arraycopy(resources, 0, resourcesCopy, 0, resources.length);
				break;
			}
		}
		return Arrays.asList(resourcesCopy);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setResources(java.util.List)
	 */
	@Override
	public void setResources(List <String> resources) {
		// resources must be non-null. It is copied into a new array, so later changes to the
		// caller's list do not reach the task.
		String[] resourcesCopy = new String[resources.size()];
		System.arraycopy(resources.toArray(new String[resources.size()]), 0, resourcesCopy, 0, resources.size());
		boolean isSet = false;
		for (Map.Entry<String, String[]> aControl : _controls.entrySet()) {
		  if ("RESOURCES".equals(aControl.getKey())) {
			aControl.setValue(resourcesCopy);
			isSet = true;
			break;
		  }
		}
		if (!isSet)
			_controls.put("RESOURCES", resourcesCopy);
	}
		
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getControlValue(java.lang.String)
	 */
	@Override
	public String getControlValue(String controlName) {
		String controlValue = null;
		List<String> controlValues = getControlValuesInternal(controlName);
		// An empty value list also yields null.
		if((null != controlValues) && !controlValues.isEmpty()) {
			controlValue = controlValues.get(0);
		}
		return controlValue;
	}
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getControlValues(java.lang.String)
	 */
	@Override
	public List <String> getControlValues(String controlName) {
		return getControlValuesInternal(controlName);
	}

	/**
	 * Returns an empty list for an absent control. Otherwise it returns a fixed-size list view
	 * over the stored array, so set() on that list changes the control inside this task, and add
	 * or remove throws UnsupportedOperationException.
	 */
	private List <String> getControlValuesInternal(String controlName) {
		String[] controlValues = new String[0]; // provide empty array
		for (Map.Entry<String, String[]> aControl : _controls.entrySet()) {
			if (aControl.getKey().equals(controlName)){
				controlValues = aControl.getValue();
				break;
			}
		}
		return Arrays.asList(controlValues);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getControls()
	 */
	@Override
	public final Map <String, List <String>> getControls() {
		// The map is new, but each list is a fixed-size view over the stored array, as in
		// getControlValuesInternal.
		Map<String, List<String>> controls = new HashMap<>();
		for (Map.Entry<String, String[]> entry: _controls.entrySet()){
			List<String> values = Arrays.asList(entry.getValue());
			controls.put(entry.getKey(), values);
		}
		return controls;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setControl(java.lang.String, java.lang.String)
	 */
	@Override
	public void setControl(String controlName, String controlValue) {
		// A null value stores a one-element array holding null. Only the List overload with a null
		// list removes the control.
		setControl(controlName, Arrays.asList(new String[] {controlValue}));
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#isPersistingConnection()
	 */
	@Override
	public boolean isPersistingConnection() {
		return getBooleanControl("PERSISTINGCONNECTION");
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setPersistingConnection(boolean)
	 */
	@Override
	public void setPersistingConnection(boolean persistingConnection) {
		setBooleanControl("PERSISTINGCONNECTION", persistingConnection);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setControl(java.lang.String, java.util.List)
	 */
	@Override
	public void setControl(String controlName, List<String> controlValues) {
		// A null list removes the control. Otherwise the values are copied, so later changes to
		// the caller's list are not seen.
		if (controlValues != null) {
			String[] controlValuesCopy = new String[controlValues.size()];
			System.arraycopy(controlValues.toArray(new String[controlValues.size()]), 0, controlValuesCopy, 0, controlValues.size());
			boolean isSet = false;
			for (Map.Entry<String, String[]> aControl : _controls.entrySet()) {
			  if (aControl.getKey().equals(controlName)) {
				aControl.setValue(controlValuesCopy);
				isSet = true;
				break;
			  }
			}
			if (!isSet)
				_controls.put(controlName, controlValuesCopy);
		} else
			_controls.remove(controlName);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setControls(java.util.Map)
	 */
	@Override
	public final void setControls(Map <String, List <String>> controls) {
		// Clears first, so a null map leaves the task with no controls. Each list is copied into a
		// new array.
		_controls.clear();
		if(null != controls){
			for(Map.Entry<String, List<String>> entry: controls.entrySet()){
				_controls.put(entry.getKey(), entry.getValue().toArray(new String[0]));
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getParameterValue(java.lang.String)
	 */
	@Override
	public final String getParameterValue(String paramName) {
		// Absent or empty parameter yields null; only the first value is returned.
		String[] values =_inputs.get(paramName);
		return 	(null == values  || 0 == values.length) ? null: values[0]; 
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getParameterValues(java.lang.String)
	 */
	@Override
	public final List <String> getParameterValues(String paramName) {
		String[] values =_inputs.get(paramName);
		if(null == values)
			values = new String[0];
		return Arrays.asList(values);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getParameters()
	 */
	@Override
	public final Map <String, List <String>> getParameters() {
		Map<String, List<String>> parameters = new HashMap<>();
		for (Map.Entry<String, String[]> entry: _inputs.entrySet()){
			List<String> values = Arrays.asList(entry.getValue());
			parameters.put(entry.getKey(), values);
		}
		return parameters;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setParameter(java.lang.String, java.lang.String)
	 */
	@Override
    public void setParameter(String paramName, String paramValue) {
		// As with setControl, a null value is stored as a one-element array holding null rather
		// than removing the parameter.
		setParameter(paramName, Arrays.asList(new String[] {paramValue}));
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setParameter(java.lang.String, java.util.List)
	 */
	@Override
    public void setParameter(String paramName, List<String> paramValues) {
        // A null list removes the parameter; otherwise the values are copied.
        if (paramValues != null) {
			String[] paramValuesCopy = new String[paramValues.size()];
			System.arraycopy(paramValues.toArray(new String[paramValues.size()]), 0, paramValuesCopy, 0, paramValues.size());
			boolean isSet = false;
	        for (Map.Entry<String, String[]> aParam : _inputs.entrySet()) {
	          if (aParam.getKey().equals(paramName)) {
	        	aParam.setValue(paramValuesCopy);
	        	isSet = true;
	        	break;
	          }
	        }
        	if (!isSet)
		    	_inputs.put(paramName, paramValuesCopy);
        } else
        	_inputs.remove(paramName);
    }

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setParameters(java.util.Map)
	 */
	@Override
	public final void setParameters(Map <String, List <String>> parameters) {
		// Clears first, so a null map leaves no parameters. Each list is converted into a new
		// array.
		_inputs.clear();
		if(null != parameters){
			for(Map.Entry<String, List<String>> entry: parameters.entrySet()){
				_inputs.put(entry.getKey(), entry.getValue().toArray(new String[0]));
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getOutputParameters()
	 */
	@Override
    public Set <String> getOutputParameters() {
		return new HashSet<>(_outputParams);
	}
		
		/* (non-Javadoc)
		 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#addOutputParameter(java.lang.String)
		 */
		@Override
		public boolean addOutputParameter(String outputParamerName) {
			boolean wasAdded = false;
			// The lock covers the contains check and the add together. Adding a name already
			// present returns false.
			synchronized(_outputParams) {
				if (!_outputParams.contains(outputParamerName))
					wasAdded = _outputParams.add(outputParamerName);
			}
			return wasAdded;
		}
		
		/* (non-Javadoc)
		 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#removeOutputParameter(java.lang.String)
		 */
		@Override
		public boolean removeOutputParameter(String outputParameterName) {
			boolean wasRemoved = false;
			synchronized(_outputParams) {
				wasRemoved = _outputParams.remove(outputParameterName);
			}
			return wasRemoved;
		}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setOutputParameters(java.util.Set)
	 */
	@Override
    public void setOutputParameters(Set<String> outputParamerNames) {
		// A null set clears all output parameters.
		synchronized(_outputParams) {
			_outputParams.clear();
			if (outputParamerNames != null)
				_outputParams.addAll(outputParamerNames);
		}
	}

	
	@Override
	public PromptValuesInterface getPromptValues() {
		return _promptValues;
	}

	@Override
	public void setPromptValues(PromptValuesInterface promptValues){
		_promptValues = promptValues;
	}
	
    /**
     * Creates and returns a copy of this object
     */
	@Override
    public Object clone() throws CloneNotSupportedException {
		// super.clone() copies only field references, so the clone starts out sharing _inputs,
		// _keywords and _controls with this task. Each of these is replaced with a fresh
		// collection before it is filled. If setParameter or setControl ran before the
		// replacement, it would write into this task's maps.
		Task task = (Task)super.clone();
        task._inputs = new HashMap<>(_inputs.size());
        Map<String, String[]> inputs = new HashMap<>(_inputs);
        for (Map.Entry<String, String[]> entry : inputs.entrySet()) {
        	String[] values = entry.getValue();
        	int length = values.length;
        	String[] valuesCopy = new String[length];
        	System.arraycopy(values, 0, valuesCopy, 0, length);
        	task.setParameter(entry.getKey(), Arrays.asList(valuesCopy));
        }
       
        // getKeywords already returns a copy; the fresh set keeps the clone's keywords apart from
        // this task.
        task._keywords = new HashSet<>(_keywords.size());
        task._keywords.addAll(getKeywords());
        task._outputParams = new HashSet<>(_outputParams);

        task._controls = new HashMap<>(_controls.size());
        Map<String, String[]> controls = _controls;
        for (Map.Entry<String, String[]> entry : controls.entrySet()) {
        	String[] values = entry.getValue();
        	int length = values.length;
        	String[] valuesCopy = new String[length];
        	System.arraycopy(values, 0, valuesCopy, 0, length);
        	task.setControl(entry.getKey(), Arrays.asList(valuesCopy));
        }
        
        return task;
	}
	
	
	@Override
	public boolean equals(Object object) {
		boolean isEqual = false;
		if (object != null) {
			if (object == this)
				isEqual = true;
			else if (object instanceof Task) {
				Task other = (Task) object;
				// Output parameters and keywords are compared as sets, so order does not matter.
				isEqual = Strings.equal(_name, other.getName(), false, false)
						&& Strings.equal(_desc, other.getDescription(), false, false)
						&& Strings.equal(_publicTaskID, other.getPublicName(), false, false)
						&& _taskType.equals(other.getType())
						&& _outputParams.equals(other._outputParams)
						&& _keywords.equals(other._keywords);
				
				// The parameter and control maps go through equalMaps because their values are
				// arrays.
				if(isEqual){
					 isEqual = equalMaps(this._inputs, other._inputs);
					if(isEqual){
						isEqual = equalMaps(this._controls, other._controls);
					}
				}
				if(isEqual){
					if(null == _promptValues && null != other._promptValues) isEqual = false; 
					else if (null != _promptValues && null == other._promptValues) isEqual = false;
					else if(null != _promptValues) {
						isEqual = _promptValues.equals(other._promptValues);
					}
				}
			}
		}
		return isEqual;
	}

	@Override
	public int hashCode() {
		final int primeNumber = 17;
		int hashCode = primeNumber;
		hashCode ^= _name.hashCode();
		// Null description and public name are skipped, so they contribute nothing to the hash.
		if(null != _desc)
			hashCode ^= _desc.hashCode();
		if(null != _publicTaskID)
			hashCode ^= _publicTaskID.hashCode();
		hashCode ^= _taskType.hashCode();
		hashCode ^= hashOfMap(_inputs);
		hashCode ^= hashOfMap(_controls);
		hashCode ^= _outputParams.hashCode();
		hashCode ^= _keywords.hashCode();
		if(null != _promptValues)
			hashCode ^= _promptValues.hashCode();
		return hashCode;
	}


	/**
	 * Retrieves the public name of the task.
	 * @return The public name of the task; may be <code>null</code>
	 */
	public final String getPublicName() {
		return _publicTaskID;
	}
	
	/**
	 * Sets the public name of the task.
	 * @param publicTaskID The task's public name
	 */
	public final void setPublicName(String publicTaskID) {
		_publicTaskID = publicTaskID;
	}
	
	/**
	 * With no IS_READING_SAS_LOG control, or an empty array, this falls back to the static
	 * default, which is true.
	 */
	private boolean isReadingSASLogFromServer() {
		Boolean value = getValueOfBooleanControl("IS_READING_SAS_LOG");
		return ((null == value) ? DEFAULT_LOG_LISTING_REQUEST.isReadLog() : value.booleanValue());
	}

	private boolean isReadingSASListingFromServer() {
		Boolean value = getValueOfBooleanControl("IS_READING_SAS_LISTING");
		return ((null == value) ? DEFAULT_LOG_LISTING_REQUEST.isReadListing() : value.booleanValue());
	}

	/**
	 * Returns null when the control is absent or empty, so callers can apply their own default.
	 * Any value other than "true" in any case gives false.
	 */
	private Boolean getValueOfBooleanControl(String controlName) {
		Boolean value = null;
		String[] values = _controls.get(controlName);
		if (null != values && values.length > 0) {
				value = Boolean.valueOf(values[0]);
		}
		return value;
	}
	
	/**
	 * String[] values compare by identity, so Map.equals would treat equal contents as different.
	 * This compares arrays element by element: {"A":["x"]} and another {"A":["x"]} are equal even
	 * when the arrays are distinct objects.
	 */
	private boolean equalMaps(Map<String, String[]> map1, Map<String, String[]> map2) {
		if(map1 == map2) return true;
		if(map1.size() != map2.size()) return false;
		// Both maps are empty here, since their sizes already matched.
		if(map1.isEmpty()) return true; // both empty
		
		// The map is non-empty at this point, so the loop runs at least once and sets the result.
		// Equal sizes plus a matching value for every key of map1 means map2 has no extra keys.
		boolean isEqual = false;
		for (Map.Entry<String, String[]> entry : map1.entrySet()) {
			isEqual = false;
			isEqual  = Arrays.equals(entry.getValue(), map2.get(entry.getKey()));
			if(!isEqual) break;
		}
		return  isEqual;
	}
	
	private static int hashOfMap(Map<String, String[]> map) {
		int hash = 0;
		for (Map.Entry<String, String[]> entry : map.entrySet())
			hash += Objects.hashCode(entry.getKey()) ^ Arrays.hashCode(entry.getValue());
		return hash;
	}
	
	private boolean getBooleanControl(String controlName) {
		boolean value = false;
		for (Map.Entry<String, String[]> aControl : _controls.entrySet()) {
			if (!controlName.equals(aControl.getKey()))
				continue;
			if (aControl.getValue() != null && aControl.getValue().length > 0)
				value = Boolean.parseBoolean(aControl.getValue()[0]);
			break;
		}
		return value;
	}
	
	private void setBooleanControl(String controlName, boolean value) {
		boolean isSet = false;
		for (Map.Entry<String, String[]> aControl : _controls.entrySet()) {
			if (controlName.equals(aControl.getKey())) {
				aControl.setValue(new String[] { String.valueOf(value) });
				isSet = true;
				break;
			}
		}
		if (!isSet)
			_controls.put(controlName, new String[] { String.valueOf(value) });
	}
}
