/*
 * Static helpers that turn profile job and report objects (Dmprofilereport, Dmprofiletable, the
 * job Table and Field, Dmprofilefreq, Dmprofilepattern, Note) into the server model types behind
 * the SPI interfaces. convertTableObject is the main path: it fills a Table from the job's table
 * definition, then converts each profiled field's standard metrics and the table's custom metric
 * outputs. extractFieldDetail builds a FieldDetail for one column, taking the column type from the
 * job's table definition when it is found there and otherwise from the profile data. The class
 * keeps no state apart from its logger and constants.
 */
package com.ralnoro.dm.services.profile.server.util;

import com.ralnoro.dm.services.profile.server.model.CustomMetricOutput;
import com.ralnoro.dm.services.profile.server.model.FieldDetail;
import com.ralnoro.dm.services.profile.server.model.FieldMetricsItem;
import com.ralnoro.dm.services.profile.server.model.Frequency;
import com.ralnoro.dm.services.profile.server.model.Outlier;
import com.ralnoro.dm.services.profile.server.model.Pattern;
import com.ralnoro.dm.services.profile.server.model.ProfileComment;
import com.ralnoro.dm.services.profile.server.model.Report;
import com.ralnoro.dm.services.profile.server.model.Table;
import com.ralnoro.dm.services.profile.spi.model.IComment;
import com.ralnoro.dm.services.profile.spi.model.ICustomMetricOutput;
import com.ralnoro.dm.services.profile.spi.model.IField;
import com.ralnoro.dm.services.profile.spi.model.IFieldMetrics;
import com.ralnoro.dm.services.profile.spi.model.IFrequency;
import com.ralnoro.dm.services.profile.spi.model.IIdentity;
import com.ralnoro.dm.services.profile.spi.model.IOutlier;
import com.ralnoro.dm.services.profile.spi.model.IPattern;
import com.ralnoro.svcs.dm.profile.model.job.Cmetric;
import com.ralnoro.svcs.dm.profile.model.job.Datasource;
import com.ralnoro.svcs.dm.profile.model.job.Datasources;
import com.ralnoro.svcs.dm.profile.model.job.Dbtable;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofilefreq;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofilejob;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofilepattern;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofilereport;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofiletable;
import com.ralnoro.svcs.dm.profile.model.job.Field;
import com.ralnoro.svcs.dm.profile.model.job.FieldsType;
import com.ralnoro.svcs.dm.profile.model.job.IdentitiesType;
import com.ralnoro.svcs.dm.profile.model.job.Identity;
import com.ralnoro.svcs.dm.profile.model.job.Metric;
import com.ralnoro.svcs.dm.profile.model.job.Note;
import com.ralnoro.svcs.dm.profile.model.job.OutputsType;
import com.ralnoro.svcs.dm.profile.model.job.SimpleFieldsType;
import com.ralnoro.svcs.dm.profile.model.job.Tables;
import com.ralnoro.svcs.dm.profile.model.job.V;
import com.ralnoro.svcs.dm.profile.model.job.Value;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnDetailsMeta;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <strong>Purpose:</strong>
 * <p>
 * This class serves as a conversion layer between the model object definitions used in the profile SPI and those used in the profile implementation.
 *
 */
public class ModelUtil {

    /**
     * A marker value, not a data value: it labels the extra entry that carries the remaining
     * "other" count in frequency and pattern lists.
     */
    public static final String OTHER_STR = "OTHER_$I18N$";
    /**
     * Written into Table's run flag; it equals the SUCCESS indicator of RunSuccessFlag, so
     * Table.isRunSuccessful returns true for it.
     */
    public static final String RUN_SUCCESS = "S";
    public static final String RUN_FAILURE = "F";

    /**
     * Prefix that getSchemaFromUri looks for at the start of a URI token; the match is
     * case-sensitive.
     */
    private static final String SCHEMA = "schema";
    private static final Logger _logger = LoggerFactory.getLogger(ModelUtil.class);

