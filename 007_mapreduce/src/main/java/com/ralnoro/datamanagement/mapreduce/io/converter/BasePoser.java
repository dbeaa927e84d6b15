/*
 * Common setup for composers and decomposers: it resolves which job fields a poser handles and at
 * which column position. Subclasses set the support flags, logger and field limit in their
 * constructor and then call initialize with a stage prefix. initialize reads either a field
 * layout, a column list or the full job field list from the configuration. It wraps each matched
 * field in a ConverterField carrying its column index, and for output stages it attaches UTC date
 * formats to date fields. getFields and getFieldIndex only reflect that setup after initialize has
 * run.
 */
package com.ralnoro.datamanagement.mapreduce.io.converter;

import com.ralnoro.datamanagement.dataflow.FieldLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;
import org.slf4j.Logger;

public abstract class BasePoser extends Configured {
    protected boolean mSupportsColumns = false;
    protected boolean mSupportsDelimiter = false;
    protected boolean mSupportsLayout = false;
    /**
     * Upper bound on mFieldCount checked at the end of initialize; 0 turns the check off.
     */
    protected int mFieldCountMax = 0;
    protected FieldLayout mFieldLayout = null;
    /**
     * Number of source columns seen, including columns that match no job field, so it can exceed
     * mPipeFields.size().
     */
    protected int mFieldCount = 0;
    protected List<ConverterField> mPipeFields = null;
    protected Logger mLogger;
    protected ConverterField[] mPipeFieldsArray = null;
    /**
     * Default column separator, replaced only in the column-list branch of initialize.
     */
    protected String mDelimiter = "\t";

    /**
     * Returns the column position assigned in initialize; fields not built by this class are
     * rejected.
     */
    protected int getFieldIndex(PipeField field) {
        if (field instanceof ConverterField) {
            ConverterField textField = (ConverterField)field;
    
            return textField.getColumnIndex();
        }

        throw new IllegalArgumentException(
            "Given field is not known by " + getClass().getSimpleName() + ".");
    }

    /**
     * Returns a copy of the array, so callers cannot reorder this poser's fields; null when
     * initialize built no field list.
     */
    public PipeField[] getFields() {
        return (null != mPipeFieldsArray) ? mPipeFieldsArray.clone() : null;
    }

