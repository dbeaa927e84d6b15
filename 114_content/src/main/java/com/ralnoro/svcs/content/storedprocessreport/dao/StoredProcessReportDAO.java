package com.ralnoro.svcs.content.storedprocessreport.dao;

import com.ralnoro.svcs.common.client.dao.ContentNodeDAO;
import com.ralnoro.svcs.content.storedprocessreport.client.StoredProcessReport;
import com.ralnoro.svcs.content.storedprocessreport.client.StoredProcessReportOutput;

/**
 * This data access object (DAO) is responsible for persisting and retrieving Stored Process Reports. Also, it has the ability to force a Stored Process Report output to be refreshed and to retrieve the contents
 * of a Stored Process Report output object.
 *
 */
public interface StoredProcessReportDAO extends ContentNodeDAO<StoredProcessReport>
{

    /**
     * Delete one or more generations of output from the specified report.
     *
     * @param report
     * The Stored Process report for which to delete output generations.
     * @param generationNumbers
     * The generation number(s) to delete.
     */
    void deleteReportOutputGenerations(StoredProcessReport report, long[] generationNumbers);




    /**
     * Refresh the output of the specified stored process report.
     *
     * @param report
     * The stored process report to be refreshed.
     * @param forceRefresh
     * Whether the refresh should be forced.
     *
     * @return The new Stored Process Report output object.
     */
    StoredProcessReportOutput refreshOutput(StoredProcessReport report, boolean forceRefresh);
}
