package com.ralnoro.svcs.jobexecution.client.impl;

import com.ralnoro.svcs.jobexecution.client.SASTaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskType;
import com.ralnoro.svcs.jobexecution.client.impl.i18n.RB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This concrete class extends Task for the specific purpose of executing SAS
 * code.
 * 
 * @see com.ralnoro.svcs.jobexecution.client.TaskInterface
 * @see com.ralnoro.svcs.jobexecution.client.impl.Task
 * @see com.ralnoro.svcs.jobexecution.client.SASTaskInterface
 */
public class SASTask extends Task implements Cloneable, SASTaskInterface {

  /**
   * A <code>long</code> value representing the version of this <code>class</code>
   */
  private static final long serialVersionUID = 1L;

  // Contents are replaced in place by setSASCode; callers only get copies.
  private List<String> _sasCode;

  /**
   * Constructs a SAS Task metadata object with default values.
   */
  public SASTask() {
    // call the two arg constructor version and pass a default name and null description
    this(RB.getStringResource("SASTask.defaultName.txt"), null);
  }

  /**
   * Constructs a SAS Task metadata object with the specified name and
   * description. A non-null and non-empty name must be specified before adding
   * this Task to a Job or run-time exceptions will occur.
   * 
   * @param name -
   *          specifies the name of this task.
   * @param desc -
   *          specifies the description of this task.
   * 
   * @see com.ralnoro.svcs.jobexecution.client.impl.Task#Task(com.ralnoro.svcs.jobexecution.client.TaskType,
   *      java.lang.String, java.lang.String)
   */
  public SASTask(String name, String desc) {
    super(TaskType.SAS_CODE, name, desc);
    // Starts empty. setSASCode never accepts an empty list, so once code is set the list stays
    // non-empty.
    _sasCode = new ArrayList<String>();
  }

  /**
   * @see com.ralnoro.svcs.jobexecution.client.SASTaskInterface#getSASCode()
   */
  public List<String> getSASCode() {

    // return a copy
    return new ArrayList<String>(_sasCode);
  }

  /**
   * @see com.ralnoro.svcs.jobexecution.client.SASTaskInterface#setSASCode(java.lang.String,
   *      java.lang.String)
   */
  public void setSASCode(String sasCode, String lineSeparatorRegex) {
    List<String> sasCodeList;

    // A null string becomes an empty list, which setSASCode then rejects with
    // IllegalArgumentException.
    if (null == sasCode) {
      sasCodeList = new ArrayList(0);
    } else {
      // String.split drops trailing empty strings. For example, "a\nb\n\n" with "\n" gives ["a",
      // "b"], while "" gives [""], which is accepted as one line.
      sasCodeList = Arrays.asList(sasCode.split(lineSeparatorRegex));
    }

    setSASCode(sasCodeList);
  }

  /**
   * @see com.ralnoro.svcs.jobexecution.client.SASTaskInterface#setSASCode(java.util.List)
   */
  public void setSASCode(List<String> sasCode) {
    // Checks before clearing, so a rejected call leaves the existing code in place.
    if (null == sasCode || sasCode.isEmpty()) {
      throw new IllegalArgumentException(
        "SAS code must be specified for a SAS task.");
    }

    // Copies the elements, so later changes to the caller's list do not reach this task.
    _sasCode.clear();
    _sasCode.addAll(sasCode);
  }

  /**
   * @param object
   * @return true if <code>object</code> is equal to this instance
   * @see java.lang.Object#equals(java.lang.Object)
   */
  public boolean equals(Object object) {
    boolean isEqual = (this == object);

    if (!isEqual) {
      // Task fields are compared first, and SAS code is compared only if they match.
      isEqual = super.equals(object);

      if (isEqual) {
        isEqual = false;
        if (object instanceof SASTaskInterface) {
          SASTaskInterface other = (SASTaskInterface) object;
          // Code is compared line by line in order. A different line split of the same text is
          // unequal.
          isEqual = getSASCode().equals(other.getSASCode());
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
    // XOR with the code list hash, which depends on both the lines and their order.
    hashCode ^= _sasCode.hashCode();
    return hashCode;
  }

  /**
   * @see java.lang.Object#clone()
   */
  public Object clone() throws CloneNotSupportedException {
    SASTask copy = (SASTask) super.clone();
    copy._sasCode = new ArrayList<String>(_sasCode);
    return copy;
  }
}
