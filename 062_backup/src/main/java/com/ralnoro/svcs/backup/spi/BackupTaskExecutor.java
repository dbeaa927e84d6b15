/*
 * Runs a single backup task, but the execute method body is empty.
 */
package com.ralnoro.svcs.backup.spi;

import com.ralnoro.svcs.backup.analyze.BackupTask;
import com.ralnoro.svcs.backup.common.definitions.BackupException;

public class BackupTaskExecutor {
  public void execute(BackupTask task) throws BackupException {

  }
}
