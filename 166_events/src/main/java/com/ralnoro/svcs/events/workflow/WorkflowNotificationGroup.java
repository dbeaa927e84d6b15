/*
 * Serializable named group recipient of a workflow notification, with its own notification
 * variables and an addressee type. Instances go into WorkflowNotifiable group lists and from there
 * into WorkflowMessage groups. setAddresseeType keeps the stored type limited to the three codes.
 */
package com.ralnoro.svcs.events.workflow;

import com.ralnoro.svcs.events.client.messages.NotificationVariable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkflowNotificationGroup implements Serializable {

  private static final long serialVersionUID = 1L;

  private String groupName;
  private List<NotificationVariable> variables;
  /**
   * A group is a To addressee until told otherwise.
   */
  private int addresseeType = WorkflowNotificationAddresseeType.TO;

  public WorkflowNotificationGroup() {
  }

  public WorkflowNotificationGroup(String name) {
    setGroupName(name);
  }

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String name) {
    this.groupName = name;
  }

  public void setVariables(List<NotificationVariable> vars) {
    this.variables = vars;
  }

  public List<NotificationVariable> getVariables() {
    return variables;
  }

  /**
   * Creates the variable list on the first add. setVariables replaces it and discards earlier
   * adds.
   */
  public void addVariable(NotificationVariable var) {
    if (null == variables) {
      variables = new ArrayList<NotificationVariable>();
    }
    variables.add(var);
  }

  public void setAddresseeType(int t) {
    // Any other value falls back to TO. For example, setAddresseeType(5) stores 0, so the field
    // only ever holds 0, 1 or 2.
    if (t == WorkflowNotificationAddresseeType.TO || t == WorkflowNotificationAddresseeType.CC || t == WorkflowNotificationAddresseeType.BCC) {
      addresseeType = t;
    }
    else {
      addresseeType = WorkflowNotificationAddresseeType.TO;
    }
  }

  /**
   * Whether the group is a To, CC, or BCC addressee.
   * @return the addressee type
   */
  public int getAddresseeType() {
    return addresseeType;
  }

}