    /**
     * <p>
     * Convert a report object to a Report object.
     * </p>
     *
     * @param report
     * @return
     */
    public static Report convertReportObject(String jobName, String jobPath, int jobId, Dmprofilereport report) {

        // jobName and jobPath are trimmed, so both must be non-null.
        Report result = new Report();

        result.setId(report.getId());
        result.setJobName(jobName.trim());
        result.setJobSetupId(jobId);
        result.setJobPath(jobPath.trim());
        if (report.getBasicinfo() != null) {
            if (report.getBasicinfo().getDate() != null) {
                result.setDate(report.getBasicinfo().getDate().getTime());
            }
            result.setId(report.getId());
            // When basicinfo is present its description is trimmed, so a description is required
            // as well.
            result.setDesc(report.getBasicinfo().getDescription().trim());
            // A run counts as finished exactly when basicinfo carries a date.
            result.setRunFinished((report.getBasicinfo().getDate() != null));
            if (report.getBasicinfo().getTotalErrors() != null) {
                // BigInteger.compareTo returns -1, 0 or 1, so this is true only for more than zero
                // errors, for example 3 gives true and 0 gives false; if the total is null the
                // flag is left unset.
                result.setFinishedWithError(report.getBasicinfo().getTotalErrors().compareTo(BigInteger.ZERO) == 1);
            }
        }

        return result;
    }

    /**
     * <p>
     * Convert a table object to a Table object.
     * </p>
     *
     * @param table
     * @return
     */
    public static Table convertTableObject(Datasource datasource, com.ralnoro.svcs.dm.profile.model.job.Table tableDefinition, Dmprofiletable table, String reportVersionId) {

        // Callers get null, not an empty Table, when either the profile table or its definition is
        // missing.
        if (null == table || null == tableDefinition) {
            return null;
        }

        final Table result = new Table();
        result.setTableId(table.getId());
        result.setReportVersionId(reportVersionId);
        if (tableDefinition.getDbtable() != null) {
            result.setTableName(tableDefinition.getDbtable().getName());
            // A non-empty schema is stored as the schema. Otherwise the dsn name comes from the
            // schema entry in the datasource URI, so getFullName starts with that value; with a
            // schema present, no dsn name is set.
            if (tableDefinition.getDbtable() != null && tableDefinition.getDbtable().getSchema() != null && tableDefinition.getDbtable().getSchema().length() > 0) {
                result.setTableSchema(tableDefinition.getDbtable().getSchema());
            }
            else {
                result.setDsnName(getSchemaFromUri(datasource.getUri()));
            }
            result.setTableCatalog(tableDefinition.getDbtable().getCatalog());
        }
        else if (tableDefinition.getTextfile() != null) {
            // A text file source uses its file name as the table name, with no schema, catalog or
            // dsn name.
            result.setTableName(tableDefinition.getTextfile().getFilename());
        }
        else if (tableDefinition.getStatement() != null) {
            // For a statement source no name is set, so getFullName yields "" unless a dsn name is
            // set later.
            _logger.info("table definition provided statement. Table name will not be set properly.");
        }
        // Every table converted here is marked as a successful run.
        result.setRunSuccessFlag(ModelUtil.RUN_SUCCESS);

        // A missing fields container is treated as an empty field list, giving a table with no
        // fields.
        final List<Field> fields = table.getFields() == null ? new ArrayList<Field>() : table.getFields().getFields();
        final List<IField> resultFields = new ArrayList<IField>();
        for (final Field f : fields) {
            final IField resultField = new com.ralnoro.dm.services.profile.server.model.Field(f.getId(), f.getName());
            resultFields.add(resultField);
            final IFieldMetrics fm = ModelUtil.convertFieldStandardMetrics(f);
            // The metrics object is also given the field name, so it can be read without the
            // owning field.
            fm.setFieldName(f.getName());
            resultField.setFieldMetrics(fm);
        }
        result.setFields(resultFields);

        // convertCustomMetrics reads table.getCmetrics() directly, so the profile table must carry
        // a custom metrics container, even an empty one.
        final List<ICustomMetricOutput> customMetrics = ModelUtil.convertCustomMetrics(table);
        result.setCustomMetrics(customMetrics);

        return result;
    }

    private static String getSchemaFromUri(String uri) {

        String schema = null;
        if (uri != null) {
            // Tokens are split on runs of spaces or tabs, or on semicolons. For example
            // "DSN=x;schema=dbo" gives "DSN=x" and "schema=dbo", and the result is "dbo".
            final String[] tokens = uri.split("[ \\t]+|;");
            for (final String token : tokens) {
                if (token.startsWith(SCHEMA)) {
                    // The first matching token wins. A token with no "=" gives indexOf -1, so
                    // substring(0) returns the whole token; a null URI or no match returns null.
                    schema = token.substring(token.indexOf("=") + 1);
                    break;
                }
            }
        }
        return schema;
    }

