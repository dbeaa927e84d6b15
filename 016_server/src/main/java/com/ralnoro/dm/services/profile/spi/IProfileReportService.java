/*
 * Reads and removes profile reports by job id. A caller can fetch the latest report or a given
 * report, a field's details within a table, or table version histories. No method declares a
 * checked exception.
 */
package com.ralnoro.dm.services.profile.spi;

import com.ralnoro.dm.services.profile.spi.model.IFieldDetail;
import com.ralnoro.dm.services.profile.spi.model.IReport;
import com.ralnoro.dm.services.profile.spi.model.ITable;
import com.ralnoro.dm.services.profile.spi.model.ITableHistory;
import java.util.List;

/**
 * Implemented by FileProfileReportService.
 */
public interface IProfileReportService {

	void deleteProfileReports(int jobId, List<Integer> reportIds);

	/**
	 * Returns a Boolean object, so null is a possible result beside true and false.
	 */
	Boolean testProfileJobFile(int jobId);

	IReport getLatestReportFromJobId(int jobId, boolean populateTableItems);

	IFieldDetail getDetailsForField(int jobId, int tableId, String fieldId);

	IReport getReportFromJobId(int jobId, int reportId, boolean populateTableItems);

	List<ITableHistory> getTableVersionsForJob(int jobId, int numberOfVersions, int reportId);

	List<ITable> getVersionsForTable(int jobId, int reportId, String tableName, String schemaName, int maxNumVersions);
}
