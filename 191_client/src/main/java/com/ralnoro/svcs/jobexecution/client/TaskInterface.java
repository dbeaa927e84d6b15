package com.ralnoro.svcs.jobexecution.client;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.svcs.saslog.client.types.ReadSASLogListing;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This interface represents a task that can be submitted for execution. A task
 * can be an arbitrary block of code written in the SAS language. More often, a
 * task references a stored process.
 * 
 * Each task must be assigned a unique name within the scope of a Job. This is
 * the name that is used to identify the task in a job definition,
 * {@link JobStatus job status}, {@link TaskResults task results} and any
 * events that are associated with the task.
 * 
 */
public interface TaskInterface extends Cloneable {

    /**
     * This control contains the name of an authenticated server context to use
     * when running the task.
     */
    public static final String CONTROL_SERVERCONTEXT_NAME = "SERVERCONTEXTNAME";
    /**
     * This control indicates whether to run the task under the credentials of
     * the logged on user.
     */
    public static final String CONTROL_RUNASCLIENTIDENTITYONSERVER = "RUNASCLIENTIDENTITYONSERVER";
    /**
     * This control indicates whether the result package of the task is
     * persisted.
     */
    public static final String CONTROL_PERSISTINGRESULTPACKAGE = "PERSISTINGRESULTPACKAGE";
    /**
     * This control contains the name(s) of the Context Item(s) that contain the
     * resources which describe the context or 'server' that this task should
     * run against.
     */
    public static final String CONTROL_RESOURCES = "RESOURCES";
    /**
     * This control contains the maximum time that a task can wait in the queue.
     */
    public static final String CONTROL_MAX_QUEUED_TIME = "MAXQUEUEDTIME";
    /**
     * This control contains the maximum time that a task can run.
     */
    public static final String CONTROL_MAX_EXECUTION_TIME = "MAXEXECUTIONTIME";
    /**
     * This control establishes a context for a pinned server connection. The
     * value of this control is the name of the context. Provide a name for the
     * context to ensure that the context can be reused in the next phase of the
     * job.
     */
    public static final String CONTROL_PERSISTINGCONNECTION = "PERSISTINGCONNECTION";
    /**
     * Indicates whether a task should read SAS log of a job after it completes.
     */
    public static final String CONTROL_IS_READING_SAS_LOG = "IS_READING_SAS_LOG";
    /**
     * Indicates whether a task should read SAS listing after job completes.
     */
    public static final String CONTROL_IS_READING_SAS_LISTING = "IS_READING_SAS_LISTING";
    /**
     * Contains the name of the logical server alias to use when the task is
     * run. When SERVERCONTEXTNAME has been specified, this control is ignored.
     * When SERVERCONTEXTNAME has not been specified, this control is used.
     */
    public static final String CONTROL_LOGICAL_SERVER_NAME = "LOGICAL_SERVER_NAME";
    /**
     * Contains the type value for a logical server. The type value 1 is for a
     * logical workspace server, type 2 is for a logical stored process server
     * and type 3 is for a logical pooled workspace server. When
     * LOGICAL_SERVER_NAME has not been specified, this control is used.
     */
    public static final String CONTROL_LOGICAL_SERVER_TYPE = "LOGICAL_SERVER_TYPE";

    /**
     * Obtains the name of the task within the context of the job.
     * 
     * @return The name of the task.
     */
    public String getName();

    /**
     * Sets the name of the task.
     * 
     * @param name
     *            The name of the task.
     */
    public void setName(final String name);

    /**
     * Obtains the description for the task.
     * 
     * @return The description of the task or <code>null</code> if none exists.
     */
    public String getDescription();

    /**
     * Sets the description of the Task.
     * 
     * @param description
     *            The description of the Task.
     */
    public void setDescription(final String description);

    /**
     * Obtains a set containing the keywords associated with this task.
     * 
     * @return A set containing the keywords associated with this task.
     */
    public Set<String> getKeywords();

    /**
     * Sets the keywords associated with this task.
     * 
     * @param keywords
     *            The desired keywords.
     * @throws IllegalArgumentException
     *             <code>null</code> parameter value.
     */
    public void setKeywords(final Set<String> keywords);

    /**
     * Adds a keyword to this task.
     * 
     * @param name
     *            The keyword name.
     * @throws IllegalArgumentException
     *             <code>null</code> parameter value.
     */
    public void addKeyword(final String name);

