/*
 * Holds the description of a job-execution task: its required type and name, description, public
 * ID, keywords, output parameter names, prompt values, and two maps from a string key to a string
 * array, one for controls and one for input parameters. The typed accessors for server context,
 * queue and execution limits, resources, boolean flags and log/listing reading all store their
 * values in the controls map under fixed keys, mostly as one-element string arrays. On read they
 * parse the first element back and fall back to a default when the key is absent or the text does
 * not parse. List setters copy their input into fresh arrays, while the whole-map getters build
 * new maps whose lists are views over the stored arrays. clone, equals and hashCode work on the
 * array contents, using the private helpers equalMaps and hashMap. Only the output parameter set
 * is guarded by a lock.
 */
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class Task
    implements Cloneable, Serializable, TaskInterface
{
    /**
     * Used only to warn when MAXQUEUEDTIME or MAXEXECUTIONTIME holds text that Long.parseLong
     * cannot read.
     */
    private static final Logger LOGGER = LogManager.getLogger(Task.class);

    private static final long serialVersionUID = 1L;

    /**
     * Initial capacities for the controls, inputs and keywords containers; they only size the
     * first allocation and do not limit how many entries may be stored.
     */
    private static final int DEFAULT_NUM_CONTROLS = 5;
    private static final int DEFAULT_NUM_INPUTS = 5;
    private static final int DEFAULT_NUM_KEYWORDS = 5;
    private String _name;
    private String _desc;
    /**
     * Keywords are copied in by setKeywords and copied out by getKeywords, so callers never hold
     * this set itself.
     */
    private Set<String> _keywords = new HashSet<String>(DEFAULT_NUM_KEYWORDS);
    private final TaskType _taskType;
    /**
     * Control name to values; the typed accessors below read and write fixed keys such as
     * SERVERCONTEXTNAME, MAXQUEUEDTIME and RESOURCES in this same map, so setControl with one of
     * those names changes what those accessors return.
     */
    private Map<String, String[]> _controls = new HashMap<String, String[]>(
        DEFAULT_NUM_CONTROLS);
    /**
     * Input parameter name to values, written by setParameter and setParameters and read by the
     * getParameter methods.
     */
    private Map<String, String[]> _inputs = new HashMap<String, String[]>(
        DEFAULT_NUM_INPUTS);

    /**
     * Held by reference: the setter stores the object it is given and clone shares it, yet it
     * takes part in equals and hashCode.
     */
    private PromptValuesInterface _promptValues;

    /** Names of the output parameters. */
    private Set<String> _outputParams = new HashSet<String>(5);

    /**
     * Returned by getPublicName and compared in equals and hashCode; it may stay null.
     */
    private String _publicTaskID;
    /**
     * Both flags are set to true in the static block below, so a task whose IS_READING_SAS_LOG or
     * IS_READING_SAS_LISTING control is missing or empty reads both the log and the listing.
     */
    private static final ReadSASLogListing DEFAULT_LOG_LISTING_REQUEST = new ReadSASLogListing();
    static
    {
        DEFAULT_LOG_LISTING_REQUEST.setReadListing(true);
        DEFAULT_LOG_LISTING_REQUEST.setReadLog(true);
    }

    /**
     * Constructs an instance with the specified type, name and description.
     * @param taskType
     * @param name
     * @param desc
     */
    public Task(final TaskType taskType, final String name, final String desc)
    {
        super();
        // The type is checked here because it is final and has no setter; equals and hashCode
        // dereference it without a null check.
        if (taskType == null)
        {
            throw new IllegalArgumentException(
                "A task type must be specified.");
        }
        _taskType = taskType;
        // setName throws for a null or blank name, so the constructor rejects those too and _name
        // is never null afterwards, which hashCode relies on.
        setName(name);
        setDescription(desc);
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getDescription()
     */
    public final String getDescription()
    {
        return _desc;
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setDescription(java.lang.String)
     */
    public final void setDescription(final String description)
    {
        _desc = description;
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getName()
     */
    public final String getName()
    {
        return _name;
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setName(java.lang.String)
     */
    public final void setName(final String name)
    {
        // trim is used only for the test: "  " has trimmed length 0 and is rejected, but " job "
        // is stored with its spaces kept.
        if ((null == name) || (0 == name.trim().length()))
        {
            throw new IllegalArgumentException(
                "A task name must be specified.");
        }
        _name = name;
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getKeywords()
     */
    public final Set<String> getKeywords()
    {
        // Returns a new set each call, so changes by the caller never reach this task.
        return new HashSet<String>(_keywords);
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setKeywords(java.util.Set)
     */
    public final void setKeywords(final Set<String> keywords)
    {
        // Clearing first makes this a full replacement; a null argument leaves the task with no
        // keywords.
        _keywords.clear();
        if (keywords != null)
        {
            _keywords.addAll(keywords);
        }
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#addKeyword(java.lang.String)
     */
    public void addKeyword(final String keyword)
    {
        // Adds straight to the set; a keyword already present leaves the set unchanged.
        _keywords.add(keyword);
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#removeKeyword(java.lang.String)
     */
    public void removeKeyword(final String keyword)
    {
        _keywords.remove(keyword);
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getType()
     */
    public final TaskType getType()
    {
        return _taskType;
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getServerContextName()
     */
    public String getServerContextName()
    {
        // Stays null when the control is missing or its value array is null; otherwise the first
        // element is used and any further elements are ignored.
        String serverContextName = null;
        Iterator<Entry<String, String[]>> iter = _controls
            .entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<String, String[]> aControl = iter
                .next();
            // The loop stops at the first matching key, and since map keys are unique this finds
            // the same entry as a direct lookup would.
            if ("SERVERCONTEXTNAME".equals(aControl.getKey()))
            {
                if (aControl.getValue() != null)
                {
                    serverContextName = aControl.getValue()[0];
                }
                break;
            }
        }
        return serverContextName;
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setServerContextName(java.lang.String)
     */
    public void setServerContextName(final String serverContextName)
    {
        // Replaces the whole value array with a one-element array; a null name is stored as that
        // single element rather than removing the control.
        boolean isSet = false;
        Iterator<Entry<String, String[]>> iter = _controls
            .entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<String, String[]> aControl = iter
                .next();
            if ("SERVERCONTEXTNAME".equals(aControl.getKey()))
            {
                // Entry.setValue swaps the value without changing the map's structure, so it is
                // allowed while the entry-set iterator is still in use.
                aControl
                    .setValue(new String[] { serverContextName });
                isSet = true;
                break;
            }
        }

        // The put runs only after the loop has ended; adding a new key while iterating would be a
        // structural change to the HashMap under an open iterator.
        if (!isSet)
        {
            _controls.put("SERVERCONTEXTNAME", new String[] { serverContextName });
        }
    }

    /**
     * Indicates if this task instance should run with the
     * client identity on server.
     * Returns false if the control is not present.
     */
    public boolean isRunAsClientIdentityOnServer()
    {
        // Defaults to false when the control is missing or null. Boolean.parseBoolean reads "TRUE"
        // or "true" as true and any other text, including null, as false.
        boolean runAsClientIdentityOnServer = false;

        Iterator<Entry<String, String[]>> iter =
            _controls.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<String, String[]> aControl = iter.next();
            if ("RUNASCLIENTIDENTITYONSERVER".equals(aControl.getKey()))
            {
                if (aControl.getValue() != null)
                {
                    runAsClientIdentityOnServer =
                        Boolean.parseBoolean(aControl.getValue()[0]);
                }
                break;
            }
        }
        return runAsClientIdentityOnServer;
    }

    /**
     * Indicates if this task instance should run with the
     * client identity on server.
     * If this control is not present, then null will be returned.
     */
    public Boolean isRunAsClientIdentity() 
    {
        // Unlike isRunAsClientIdentityOnServer, this keeps a three-way result: null when the
        // control is missing or its array is null, otherwise Boolean.valueOf on the first element,
        // which follows the same parsing rule.
        Boolean runAsClientIdentityOnServer = null;

        Iterator<Entry<String, String[]>> iter =
            _controls.entrySet().iterator();
        while (iter.hasNext())
        {
           Map.Entry<String, String[]>
           aControl = iter.next();
            if ("RUNASCLIENTIDENTITYONSERVER".equals(aControl.getKey()))
            {
                if (aControl.getValue() != null)
                {
                    runAsClientIdentityOnServer =
                        Boolean.valueOf(aControl.getValue()[0]);
                }
                break;
            }
        }
        return runAsClientIdentityOnServer;
    }

    /**
     * Sets whether this task instance should run with the
     * client identity on server.
     */
    public void setRunAsClientIdentityOnServer(final boolean runAsClientIdentityOnServer)
    {
        // Stores "true" or "false" as a one-element array, using the same update-in-place or
        // insert-after-loop steps as the other setters.
        boolean isSet = false;
        Iterator<Entry<String, String[]>> iter = _controls.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<String, String[]> aControl = iter.next();
            if ("RUNASCLIENTIDENTITYONSERVER".equals(aControl.getKey()))
            {
                aControl.setValue(new String[] { String.valueOf(runAsClientIdentityOnServer) });
                isSet = true;
                break;
            }
        }

        if (!isSet)
        {
            _controls.put("RUNASCLIENTIDENTITYONSERVER",
                new String[] { String.valueOf(runAsClientIdentityOnServer) });
        }
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#isPersistingResultPackage()
     */
    public boolean isPersistingResultPackage()
    {
        // Returns false when the control is missing or empty; see getBooleanControl.
        return getBooleanControl("PERSISTINGRESULTPACKAGE");
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setPersistingResultPackage(boolean)
     */
    public void setPersistingResultPackage(final boolean persistingResultPackage)
    {
        setBooleanControl("PERSISTINGRESULTPACKAGE", persistingResultPackage);
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getReadSASLogListingFromServer()
     */
    public ReadSASLogListing getReadSASLogListingFromServer()
    {
        // Builds a new request on each call, so changing the returned object does not change the
        // task; call the setter to store changes.
        ReadSASLogListing readLogListing = new ReadSASLogListing();
        readLogListing.setReadListing(isReadingSASListingFromServer());
        readLogListing.setReadLog(isReadingSASLogFromServer());
        return readLogListing;
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setReadSASLogListingFromServer(com.ralnoro.svcs.saslog.client.types.ReadSASLogListing)
     */
    public void setReadSASLogListingFromServer(final ReadSASLogListing readLogListing)
    {
        // The argument must not be null. Each flag is stored as the text "true" or "false" through
        // setControl, which replaces any earlier values for that key.
        setControl("IS_READING_SAS_LOG", Boolean.toString(readLogListing.isReadLog()));
        setControl("IS_READING_SAS_LISTING", Boolean.toString(readLogListing.isReadListing()));
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getMaxQueuedTime()
     */
    public long getMaxQueuedTime()
    {
        // Returns 0 when the control is missing, its array is null, or its first element is null.
        // Text that does not parse, such as "abc", is logged as a warning and also gives 0.
        long maxQueuedTime = 0;
        Iterator<Entry<String, String[]>> iter = _controls
            .entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<String, String[]> aControl = iter
                .next();
            if ("MAXQUEUEDTIME".equals(aControl.getKey()))
            {
                if (aControl.getValue() != null)
                {
                    // TODO: what if there are multiple values for this
                    // parameter?
                    try
                    {
                        String value = aControl.getValue()[0];
                        if (null != value)
                        {
                            // Any text that Long.parseLong accepts is returned as is, so a value
                            // written through setControl (for example "-5") comes back as -5 even
                            // though setMaxQueuedTime refuses negatives.
                            maxQueuedTime = Long.parseLong(value);
                        }
                    }
                    catch (NumberFormatException nfe)
                    {
                        LOGGER
                            .warn(
                                "Unable to parse a long value from task control property MAXQUEUEDTIME",
                                nfe);
                    }
                }
                break;
            }
        }
        return maxQueuedTime;
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setMaxQueuedTime(long)
     */
    public void setMaxQueuedTime(final long maxQueuedTime)
    {
        // Zero is accepted, and reading an absent control also returns 0, so a stored 0 and a
        // missing control look the same to getMaxQueuedTime.
        if (maxQueuedTime < 0)
        {
            throw new IllegalArgumentException(
                "Invalid time duration was specified.");
        }
        boolean isSet = false;
        Iterator<Entry<String, String[]>> iter = _controls
            .entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<String, String[]> aControl = iter
                .next();
            if ("MAXQUEUEDTIME".equals(aControl.getKey()))
            {
                aControl.setValue(new String[] { String
                    .valueOf(maxQueuedTime) });
                isSet = true;
                break;
            }
        }

        if (!isSet)
        {
            _controls.put("MAXQUEUEDTIME", new String[] { String
                .valueOf(maxQueuedTime) });
        }
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getMaxExecutionTime()
     */
    public long getMaxExecutionTime()
    {
        // Follows the same fallback rules as getMaxQueuedTime: 0 when the control is missing, null
        // or unparseable, with a warning logged in the unparseable case.
        long maxExecutionTime = 0;
        Iterator<Entry<String, String[]>> iter = _controls
            .entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<String, String[]> aControl = iter
                .next();
            if ("MAXEXECUTIONTIME".equals(aControl.getKey()))
            {
                if (aControl.getValue() != null)
                {
                    // TODO: what if there are multiple values for this
                    // parameter?
                    try
                    {
                        String value = aControl.getValue()[0];
                        if (null != value)
                        {
                            maxExecutionTime = Long.parseLong(value);
                        }
                    }
                    catch (NumberFormatException nfe)
                    {
                        LOGGER
                            .warn(
                                "Unable to parse a long value from task control property MAXEXECUTIONTIME",
                                nfe);
                    }
                }
                break;
            }
        }
        return maxExecutionTime;
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setMaxExecutionTime(long)
     */
    public void setMaxExecutionTime(final long maxExecutionTime)
    {
        // Negative durations are rejected before anything is stored, so a failed call leaves the
        // existing value in place.
        if (maxExecutionTime < 0)
        {
            throw new IllegalArgumentException(
                "Invalid time duration was specified.");
        }
        boolean isSet = false;
        Iterator<Entry<String, String[]>> iter = _controls
            .entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<String, String[]> aControl = iter
                .next();
            if ("MAXEXECUTIONTIME".equals(aControl.getKey()))
            {
                aControl.setValue(new String[] { String
                    .valueOf(maxExecutionTime) });
                isSet = true;
                break;
            }
        }

        if (!isSet)
        {
            _controls.put("MAXEXECUTIONTIME", new String[] { String
                .valueOf(maxExecutionTime) });
        }
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getResources()
     */
    public List<String> getResources()
    {
        // Starts with an empty array, so a task without a RESOURCES control returns an empty list
        // rather than null.
        String[] resourcesCopy = new String[0];
        Iterator<Entry<String, String[]>> iter = _controls
            .entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<String, String[]> aControl = iter
                .next();
            if ("RESOURCES".equals(aControl.getKey()))
            {
                String[] resources = aControl.getValue();
                // Copying means the returned list is not backed by the stored array. Arrays.asList
                // still gives a fixed-size list, so add or remove on it throws
                // UnsupportedOperationException.
                resourcesCopy = new String[resources.length];
                System.arraycopy(resources, 0, resourcesCopy, 0,
                    resources.length);
                break;
            }
        }
        return Arrays.asList(resourcesCopy);
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setResources(java.util.List)
     */
    public void setResources(final List<String> resources)
    {
        // resources must be non-null because size() is called on it at once. Its elements are
        // copied into a new array, so later changes to the caller's list do not reach the task.
        String[] resourcesCopy = new String[resources.size()];
        System.arraycopy(resources.toArray(new String[resources.size()]),
            0, resourcesCopy, 0, resources.size());

        boolean isSet = false;
        Iterator<Entry<String, String[]>> iter = _controls
            .entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<String, String[]> aControl = iter
                .next();
            if ("RESOURCES".equals(aControl.getKey()))
            {
                aControl.setValue(resourcesCopy);
                isSet = true;
                break;
            }
        }

        if (!isSet)
        {
            _controls.put("RESOURCES", resourcesCopy);
        }
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getControlValue(java.lang.String)
     */
    public String getControlValue(final String controlName)
    {
        // Returns the first value, or null when the control is missing or has no values.
        String controlValue = null;
        List<String> controlValues = getControlValuesInternal(controlName);
        if ((controlValues != null) && !controlValues.isEmpty())
        {
            controlValue = controlValues.get(0);
        }
        return controlValue;
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getControlValues(java.lang.String)
     */
    public List<String> getControlValues(final String controlName)
    {
        return getControlValuesInternal(controlName);
    }

    private List<String> getControlValuesInternal(final String controlName)
    {
        // Falls back to an empty array, so a missing control gives an empty list. A found control
        // gives a fixed-size list that is a view over the stored array, unlike getResources, which
        // copies.
        String[] controlValues = new String[0];
        Iterator<Entry<String, String[]>> iter = _controls
            .entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<String, String[]> aControl = iter
                .next();
            if (aControl.getKey().equals(controlName))
            {
                controlValues = aControl.getValue();
                break;
            }
        }

        return Arrays.asList(controlValues);
    }

    /**
     * @return the controls
     */
    public final Map<String, List<String>> getControls()
    {
        // The map is new, but each list is Arrays.asList over a stored array, so set() on one of
        // those lists changes this task's control value.
        Map<String, List<String>> controls = new HashMap<String, List<String>>();
        Iterator<Entry<String, String[]>> iter = _controls
            .entrySet().iterator();
        Entry<String, String[]> entry = null;
        String[] values = null;
        List<String> valuesList = null;
        while (iter.hasNext())
        {
            entry = iter.next();
            values = entry.getValue();
            valuesList = Arrays.asList(values);
            controls.put(entry.getKey(), valuesList);
        }

        return controls;
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setControl(java.lang.String,
     *      java.lang.String)
     */
    public void setControl(final String controlName,
        final String controlValue)
    {
        // Wraps the value in a one-element list, so a null value is stored as a single null
        // element and does not remove the control.
        setControl(controlName, Arrays.asList(new String[] { controlValue }));
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setControl(java.lang.String,
     *      java.util.List)
     */
    public void setControl(final String controlName,
        final List<String> controlValues)
    {
        // A null list removes the control, and a non-null list replaces all its values. For
        // example, after setControl("X", list of "a" and "b"), getControlValue("X") returns "a".
        if (controlValues != null)
        {
            // toArray fills a fresh array that is then copied once more, so the stored array is
            // never the caller's list.
            String[] controlValuesCopy = new String[controlValues.size()];
            System.arraycopy(controlValues.toArray(new String[controlValues
                .size()]), 0, controlValuesCopy, 0, controlValues.size());
            boolean isSet = false;
            Iterator<Entry<String, String[]>> iter = _controls
                .entrySet().iterator();
            while (iter.hasNext())
            {
                Map.Entry<String, String[]> aControl = iter
                    .next();
                if (aControl.getKey().equals(controlName))
                {
                    aControl.setValue(controlValuesCopy);
                    isSet = true;
                    break;
                }
            }

            if (!isSet)
            {
                _controls.put(controlName, controlValuesCopy);
            }
        }
        else
        {
            _controls.remove(controlName);
        }
    }

    /**
     * @param controls
     *            the controls to set
     */
    public final void setControls(final Map<String, List<String>> controls)
    {
        // Clears first, so keys missing from the argument are dropped and a null map leaves no
        // controls. Each list is turned into its own new array.
        _controls.clear();
        if (null != controls)
        {
            for (Entry<String, List<String>> entry : controls.entrySet())
            {
                _controls.put(entry.getKey(), entry.getValue()
                    .toArray(new String[0]));
            }
        }
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getParameterValue(java.lang.String)
     */
    public final String getParameterValue(final String paramName)
    {
        // Returns null both when the parameter is missing and when it has an empty value array.
        String[] values = _inputs.get(paramName);
        return ((values == null) || (values.length == 0)) ? null
            : values[0];
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getParameterValues(java.lang.String)
     */
    public final List<String> getParameterValues(final String paramName)
    {
        // An absent parameter gives an empty list. A present one gives a fixed-size view over the
        // stored array.
        String[] values = _inputs.get(paramName);
        if (values == null)
        {
            values = new String[0];
        }
        return Arrays.asList(values);
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getParameters()
     */
    public final Map<String, List<String>> getParameters()
    {
        // The map is new, but each list wraps a stored value array, as in getControls.
        Map<String, List<String>> parameters = new HashMap<String, List<String>>();
        Iterator<Entry<String, String[]>> iter = _inputs.entrySet()
            .iterator();
        Entry<String, String[]> entry = null;
        String[] values = null;
        List<String> valuesList = null;
        while (iter.hasNext())
        {
            entry = iter.next();
            values = entry.getValue();
            valuesList = Arrays.asList(values);
            parameters.put(entry.getKey(), valuesList);
        }

        return parameters;
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setParameter(java.lang.String,
     *      java.lang.String)
     */
    public void setParameter(final String paramName,
        final String paramValue)
    {
        // A null value becomes a one-element list holding null, so it is stored and does not
        // remove the parameter.
        setParameter(paramName, Arrays.asList(new String[] { paramValue }));
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setParameter(java.lang.String,
     *      java.util.List)
     */
    public void setParameter(final String paramName,
        final List<String> paramValues)
    {
        // A null list removes the parameter. Otherwise the values are copied into a fresh array
        // that replaces the old one or is inserted once the loop has ended.
        if (paramValues != null)
        {
            String[] paramValuesCopy = new String[paramValues.size()];
            System
                .arraycopy(
                    paramValues.toArray(new String[paramValues
                        .size()]), 0, paramValuesCopy, 0, paramValues
                        .size());

            boolean isSet = false;
            Iterator<Entry<String, String[]>> iter = _inputs
                .entrySet().iterator();
            while (iter.hasNext())
            {
                Map.Entry<String, String[]> aParam = iter
                    .next();
                if (aParam.getKey().equals(paramName))
                {
                    aParam.setValue(paramValuesCopy);
                    isSet = true;
                    break;
                }
            }

            if (!isSet)
            {
                _inputs.put(paramName, paramValuesCopy);
            }
        }
        else
        {
            _inputs.remove(paramName);
        }
    }

    /**
     * @param parameters
     *            the parameters to set
     */
    public final void setParameters(final Map<String, List<String>> parameters)
    {
        // Full replacement: existing parameters are dropped, and a null map leaves none.
        _inputs.clear();
        if (null != parameters)
        {
            for (Entry<String, List<String>> entry : parameters.entrySet())
            {
                _inputs.put(entry.getKey(), entry.getValue()
                    .toArray(new String[0]));
            }
        }
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getOutputParameters()
     */
    public Set<String> getOutputParameters()
    {
        // Returned as a copy. This read does not take the lock used by the methods below.
        return new HashSet<String>(_outputParams);
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#addOutputParameter(java.lang.String)
     */
    public boolean addOutputParameter(final String outputParamerName)
    {
        boolean wasAdded = false;
        // The add, remove and set methods and clone all lock on the set object itself. A name
        // already present returns false, because the add is skipped.
        synchronized (_outputParams)
        {
            if (!_outputParams.contains(outputParamerName))
            {
                wasAdded = _outputParams.add(outputParamerName);
            }
        }
        return wasAdded;
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#removeOutputParameter(java.lang.String)
     */
    public boolean removeOutputParameter(final String outputParameterName)
    {
        boolean wasRemoved = false;
        synchronized (_outputParams)
        {
            // Returns true only when the name was present.
            wasRemoved = _outputParams.remove(outputParameterName);
        }
        return wasRemoved;
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setOutputParameters(java.util.Set)
     */
    public void setOutputParameters(final Set<String> outputParamerNames)
    {
        // Clearing and refilling happen under one lock, so another locked method cannot see the
        // set half replaced; a null argument leaves the set empty.
        synchronized (_outputParams)
        {
            _outputParams.clear();
            if (outputParamerNames != null)
            {
                _outputParams.addAll(outputParamerNames);
            }
        }
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#getPromptValues()
     */
    public PromptValuesInterface getPromptValues()
    {
        // Returns the stored object itself, not a copy.
        return _promptValues;
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setPromptValues(com.ralnoro.prompts.PromptValuesInterface)
     */
    public void setPromptValues(final PromptValuesInterface promptValues)
    {
        _promptValues = promptValues;
    }

    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // super.clone() is shallow, so the clone starts out sharing _inputs, _keywords,
        // _controls and _outputParams with this task. Each one is replaced with a fresh container
        // before it is filled.
        Task task = (Task)super.clone();
        // The new set is built while holding the lock of this task's set, so the copy is not taken
        // while a locked add or remove is running.
        synchronized (_outputParams)
        {
            task._outputParams = new HashSet<String>(_outputParams);
        }
        // The clone gets its own empty map before filling, so the setParameter calls below change
        // the clone and not this task.
        task._inputs = new HashMap<String, String[]>(_inputs.size());
        // Copy the inputs so that the clone gets its own value arrays.
        Map<String, String[]> inputs = new HashMap<String, String[]>(_inputs);
        // Iterates over a copy of the original map; each value array is copied and then copied
        // again inside setParameter, so the clone shares no arrays with this task.
        Iterator<Entry<String, String[]>> iter = inputs
            .entrySet().iterator();
        Entry<String, String[]> entry = null;
        while (iter.hasNext())
        {
            entry = iter.next();
            String[] values = entry.getValue();
            int length = values.length;
            String[] valuesCopy = new String[length];
            System.arraycopy(values, 0, valuesCopy, 0, length);
            task.setParameter(entry.getKey(), Arrays.asList(valuesCopy));
        }

        // getKeywords already returns a copy, so the clone's keyword set is separate from this
        // one.
        task._keywords = new HashSet<String>(_keywords.size());
        task._keywords.addAll(getKeywords());
        // Controls are rebuilt through setControl on the clone's new map, giving it separate
        // arrays. Name, description, type, public ID and prompt values stay shared by reference.
        task._controls = new HashMap<String, String[]>(
            _controls.size());
        Map<String, String[]> controls = _controls;
        iter = controls.entrySet().iterator();
        while (iter.hasNext())
        {
            entry = iter.next();
            String[] values = entry.getValue();
            int length = values.length;
            String[] valuesCopy = new String[length];
            System.arraycopy(values, 0, valuesCopy, 0, length);
            task.setControl(entry.getKey(), Arrays.asList(valuesCopy));
        }
        return task;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object object)
    {
        // The steps run in order: null gives false, identity gives true, and any other Task,
        // subclasses included, is compared field by field, with the cheaper string and set checks
        // before the array maps and prompt values.
        boolean isEqual = false;
        if (object != null)
        {
            if (object == this)
            {
                isEqual = true;
            }
            else if (object instanceof Task)
            {
                Task other = (Task)object;
                isEqual = (Strings.equal(_name, other.getName(), false,
                    false)
                    && Strings.equal(_desc, other.getDescription(), false,
                        false)
                    && Strings.equal(_publicTaskID, other.getPublicName(),
                        false, false) && _taskType.equals(other.getType())
                    && _outputParams.equals(other._outputParams) && _keywords
                    .equals(other._keywords));

                // Compare the array contents of the maps.
                if (isEqual)
                {
                    // The maps hold arrays, whose own equals compares identity, so equalMaps
                    // compares them by content.
                    isEqual = equalMaps(_inputs, other._inputs);
                    if (isEqual)
                    {
                        isEqual = equalMaps(_controls, other._controls);
                    }
                }

                if (isEqual)
                {
                    // Null-aware comparison: both null counts as equal, exactly one null as
                    // unequal, and otherwise the prompt values' own equals decides.
                    if ((null == _promptValues)
                        && (null != other._promptValues))
                    {
                        isEqual = false;
                    }
                    else if ((null != _promptValues)
                        && (null == other._promptValues))
                    {
                        isEqual = false;
                    }
                    else if (null != _promptValues)
                    {
                        isEqual = _promptValues.equals(other._promptValues);
                    }
                }
            }
        }
        return isEqual;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Fields are combined with XOR starting from 17. _name needs no null guard because setName
        // rejects null, while description, public ID and prompt values can be null and are skipped
        // when they are.
        final int primeNumber = 17;
        int hashCode = primeNumber;
        hashCode = (hashCode ^ _name.hashCode());
        if (null != _desc)
        {
            hashCode = (hashCode ^ _desc.hashCode());
        }
        if (null != _publicTaskID)
        {
            hashCode = (hashCode ^ _publicTaskID.hashCode());
        }
        hashCode = (hashCode ^ _taskType.hashCode());
        // The maps are hashed by content through hashMap, so two tasks that equalMaps finds equal
        // get the same contribution.
        hashCode = (hashCode ^ hashMap(_inputs));
        hashCode = (hashCode ^ hashMap(_controls));
        hashCode = (hashCode ^ _outputParams.hashCode());
        hashCode = (hashCode ^ _keywords.hashCode());
        if (null != _promptValues)
        {
            hashCode = (hashCode ^ _promptValues.hashCode());
        }
        return hashCode;
    }

    /**
     * Gets the public task ID - a string that identifies this task.
     * @return the public task ID or null if it does not exist.
     */
    public final String getPublicName()
    {
        // Unlike the name, this ID is never validated and may be null.
        return _publicTaskID;
    }

    /**
     * Sets the public name.
     * @see #getPublicName()
     */
    public final void setPublicName(final String publicTaskID)
    {
        // Accepts any value, including null.
        _publicTaskID = publicTaskID;
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#isPersistingConnection
     * ()
     */
    public boolean isPersistingConnection()
    {
        // Returns false when the control is missing or empty.
        return getBooleanControl("PERSISTINGCONNECTION");
    }

    /**
     * @see com.ralnoro.svcs.jobexecution.client.TaskInterface#setPersistingConnection(boolean)
     */
    public void setPersistingConnection(final boolean persistingConnection)
    {
        setBooleanControl("PERSISTINGCONNECTION", persistingConnection);
    }

    /**
     * A missing or empty IS_READING_SAS_LOG control falls back to the default, which is true. A
     * stored "false" gives false, and a stored null element gives false through Boolean.valueOf.
     */
    private boolean isReadingSASLogFromServer()
    {
        boolean isReadingSASLogFromServer = false;
        Boolean value = getValueOfBooleanControl("IS_READING_SAS_LOG");
        if (null == value)
        {
            isReadingSASLogFromServer = DEFAULT_LOG_LISTING_REQUEST.isReadLog();
        }
        else
        {
            isReadingSASLogFromServer = value.booleanValue();
        }
        return isReadingSASLogFromServer;
    }

    /**
     * Same rules as isReadingSASLogFromServer, applied to IS_READING_SAS_LISTING.
     */
    private boolean isReadingSASListingFromServer()
    {
        boolean isReadingSASListingFromServer = false;
        Boolean value = getValueOfBooleanControl("IS_READING_SAS_LISTING");
        if (null == value)
        {
            isReadingSASListingFromServer = DEFAULT_LOG_LISTING_REQUEST.isReadListing();
        }
        else
        {
            isReadingSASListingFromServer = value.booleanValue();
        }
        return isReadingSASListingFromServer;
    }

    /**
     * Uses a direct map lookup. null means the key is missing or has no values, which callers use
     * to choose the default; any first element, null included, becomes TRUE or FALSE.
     */
    private Boolean getValueOfBooleanControl(final String controlName)
    {
        Boolean value = null;
        String[] values = _controls.get(controlName);
        if ((null != values) && (values.length > 0))
        {
            // Use the first value specified.
            value = Boolean.valueOf(values[0]);
        }
        return value;
    }

    /**
     * Same sizes plus a content match for every key of map1 means the maps are equal. A key
     * missing from map2 gives null from get, which Arrays.equals matches only to a null array. For
     * example, {A=[1]} against {B=[1]} gives false.
     */
    private boolean equalMaps(final Map<String, String[]> map1,
        final Map<String, String[]> map2)
    {
        if (map1 == map2)
        {
            return true;
        }
        if (map1.size() != map2.size())
        {
            return false;
        }
        // This early return is needed: isEqual starts false and the loop would not run for empty
        // maps.
        if (map1.isEmpty())
        {
            return true;
        }
        boolean isEqual = false;
        Iterator<Entry<String, String[]>> iter = map1
            .entrySet().iterator();
        Map.Entry<String, String[]> entry = null;
        while (iter.hasNext())
        {
            entry = iter.next();
            // Reset for each entry, so the result reflects the last comparison, which is the first
            // mismatch or, when none is found, the final match.
            isEqual = false;
            isEqual = Arrays.equals(entry.getValue(), map2.get(entry
                .getKey()));
            if (!isEqual)
            {
                break;
            }
        }
        return isEqual;
    }

    private static int hashMap(final Map<String, String[]> map)
    {
        // Each entry adds its key hash XOR the content hash of its array. Because addition is
        // order-independent, maps with the same contents hash alike whatever their iteration
        // order.
        int hash = 0;
        for (Entry<String, String[]> entry : map.entrySet())
        {
            String key = entry.getKey();
            hash += ((key == null) ? 0 : key.hashCode())
                ^ Arrays.hashCode(entry.getValue());
        }
        return hash;
    }

    /**
     * Returns false when the control is missing, its array is null, or the array is empty;
     * otherwise the first element is parsed with Boolean.parseBoolean.
     */
    private boolean getBooleanControl(final String controlName)
    {
        boolean value = false;
        Iterator<Entry<String, String[]>> iter = _controls
            .entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<String, String[]> aControl = iter
                .next();
            if (controlName.equals(aControl.getKey()))
            {
                if ((aControl.getValue() != null) && (aControl.getValue().length > 0))
                {
                    // TODO: what if there are multiple values for this
                    // parameter?
                    value = Boolean.parseBoolean(aControl.getValue()[0]);
                }
                break;
            }
        }
        return value;
    }

    /**
     * Updates an existing entry in place, or inserts after the loop so that the map is not changed
     * structurally during iteration; the value is stored as "true" or "false".
     */
    private void setBooleanControl(final String controlName,
        final boolean value)
    {
        boolean isSet = false;
        Iterator<Entry<String, String[]>> iter = _controls
            .entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<String, String[]> aControl = iter
                .next();
            if (controlName.equals(aControl.getKey()))
            {
                aControl.setValue(new String[] { String.valueOf(value) });
                isSet = true;
                break;
            }
        }

        if (!isSet)
        {
            _controls.put(controlName, new String[] { String
                .valueOf(value) });
        }
    }

    /** The lowest version that this class supports. */
    public static final UsageVersion OLDEST_VERSION = new UsageVersion(0, 0);

    /** The most recent version that this class supports. */
    public static final UsageVersion CURRENT_VERSION = new UsageVersion(1, 0);
}
