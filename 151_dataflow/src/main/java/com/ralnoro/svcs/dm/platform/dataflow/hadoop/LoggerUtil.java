/*
 * Looks up the log4j logger with the given name, creating it if it does not exist yet, and sets
 * its level.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

class LoggerUtil {
  public static void setLogLevel(final String loggerName,
      final Level logLevel) {
    final Logger logger = LogManager.getLogger(loggerName);
    logger.setLevel(logLevel);
  }
}
