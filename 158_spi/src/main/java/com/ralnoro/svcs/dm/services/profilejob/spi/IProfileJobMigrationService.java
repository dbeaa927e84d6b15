/*
 * Declares a boolean contents check and a job migration that reports a Status.
 */
package com.ralnoro.svcs.dm.services.profilejob.spi;

import com.ralnoro.svcs.dm.status.Status;

public interface IProfileJobMigrationService {

    public boolean profileLocationHasContents();

    public Status migrateJobsFromContentLocation();

}
