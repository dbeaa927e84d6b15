package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;

import java.sql.Connection;

/**
 * An aggregator class containing a NATIVE JDBC Connection together
 * with its corresponding IFedServerConnection and IDataService POJOs.
 * 
 */
public class NativeFedServerConnectionInfo
{
  /**
   * There are no setters, so these only change through the constructors.
   */
  private IFedServerConnection _fedServerConn;
  private Connection _nativeConn;
  private IDataService _dataService;

  public IFedServerConnection getFedServerConn()
  {
    return _fedServerConn;
  }

  public Connection getNativeConn()
  {
    return _nativeConn;
  }

  public IDataService getDataService()
  {
    return _dataService;
  }

  public NativeFedServerConnectionInfo()
  {
    // All three parts stay null, and every getter returns null.
    this(null, null, null);
  }

  /**
   * Constructor for a fully initialized composite pojo
   */
  public NativeFedServerConnectionInfo(IFedServerConnection fsConn, IDataService ds, Connection nativeConnection)
  {
    _fedServerConn = fsConn;
    _nativeConn = nativeConnection;
    _dataService = ds;
  }

}
