/*
 * Sends every status read and write straight to the injected status DAO. The two-argument getters
 * and the three-argument setter pass the caller's namespace through unchanged. The shorter forms
 * fix the namespace to DEFAULT_NAMESPACE, so details stored with setStatusDetails(component,
 * details) can be read back with getStatus(component), but not under any other namespace.
 */
package com.ralnoro.svcs.dm.init.server;

import com.ralnoro.svcs.dm.init.status.dao.IStatusDAO;
import com.ralnoro.svcs.dm.status.IStatusDetails;
import com.ralnoro.svcs.dm.status.IStatusService;
import com.ralnoro.svcs.dm.status.Status;

import javax.annotation.Resource;

/**
 * Status service that reads and writes component status through the status data access object.
 */
public class StatusService implements IStatusService
{

  /**
   * The namespace used when no namespace is specified.
   */
  public static final String DEFAULT_NAMESPACE = "default";

  /**
   * The status data access object
   */
  @Resource(name = "dmStatusDAO")
  private IStatusDAO _statusDAO;
  
  /**
   * _statusDAO is filled in by name-based resource injection, so every method here needs the
   * container to have set it first; until then the field is null.
   */
  public Status getStatus(String component)
  {
    return _statusDAO.getStatus(component, DEFAULT_NAMESPACE);
  }

  public IStatusDetails getStatusDetails(String component)
  {
    return _statusDAO.getStatusDetails(component, DEFAULT_NAMESPACE);
  }

  public void setStatusDetails(String component, IStatusDetails statusDetails)
  {
    _statusDAO.setStatusDetails(component, DEFAULT_NAMESPACE, statusDetails);
  }

  @Override
  public Status getStatus(String component, String namespace)
  {
    return _statusDAO.getStatus(component, namespace);
  }

  @Override
  public IStatusDetails getStatusDetails(String component, String namespace)
  {
    return _statusDAO.getStatusDetails(component, namespace);
  }

  @Override
  public void setStatusDetails(String component, String namespace, IStatusDetails details)
  {
    _statusDAO.setStatusDetails(component, namespace, details);
  }

}
