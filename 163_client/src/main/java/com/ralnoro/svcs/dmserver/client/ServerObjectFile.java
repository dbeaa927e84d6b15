package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.ServerObjectFileImpl;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Represents a file object on the server.
 * 
 *
 */
@JsonDeserialize(as=ServerObjectFileImpl.class)
public interface ServerObjectFile extends ServerObject
{
  /**
   * Gets the raw object contents of the server file.
   * @return
   */
  public byte[] getBytes();
}