    /**
     * Removes a keyword from this task. If the keyword has not already been
     * added to the task, calling this method has no effect.
     * 
     * @param name
     *            The keyword name.
     * @throws IllegalArgumentException
     *             <code>null</code> parameter value.
     */
    public void removeKeyword(final String name);

    /**
     * Obtains the {@link TaskType type} of the task.
     * 
     * @return The type of the task, never <code>null</code>.
     */
    public TaskType getType();

    /**
     * Obtains the name of an authenticated Server Context to use when running
     * the task.
     * 
     * @return The name of an authenticated Server Context to use when running
     *         the task or <code>null</code> if none exists.
     */
    public String getServerContextName();

    /**
     * Sets the name of an authenticated Server Context to use when running the
     * task.
     * 
     * @param serverContextName
     *            The name of an authenticated Server Context to use when
     *            running the task; can be <code>null</code>.
     */
    public void setServerContextName(final String serverContextName);

    /**
     * Sets the flag indicating whether to run the task under the credentials of
     * the authenticated client. If the job was submitted by using user
     * credentials, the task also uses those user credentials.
     * 
     * @param runAsClientIdentityOnServer
     *            The flag indicating whether to run the task under the
     *            credentials of the authenticated client.
     */
    public void setRunAsClientIdentityOnServer(
            final boolean runAsClientIdentityOnServer);

    /**
     * Gets the flag indicating whether to run the task under the credentials of
     * the authenticated client. If the job was submitted by using user
     * credentials, the task also uses those user credentials.
     * 
     * @return The flag indicating whether to run the task under the credentials
     *         of the authenticated client.
     * @see #isRunAsClientIdentity()
     */
    public boolean isRunAsClientIdentityOnServer();
    
    /**
     * Gets a tri-state value for running this task as the client identity.  This 
     * allows for a user of the TaskInterface to determine if a value was ever set,
     * whereas the "OnServer" methods assume a default value of false if never set.  
     * This method can be called to determine if no preference was ever declared
     * and implement the behavior accordingly.
     * 
     * @return the value for running this task as the client identity; may be null
     */
    public Boolean isRunAsClientIdentity();

    /**
     * Sets the flag indicating whether to keep the result package of the task
     * when the task is being run remotely.
     * 
     * @param persistingResultPackage
     *            The flag indicating whether to keep the result package of the
     *            task when the task is being run remotely.
     */
    public void setPersistingResultPackage(boolean persistingResultPackage);

    /**
     * Gets the flag indicating whether to keep the result package of the task
     * when the task is being run remotely.
     * 
     * @return The flag indicating whether to keep the result package of the
     *         task when the task is being run remotely.
     */
    public boolean isPersistingResultPackage();

    /**
     * Returns the maximum time, in milliseconds, that a task can wait in the
     * queue before it is deleted. The behavior of this attribute is the same as
     * the CONTROL_MAX_QUEUED_TIME control.
     * 
     * @return The maximum time, in milliseconds, that a task can wait in the
     *         queue before it is deleted.
     * @see #setMaxQueuedTime(long)
     */
    public long getMaxQueuedTime();

    /**
     * Sets the maximum time, in milliseconds, that the task can wait in the
     * queue before it is deleted. The behavior of this attribute is the same as
     * the CONTROL_MAX_QUEUED_TIME control. A value of zero (0) means unlimited
     * time.
     * 
     * @param maxQueuedTime
     *            The maximum time, in milliseconds, that the task can wait in
     *            the queue before it is deleted.
     * @see #getMaxQueuedTime()
     */
    public void setMaxQueuedTime(long maxQueuedTime);

    /**
     * Returns the maximum time, in milliseconds, that a task can run. Any task
     * that does not complete in this time is discarded. The behavior of this
     * attribute is the same as the CONTROL_MAX_EXECUTION_TIME control.
     * 
     * @return The maximum time, in milliseconds, that a task can run.
     * @see #setMaxExecutionTime(long)
     */
    public long getMaxExecutionTime();

    /**
     * Sets the maximum time, in milliseconds, that the task can run before it
     * is discarded. The behavior of this attribute is the same as the
     * CONTROL_MAX_EXECUTION_TIME control. A value of zero (0) means unlimited
     * time.
     * 
     * @param maxExecutionTime
     *            The maximum time, in milliseconds, that the task can run
     *            before it is discarded.
     * @see #getMaxExecutionTime()
     */
    public void setMaxExecutionTime(long maxExecutionTime);

