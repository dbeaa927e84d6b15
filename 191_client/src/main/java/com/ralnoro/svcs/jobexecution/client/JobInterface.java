package com.ralnoro.svcs.jobexecution.client;

import com.ralnoro.framework.annotation.services.DropBoxKey;

import java.util.List;
import java.util.Set;

/**
 * The functionality supported by a job java bean.
 * 
 */
public interface JobInterface
{
    /**
     * Returns the name of this job.
     * 
     * @return the name of this job.
     */
    public String getName();

    /**
     * Sets the name of this job.
     * 
     * @param name the name of this job.
     */
    public void setName(final String name);

    /**
     * Returns the description of this job.
     * 
     * @return the description of this job.
     */
    public String getDescription();

    /**
     * Sets the description of this job.
     * 
     * @param description the description of this job.
     */
    public void setDescription(final String description);

    /**
     * Returns a set of keywords for this job.
     * 
     * @return a set of keywords for this job.
     */
    public Set<String> getKeywords();

    /**
     * Replaces any keywords this job currently has with the specified keywords.
     * 
     * @param keywords a set of keywords to replace the existing keywords for this job.
     */
    public void setKeywords(final Set<String> keywords);

    /**
     * Adds the specified keyword to this job.
     * 
     * @param keyword a keyword to be added.
     */
    public void addKeyword(final String keyword);

    /**
     * Removes the specified keyword from this job.
     * 
     * @param keyword a keyword to be removed.
     */
    public void removeKeyword(final String keyword);

    /**
     * Returns the execution type of this job.
     * 
     * @return the execution type of this job.
     */
    public JobExecutionType getExecutionType();

    /**
     * Sets the execution type of this job.
     * 
     * @param executionType the execution type of this job.
     */
    public void setExecutionType(final JobExecutionType executionType);

    /**
     * Returns the priority of this job.
     * 
     * @return the priority of this job.
     */
    public JobPriorityType getPriorityType();

    /**
     * Sets the priority of this job.
     * 
     * @param jobPriorityType the priority of this job.
     */
    public void setPriorityType(final JobPriorityType jobPriorityType);

    /**
     * Returns whether or not this job reuses connections.
     * 
     * @return {@code true} if this job reuses connections; {@code false}, otherwise.
     */
    public boolean isReusingConnections();

    /**
     * Sets whether or not this job reuses connections.
     * 
     * @param isReusingConnections {@code true} if this job reuses connections; {@code false}, otherwise.
     */    
    public void setReusingConnections(boolean isReusingConnections);
    
    /**
     * Returns the maximum time in milliseconds that this job can be queued. 
     * 
     * @return the maximum time in milliseconds that this job can be queued.
     */
    public long getMaxQueuedTime();

    /**
     * Sets the maximum time in milliseconds that this job can be queued.
     * 
     * @param maxQueuedTime the maximum time in milliseconds that this job can be queued.
     */
    public void setMaxQueuedTime(final long maxQueuedTime);

    /**
     * Returns the maximum time in milliseconds that this job can spend executing.
     * 
     * @return the maximum time in milliseconds that this job can spend executing.
     */
    public long getMaxExecutionTime();

    /**
     * Sets the maximum time in milliseconds that this job can spend executing.
     * 
     * @param maxExecutionTime the maximum time in milliseconds that this job can spend executing.
     */
    public void setMaxExecutionTime(final long maxExecutionTime);
    
    /**
     * Returns the maximum time, in milliseconds, that the tasks making up this job can
     * be queued.
     *
     * @return the maximum time, in milliseconds, that the tasks making up this job can
     * be queued.
     */
    public long getMaxQueuedTimeForTasks();
    
    /**
     * Sets the maximum time, in milliseconds, that the tasks making up this job can be queued.
     *
     * @param maxQueuedTimeForTasks the maximum time, in milliseconds, that the tasks making up this
     * job can be queued.
     */
    public void setMaxQueuedTimeForTasks(long maxQueuedTimeForTasks);
    
    /**
     * Returns the maximum time, in milliseconds, that the tasks making up this job can
     * spend executing.
     * 
     * @return the maximum time, in milliseconds, that the tasks making up this job can spend
     * executing.
     */
    public long getMaxExecutionTimeForTasks();
    
    /**
     * Sets the maximum time, in milliseconds, that the tasks making up this job can spend executing.
     * 
     * @param maxExecutionTimeForTasks the maximum time, in milliseconds, that the tasks making up this 
     * job can spend executing.
     */
    public void setMaxExecutionTimeForTasks(long maxExecutionTimeForTasks);       

    /**
     * Returns the number of completed scheduler-triggered history records for this job to retain.
     * 
     * @return the number of completed scheduler-triggered history records for this job to retain.
     */    
    public int getNumHistoryRecordsForScheduledTasks();
    
    /**
     * Sets the number of completed scheduler-triggered history records for this job to retain.
     * 
     * @param numHistoryRecords the number of completed scheduler-triggered history 
     * records for this job to retain.
     */        
    public void setNumHistoryRecordsForScheduledTasks(int numHistoryRecords);   
    
    /**
     * Adds the specified task to this job.
     * 
     * @param task the task to be added to this job.
     */
    public void addTask(final TaskInterface task);

    /**
     * Adds the specified task to this job at the specified index.
     * 
     * @param task the task to be added.
     * @param index the index the task is to be added.
     */
    public void addTask(final TaskInterface task, final int index);

    /**
     * Removes the specified task from this job.
     * 
     * @param task the task to be removed from this job.
     * @return {@code true} if the task is successfully removed; {@code false}, otherwise.
     */
    public boolean removeTask(final TaskInterface task);

    /**
     * Returns the tasks making up this job.
     * 
     * @return the tasks making up this job.
     */
    public List<TaskInterface> getTasks();

    /**
     * Sets the tasks making up this job.
     * 
     * @param tasks the tasks making up this job.
     */
    public void setTasks(final List<TaskInterface> tasks);

    /**
     * Returns those tasks in this job that are of the specified type.
     * 
     * @param taskType a task type.
     * @return the tasks for this job that are of the specified type.
     */
    public List<TaskInterface> getTasks(final TaskType taskType);

    /**
     * Returns the task in this job with the specified name.
     * 
     * @param name the name of a task to be retrieved.
     * @return the task in this job with the specified name.
     */
    public TaskInterface getTask(final String name);

    /**
     * Returns the connection key for this job, which is the specified drop box key.
     * 
     * @return the connection key for this job.
     */
    @DropBoxKey
    public String getConnectionKey();

    /**
     * Sets the connection key for this job.
     * 
     * @param connectionKey the connection key for this job.
     */
    public void setConnectionKey(final String connectionKey);
}
