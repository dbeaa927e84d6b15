package com.ralnoro.svcs.dm.hadoop.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASLibraryFactory;

/**
 * Implementations must satisfy both IObjectFactory and ISASLibraryFactory.
 */
public interface IHadoopServerFactory extends IObjectFactory, ISASLibraryFactory {

  /*
   * Create new server
   */
  public IHadoopServer createNewHadoopServer();

  /*
   * Create new server and populate attributes
   */
  public IHadoopServer createHadoopServer(String name);

  /*
   * Create new server with no name
   */
  public IHadoopServer createNewHadoopServer(String hostname, String port, String principal);

  /*
   * Create new server
   */
  public IHadoopServer createHadoopServer(String name, String hostname, String port, String principal);

}
