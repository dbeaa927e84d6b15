package com.ralnoro.svcs.resource.platform.server.client;

import java.io.Serializable;

/**
 * This class represents an object that extends the Server class to add
 * specific information
 */
public class SasInProcessServer extends SasServer implements Serializable {
  /**
   * Adds no state. The class exists so this server kind can be told apart from a plain SasServer
   * by type.
   */
  private static final long serialVersionUID = 1L;

  // No unique fields

}
