package com.ralnoro.svcs.resource.platform.server.client;

import java.io.Serializable;

/**
 * This class represents an object that extends the SpawnableServer class to add
 * Stored Process specific information.
 * 
 */
public class SasStoredProcessServer extends SpawnableServer implements
    Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * A Long rather than long, so null marks an unset timeout. Unboxing the getter's result while it
   * is null throws NullPointerException.
   */
  protected java.lang.Long availabilityTimeout;

  /**
   * Returns the AvailabilityTimeout property
   * 
   * @return the AvailabilityTimeout property value
   */
  public java.lang.Long getAvailabilityTimeout() {
    return availabilityTimeout;
  }

  /**
   * Sets the AvailabilityTimeout property
   * 
   * @param value
   *                the value to set the AvailabilityTimeout property to
   */
  public void setAvailabilityTimeout(java.lang.Long value) {
    this.availabilityTimeout = value;
  }
}