    /**
     * Settings come from keys prefixed with stage. Resolution order: a layout (file path, then
     * inline text) when mSupportsLayout is set; otherwise a comma-separated column list under the
     * stage key itself when mSupportsColumns is set; otherwise, for values only, every job field
     * in order.
     */
    public void initialize(Configuration conf, String stage, boolean isKey, PipeField[] pipeFields) {
        boolean layoutValue = false;
        Reader rdr;
        String confValue = null;

        if (mSupportsLayout) {
            // Check to see if the layout has been provided.  First check to see
            // if the configuration value names a file.  If so, then
            // that is what we use.  If not, our default layout is specified
            // (or may be specified) as the direct value.  (This can be finicky...)
            confValue = conf.get(stage + ".layout");
            // An empty .layout counts as absent, so .layout.value is consulted; a non-empty
            // .layout path always wins over an inline value.
            if (null == confValue || 0 == confValue.length()) {
                // we don't have a '.layout' file specification; see if we
                // have an explicit specification...
                confValue = conf.get(stage + ".layout.value");
                if (null != confValue && 0 < confValue.length()) {
                    layoutValue = true;
                }
            }
        }

        if (null != confValue && 0 < confValue.length()) {
            try {
                if (layoutValue) {
                    // we have an explicit layout that we're getting from
                    // the configuration object...
                    rdr = new StringReader(confValue);
                } else {
                    // we have a file that we should use for the layout...
                    Path path = new Path(confValue);
                    // The path is opened through the FileSystem it resolves to under this
                    // configuration.
                    rdr = new InputStreamReader(path.getFileSystem(conf).open(path));
                }
                mFieldLayout = new FieldLayout(new BufferedReader(rdr));
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }

            // The encoding, record length and BOM checks below only log messages; they do not
            // change how records are read.
            if (0 < mFieldLayout.getEncoding()) {
                mLogger.warn("Only UTF-8 encoding is supported.  See MAPREDUCE-232 for more details.");
            }

            if (0 <= mFieldLayout.getRecordLength()) {
                // An unset fixedlengthinputformat.record.length reads as -1, so any layout with a
                // record length of 0 or more warns in that case.
                if (mFieldLayout.getRecordLength() != conf.getInt("fixedlengthinputformat.record.length", -1)) {
                    mLogger.warn("The actual fixed record length is controlled by the InputFormat class.");
                }
            }

            if (mFieldLayout.getUseBOM()) {
                mLogger.info("Reading a BOM was not added until MAPREDUCE-5777 (Hadoop 1.3.0 and 2.5.0).");
            }

            mPipeFields = new ArrayList<ConverterField>();
            boolean found;
            int i, j;
            i = 0;
            // Column index i is the position in the layout, counting unmatched fields too; e.g.
            // layout a,b,c with job fields mapped to a and c yields indexes 0 and 2 and
            // mFieldCount 3.
            for (FieldLayout.FieldLayoutField field : mFieldLayout.getFields()) {
                mFieldCount++;

                found = false;
                for (j = 0; j < pipeFields.length; j++) {
                    // The first job field whose mapped name equals the layout name wins; later job
                    // fields with the same mapped name are ignored.
                    if (field.getName().equals(pipeFields[j].getMappedName())) {
                        mLogger.debug("Field '{}' was matched to '{}'.", field.getName(), pipeFields[j].getName());
                        ConverterField converterField = new ConverterField(pipeFields[j], i);
                        mPipeFields.add(converterField);
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    // the field is not present in the job's logical layout...
                    mLogger.debug("Field '{}' was not found in the set of job fields.", field.getName());
                }
                i++;
            }
        } else if (mSupportsColumns) {
            confValue = conf.get(stage);
            if (null != confValue) {
                // Get the column names.
                String[] columns = conf.getTrimmedStrings(stage);
                if (null != columns && 0 < columns.length) {
                    mPipeFields = new ArrayList<ConverterField>();
                    for (String column : columns) {
                        boolean found = false;
                        for (int i = 0; i < pipeFields.length; i++) {
                            if (column.equals(pipeFields[i].getMappedName())) {
                                mLogger.debug("Field '{}' was matched to '{}'.", column, pipeFields[i].getName());
                                mPipeFields.add(new ConverterField(pipeFields[i], mFieldCount));
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            mLogger.debug("Field '{}' was not found in the set of job fields.", column);
                        }

                        mFieldCount++;
                    }
                }
            } else if (!isKey) {
                // we have a value that has not specified just the columns
                // involved in the process.  This should mean that the complete
                // set is to be read or written.
                mFieldCount = pipeFields.length;
                mPipeFields = new ArrayList<ConverterField>(mFieldCount);
                for (int i = 0; i < mFieldCount; i++) {
                    mLogger.debug("Field '{}' was set to '{}'.", i, pipeFields[i].getName());
                    mPipeFields.add(new ConverterField(pipeFields[i], i));
                }
            }
    
            // The delimiter setting is read only when no layout was used.
            if (mSupportsDelimiter) {
                confValue = conf.get(stage + ".delimiter");
                if (null != confValue && 0 < confValue.length()) {
                    mDelimiter = confValue;
                }
            }
        }

        if (null != mPipeFields) {
            // Only stages containing ".output.", as the composers build them, get date formats.
            if (0 <= stage.indexOf(".output.", 0)) {
                String defaultFormat = conf.get(stage + ".dateformat.default");
                for (ConverterField field : mPipeFields) {
                    if (ColumnType.DATE.getTypeCode() == field.getTypeCode()) {
                        SimpleDateFormat dateFormat;
    
                        // The per-field key stage.dateformat.<name> overrides
                        // stage.dateformat.default; with neither set, the fixed pattern below is
                        // used.
                        confValue = conf.get(stage + ".dateformat." + field.getName(), defaultFormat);
                        if (null == confValue || 0 == confValue.length()) {
                            confValue = "MM/dd/yyyy HH:mm:ss a";
                        }
                        // An invalid pattern falls back to SimpleDateFormat's locale default
                        // pattern instead of failing the job.
                        try {
                            dateFormat = new SimpleDateFormat(confValue);
                        } catch (IllegalArgumentException ex) {
                            // invalid date format given -- just accept
                            // the default to date/time
                            dateFormat = new SimpleDateFormat();
                        }
                        // Each date format parses leniently and in UTC, whatever the JVM time
                        // zone.
                        dateFormat.setLenient(true);
                        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        field.setDateFormat(dateFormat);
                    }
                }
            }

            mPipeFieldsArray = mPipeFields.toArray(new ConverterField[mPipeFields.size()]);
        }

        // The count includes unmatched columns, so a single-column poser given the column list a,b
        // fails even if only a is a job field.
        if (0 < mFieldCountMax && mFieldCountMax < mFieldCount) {
            throw new RuntimeException("Only one column may be manipulated by [de]composer " +
                    getClass().getSimpleName() + ".");
        }
    }
}
