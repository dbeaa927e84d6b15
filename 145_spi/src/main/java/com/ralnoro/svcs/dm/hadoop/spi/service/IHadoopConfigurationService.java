/*
 * Read-only view of cluster settings: job tracker, name node, security principals, Hive discovery
 * over ZooKeeper and the configured server. It also gives generic access to properties by key and
 * to resources as raw bytes. refresh is the only method that returns nothing.
 */
package com.ralnoro.svcs.dm.hadoop.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;

public interface IHadoopConfigurationService {

  public String getJobTracker();

  public String getNameNode();

  public boolean isSecure();

  public String getHivePrincipal();

  public String getHdfsPrincipal();

  public String getImpalaPrincipal();

  public String getDefaultHiveFileFormat();

  public String getProperty(String key);

  /**
   * Returns a resource's content as bytes; the contract does not state what happens when a name is
   * unknown.
   */
  public byte[] getResource(String resourceName);

  public IHadoopServer getConfiguredServer();

  public String getHadoopConfigurationDirectory();
  
  public String getHivePrincipalRealm();

  public boolean isHiveServerDiscoveryEnabled();

  public String getHiveServerZookeeperQuorum();

  public String getHiveServerZookeeperNamespace();

  /**
   * Declared separately from the getters, with no return value or checked exception.
   */
  public void refresh();

}
