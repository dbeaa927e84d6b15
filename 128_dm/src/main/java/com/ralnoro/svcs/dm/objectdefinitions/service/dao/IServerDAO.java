package com.ralnoro.svcs.dm.objectdefinitions.service.dao;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;

import java.util.List;

/**
 * Data Access Object for retrieving a backend server.
 *
 * All servers have a hierarchy when it comes to information retrieval. IServerDAO.getServers()
 * returns the list of servers that a user might access. the root server for HDFS/Hive/Oozie is a
 * Hadoop Server.
 *
 */
public interface IServerDAO<T extends IServer> {
  // get a List of objects that we can wrap DM server objects around
  public List<T> getServers();

  // get a single server
  public T getServer();

  // find a single server by Id
  public T getServerById(String serverId);

  /**
   * The server model interface this DAO produces, for example IHadoopServer or IImpalaServer.
   */
  public Class<?> getServerType();

  public boolean isTypeCompatible(Class<?> output);
}
