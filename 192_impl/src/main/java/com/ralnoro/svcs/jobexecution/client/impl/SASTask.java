package com.ralnoro.svcs.jobexecution.client.impl;

import com.ralnoro.svcs.jobexecution.client.SASTaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskType;
import com.ralnoro.svcs.jobexecution.client.impl.i18n.RB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An implementation of SASTaskInterface.
 * This class is a container for all information related to a SAS task.
 */
public class SASTask extends
  Task implements SASTaskInterface {

  private static final long serialVersionUID = 1L;
  private List<String> _sasCode = new ArrayList<String>();

  /**
   * Default constructor.
   * Uses the localized default task name and no description.
   */
  public SASTask() {
    this(RB.getStringResource("SASTask.defaultName.txt"), null);
  }// constructor

  /**
   * @param name Name of task
   * @param desc Description of task
   */
  public SASTask(String name, String desc) {
    super(TaskType.SAS_CODE, name, desc);
  }

  /*
   * (non-Javadoc)
   *
   * @see com.ralnoro.svcs.jobexecution.client.SASTaskInterface#getSASCode()
   */
  @Override public List<String> getSASCode() {
    // Returns a copy, so callers can change the list without altering this task's code.
    return new ArrayList<String>(_sasCode);
  }

  /*
   * (non-Javadoc)
   *
   * @see com.ralnoro.svcs.jobexecution.client.SASTaskInterface#setSASCode(java.lang.String, java.lang.String)
   */
  @Override public void setSASCode(String sasCode, String lineSeparatorRegex) {
    // A null string becomes an empty list, which the list overload then rejects. String.split
    // drops trailing empty strings, so trailing blank lines are not kept.
    setSASCode(sasCode == null ? new ArrayList<String>(0) : Arrays
      .<String>asList(sasCode.split(lineSeparatorRegex)));
  }

  /*
   * (non-Javadoc)
   *
   * @see com.ralnoro.svcs.jobexecution.client.SASTaskInterface#setSASCode(java.util.List)
   */
  @Override public void setSASCode(List<String> sasCode) {
    // Validation comes before clear(), so a rejected call leaves the existing code unchanged.
    if (sasCode == null || sasCode.size() == 0) {
      throw new IllegalArgumentException(
        "SAS code must be specified for a SAS task.");
    }
    _sasCode.clear();
    if (sasCode != null) {
      _sasCode.addAll(sasCode);
    }
  }

  @Override public boolean equals(Object object) {
    boolean isEqual = this == object;
    if (!isEqual) {
      isEqual = super.equals(object);
      if (isEqual && object instanceof SASTask) {
        final SASTask other = (SASTask) object;
        if (_sasCode == null) {
          isEqual = other._sasCode == null;
        } else  {
          isEqual = _sasCode.equals(other._sasCode);
        }
      }
    }
    return isEqual;
  }// equals

  @Override public int hashCode() {
    int hashCode = super.hashCode();
    if (_sasCode != null) {
      // Equal code lists have equal hashes, which keeps hashCode consistent with equals.
      hashCode ^= _sasCode.hashCode();
    }
    return hashCode;
  }// hashCode

  @Override public Object clone() throws CloneNotSupportedException {
    final SASTask copy = (SASTask) super.clone();
    copy._sasCode = new ArrayList<String>(_sasCode);
    return copy;
  }
}
