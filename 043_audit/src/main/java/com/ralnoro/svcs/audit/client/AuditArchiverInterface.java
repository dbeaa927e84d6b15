package com.ralnoro.svcs.audit.client;

import java.util.Map;
import java.util.concurrent.Future;

/**
 * Returns at once; callers block on the Future's get until the archive run finishes.
 */
public interface AuditArchiverInterface {
    /**
     * Performs the archival of audit records. The implementor is responsible
     * for determining the appropriate implementation of the operation.
     *
     * @return a handle for the asynchronous results that will contain a map of
     *         the log # (key) and the number of records archived.
     */
    Future<Map<String, Long>> doArchive();
}
