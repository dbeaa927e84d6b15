package com.ralnoro.svcs.dm.hadoop.spi.model;

import com.ralnoro.dm.common.web.exception.InternalServerErrorException;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream read from a Hadoop file system; closing it also closes the file system it was opened on.
 */
public class HadoopInputStream extends FilterInputStream {

  private final IFileSystem fileSystem;

  public HadoopInputStream(IFileSystem fileSystem, InputStream in) {
    super(in);
    this.fileSystem = fileSystem;
  }

  @Override
  public void close() throws IOException {
    try {
      super.close();
    } finally {
      fileSystem.close();
    }
  }

  /**
   * Closes like close(), with a failure surfacing as InternalServerErrorException.
   */
  public void closeEx() throws InternalServerErrorException {
    try {
      close();
    } catch (IOException e) {
      throw new InternalServerErrorException(e);
    }
  }
}
