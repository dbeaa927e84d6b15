package com.ralnoro.svcs.jobexecution.client.impl;

import com.ralnoro.svcs.jobexecution.client.JobExecutionType;
import com.ralnoro.svcs.jobexecution.client.JobInterface;
import com.ralnoro.svcs.jobexecution.client.JobPriorityType;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskType;
import com.ralnoro.util.Strings;
import com.ralnoro.util.UsageVersion;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class contains the minimum metadata contained in the definition
 * "blueprint" for a job. Subclasses can add implementation for specific job
 * executable "payloads".
 * 
 * @see com.ralnoro.svcs.jobexecution.client.JobInterface
 */
public class Job implements JobInterface, Serializable {

  /**
   * A <code>long</code> value representing the version of this <code>class</code>
   */
  private static final long serialVersionUID = 1L;

  /** The oldest version number for this <code>class</code> */
  public static final UsageVersion OLDEST_VERSION = new UsageVersion(0, 0);

  /** The current version number for this <code>class</code> */
  public static final UsageVersion CURRENT_VERSION = new UsageVersion(1, 0);

  /**
   * Every add, remove and copy of tasks locks on this list itself. Keeping the field final keeps
   * that lock the same object for the life of the job.
   */
  private final List<TaskInterface> _tasks;

  private String _name;

  private String _desc;

  private JobExecutionType _jobType;

  private JobPriorityType _jobPriorityType;

  private boolean _reusingConnections;

  private final Set<String> _keywords;

  private long _maxQueuedTime;

  private long _maxQueuedTimeForTasks;

  private long _maxExecutionTime;

  private long _maxExecutionTimeForTasks;

  private int _numHistoryRecordsForScheduledTasks;

  private String _connectionKey;

  /**
   * Constructor for Job metadata
   */
  public Job() {
    // Defaults for a new job. The setters reject null, so type and priority are never null, and
    // equals and hashCode call methods on them without a null check.
    _jobType = JobExecutionType.IMMEDIATE;
    _jobPriorityType = JobPriorityType.NORMAL;
    _reusingConnections = true;
    _keywords = new HashSet<String>(5);
    _tasks = new ArrayList<TaskInterface>(5);
  }

  /**
   * Constructor for a Job with a specified name.
   *
   * @param name
   */
  public Job(final String name) {
    // this() runs first so the collections and defaults exist before setName, which throws on a
    // null name.
    this();
    setName(name);
  }

  /**
   * Constructor for a Job with a specified name and description.
   * 
   * @param name
   * @param desc
   */
  public Job(final String name, final String desc) {
    this();
    setName(name);
    setDescription(desc);
  }

  /**
   * @return job's description
   */
  public String getDescription() {
    return _desc;
  }

  /**
   * @param description
   */
  public final void setDescription(final String description) {
    _desc = description;
  }

  /**
   * @return job's name
   */
  public String getName() {
    return _name;
  }

  /**
   * @param name
   */
  public final void setName(final String name) {
    // Only null is rejected here. An empty job name is accepted, unlike task names in
    // validateTaskName.
    if (name == null) {
      throw new IllegalArgumentException("A job name must be specified.");
    }
    _name = name;
  }

  /**
   * @return a copy -- safe to hang onto returned collection
   * @see com.ralnoro.svcs.jobexecution.client.JobInterface#getKeywords()
   */
  public Set<String> getKeywords() {
    // A copy, so callers can change the returned set without changing this job's keywords.
    HashSet<String> keywords = new HashSet<String>(_keywords.size());
    keywords.addAll(_keywords);
    return keywords;
  }

  /**
   * @param keywords
   *          -- collection of keywords to set on job
   */
  public void setKeywords(final Set<String> keywords) {
    // Replaces the contents rather than the set, so the field can stay final and the caller's set
    // is never held.
    _keywords.clear();
    _keywords.addAll(keywords);
  }

