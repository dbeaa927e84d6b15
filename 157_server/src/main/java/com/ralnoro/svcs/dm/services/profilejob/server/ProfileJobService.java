/*
 * Spring-wired service that forwards profile job create, read, update and delete calls to
 * IProfileJobDAO, and builds the profile data of a single column from stored reports. For a
 * column, it resolves the schema location through the object factory and asks the report data
 * service for the latest report holding that column. It then loads that report's summary and table
 * list, picks the table by name, and reads the column's frequencies and its field from the table
 * content. Each missing piece ends the lookup with null; the pieces found are merged into one
 * ProfileColumnData.
 */
package com.ralnoro.svcs.dm.services.profilejob.server;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofilefreq;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofilejob;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofilereport;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofiletable;
import com.ralnoro.svcs.dm.profile.model.job.Field;
import com.ralnoro.svcs.dm.profile.model.job.IdentitiesType;
import com.ralnoro.svcs.dm.profile.model.job.Identity;
import com.ralnoro.svcs.dm.profile.model.job.Metric;
import com.ralnoro.svcs.dm.profile.model.job.OutliersType;
import com.ralnoro.svcs.dm.profile.model.job.V;
import com.ralnoro.svcs.dm.profile.model.job.Value;
import com.ralnoro.svcs.dm.services.profilejob.server.dao.IProfileColumnDAO;
import com.ralnoro.svcs.dm.services.profilejob.server.dao.IProfileJobDAO;
import com.ralnoro.svcs.dm.services.profilejob.spi.IProfileJobService;
import com.ralnoro.svcs.dm.services.profilejob.spi.IProfileReportDataService;
import com.ralnoro.svcs.dm.services.profilejob.spi.exception.ProfileJobException;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnData;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnIdentity;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnValue;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobParams;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportTable;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.ProfileColumnData;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.ProfileColumnIdentity;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.ProfileColumnValue;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Publishable
public class ProfileJobService implements IProfileJobService {

	@Autowired
	private IProfileJobDAO _profileJobDAO;
	protected Logger _logger = LoggerFactory.getLogger(getClass());
	@Autowired
	IProfileColumnDAO _columnDAO;
	@Autowired
	IProfileReportDataService _reportDataSvc;
	@Autowired
	private IObjectFactoryManager objectFactory;

	/**
	 * create logs and rethrows the same ProfileJobException, whereas delete, get and update log it
	 * and wrap it in a RuntimeException.
	 */
	@Override
	public int create(IProfileJobParams job) {
		try {
			int res = _profileJobDAO.create(job);
			return res;
		} catch (ProfileJobException e) {
			_logger.warn("Failed to create job for path: " + job.getLocation(), e);
			throw (e);
		}
	}

