package com.ralnoro.svcs.jobexecution.client.impl;

import com.ralnoro.svcs.jobexecution.client.SASTaskInterface;
import com.ralnoro.svcs.jobexecution.client.SASTaskMethodsInterface;
import com.ralnoro.svcs.jobexecution.client.impl.i18n.RB;
import com.ralnoro.util.UsageVersion;

import java.util.List;

/**
 * This class extends Job for the specific purpose of executing SAS code.
 *
 * @see com.ralnoro.svcs.jobexecution.client.impl.Job
 * @see com.ralnoro.svcs.jobexecution.client.SASTaskInterface
 */
public class SASJob extends Job implements SASTaskMethodsInterface {

  /**
   * A <code>long</code> value representing the version of this <code>class</code>
   */
  private static final long serialVersionUID = 1L;

  /** The oldest version number for this <code>class</code> */
  public static final UsageVersion OLDEST_VERSION = new UsageVersion(0, 0);

  /** The current version number for this <code>class</code> */
  public static final UsageVersion CURRENT_VERSION = new UsageVersion(1, 0);

  //final fields
  private final SASTask _sasTask;

  /**
   * Constructs a SAS Job Metadata object with default values.
   */
  public SASJob() {
    // call the two argument (name, description) constructor version and
    // pass a default name value
    this(RB.getStringResource("SASJob.defaultName.txt"), null);
  }

  /**
   * Constructs a SAS Job Metadata object with the specified name and
   * description.
   * 
   * @param name -
   *          specifies the name of this job.
   * @param desc -
   *          specifies the description of this job.
   * 
   * @see com.ralnoro.svcs.jobexecution.client.impl.Job#Job(java.lang.String, java.lang.String)
   */
  public SASJob(String name, String desc) {
    // A new default SASTask is built for every job, so jobs never share one.
    this(new SASTask(), name, desc);
  }

  /**
   * Construct a SAS Job Metadata object whose payload is the specified
   * sasTask using the specified name and description. If you pass null to
   * this constructor, a SAS Task with a default name and description is
   * created for you and added to this SAS Job.
   *
   * This constructor provides a convenience by automatically adding the SAS
   * Task to the Job's list of tasks... you do not need to add it as a
   * separate step.
   *
   * The idea here is to allow adding an externally instantiated and
   * configured SAS Task object.
   *
   * @param sasTask
   *          the SAS Task for this Job... a default instance is created if
   *          null is passed to this parameter.
   * @param name
   *          the name to use on this Job.
   * @param desc
   *          the description to use on this Job.
   *
   * @see SASTask
   *
   * @see com.ralnoro.svcs.jobexecution.client.impl.Job#Job(java.lang.String, java.lang.String)
   */
  public SASJob(SASTask sasTask, String name, String desc) {
    // The job name is set first, so a null name throws before any task is created or added.
    super(name, desc);
    // A null argument is replaced by a default task. This field is therefore never null, and the
    // forwarding methods below can call it directly.
    this._sasTask = null != sasTask ? sasTask : new SASTask();
    // Goes through addTask, so a task with a null or empty name throws here. The job has no tasks
    // yet, so a duplicate name cannot occur.
    addTask(_sasTask);
  }

  /**
   * @return the SAS Task this Job executes
   */
  public SASTaskInterface getSASTask() {
    // Returns the held task itself, not a copy, so changes made through it change this job's task.
    return _sasTask;
  }

  /**
   * @return the SAS code this Job's SAS Task will execute when the Job is run.
   * This method is provided as a convenience in that it just forwards to the
   * same method on this Job's SAS Task.
   * @see com.ralnoro.svcs.jobexecution.client.SASTaskMethodsInterface#getSASCode()
   */
  public List<String> getSASCode() {
    // Every SAS code and identity accessor below forwards to the one held task, so the job itself
    // keeps no copy of these values.
    return getSASTask().getSASCode();
  }

  /**
   * @param sasCode
   * @see com.ralnoro.svcs.jobexecution.client.SASTaskMethodsInterface#setSASCode(java.util.List)
   */
  public void setSASCode(List<String> sasCode) {
    getSASTask().setSASCode(sasCode);
  }

  /**
   * @param sasCode
   * @param lineSeparatorRegex
   * @see com.ralnoro.svcs.jobexecution.client.SASTaskMethodsInterface#setSASCode(java.lang.String,
   *      java.lang.String)
   */
  public void setSASCode(String sasCode, String lineSeparatorRegex) {
    getSASTask().setSASCode(sasCode, lineSeparatorRegex);
  }

  /**
   * Forwards to this Job's SAS Task.
   */
  public boolean isRunAsClientIdentityOnServer() {
    return getSASTask().isRunAsClientIdentityOnServer();
  }

  /**
   * Forwards to this Job's SAS Task.
   */
  public void setRunAsClientIdentityOnServer(
    boolean runAsClientIdentityOnServer) {
    getSASTask().setRunAsClientIdentityOnServer(runAsClientIdentityOnServer);
  }
}