  /**
   * @param keyword
   */
  public void addKeyword(final String keyword) {
    // A set, so adding a keyword already present leaves it unchanged.
    _keywords.add(keyword);
  }

  /**
   * @param keyword
   */
  public void removeKeyword(final String keyword) {
    _keywords.remove(keyword);
  }

  /**
   * @return job's type
   */
  public JobExecutionType getExecutionType() {
    return _jobType;
  }

  /**
   * @param jobType
   */
  public void setExecutionType(final JobExecutionType jobType) {
    if (jobType == null) {
      throw new IllegalArgumentException(
        "A non-null JobType must be specified.");
    }
    _jobType = jobType;
  }

  /**
   * @return job's priority type
   */
  public JobPriorityType getPriorityType() {
    return _jobPriorityType;
  }

  /**
   * @param jobPriorityType
   */
  public void setPriorityType(final JobPriorityType jobPriorityType) {
    if (jobPriorityType == null) {
      throw new IllegalArgumentException(
        "A non-null JobPriorityType must be specified.");
    }
    _jobPriorityType = jobPriorityType;
  }

  /**
   * @return true if connections can be reused
   * @see com.ralnoro.svcs.jobexecution.client.JobInterface#isReusingConnections()
   */
  public boolean isReusingConnections() {
    return _reusingConnections;
  }

  /**
   * @param reuse
   */
  public void setReusingConnections(final boolean reuse) {
    _reusingConnections = reuse;
  }

  /**
   * @return maximum queued time for job.
   * @see com.ralnoro.svcs.jobexecution.client.JobInterface#getMaxQueuedTime()
   */
  public long getMaxQueuedTime() {
    return _maxQueuedTime;
  }

  /**
   * @param maxQueuedTime
   */
  public void setMaxQueuedTime(final long maxQueuedTime) {
    // Zero is accepted and is also the value until set. The same rule holds for the other three
    // time limits.
    if (maxQueuedTime < 0) {
      throw new IllegalArgumentException(
        "Invalid time duration was specified.");
    }
    _maxQueuedTime = maxQueuedTime;
  }

  /**
   * @return maximum execution time for job.
   * @see com.ralnoro.svcs.jobexecution.client.JobInterface#getMaxExecutionTime()
   */
  public long getMaxExecutionTime() {
    return _maxExecutionTime;
  }

  /**
   * @param maxExecutionTime
   */
  public void setMaxExecutionTime(final long maxExecutionTime) {
    if (maxExecutionTime < 0) {
      throw new IllegalArgumentException(
        "Invalid time duration was specified.");
    }
    _maxExecutionTime = maxExecutionTime;
  }

  /**
   * @return maximum queued time for tasks belonging to job
   * @see com.ralnoro.svcs.jobexecution.client.JobInterface#getMaxQueuedTimeForTasks()
   */
  public long getMaxQueuedTimeForTasks() {
    return _maxQueuedTimeForTasks;
  }

  /**
   * @param maxQueuedTimeForTasks
   */
  public void setMaxQueuedTimeForTasks(final long maxQueuedTimeForTasks) {
    if (maxQueuedTimeForTasks < 0) {
      throw new IllegalArgumentException("Invalid max queued time was specified.");
    }
    _maxQueuedTimeForTasks = maxQueuedTimeForTasks;
  }

  /**
   * @return maximum execution time for tasks belonging to job
   * @see com.ralnoro.svcs.jobexecution.client.JobInterface#getMaxExecutionTimeForTasks()
   */
  public long getMaxExecutionTimeForTasks() {
    return _maxExecutionTimeForTasks;
  }

  /**
   * @param maxExecutionTimeForTasks
   */
  public void setMaxExecutionTimeForTasks(final long maxExecutionTimeForTasks) {
    if (maxExecutionTimeForTasks < 0) {
      throw new IllegalArgumentException(
        "Invalid time duration was specified.");
    }
    _maxExecutionTimeForTasks = maxExecutionTimeForTasks;
  }

