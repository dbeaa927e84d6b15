package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.JobPropertyImpl;

import java.util.List;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Represents a job property that may have one or more values associated with it. 
 * 
 *
 */
@JsonDeserialize(as=JobPropertyImpl.class)
public interface JobProperty
{
  /**
   * Gets the property name.
   * @return
   */
  String getName();
  
  /**
   * Gets a list of all values associated with this property name.
   * @return
   */
  List<String> getValues();
}
