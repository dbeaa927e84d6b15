/*
 * Integer addressee codes for notifications: To is 0, CC 1, BCC 2.
 */
package com.ralnoro.svcs.events.workflow;

public interface WorkflowNotificationAddresseeType {
  public final static int TO=0, CC=1, BCC=2;
}
