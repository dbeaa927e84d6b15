/*
 * Holds the serializable settings for a server that can be spawned, extending SasServer with links
 * to one object spawner, a logical server and a list of spawners, plus a start command and numeric
 * limits and costs. Its getters and setters read and replace fields directly, with no checks or
 * copying, so callers share the stored objects.
 */
package com.ralnoro.svcs.resource.platform.server.client;

import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.ReferenceList;

import java.io.Serializable;

public class SpawnableServer extends SasServer implements Serializable
{
  private static final long serialVersionUID = 1L;
  /**
   * Both reference fields start as new Reference instances, so their getters never return null
   * unless a setter stores null.
   */
  protected Reference<SASObjectSpawner> objectSpawner = new Reference<SASObjectSpawner>();
  protected Reference<LogicalServer> logicalServer = new Reference<LogicalServer>();
  protected String serverStartCommand;
  /**
   * These long settings default to 0 until set, and their setters take any value, negative
   * included.
   */
  protected long serverStartSize;
  protected long serverRecycleActivationLimit;
  protected long serverMaximumCost;
  protected long serverStartupCost;
  protected long serverMaximumClients;
  /**
   * Nothing here keeps this list in step with the single objectSpawner reference.
   */
  protected ReferenceList<SASObjectSpawner> objectSpawners = new ReferenceList<SASObjectSpawner>();

  /**
   * Returns the stored Reference itself, so a caller's changes to it are seen by this object.
   */
  public Reference<SASObjectSpawner> getObjectSpawner() {
    return this.objectSpawner;
  }

  public void setObjectSpawner(Reference<SASObjectSpawner> objectSpawner) {
    this.objectSpawner = objectSpawner;
  }

  public ReferenceList<SASObjectSpawner> getObjectSpawners() {
    return this.objectSpawners;
  }

  /**
   * Replaces the whole list instead of merging into it.
   */
  public void setObjectSpawners(ReferenceList<SASObjectSpawner> value) {
    this.objectSpawners = value;
  }

  public Reference<LogicalServer> getLogicalServer() {
    return this.logicalServer;
  }

  public void setLogicalServer(Reference<LogicalServer> value) {
    this.logicalServer = value;
  }

  public String getServerStartCommand() {
    return this.serverStartCommand;
  }

  public void setServerStartCommand(String value) {
    this.serverStartCommand = value;
  }

  public long getServerStartSize() {
    return this.serverStartSize;
  }

  public void setServerStartSize(long value) {
    this.serverStartSize = value;
  }

  public long getServerRecycleActivationLimit() {
    return this.serverRecycleActivationLimit;
  }

  public void setServerRecycleActivationLimit(long value) {
    this.serverRecycleActivationLimit = value;
  }

  public long getServerMaximumCost() {
    return this.serverMaximumCost;
  }

  public void setServerMaximumCost(long value) {
    this.serverMaximumCost = value;
  }

  public long getServerStartupCost() {
    return this.serverStartupCost;
  }

  public void setServerStartupCost(long value) {
    this.serverStartupCost = value;
  }

  public long getServerMaximumClients() {
    return this.serverMaximumClients;
  }

  public void setServerMaximumClients(long value) {
    this.serverMaximumClients = value;
  }
}
