package com.ralnoro.svcs.jobexecution.client.impl;

import com.ralnoro.svcs.jobexecution.client.StoredProcessTaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskType;
import com.ralnoro.svcs.jobexecution.client.impl.i18n.RB;
import com.ralnoro.util.Strings;

/**
 * This concrete class extends Task for the specific purpose of executing a
 * stored process.
 * 
 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface
 * @see com.ralnoro.svcs.jobexecution.client.impl.Task
 * @see com.ralnoro.svcs.jobexecution.client.StoredProcessTaskInterface
 */
public class StoredProcessTask extends Task implements Cloneable,
  StoredProcessTaskInterface {

  /**
   * A <code>long</code> value representing the version of this <code>class</code>
   */
  private static final long serialVersionUID = 1L;

  /**
   * Null until set. The setter rejects null and "", so once set the path stays non-empty.
   */
  private String _storedProcessPath;

  /**
   * Constructs a stored process Task metadata object with default values.
   */
  public StoredProcessTask() {
    // The default task name comes from the resource bundle, and the description is null.
    this(RB.getStringResource("StoredProcessTask.defaultName.txt"), null);
  }

  /**
   * Constructs a stored process Task metadata object using the specified name
   * and description.
   * 
   * @param name -
   *          specifies the name of this task.
   * @param desc -
   *          specifies the description of this task.
   * 
   * @see com.ralnoro.svcs.jobexecution.client.impl.Task#Task(com.ralnoro.svcs.jobexecution.client.TaskType,
   *      java.lang.String, java.lang.String)
   */
  public StoredProcessTask(String name, String desc) {
    // The task type is fixed at construction to STORED_PROCESS.
    super(TaskType.STORED_PROCESS, name, desc);
  }

  /**
   * The stored process path is the Metadata path to a stored process object;
   * e.g., /Foundation/Access Controls
   * 
   * @return Returns the stored process path Metadata associated with this
   *         stored process Task.
   * @see com.ralnoro.svcs.jobexecution.client.StoredProcessTaskInterface#getStoredProcessPath()
   */
  public String getStoredProcessPath() {
    return _storedProcessPath;
  }

  /**
   * The stored process path is the Metadata path to a stored process object;
   * e.g., /Foundation/Access Controls
   * 
   * @param storedProcessPath
   * @see com.ralnoro.svcs.jobexecution.client.StoredProcessTaskInterface#setStoredProcessPath(java.lang.String)
   */
  public void setStoredProcessPath(String storedProcessPath) {
    // Checks before assigning, so a rejected call keeps the previous path.
    if (null == storedProcessPath || storedProcessPath.length() == 0) {
      throw new IllegalArgumentException(
        "The storedprocess path must be specified for a StoredProcess task.");
    }
    this._storedProcessPath = storedProcessPath;
  }

  /**
   * @see java.lang.Object#clone()
   */
  public Object clone() throws CloneNotSupportedException {
    // _storedProcessPath is an immutable String, so sharing it is fine.
    return super.clone();
  }

  /**
   * @param object
   * @return true if <code>object</code> is equal to this instance
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object object) {
    boolean isEqual = (this == object);

    if (!isEqual) {
      // Task fields are compared first, and the path is compared only if they match.
      isEqual = super.equals(object);

      if (isEqual) {
        isEqual = false;
        // The other object must also be a StoredProcessTaskInterface, or the result is false even
        // when the Task fields match.
        if (object instanceof StoredProcessTaskInterface) {
          StoredProcessTaskInterface other = (StoredProcessTaskInterface) object;
          isEqual = Strings.equal(getStoredProcessPath(), other.getStoredProcessPath(), false, false);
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
    int hashCode = super.hashCode();
    // A null path adds nothing to the hash, so an unset path leaves the Task hash unchanged.
    if (_storedProcessPath != null) {
      hashCode ^= _storedProcessPath.hashCode();
    }
    return hashCode;
  }

}
