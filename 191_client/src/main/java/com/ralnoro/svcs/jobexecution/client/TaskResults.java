package com.ralnoro.svcs.jobexecution.client;

import com.ralnoro.svcs.saslog.client.types.SASLogSummary;
import com.ralnoro.svcs.workspace.common.client.SASOutputVariables;
import com.ralnoro.util.Strings;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class represents the results of a task.
 * 
 * <p>
 * The results contain the following information:
 * </p>
 * <ul>
 * <li>the task ID and name,</li>
 * <li>output parameters (see {@link #getOutputParameters()}),</li>
 * <li>and a summary of the SAS log (see {@link #getSASLogSummary()}).</li>
 * </ul>
 * 
 * @see TaskStatus
 */
public final class TaskResults implements Serializable, Cloneable {

    /**
     * The Serial version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The SYSCC output parameter.
     */
    @Deprecated
    public static final String SAS_SYSCC = "SYSCC";

    /**
     * The SYSERR output parameter.
     */
    @Deprecated
    public static final String SAS_SYSERR = "SYSERR";

    /**
     * The SYSMSG output parameter.
     */
    @Deprecated
    public static final String SAS_SYSMSG = "SYSMSG";

    /**
     * The SYSRC output parameter.
     */
    @Deprecated
    public static final String SAS_SYSRC = "SYSRC";

    /**
     * The SYSDATE9 output parameter.
     */
    @Deprecated
    public static final String SAS_SYSDATE9 = "SYSDATE9";

    /**
     * The SYSTIME output parameter.
     */
    @Deprecated
    public static final String SAS_SYSTIME = "SYSTIME";

    /**
     * The SYSDSN output parameter.
     */
    @Deprecated
    public static final String SAS_SYSDSN = "SYSDSN";

    /**
     * The SYSLAST output parameter.
     */
    @Deprecated
    public static final String SAS_SYSLAST = "SYSLAST";

    /**
     * The SYSVER output parameter.
     */
    @Deprecated
    public static final String SAS_SYSVER = "SYSVER";

    /**
     * The SYSVLONG output parameter.
     */
    @Deprecated
    public static final String SAS_SYSVLONG = "SYSVLONG";

    /**
     * This constant contains the name of the output parameter for the name of
     * the Server Context from where the task ran.
     * 
     * Its value is <code>sas.servercontext.name</code>.
     */
    public static final String EXEC_SERVERCONTEXT_NAME = "sas.servercontext.name";

    /**
     * This constant contains the name of the output parameter for the name of
     * the SAS Logical Server from which the task runs. The value can be used to
     * run a subsequent task in the same Server Context.
     * 
     * Its value is <code>sas.logicalserver.name</code>.
     */
    public static final String EXEC_LOGICALSERVER_NAME = "sas.logicalserver.name";

    /**
     * This constant contains the name of the output parameter for the drop box
     * key.
     * 
     * Its value is <code>sas.dropbox.key</code>.
     */
    public static final String DROPBOX_KEY_NAME = "sas.dropbox.key";

    /**
     * This constant contains the name of the output parameter for the
     * connection drop box key.
     * 
     * Its value is <code>sas.connection.dropbox.key</code>.
     */
    public static final String CONNECTION_DROPBOX_KEY_NAME = "sas.connection.dropbox.key";

    /**
     * The task ID.
     */
    private String _taskID;

    /**
     * The task name.
     */
    private String _taskName;

    /**
     * The task's output parameters. The output parameter's name is key in the
     * map and the output parameter's value is the corresponding value in the
     * map entry.
     */
    private Map<String, String> _outputs = new HashMap<String, String>();

    /**
     * The summary of the SAS log.
     */
    private SASLogSummary _sasLogSummary;

    /**
     * Constructs task results using the specified task ID and name.
     * 
     * @param taskID
     *            The task ID.
     * @param taskName
     *            The task name.
     */
    public TaskResults(final String taskID, final String taskName) {
        // Both ID and name are required because equals compares them and hashCode calls hashCode
        // on each.
        if (taskID == null) {
            throw new IllegalArgumentException("A task ID must be specified.");
        }
        if (taskName == null) {
            throw new IllegalArgumentException(
                    "A task name must be specified.");
        }
        setTaskID(taskID);
        setTaskName(taskName);

    }

    /**
     * Obtains the task ID.
     * 
     * @return The task ID.
     */
    public String getTaskID() {
        return _taskID;
    }

    /**
     * Sets the task ID.
     * 
     * @param taskID
     *            The task ID.
     */
    public void setTaskID(final String taskID) {
        _taskID = taskID;
    }

    /**
     * Obtains the task name.
     * 
     * @return The task name.
     */
    public String getTaskName() {
        return _taskName;
    }

    /**
     * Sets the task name.
     * 
     * @param taskName
     *            The task name.
     */
    public void setTaskName(final String taskName) {
        _taskName = taskName;
    }

    /**
     * Obtains the Task Output Parameters.
     * 
     * <p>
     * See {@link #getStandardOutputParameters()} for a list of the standard
     * output parameters. Custom output parameters would have been supplied in
     * the Task Input of TaskInterface using
     * {@link TaskInterface#setOutputParameters(java.util.Set)}.
     * </p>
     * 
     * @return A copy of task output parameters.
     * @see #setOutputParameters(Map)
     * @see #getStandardOutputParameters()
     * @see #setOutputParameter(String, String)
     */

    public Map<String, String> getOutputParameters() {
        // A copy is returned, so changes made by the caller never reach these results; use the
        // setters instead.
        return new HashMap<String, String>(_outputs);
    }

    /**
     * Sets the Task Output Parameters, replacing any existing ones.
     * 
     * @param outputParameters
     *            The output parameters; if <code>null</code>, all output
     *            parameters are cleared.
     * @see #getStandardOutputParameters()
     * @see #getOutputParameters()
     */
    public void setOutputParameters(final Map<String, String> outputParameters) {
        // Clearing first makes this a replacement, not a merge: names absent from the new map are
        // dropped, and null leaves the map empty. The entries are copied, so later changes to the
        // argument map have no effect here.
        _outputs.clear();
        if (null != outputParameters) {
            _outputs.putAll(outputParameters);
        }
    }

    /**
     * Sets a single Task Output Parameter. When the value is {@code null}, the
     * output parameter is removed.
     * 
     * @param outVarName
     *            The name of the output parameter; if {@code null}, this
     *            method has no effect.
     * @param outVarValue
     *            The value of the output parameter. If this is
     *            {@code null}, the output parameter is removed.
     * @see #getOutputParameters()
     */
    public void setOutputParameter(final String outVarName,
            final String outVarValue) {
        // A null name is ignored, so this method never stores a null key.
        if (outVarName != null) {
            if (outVarValue == null) {
                /*
                 * A null value erases a previous output parameter.
                 */
                _outputs.remove(outVarName);
            } else {
                /*
                 * A non-null value replaces any previous output parameter with
                 * the same name.
                 */
                _outputs.put(outVarName, outVarValue);
            }
        }
    }

    /**
     * This convenience method is associated with
     * {@link #setOutputParameters(java.util.Map)}. Obtains a set containing
     * each standard task output parameter.
     * 
     * @return A copy of the standard SAS task output parameters
     * @see #setOutputParameters(Map)
     * @see #getOutputParameters()
     */
    public static Set<String> getStandardOutputParameters() {
        // A new set is built on each call, so callers may change it without touching
        // SAS_STANDARD_OUTPUT_VARS.
        return new HashSet<String>(SASOutputVariables.SAS_STANDARD_OUTPUT_VARS);
    }

    /**
     * Obtains the SAS log summary for the task execution.
     * 
     * @return The SAS log summary for the task execution. If no summary was
     *         provided <code>null</code> is returned.
     * @see #setSASLogSummary(SASLogSummary)
     */
    public SASLogSummary getSASLogSummary() {
        return _sasLogSummary;
    }

    /**
     * Sets the SAS log summary for the task execution.
     * 
     * @param saslog
     *            The SAS log summary for the task execution.
     */
    public void setSASLogSummary(final SASLogSummary saslog) {
        _sasLogSummary = saslog;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object object) {
        boolean isEqual = false;
        if (object != null) {
            // Same instance is equal at once. The class is final, so the cast below lets only
            // another TaskResults through; any other type raises ClassCastException and compares
            // unequal.
            if (object == this) {
                isEqual = true;
            } else {
                try {
                    TaskResults other = (TaskResults) object;
                    isEqual = Strings.equal(_taskID, other.getTaskID(), false,
                            false)
                            && Strings.equal(_taskName, other.getTaskName(),
                                    false, false)
                            && _outputs.equals(other._outputs);
                    if (isEqual) {
                        // The log summary is compared only when ID, name and outputs already
                        // match; two null summaries count as equal.
                        if (_sasLogSummary == null) {
                            isEqual = other._sasLogSummary == null;
                        } else {
                            isEqual = _sasLogSummary
                                    .equals(other._sasLogSummary);
                        }
                    }
                } catch (ClassCastException cce) {
                    isEqual = false;
                }
            }
        }
        return isEqual;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // The field hashes are combined with XOR from a seed of 17, so their order does not
        // matter; for example, swapping the ID and name values gives the same hash. The summary is
        // included only when non-null, matching the null handling in equals.
        int primeNumber = 17;
        int hashCode = primeNumber;
        hashCode ^= _taskID.hashCode();
        hashCode ^= _taskName.hashCode();
        hashCode ^= _outputs.hashCode();
        if (_sasLogSummary != null) {
            hashCode ^= _sasLogSummary.hashCode();
        }
        return hashCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so the clone would share this _outputs map; it is
        // replaced with a new map before the entries are copied. The log summary reference stays
        // shared.
        TaskResults taskResults = (TaskResults) super.clone();
        /*
         * Copy the mutable output parameters.
         */
        taskResults._outputs = new HashMap<String, String>(
                taskResults._outputs.size());
        // Keys and values are immutable Strings, so copying the references is enough to keep the
        // two maps independent.
        for (Map.Entry<String, String> outputEntry : _outputs.entrySet()) {
            taskResults.setOutputParameter(outputEntry.getKey(),
                    outputEntry.getValue());
        }
        return taskResults;
    }

}