    /**
     * <p>
     * Convert a freq variable object to a list of IFrequency objects.
     * </p>
     *
     * @param freqDist
     * @return
     */
    public static List<IFrequency> convertFrequencyDistributionObject(Dmprofilefreq freqDist) {

        final List<IFrequency> result = new ArrayList<IFrequency>();
        final Set<String> seen = new HashSet<String>();
        // Repeated values are dropped, keeping the first occurrence and its count; HashSet also
        // accepts a single null value.
        for (final V v : freqDist.getFirst().getVS()) {
            if (!seen.contains(v.getValue())) {
                seen.add(v.getValue());
                final Frequency f = new Frequency();
                f.value = v.getValue();
                // The count text must parse as an int, or NumberFormatException is thrown.
                f.count = Integer.parseInt(v.getC());
                result.add(f);
            }
        }
        // Add the other item if any
        final int other = freqDist.getFirst().getOther().intValue();
        // The remainder is appended last, and only when it is non-zero. For example values a:5 and
        // b:3 with other 2 give [a 5, b 3, OTHER_STR 2].
        if (other != 0) {
            final Frequency f = new Frequency();
            f.value = OTHER_STR;
            f.count = other;
            result.add(f);
        }

        return result;
    }

    /**
     * <p>
     * Convert a pattern variable object to a list of IPattern objects.
     * </p>
     *
     * @param pattern
     * @return
     */
    public static List<IPattern> convertPatternDistributionObject(Dmprofilepattern pattern) {

        final List<IPattern> result = new ArrayList<IPattern>();

        // Patterns keep every entry in source order, repeats included, and each count must parse
        // as an int.
        for (final V v : pattern.getFirst().getVS()) {
            final Pattern f = new Pattern();
            f.pattern = v.getValue();
            f.count = Integer.parseInt(v.getC());
            result.add(f);
        }
        // Add the other item if any
        if (pattern.getFirst().getOther() != null) {
            final int other = pattern.getFirst().getOther().intValue();
            if (other != 0) {
                final Pattern f = new Pattern();
                f.pattern = OTHER_STR;
                f.count = other;
                result.add(f);
            }
        }
        return result;
    }

    /**
     * <p>
     * Convert the xml repesentation of the identity analysis to the SPI object IIdentity
     * </p>
     *
     * @param identities an IdentitiesType object from model.job
     * @return the returned list of IIdentities
     */
    public static List<IIdentity> convertIdentityAnalysisObject(IdentitiesType identities) {
        final List<IIdentity> retVal = new ArrayList<IIdentity>();

        // A null input yields an empty list rather than null.
        if (identities == null) {
            _logger.debug("identity analysis was present but null.");
            return retVal;
        }

        for (final Identity xmlIdentity : identities.getIdentities()) {
            final IIdentity createdIdentity = new com.ralnoro.dm.services.profile.server.model.Identity();
            _logger.debug(String.format("Converting bigInt %s down to int %s", xmlIdentity.getValue(), xmlIdentity.getValue().intValue()));
            // intValue keeps only the low 32 bits of the BigInteger, so counts beyond the int
            // range come out changed.
            createdIdentity.setCount(xmlIdentity.getValue().intValue());
            createdIdentity.setType(xmlIdentity.getType());
            retVal.add(createdIdentity);
        }
        return retVal;
    }

    /**
     * Scans every datasource group, datasource and table list in the job for a database table
     * whose id equals the profile table's id, and builds a map from field name to type. Null
     * containers are skipped. It returns null when the job is null or no table matches; if several
     * tables match, the last one's map wins.
     */
    private static Map<String, String> getJobTableFields(Dmprofilejob job, Dmprofiletable table) {
        Map<String, String> jobFields = null;
        if (job != null && job.getDatasources() != null) {
            for (final Datasources datasources : job.getDatasources()) {
                if (datasources.getDatasources() == null) {
                    continue;
                }
                for (final Datasource source : datasources.getDatasources()) {
                    if (source.getTables() == null) {
                        continue;
                    }

                    for (final Tables tables : source.getTables()) {
                        if (tables.getTables() == null) {
                            continue;
                        }
                        for (final com.ralnoro.svcs.dm.profile.model.job.Table jobTable : tables.getTables()) {
                            if (jobTable.getId().equals(table.getId()) && jobTable.getDbtable() != null) {
                                final Dbtable dbTable = jobTable.getDbtable();
                                jobFields = new HashMap<String, String>();
                                // The matched database table must have a fields container, and a
                                // repeated field name keeps the last type.
                                for (final Field jobField : dbTable.getFields().getFields()) {
                                    jobFields.put(jobField.getName(), jobField.getType());
                                }
                            }
                        }
                    }
                }
            }
        }
        return jobFields;
    }

