package com.ralnoro.svcs.jobexecution.client;

import com.ralnoro.util.Strings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps results for a job returned to the client.
 * 
 */
public class JobResults implements Serializable, Cloneable
{
    private static final long serialVersionUID = 1L;

    /**
     * The job's ID.
     */
    private String _jobID;
    /**
     * The job's name.
     */
    private String _jobName;
    /**
     * Results for the tasks within this job.
     */
    private List<TaskResults> _taskResults;

    /**
     * Creates a new JobResults to hold the results of a job to be 
     * returned to the client.
     * 
     * @param jobID the job's ID.
     * @param jobName the job's name.
     * @param taskResults the results for a list of tasks in this job.
     * @throws IllegalArgumentException thrown if any argument is null.
     */
    public JobResults(final String jobID, final String jobName, final List<TaskResults> taskResults)
    {	
        // Nulls are rejected only here; the public setters store whatever they are given,
        // including null.
        if (null == jobID)
        {
            throw new IllegalArgumentException("A job ID must be specified.");
        }
        if (null == jobName)
        {
            throw new IllegalArgumentException("A job name must be specified.");
        }
        if (null == taskResults)
        {
            throw new IllegalArgumentException("Task results must be specified.");
        }

        setJobID(jobID);
        setJobName(jobName);
        // The list is kept as passed, not copied, so caller and this object share it.
        setTaskResults(taskResults);
    }

    /**
     * Returns the ID of the job.
     * 
     * @return the ID of the job.
     */
    public String getJobID()
    {
        return _jobID;
    }
    /**
     * Sets the ID of the job.
     * 
     * @param id the ID of the job.
     */
    public final void setJobID(final String id)
    {
    	_jobID = id;
    }
    /**
     * Returns the name of the job.
     * 
     * @return the name of the job.
     */
    public String getJobName()
    {
        return _jobName;
    }
    /**
     * Sets the name of this job.
     * 
     * @param name the name of this job.
     */
    public final void setJobName(final String name)
    {
    	_jobName = name;
    }
    /**
     * Returns a copy of the list of task results for this job.
     * 
     * @return a list of task results for this job.
     */
    public List<TaskResults> getTaskResults()
    {
        List<TaskResults> taskResults = null;

        // Locks on the list itself while copying; code that changes the list must lock on the same
        // object for the copy to be consistent. Only the list is new; the TaskResults in it are
        // shared.
        synchronized (_taskResults)
        {
            taskResults = new ArrayList<TaskResults>(_taskResults);
        }
        return taskResults;
    }
    /**
     * Sets the task results for this job.
     * 
     * @param taskResults a list of task results for this job.
     */
    public final void setTaskResults(final List<TaskResults> taskResults)
    {
        _taskResults = taskResults;
    }
    /**
     * Returns the results for the task with the specified name. This method returns null
     * if no task exists in the job with the specified name.
     * 
     * @param taskName a task name.
     * @return the results for the task with the specified name; or null if no task is defined
     * with the specified name.
     */
    public TaskResults getResultsForTask(final String taskName)
    {
        TaskResults taskResults = null;

        // Scans a fresh copy, and the first task with an equal name wins when names repeat.
        for (TaskResults aTaskResults : getTaskResults())
        {
            if (aTaskResults.getTaskName().equals(taskName))
            {
                taskResults = aTaskResults;
                break;
            }
        }
        return taskResults;
    }    
    @Override
    public Object clone() throws CloneNotSupportedException 
    {
        // super.clone() copies fields shallowly; the list is then replaced and every element
        // swapped for its clone(), so the two objects share no list and no TaskResults.
        final JobResults jobResults = (JobResults)super.clone();

        //create a new list to store the TaskResults and copy in the cloned versions
        //of the TaskResults from the original job results
        jobResults._taskResults = new ArrayList<TaskResults>(jobResults._taskResults);
        for (int i = 0; i < jobResults._taskResults.size(); ++i)
        {
            jobResults._taskResults.set(i, (TaskResults) jobResults._taskResults.get(i).clone());
        }
        return jobResults;
    }
    @Override
    public boolean equals(final Object object)
    {
        boolean isEqual = false;
        
        if (null != object)
        {
        	if (object == this)
        	{
        		isEqual = true;
        	}
        	else
        	{
	            try 
	            {
	                final JobResults other = (JobResults)object;
	                // ID and name are compared through Strings.equal; task results must then match
	                // in count and position by position, so the same results in another order are
	                // not equal.
	                isEqual = Strings.equal(_jobID, other.getJobID(), false, false) &&
	                		Strings.equal(_jobName, other.getJobName(), false, false) &&
	                		_taskResults.size() == other.getTaskResults().size();
	                if (isEqual)
	                {
	                    for (int i = 0; i < _taskResults.size(); ++i)
	                    {
	                        isEqual = _taskResults.get(i).equals(other.getTaskResults().get(i));
	                        if (!isEqual)
	                        {
	                        	break;
	                        }
	                    }
	                }
	            } 
	            catch (ClassCastException cce) 
	            { 
	            	// Any argument that is not a JobResults ends here as not equal.
	            	isEqual = false; 
	            }
            }
        }
        return isEqual;
    }
    @Override
    public int hashCode()
    {
    	final int primeNumber = 17;
        // Seed of 17 XORed with each non-null field's hash; an unset field leaves the value
        // unchanged.
        int hashCode = primeNumber;
        
        if (null != _jobID)
        {
        	hashCode ^= _jobID.hashCode();
        }
        if (null != _jobName)
        {
        	hashCode ^= _jobName.hashCode();
        }
        if (null != _taskResults)
        {
        	hashCode ^= _taskResults.hashCode();
        }
        
        return hashCode;
    }
}
