package com.ralnoro.svcs.dmserver.client;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Encapsulates options for querying a list of server objects.
 *
 */
public class ServerObjectQueryOptions implements Serializable
{
  private static final long serialVersionUID = 1L;
  
  /**
   * Starts empty, and getIncludedTypes returns this same set, so callers add types to it directly.
   */
  private Set<ServerObject.Type> includedTypes = new HashSet<ServerObject.Type>();
  
  /**
   * Gets a set of all of the included object types.
   * @return
   */
  public Set<ServerObject.Type> getIncludedTypes()
  {
    return includedTypes;
  }
}