    /**
     * <p>
     * Converts a field of a profiled table to a FieldDetail object.
     * </p>
     *
     * @param field
     * @param table
     * @param job
     * @return
     *
     */
    public static FieldDetail extractFieldDetail(IProfileColumnDetailsMeta field, Dmprofiletable table, Dmprofilejob job) {

        // Profile fields come from the profiled table; a missing container means no column can
        // match, and an empty FieldDetail comes back.
        final List<Field> fields = table.getFields() == null ? new ArrayList<Field>() : table.getFields().getFields();
        final FieldDetail result = new FieldDetail();
        final Map<String, String> jobFields = getJobTableFields(job, table);

        // A null column also yields an empty FieldDetail, after the job field map has already been
        // built.
        if (field == null) {
            return result;
        }

        for (final Field f : fields) {
            // Columns are matched by exact, case-sensitive name; if several profile fields share
            // the name, the last one's values win.
            if (f.getName().equals(field.getColumnName())) {
                result.setFieldId(field.getColumnId());
                result.setFieldName(f.getName());
                // Type precedence: the job definition's type when the map has this name, otherwise
                // the profile field's own type.
                if (jobFields != null) {
                    final String type = jobFields.get(f.getName());
                    if (type != null) {
                        result.setFieldType(type);
                    }
                    else {
                        result.setFieldType(f.getType());
                    }
                }
                else {
                    result.setFieldType(f.getType());
                }

                // Pattern distribution and percentiles start as empty lists here.
                result.setPatternDistribution(new ArrayList<>());
                result.setPercentiles(new ArrayList<>());

                final List<IOutlier> outliers = new ArrayList<IOutlier>();
                // Low outliers from the first group are added before high outliers from the last
                // group, so the list holds all "L" entries, then all "H" entries. getOutliers()
                // must be non-null.
                for (int i = 0; i < f.getOutliers().getFirst().getValues().size(); i++) {
                    final Value low = f.getOutliers().getFirst().getValues().get(i);
                    outliers.add(convertOutlierObject(false, low));
                }
                for (int i = 0; i < f.getOutliers().getLast().getValues().size(); i++) {
                    final Value high = f.getOutliers().getLast().getValues().get(i);
                    outliers.add(convertOutlierObject(true, high));
                }
                result.setOutliers(outliers);

                // Convert the JAXB identity objects to IIdentity objects.
                final List<IIdentity> identities = ModelUtil.convertIdentityAnalysisObject(f.getIdentities());
                result.setIdentities(identities);

            }
        }

        return result;
    }

    public static IComment convertNoteXMLToProfileComment(Note note) {
        // Plain one-to-one copy of the note's fields; nothing is trimmed or checked.
        final IComment profileNote = new ProfileComment();
        profileNote.setAuthor(note.getUser());
        profileNote.setCreatedOn(note.getDate());
        profileNote.setObjectId(note.getObjectId());
        profileNote.setText(note.getValue());
        profileNote.setSubject(note.getSubject());
        profileNote.setId(note.getId());
        return profileNote;
    }

    /**
     * <p>Convert the custom metric outputs of a table.</p>
     * @param table
     * @return
     */
	private static List<ICustomMetricOutput> convertCustomMetrics(Dmprofiletable table) {
		final List<ICustomMetricOutput> customMetrics = new ArrayList<ICustomMetricOutput>();
		

		// One output entry is made per output field, per outputs block, per custom metric. For
		// example a metric with two output blocks of one field each gives two entries, both with
		// the metric's description as name and its input field names.
		for (final Cmetric cm : table.getCmetrics().getCmetrics()) {

			for (final OutputsType ot:cm.getOutputs()) {

				for (final SimpleFieldsType sft:ot.getFields()) {
					final CustomMetricOutput metric = new CustomMetricOutput();

					metric.setMetricName(cm.getDescription());
					metric.setTableId(table.getId());
					metric.setOutputFld(sft.getName());
					metric.setOutputValue(sft.getValue());
					// The input name list is rebuilt for every entry, so entries never share a
					// list; cm.getFields() must be non-null.
					List<String> inputFields = new ArrayList<String>();
					final  FieldsType ft = cm.getFields();
					
					for (Field f : ft.getFields()) {
						inputFields.add(f.getName());
					}
					
					metric.setInputFlds(inputFields);					
					customMetrics.add(metric);
				}
			}
		}


		return customMetrics;

	}

