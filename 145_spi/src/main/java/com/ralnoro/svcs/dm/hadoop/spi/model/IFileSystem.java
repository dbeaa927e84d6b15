/*
 * Closable resource whose close reports failures as InternalServerErrorException.
 */
package com.ralnoro.svcs.dm.hadoop.spi.model;

import com.ralnoro.dm.common.web.exception.InternalServerErrorException;

public interface IFileSystem {

  public void close() throws InternalServerErrorException ;
  
}
