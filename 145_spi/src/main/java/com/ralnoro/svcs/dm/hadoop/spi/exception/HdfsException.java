/*
 * Same structure as the configuration exception: each constructor forwards to
 * AbstractLocalizableException, and the varargs form turns its strings into a list first. The four
 * public constants are error-code strings whose values repeat their own names.
 */
package com.ralnoro.svcs.dm.hadoop.spi.exception;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

import java.util.Arrays;
import java.util.List;

public class HdfsException extends AbstractLocalizableException {

  private static final long serialVersionUID = -5563536355039385497L;

  public final static String PATH_NOT_DIRECTORY                 = "PATH_NOT_DIRECTORY";
  public final static String CANNOT_DELETE_PATH_WITH_CHILDREN   = "CANNOT_DELETE_PATH_WITH_CHILDREN";
  public final static String PERMISSION_DENIED                  = "PERMISSION_DENIED";
  public final static String BAD_DIRECTORY_PATH                 = "BAD_DIRECTORY_PATH";
  

  public HdfsException() {
    super();
  }

  public HdfsException(String message, Throwable cause, String sSetErrorCode, List<String> lAddParameters) {
    super(message, cause, sSetErrorCode, lAddParameters);
  }

  /**
   * The strings are wrapped by Arrays.asList into a fixed-size list that writes through to the
   * array. For example, ("msg", e, PERMISSION_DENIED, "/tmp") passes the list ["/tmp"]. Omitting
   * the strings passes an empty list, and a null array fails with NullPointerException.
   */
  public HdfsException(String message, Throwable cause, String sSetErrorCode, String... messages) {
    super(message, cause, sSetErrorCode, Arrays.asList(messages));
  }

  public HdfsException(String message, Throwable cause, String sSetErrorCode) {
    super(message, cause, sSetErrorCode);
  }

  public HdfsException(String message, Throwable cause) {
    super(message, cause);
  }

  public HdfsException(String message) {
    super(message);
  }

  public HdfsException(Throwable cause) {
    super(cause);
  }
}