    private static IFieldMetrics convertFieldStandardMetrics(Field field) {

        final IFieldMetrics fm = new FieldMetricsItem();
        String userType = null;
        // Each metric name is mapped to a StandardMetricsType and its value copied to the matching
        // setter; a later metric of the same type overwrites an earlier one.
        for (final Metric m : field.getMetrics().getMetrics()) {

            final StandardMetricsType smt = StandardMetricsType.fromName(m.getName());
            switch (smt) {
                case BLANK_COUNT: {
                    fm.setBlankCount(m.getValue());
                    break;
                }
                case COUNT: {
                    fm.setTotalCount(m.getValue());
                    break;
                }
                case DATA_LENGTH:
                {
                    fm.setDataLength(m.getValue());
                    break;
                }
                case DATA_TYPE: {
                    fm.setDataType(m.getValue());
                    break;
                }
                case DECIMAL_PLACES:
                {
                	fm.setDecimalPlaces(m.getValue());
                	break;
                }
                case MAXIMUM_LENGTH: {
                    fm.setMaxLength(m.getValue());
                    break;
                }
                case MAXIMUM_VALUE:
                {
                	fm.setMaxValue(m.getValue());
                	break;
                }
                case MEAN: {
                    fm.setMean(m.getValue());
                    break;
                }
                case MEDIAN: {
                    fm.setMedian(m.getValue());
                    break;
                }
                case MINIMUM_LENGTH: {
                    fm.setMinLength(m.getValue());
                    break;
                }
                case MINIMUM_VALUE: {
                    fm.setMinValue(m.getValue());
                    break;
                }
                case MODE: {
                	fm.setMode(m.getValue());
                    break;
                }
                case NULLABLE:
                {
                	fm.setNullable(m.getValue());
                	break;
                }
                case NULL_COUNT: {
                    fm.setNullCount(m.getValue());
                    break;
                }
                case NONNULL_COUNT:
                {
                	fm.setNonNullCount(m.getValue());
                	break;
                }
                case ORDINAL_POSITION:
                {
                	fm.setOrdinalPosition(m.getValue());
                	break;
                }
                case PATTERN_COUNT:
                {
                	fm.setPatternCount(m.getValue());
                	break;
                }
                case PRIMARY_KEY_CANDIDATE:
                {
                	fm.setPkCandidate(m.getValue());
                	break;
                }
                case STANDARD_DEVIATION: {
                    fm.setStdDev(m.getValue());
                    break;
                }
                case STANDARD_ERROR: {
                    fm.setStdError(m.getValue());
                    break;
                }
                case UNIQUE_COUNT: {
                    fm.setUniqueCount(m.getValue());
                    break;
                }
                case ACTUAL_TYPE:
                {
                	fm.setActualType(m.getValue());
                	break;
                }
                case UNIQUENESS:
                {
                	fm.setUniqueness(m.getValue());
                	break;
                }
                case PERCENT_NULL:
                {
                	fm.setPctNull(m.getValue());
                	break;
                }
            	case USER_DEFINED_TYPE:
                {
                	// The user type is kept apart from fm so it can replace the data type after
                	// the loop, whatever order the metrics came in.
                	userType = m.getValue();
                	fm.setUserType(m.getValue());
                	break;
                }
                // Unknown or unsupported metric type.
                default: {
                    //ignore.
                    break;
                }

            }
        }

        // A non-blank user defined type takes the place of the data type.
        if (userType != null && !userType.trim().equals("")) {
        	fm.setDataType(userType);
        }
        // set the derived values.
        fm.setPctBlank(fm.getBlankCount(), fm.getTotalCount());
        fm.setPctPattern(fm.getPatternCount(), fm.getTotalCount());

        return fm;
    }

    /**
     * <p>
     * Convert an outlier value object to an IOutlier object to return.
     * </p>
     *
     * @param high
     * @param value
     * @return
     */
    private static IOutlier convertOutlierObject(boolean high, Value value) {

        final Outlier result = new Outlier();
        result.value = value.getValue();
        result.ordinal = value.getPosition();
        // The position of the value is kept as its ordinal, and the flag becomes "H" for high or
        // "L" for low.
        result.type = high ? "H" : "L";
        return result;
    }

}
