package com.ralnoro.svcs.common.client.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ValidationException;

/**
 * Validation on dao objects
 *
 **/

public interface ContentValidationDAO
{
  /**
   * Check whether an object can be created in a specified container
   * An object can be created in a container if it meets the following criteria:
   *  - The container may have a maximum limit of items within a specific container
   * @param name the name of the object to create
   * @param creationBitFlags creation flags (defined from the user)
   * @param parent the id of the container
   * @return whether the create is allows
   */
  public boolean canCreate(String name, long creationBitFlags, ObjectIdentity parent)  throws ValidationException;

}
