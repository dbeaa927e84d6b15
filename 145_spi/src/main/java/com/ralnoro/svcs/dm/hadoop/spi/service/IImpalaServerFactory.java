package com.ralnoro.svcs.dm.hadoop.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IImpalaServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactory;

/**
 * Same pattern as IHadoopServerFactory, but without a principal and without ISASLibraryFactory.
 */
public interface IImpalaServerFactory extends IObjectFactory {

  /*
   * Create new server
   */
  public IImpalaServer createNewServer();

  /*
   * Create new server and populate attributes
   */
  public IImpalaServer createServer(String name);

  /*
   * Create new server with no name
   */
  public IImpalaServer createNewServer(String hostname, String port);

  /*
   * Create new server
   */
  public IImpalaServer createServer(String name, String hostname, String port);

}
