package com.ralnoro.dm.services.datadirector.rest.model;

import com.ralnoro.dm.common.rest.AbstractResource;

/**
 * A REST client resource of Data Directive Jobs to and from Data Directive Job Tier
 */
public class JobResource extends AbstractResource {

  /**
   * Literal 1, equal to JOB_VERSION but not tied to it.
   */
  public int version = 1;

  public String id;
  public String startTimeStamp;
  public String stopTimeStamp;
  public String state;
  public String directiveName;
  /**
   * A primitive, so an unset value reads as 0.0, which looks the same as a real zero.
   */
  public double elapsedTime;


  /**
   * Returns the id, directive name and state, separated by colons.
   */
  @Override
  public String toString() {
    // Null fields appear as the text "null".
    return (id + ':' + directiveName + ':' + state);
  }

  public JobResource() {
    super();

  }
}
