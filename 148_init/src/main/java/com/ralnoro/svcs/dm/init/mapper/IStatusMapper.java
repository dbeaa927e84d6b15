/*
 * A MyBatis mapper that reads and writes one component's status, looked up by component name and
 * namespace. Each @Param name is the placeholder that the mapped statements use.
 */
package com.ralnoro.svcs.dm.init.mapper;

import com.ralnoro.svcs.dm.status.IStatusDetails;
import com.ralnoro.svcs.dm.status.Status;

import org.apache.ibatis.annotations.Param;

public interface IStatusMapper
{

  public IStatusDetails getStatusDetails(@Param("component") String componentName, @Param("namespace") String namespace);

  public String getStatus(@Param("component") String componentName, @Param("namespace") String namespace);

  /**
   * insertStatus and updateStatus take the same six named parameters, so a caller can pass the
   * same values to either one. Because percentage is a primitive int, it can never be null.
   */
  public void insertStatus(@Param("component") String componentName, @Param("message") String message,
		                       @Param("details") String details, @Param("percentage") int percentage,
		                       @Param("status") Status status, @Param("namespace") String namespace);

  public void updateStatus(@Param("component") String componentName, @Param("message") String message,
		                       @Param("details") String details, @Param("percentage") int percentage,
		                       @Param("status") Status status, @Param("namespace") String namespace);

}
