/*
 * Four report outcomes, read and written through IProfileReportMeta's status accessors.
 */
package com.ralnoro.svcs.dm.services.profilejob.spi.model;

public enum ReportStatus {
    SUCCESS,
    FAILED,
    SUCCESS_WITH_ERRORS,
    RUNNING
}
