/*
 * Subtype of AbstractLocalizableException whose constructors pass their arguments straight to the
 * superclass. The one exception is the varargs form, which first wraps its strings in a list. The
 * three string constants fit the sSetErrorCode argument, though nothing here ties them to a
 * constructor.
 */
package com.ralnoro.svcs.dm.hadoop.spi.exception;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

import java.util.Arrays;
import java.util.List;

public class HadoopConfigurationException extends AbstractLocalizableException {

  public static final String NO_CONFIGURATION_FILES  = "HADOOP_CONFIG_FILES_NOT_FOUND";
  public static final String NO_CONFIGURATION        = "HADOOP_NO_CONFIG";
  public static final String NO_CREDENTIALS          = "HADOOP_NO_CREDENTIALS";

  private static final long serialVersionUID = 8622767521066201133L;

  public HadoopConfigurationException() {
    super();
  }

  public HadoopConfigurationException(String message, Throwable cause, String sSetErrorCode, List<String> lAddParameters) {
    super(message, cause, sSetErrorCode, lAddParameters);
  }

  /**
   * Arrays.asList returns a fixed-size list backed by the array. Passing no trailing strings gives
   * an empty list, and a null array throws NullPointerException. A call with only message, cause
   * and code binds to the three-argument constructor, because Java resolves non-varargs overloads
   * first.
   */
  public HadoopConfigurationException(String message, Throwable cause, String sSetErrorCode, String... messages) {
    super(message, cause, sSetErrorCode, Arrays.asList(messages));
  }

  public HadoopConfigurationException(String message, Throwable cause, String sSetErrorCode) {
    super(message, cause, sSetErrorCode);
  }

  public HadoopConfigurationException(String message, Throwable cause) {
    super(message, cause);
  }

  public HadoopConfigurationException(String message) {
    super(message);
  }

  public HadoopConfigurationException(Throwable cause) {
    super(cause);
  }
}
