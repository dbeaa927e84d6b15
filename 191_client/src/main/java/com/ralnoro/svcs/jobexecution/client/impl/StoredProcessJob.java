package com.ralnoro.svcs.jobexecution.client.impl;

import com.ralnoro.svcs.jobexecution.client.StoredProcessTaskInterface;
import com.ralnoro.svcs.jobexecution.client.StoredProcessTaskMethodsInterface;
import com.ralnoro.svcs.jobexecution.client.impl.i18n.RB;
import com.ralnoro.util.UsageVersion;

/**
 * This class extends Job for the specific purpose of executing a stored
 * process.
 * 
 * @see com.ralnoro.svcs.jobexecution.client.impl.Job
 * @see com.ralnoro.svcs.jobexecution.client.StoredProcessTaskInterface
 */
public class StoredProcessJob extends Job implements StoredProcessTaskMethodsInterface {

  /**
   * A <code>long</code> value representing the version of this <code>class</code>
   */
  private static final long serialVersionUID = 1L;

  /** The oldest version number for this <code>class</code> */
  public static final UsageVersion OLDEST_VERSION = new UsageVersion(0, 0);

  /** The current version number for this <code>class</code> */
  public static final UsageVersion CURRENT_VERSION = new UsageVersion(1, 0);

  //final field to ensure that the StoredProcessTask is valid during the lifetime of this object.
  private final StoredProcessTask _storedProcessTask;

  /**
   * Constructs a Stored Process Job Metadata object with default values.
   */
  public StoredProcessJob() {
    // The default job name comes from the resource bundle, and the description is null.
    this(RB.getStringResource("StoredProcessJob.defaultName.txt"), null);
  }

  /**
   * Constructs a Stored Process Job Metadata object using the specified name
   * and description.
   * 
   * @param name -
   *          specifies the name of this job.
   * @param desc -
   *          specifies the description of this job.
   * 
   * @see com.ralnoro.svcs.jobexecution.client.impl.Job#Job(java.lang.String, java.lang.String)
   */
  public StoredProcessJob(String name, String desc) {
    // A new default StoredProcessTask is built for every job, so jobs never share one.
    this(new StoredProcessTask(), name, desc);
  }

  /**
   * Construct a Stored Process Job Metadata object whose payload is the
   * specified storedProcessTask. If you pass null to this constructor, a
   * stored process Task with a default name and description is created for
   * you and added to this stored process Job.
   *
   * This constructor provides a convenience by automatically adding the
   * stored process Task to the Job's list of tasks... you do not need to add
   * it as a separate step.
   *
   * The idea here is to allow adding an externally instantiated and
   * configured stored process Task object.
   *
   * @param storedProcessTask
   *          the task for this Job... a default instance is created if
   *          null is passed to this parameter
   * @param name
   *          the name associated with this Job.
   * @param desc
   *          the description associated with this Job.
   *
   * @see StoredProcessTask
   * @see com.ralnoro.svcs.jobexecution.client.impl.Job#Job(java.lang.String, java.lang.String)
   */
  public StoredProcessJob(StoredProcessTask storedProcessTask, String name, String desc) {
    // The job name is set first, so a null name throws before any task is created or added.
    super(name, desc);
    // A null argument is replaced by a default task. This field is therefore never null, and the
    // forwarding methods can call it without a check.
    this._storedProcessTask = null != storedProcessTask ? storedProcessTask
      : new StoredProcessTask();
    // Goes through addTask, so a task with a null or empty name throws here. The job has no tasks
    // yet, so a duplicate name cannot occur.
    addTask(_storedProcessTask);
  }

  /**
   * @return the stored process Task this Job executes
   */
  public StoredProcessTaskInterface getStoredProcessTask() {
    // Returns the held task itself, not a copy, so changes made through it change this job's task.
    return _storedProcessTask;
  }

  /**
   * The stored process path is the Metadata path to a stored process object;
   * e.g., /Foundation/Access Controls
   * 
   * @return the stored process path of this Job's stored process Task.
   * @see com.ralnoro.svcs.jobexecution.client.StoredProcessTaskMethodsInterface#getStoredProcessPath()
   */
  public String getStoredProcessPath() {
    // Null until a path has been set on the task.
    return getStoredProcessTask().getStoredProcessPath();
  }

  /**
   * The stored process path is the Metadata path to a stored process object;
   * e.g., /Foundation/Access Controls
   * 
   * @param storedProcessPath -
   *          the path set on this Job's stored process Task.
   * @see com.ralnoro.svcs.jobexecution.client.StoredProcessTaskMethodsInterface#setStoredProcessPath(java.lang.String)
   */
  public void setStoredProcessPath(String storedProcessPath) {
    // The task rejects a null or empty path with IllegalArgumentException and keeps its previous
    // path.
    getStoredProcessTask().setStoredProcessPath(storedProcessPath);
  }

  /**
   * Forwards to this Job's stored process Task.
   */
  public boolean isPersistingResultPackage() {
    // These flags live only on the task, so the job reports whatever the task holds.
    return getStoredProcessTask().isPersistingResultPackage();
  }

  /**
   * Forwards to this Job's stored process Task.
   */
  public void setPersistingResultPackage(boolean persist) {
    getStoredProcessTask().setPersistingResultPackage(persist);
  }

  /**
   * Forwards to this Job's stored process Task.
   */
  public boolean isRunAsClientIdentityOnServer() {
    return getStoredProcessTask().isRunAsClientIdentityOnServer();
  }

  /**
   * Forwards to this Job's stored process Task.
   */
  public void setRunAsClientIdentityOnServer(boolean runAsClientIdentityOnServer) {
    getStoredProcessTask().setRunAsClientIdentityOnServer(runAsClientIdentityOnServer);
  }
}