	@Override
	public void delete(String path) {
		try {
			_profileJobDAO.delete(path);
		} catch (ProfileJobException e) {
			_logger.warn("Failed to delete job for path: " + path, e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public Dmprofilejob get(String path) {
		try {
			return _profileJobDAO.get(path);
		} catch (ProfileJobException e) {
			_logger.warn("Failed to get the job for path: " + path, e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public void update(IProfileJobParams job) {
		try {
			_profileJobDAO.update(job);
		} catch (ProfileJobException e) {
			_logger.warn("Failed to update the job for path: " + job.getLocation(), e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public IProfileColumnData getProfileInfoForColumn(ColumnMeta column) {

		String serverId = column.getServerId();
		String schemaName = column.getSchemaName();
		String tableName = column.getTableName();
		String columnName = column.getName();

		// Find the report location in repository
		IResourcePath rpColumn = objectFactory.getResourcePath(column.getObjectType(), column);
		IResourcePath rpSchema = objectFactory.getResourcePathOfType(Schema.class, rpColumn);
		// When the object factory yields no Schema path, a location string is built from the
		// server id and schema name instead.
		String location = rpSchema != null ? rpSchema.getResourceURI() : String.format("HadoopServer=(id=%s)&Schema=(name=%s)", serverId, schemaName);

		// The returned location is also parsed as a report id further down, so it must be a
		// numeric string. A non-numeric value makes Integer.parseInt throw NumberFormatException,
		// which is not caught here.
		String reportLocation = _reportDataSvc.getLatestProfileLocationForColumn(location, tableName, columnName);
		int tableId = -1;
		Field field = null;
		Dmprofilefreq freq = null;
		IProfileReportTable table = null;

		// No data for this value
		if (reportLocation == null) {
			return null;
		}

		IProfileReportMeta reportMeta = _reportDataSvc.getReportById(Integer.parseInt(reportLocation));

		// Get the summary information of profile report
		Dmprofilereport report = _columnDAO.getReportFromLocation(reportLocation);

		List<IProfileReportTable> tables = _reportDataSvc.getProfileReportTables(reportMeta);

		// The loop does not stop at the first match, so if two tables in the report share the
		// name, the last one listed is used. The name match is case-sensitive.
		for (IProfileReportTable tableMeta : tables) {
			if (tableMeta.getTableName().equals(tableName)) {
				table = tableMeta;
				tableId = tableMeta.getId();
			}
		}

		// Table not profiled in this report
		if (table == null) {
			return null;
		}

		// Get the frequencies for the column
		freq = _columnDAO.getColumnFrequency(tableId, columnName);

		// Frequencies could not be found
		if (freq == null) {
			return null;
		}

		// Get the details of the column in the table
		field = getColumnFromReportTable(reportLocation, table, columnName);

		// Column not profiled in this table
		if (field == null) {
			return null;
		}

		// Grab the frequencies and merge with basic column data
		return mergeColumnData(report, field, freq);
	}

	/**
	 * Combines the field's metrics, identities and outliers with both frequency lists. Values are
	 * keyed by their text, so each distinct value appears once in the result.
	 */
	private IProfileColumnData mergeColumnData(Dmprofilereport report, Field field, Dmprofilefreq freq) {

		IProfileColumnData result = new ProfileColumnData();

		result.setName(field.getName());
		result.setId(field.getId());
		result.setVersionDate(report.getBasicinfo().getDate());

		// Only metrics named exactly "Data Type" and "Count" are read, and if either name repeats,
		// the later metric wins. A Count that is not an integer is skipped, leaving the row count
		// unset.
		for (Metric m : field.getMetrics().getMetrics()) {
			if (m.getName().equals("Data Type")) { // TODO: enum this value
				result.setColumnType(m.getValue());
			}
			if (m.getName().equals("Count")) { // TODO: enum this value
				int cntValue;
				try {
					cntValue = Integer.parseInt(m.getValue());
				} catch (NumberFormatException er) {
					// TODO: log this
					// SWALLOWED EXCEPTION
					continue;
				}
				result.setRowCount(cntValue);
			}
		}

		// Keys
		List<IProfileColumnIdentity> identityValues = new ArrayList<IProfileColumnIdentity>();
		IdentitiesType identities = field.getIdentities();
		if (identities != null) {
			for (Identity i : identities.getIdentities()) {
				BigInteger value = i.getValue();
				// A missing identity value is recorded as 0. BigInteger.intValue keeps only the
				// low 32 bits, so values beyond the int range wrap.
				identityValues.add(new ProfileColumnIdentity(i.getType(), Integer.valueOf(value != null ? value.intValue() : 0)));
			}
		}

		// Outliers and Frequencies should be unique values without
		// counts for the frequencies. Loop through everything to
		// match up the counts
		Map<String, IProfileColumnValue> values = new HashMap<String, IProfileColumnValue>();

		// Outliers are the highest value priority
		OutliersType outliers = field.getOutliers();
		for (Value v : outliers.getFirst().getValues()) {
			String value = v.getValue();
			// Outliers are stored with a null count and the outlier flag set. A value repeated in
			// the first list simply replaces an identical entry.
			values.put(value, new ProfileColumnValue(value, null, true));
		}

		for (Value v : outliers.getLast().getValues()) {
			String value = v.getValue();

			// Last-list outliers are added only if not already present, so a value in both lists
			// keeps its first-list entry.
			if (!values.containsKey(value)) {
				values.put(value, new ProfileColumnValue(value, null, true));
			}
		}

		// Frequencies get combined with any Outliers; if a value is unique
		// put it on the list, if not set its count
		List<V> vals = new ArrayList<>(freq.getFirst().getVS());
		// The first and last frequency lists are joined, so a value in both ends up with the count
		// from the last list.
		vals.addAll(freq.getLast().getVS());
		for (V v : vals) {
			String value = v.getValue();
			int intValue;
			try {
				intValue = Integer.parseInt(v.getC());
			} catch (NumberFormatException er) {
				// TODO: log this
				// SWALLOWED EXCEPTION
				continue;
			}
			// Example: an outlier "42" plus a frequency entry with value "42" and c "7" give one
			// entry with count 7, still flagged as an outlier. A new frequency value "x" with c
			// "3" becomes an entry with count 3 and no outlier flag. An entry with c "abc" is
			// dropped.
			if (!values.containsKey(value)) {
				// If new value, put it on the list
				values.put(value, new ProfileColumnValue(value, intValue, false));
			} else {
				// If a dupe, set the count
				IProfileColumnValue existing = values.get(value);
				existing.setCount(intValue);
			}
		}

		// Set the combined values on the result
		result.setColumnValues(new ArrayList<>(values.values()));

		return result;
	}

	@Override
	public Dmprofiletable getTableFromContent(String content) {
		return _columnDAO.getTableFromContent(content);
	}

	/**
	 * Returns null when _columnDAO yields no table for the content; otherwise returns the parsed
	 * table's field list.
	 */
	public List<Field> getColumnsFromReportTable(String content) {
		Dmprofiletable table = _columnDAO.getTableFromContent(content);

		if (table == null) {
			return null;
		}

		return table.getFields().getFields();
	}

	private Field getColumnFromReportTable(String reportLocation, IProfileReportTable table, String columnName) {
		Dmprofiletable tableFromLocation = _columnDAO.getTableFromContent(table.getContent());

		if (tableFromLocation == null) {
			return null;
		}

		// Returns the first field whose name equals columnName exactly, or null when none matches.
		for (Field field : tableFromLocation.getFields().getFields()) {
			if (field.getName().equals(columnName)) {
				return field;
			}
		}

		return null;
	}
}