  /**
   * @return number of (history) iterations to store for scheduled tasks in job
   * @see com.ralnoro.svcs.jobexecution.client.JobInterface#getNumHistoryRecordsForScheduledTasks()
   */
  public int getNumHistoryRecordsForScheduledTasks() {
    return _numHistoryRecordsForScheduledTasks;
  }

  /**
   * @param numHistoryRecordsForScheduledTasks
   */
  public void setNumHistoryRecordsForScheduledTasks(
    final int numHistoryRecordsForScheduledTasks) {
    // Not validated here.
    _numHistoryRecordsForScheduledTasks = numHistoryRecordsForScheduledTasks;
  }

  /**
   * Adds a Task to this Job. The task's name must be non-null, non-empty and
   * not already used by another Task on this Job.
   *
   * @param task
   */
  public final void addTask(final TaskInterface task) {
    // Validation runs first, so a rejected task is never added. A null task throws
    // NullPointerException from getName() before anything changes.
    synchronized (_tasks) {
      validateTaskName(task.getName());
      _tasks.add(task);
    }
  }

  /**
   * Adds a Task to this Job at the specified position. The task's name must be
   * non-null, non-empty and not already used by another Task on this Job.
   *
   * @param task
   * @param index
   */
  public void addTask(final TaskInterface task, final int index) {
    synchronized (_tasks) {
      validateTaskName(task.getName());
      // An index below 0 or above the task count throws IndexOutOfBoundsException from ArrayList,
      // but only after the name check has passed.
      _tasks.add(index, task);
    }
  }

  /**
   * @param task
   * @return true if task was removed
   */
  public boolean removeTask(final TaskInterface task) {
    boolean wasRemoved = false;
    synchronized (_tasks) {
      // Removes the first task equal to the argument by its equals method, which need not be the
      // same instance.
      wasRemoved = _tasks.remove(task);
    }
    return wasRemoved;
  }

  /**
   * @return a List of Task objects belonging to this Job
   */
  public List<TaskInterface> getTasks() {
    List<TaskInterface> tasks = null;
    synchronized (_tasks) {
      // A copy, so callers can reorder or change the returned list without affecting this job.
      tasks = new ArrayList<TaskInterface>(_tasks);
    }
    return tasks;
  }

  /**
   * @param taskName
   * @return Task with a particular name
   */
  public TaskInterface getTask(final String taskName) {
    if (taskName == null) {
      throw new IllegalArgumentException(
        "A task name must be specified.");
    }

    TaskInterface matchingTask = null;
    List<TaskInterface> tasks = null;

    // Copy the list under the lock so it can be iterated outside of it.
    synchronized (_tasks) {
      tasks = new ArrayList<TaskInterface>(_tasks);
    }

    // Names are compared with String.equals, so the match is case-sensitive. The first match in
    // list order wins, and null is returned when none match.
    for (TaskInterface task : tasks) {
      if (task.getName().equals(taskName)) {
        matchingTask = task;
        break;
      }
    }

    return matchingTask;
  }