    /**
     * Obtains the setting indicating whether a task should read the SAS log
     * and SAS listing after the job completes.
     * 
     * @return The setting indicating whether a task should read the SAS log
     *         and SAS listing after the job completes.
     */
    public ReadSASLogListing getReadSASLogListingFromServer();

    /**
     * Sets the setting indicating whether a task should read SAS log and SAS
     * listing after job completes.
     * 
     * @param readSASLogListing
     *            The setting indicating whether a task should read the SAS log
     *            and SAS listing after the job completes.
     */
    public void setReadSASLogListingFromServer(
            final ReadSASLogListing readSASLogListing);

    /**
     * Obtains a copy of the resource Context Item(s) that provides the context
     * or 'server' that this task should run against.
     * 
     * @return A List containing the resource Context Item(s). If no resource
     *         Context Items have been specified then an empty List is returned.
     */
    public List<String> getResources();

    /**
     * Sets the resource(s) (normally one value) that provide the context the
     * task executes in. Setting the resources to an empty list indicates that
     * no explicit server context has been set.
     * 
     * @param resources
     *            A list containing the resource(s).
     */
    public void setResources(final List<String> resources);

    /**
     * Obtains the control value associated with the identified control name.
     * Many controls have a single string value. Use this convenience method to
     * obtain the control's single value.
     * 
     * <p>
     * For controls with multiple values, just the first (0th) value is
     * returned. For controls with no value, <code>null</code> is returned.
     * </p>
     * 
     * @param controlName
     *            The name of the control.
     * @return The value of the control.
     * @see #getControlValues(String)
     */
    public String getControlValue(final String controlName);

    /**
     * Obtains the control values associated with the identified control name.
     * The predefined control names are defined as String UPPERCASE constants
     * accessible by this interface. An example of a predefined control would be
     * the SERVERCONTEXTNAME. This control provides the name of the
     * authenticated server context to execute against when running the task.
     * 
     * <p>
     * Controls are used as hints to the task runtime and to the services that
     * will be processing the task input.
     * </p>
     * 
     * <p>
     * Controls support multiple values. Use this method to obtain all of the
     * control values.
     * </p>
     * 
     * @param controlName
     *            The name of the control; may include the UPPERCASE predefined
     *            constant names defined within this interface.
     * @return the control values; An empty List can be returned if no value has
     *         been assigned; can be <code>null</code>.
     * @see #getControlValue(String)
     */
    public List<String> getControlValues(final String controlName);

    /**
     * Gets the specified controls that provide additional context to the task
     * runtime.
     * 
     * <p>
     * A control is similar to a parameter (e.g. {@link #getParameterValue(String)
     * parameter}) except that a control value is not automatically copied into
     * SAS as a macro variable. Thus a control value is not visible to the SAS
     * program.
     * </p>
     * 
     * @return A copy of the controls that are currently defined; can be
     *         <code>null</code>. An empty Map is returned when no controls have
     *         been set.
     */
    public Map<String, List<String>> getControls();

    /**
     * Sets a single control.
     * 
     * @param controlName
     *            The name of the control to set; cannot be <code>null</code>.
     * @param controlValue
     *            The control value; can be <code>null</code> to remove control.
     */
    public void setControl(final String controlName, final String controlValue);

    /**
     * Sets one or more values for the specified control.
     * 
     * @param controlName
     *            The name of the control to set; cannot be <code>null</code>.
     * @param controlValues
     *            The control values; can be <code>null</code> to remove
     *            control.
     */
    public void setControl(final String controlName,
            final List<String> controlValues);

    /**
     * Sets the set of controls. Each control is specified with its name in the
     * Map keys and its one or more values in the Map values of each entry.
     * 
     * @param controls
     *            The controls; can be <code>null</code> if no controls are
     *            desired.
     */
    public void setControls(final Map<String, List<String>> controls);

    /**
     * Obtains the parameter value associated with the identified parameter
     * name. Many parameters have a single string value. Use this convenience
     * method to obtain the parameter's single value.
     * 
     * <p>
     * For parameters with multiple values, just the first (0th) value is
     * returned.
     * </p>
     * 
     * @param parameterName
     *            The name of the parameter.
     * @return The parameter value.
     * @see #getParameterValues(String)
     */
    public String getParameterValue(final String parameterName);

