/*
 * Serializable workflow command made of a type code (the five int constants) and an attribute map,
 * whose keys can be the string constants declared here. It also carries the Spring Security
 * context that was current when it was built. WorkflowEventDelegate passes it unchanged to the
 * event sender.
 */
package com.ralnoro.svcs.events.workflow;

import java.io.Serializable;
import java.util.Map;

import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

public class WorkflowEvent implements Serializable {
  private static final long serialVersionUID = 1L;
  
  /**
   * Captured in the constructor, so the event must be built on the thread whose security context
   * it should carry.
   */
  private SecurityContext securityContext;

  public static final int START_WORKFLOW = 1;
  public static final int STOP = 2;
  public static final int SET_DATA_OBJECTS = 3;
  public static final int PERFORM = 4;
  public static final int DELETE = 5;
  
  public static final String INSTANCE_TITLE = "_sas_wf_instance_title";
  public static final String TASK_ID = "_sas_wf_task_id";
  public static final String TRANSITION_PATH = "_sas_wf_transition_path";
  public static final String DATA_OBJECT_PATH = "_sas_wf_data_object_path";
  public static final String DEFINITION_LABEL = "_sas_wf_label";
  
  private int commandType;
  private Map attributes;

  /**
   * Neither the command type nor the attribute map is checked; any int and a null map are
   * accepted.
   */
  public WorkflowEvent(int commandType, Map attributes) {
    this.commandType = commandType;
    this.attributes = attributes;

    // Store the current security context for the thread
    this.securityContext = SecurityContextHolder.getContext();
  }

  public int getCommandType() {
    return this.commandType;
  }

  public Map getAttributes() {
    return this.attributes;
  }

  public SecurityContext getSecurityContext() {
    return securityContext;
  }

}