  /**
   * @param taskType
   * @return list of Tasks belonging to this Job with matching TaskType
   */
  public List<TaskInterface> getTasks(final TaskType taskType) {
    if (taskType == null) {
      throw new IllegalArgumentException("A task type must be specified.");
    }

    List<TaskInterface> tasks = null;

    // Copy the list under the lock so it can be iterated outside of it.
    synchronized (_tasks) {
      tasks = new ArrayList<TaskInterface>(_tasks);
    }

    // Keeps the job's task order, and the list is empty when no task has this type.
    List<TaskInterface> matchingTasks = new ArrayList<TaskInterface>(
      tasks.size());
    for (TaskInterface task : tasks) {
      if (task.getType().equals(taskType)) {
        matchingTasks.add(task);
      }
    }

    return matchingTasks;
  }

  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(final Object object) {
    boolean isEqual = false;

    if (object != null) {
      if (object == this) {
        isEqual = true;
      } else {
        try {
          // Any Job subclass passes this cast, so a subclass instance is compared only on the
          // fields below. Anything else goes to the catch block and returns false.
          Job other = (Job) object;
          // Tasks are compared with List.equals, so the same tasks in a different order make the
          // jobs unequal. The connection key is not compared.
          isEqual = Strings.equal(_name, other.getName(), false, false)
            && Strings.equal(_desc, other.getDescription(), false, false)
            && _jobType.equals(other.getExecutionType())
            && _jobPriorityType.equals(other.getPriorityType())
            && _reusingConnections == other.isReusingConnections()
            && _keywords.equals(other.getKeywords())
            && _maxQueuedTime == other.getMaxQueuedTime()
            && _maxExecutionTime == other.getMaxExecutionTime()
            && _maxQueuedTimeForTasks == other.getMaxQueuedTimeForTasks()
            && _maxExecutionTimeForTasks == other.getMaxExecutionTimeForTasks()
            && _numHistoryRecordsForScheduledTasks == other.getNumHistoryRecordsForScheduledTasks()
            && _tasks.equals(other._tasks);
        } catch (ClassCastException e) {
          // If not a job, just return false...
          isEqual = false;
        }
      }
    }

    return isEqual;
  }

  /**
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    // Fields are combined with XOR, so their order does not matter. A null name or description
    // adds nothing. Any field added to equals must also be added here.
    int primeNumber = 17;
    int hashCode = primeNumber;
    if (_name != null) {
      hashCode ^= _name.hashCode();
    }
    if (_desc != null) {
      hashCode ^= _desc.hashCode();
    }
    hashCode ^= _jobType.hashCode();
    hashCode ^= _jobPriorityType.hashCode();
    hashCode ^= Boolean.valueOf(_reusingConnections).hashCode();
    hashCode ^= _keywords.hashCode();
    hashCode ^= Long.valueOf(_maxQueuedTime).hashCode();
    hashCode ^= Long.valueOf(_maxExecutionTime).hashCode();
    hashCode ^= Long.valueOf(_maxQueuedTimeForTasks).hashCode();
    hashCode ^= Long.valueOf(_maxExecutionTimeForTasks).hashCode();
    hashCode ^= Integer.valueOf(_numHistoryRecordsForScheduledTasks).hashCode();
    hashCode ^= _tasks.hashCode();
    return hashCode;
  }

  /**
   * @see com.ralnoro.svcs.jobexecution.client.JobInterface#setTasks(java.util.List)
   */
  public void setTasks(final List<TaskInterface> taskList) {
    // Replaces the contents rather than the list, so the lock object in the other task methods
    // stays the same.
    synchronized (_tasks) {
      _tasks.clear();
      _tasks.addAll(taskList);
    }
  }

  /**
   * @return connection key
   * @see com.ralnoro.svcs.jobexecution.client.JobInterface#getConnectionKey()
   */
  public String getConnectionKey() {
    return _connectionKey;
  }

  /**
   * @param connectionKey
   */
  public void setConnectionKey(final String connectionKey) {
    _connectionKey = connectionKey;
  }

  /**
   * @param taskName
   */
  // Private helper method to validate that a taskName is a
  // non-empty, non null string and does not collide with
  // an existing taskName
  private void validateTaskName(final String taskName) {
    // Both null and "" are rejected, and the message names the job.
    if (null == taskName || "".equals(taskName)) {
      throw new IllegalArgumentException(
        "A non-null and non-empty task name must be specified when adding a task to job "
          + "\"" + getName() + "\".");
    }
    // Uses the same exact, case-sensitive lookup as getTask, so names differing only in case are
    // both allowed.
    if (null != getTask(taskName)) {
      throw new IllegalArgumentException("Unable to add task "
        + "\"" + taskName + "\" since a task by that name "
        + "has already been added to job " + "\"" + getName() + "\".");
    }
  }
}
