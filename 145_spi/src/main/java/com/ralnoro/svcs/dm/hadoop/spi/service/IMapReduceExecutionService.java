/*
 * Single-operation contract that turns IExecutionParameters into an IExecutionStatus for a CSV
 * conversion.
 */
package com.ralnoro.svcs.dm.hadoop.spi.service;

import com.ralnoro.svcs.dm.hadoop.spi.model.IExecutionParameters;
import com.ralnoro.svcs.dm.hadoop.spi.model.IExecutionStatus;

public interface IMapReduceExecutionService {

  /**
   * Failures are reported through the returned status, since no checked exception is declared.
   */
  public IExecutionStatus executeCSVConversion(IExecutionParameters parameters);

}
