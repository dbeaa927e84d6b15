package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.google.common.base.Objects;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowTask;

import javax.xml.bind.annotation.XmlAttribute;

/** Represents an active workflow instance against a term.
 */
public class WorkflowInstance
{
    /** The workflow instance id that is associated with the term. */
    @XmlAttribute
    public String id;

    /** The id of the term associated with this workflow instance. */
    @XmlAttribute
    public String termId;

    /** The task id. */
    @XmlAttribute
    public String taskId;

    /** Summary details of the task. */
    @XmlAttribute
    public WorkflowTask task;

    /**
     * Includes task, so equality also rests on WorkflowTask.equals.
     */
    @Override
    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        // getClass is used, so subclass instances never compare equal to this class.
        if(o == null || getClass() != o.getClass())
            return false;
        WorkflowInstance that = (WorkflowInstance)o;
        return Objects.equal(id, that.id) &&
               Objects.equal(termId, that.termId) &&
               Objects.equal(taskId, that.taskId) &&
               Objects.equal(task, that.task);
    }

    @Override
    public int hashCode()
    {
        // Uses the same four fields as equals, so equal instances share a hash code.
        return Objects.hashCode(id, termId, taskId, task);
    }
}
