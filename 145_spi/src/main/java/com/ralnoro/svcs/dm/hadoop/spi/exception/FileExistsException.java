package com.ralnoro.svcs.dm.hadoop.spi.exception;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

/**
 * Thrown when a file is written to an HDFS path that already exists and overwriting was not asked for.
 */
public class FileExistsException extends AbstractLocalizableException {

  private static final long serialVersionUID = 1L;

  public final static String FILE_EXISTS = "FILE_EXISTS";

  public FileExistsException() {
    super("File already exists.", null, FILE_EXISTS);
  }
}