    /**
     * Obtains the parameter values associated with the identified parameter
     * name. Use this method to obtain all of the parameter's values.
     * 
     * @param parameterName
     *            The name of the parameter.
     * @return The parameter values. If no value is defined, then an empty List
     *         is returned.
     * @see #getParameterValue(String)
     */
    public List<String> getParameterValues(final String parameterName);

    /**
     * Gets the SAS code parameters of the task.
     * 
     * <p>
     * Note: The parameter name applies to SAS macro variable names; therefore
     * the rules of {@link #setParameter(String, String) macro variable} naming
     * still apply.
     * </p>
     * 
     * @return A copy of the parameters that are currently defined; can be
     *         <code>null</code>. An empty Map is returned when no parameters
     *         have been set.
     */
    public Map<String, List<String>> getParameters();

    /**
     * Sets a SAS code parameter of the task. This parameter is set as a macro
     * variable at the time the task is executed on the application server.
     * 
     * <p>
     * Note: The parameter name applies to SAS macro variable names; therefore
     * the rules of macro variable naming still apply.
     * </p>
     * 
     * @param parameterName
     *            The name of the parameter to set; cannot be <code>null</code>.
     * @param parameterValue
     *            The value of the parameter; can be <code>null</code>.
     */
    public void setParameter(final String parameterName,
            final String parameterValue);

    /**
     * Sets one or more values for the specified parameter.
     * 
     * @param parameterName
     *            The name of the parameter to set; cannot be <code>null</code>
     *            .
     * @param parameterValues
     *            The parameter values; can be <code>null</code>.
     */
    public void setParameter(final String parameterName,
            final List<String> parameterValues);

    /**
     * Sets the SAS code parameters of the task. These parameters are set as
     * macro variables on the application server at the time the task is
     * executed.
     * 
     * <p>
     * Note: The parameter name applies to SAS macro variable names; therefore
     * the rules of macro variable naming still apply.
     * </p>
     * 
     * @param parameters
     *            A Map containing the parameters; can be <code>null</code>.
     */
    public void setParameters(final Map<String, List<String>> parameters);

    /**
     * Obtains the set of prompt values that are used during the execution of
     * the task.
     * 
     * @return The set of prompt values that are used during the execution of
     *         the task; can be <code>null</code> if no prompt values are used.
     */
    public PromptValuesInterface getPromptValues();

    /**
     * Sets the set of prompt values that are used during the execution of the
     * task.
     * 
     * @param promptValues
     *            The set of prompt values that are used during the execution of
     *            the task; can be <code>null</code>.
     */
    public void setPromptValues(PromptValuesInterface promptValues);

    /**
     * Obtains the output parameters.
     * 
     * @return The output parameters; never <code>null</code>.
     * @see TaskResults#getOutputParameters() Result Package output
     *      parameter names
     */
    public Set<String> getOutputParameters();

    /**
     * Adds an output parameter to the set of output parameters.
     * 
     * @param outputParameterName
     *            The output parameter name.
     * @return <code>true</code> if the set of output parameters changed;
     *         otherwise, <code>false</code>.
     * @see TaskResults#getOutputParameters() Result Package output
     *      parameters
     */
    public boolean addOutputParameter(final String outputParameterName);

    /**
     * Removes an output parameter from the set of output parameters.
     * 
     * @param outputParameterName
     *            The output parameter name.
     * @return <code>true</code> if the specified output parameter exists in the
     *         set; otherwise, <code>false</code>.
     */
    public boolean removeOutputParameter(final String outputParameterName);

    /**
     * Sets the output parameters.
     * 
     * @param outputParameters
     *            The output parameters; if <code>null</code>, no output
     *            parameters are set.
     * @see TaskResults#getOutputParameters() macro variables
     */
    public void setOutputParameters(final Set<String> outputParameters);

    /**
     * Sets the flag indicating whether a pinned server connection should be
     * setup for the task to run.
     * 
     * @param persistingConnection
     *            the flag indicating whether a pinned server connection should
     *            be setup for the task to run
     */
    public void setPersistingConnection(final boolean persistingConnection);

    /**
     * Gets the flag indicating whether a pinned server connection should be
     * setup for the task to run.
     * 
     * @return The flag indicating whether a pinned server connection should be
     *         setup for the task to run.
     */
    public boolean isPersistingConnection();
}
