/*
 * Converts between pipe field values and HCatalog records in MapReduce jobs, with a composer that
 * fills records and a decomposer that reads them. Both share HCatBase, which gets a schema either
 * from the HCatalog table schema in the job configuration or from column and type properties, then
 * matches schema columns to pipe fields by mapped name and stores each match's schema position and
 * primitive HCat type. The composer writes each value into a DefaultHCatRecord sized to the
 * schema, coercing the Java value to the column's type, and getTarget hands the record over and
 * starts a new one. The decomposer reads from a record given through setSource, which must come
 * before any getter, and coerces stored values back to the requested Java type. Conversions not
 * covered store or return null and log a warning once per field.
 */
package com.ralnoro.datamanagement.mapreduce.io.converter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.hive.common.type.HiveChar;
import org.apache.hadoop.hive.common.type.HiveDecimal;
import org.apache.hadoop.hive.common.type.HiveVarchar;
import org.apache.hadoop.hive.serde2.typeinfo.PrimitiveTypeInfo;
import org.apache.hadoop.hive.serde2.typeinfo.TypeInfo;
import org.apache.hadoop.hive.serde2.typeinfo.TypeInfoFactory;
import org.apache.hive.hcatalog.common.HCatException;
import org.apache.hive.hcatalog.data.DefaultHCatRecord;
import org.apache.hive.hcatalog.data.HCatRecord;
import org.apache.hive.hcatalog.data.schema.HCatFieldSchema;
import org.apache.hive.hcatalog.data.schema.HCatSchema;
import org.apache.hive.hcatalog.mapreduce.HCatInputFormat;
import org.apache.hive.hcatalog.mapreduce.HCatOutputFormat;

/**
 * Converter for HCatRecord data.
 */
public class HCatRecordConverter extends BaseConverter<HCatRecord> {

    /**
     * Constructs the HCatRecordConverter.
     */
    public HCatRecordConverter() {
        super();
        // Sets the inherited record, composer and decomposer classes to HCatRecord and the two
        // inner classes defined below.
        mWritableClass = HCatRecord.class;
        mComposerClass = HCatComposer.class;
        mDecomposerClass = HCatDecomposer.class;
    }

    /**
     * Property key, equal to "HCatRecordConverter.schema.from.columns". Only its presence matters:
     * HCatBase checks it with conf.get, and any non-null value makes it build the schema with
     * getSchema instead of reading the HCatalog table schema.
     */
    public static final String HCATRECORDCONVERTER_SCHEMA_FROM_COLUMNS
        = HCatRecordConverter.class.getSimpleName()+".schema.from.columns";

    /**
     * Build a schema from the processor's column configure parameters.
     *
     * @param conf            MR job configuration.
     * @param configBaseName  Base name for column configure parameter.
     * @return Schema, built from processor configuration.
     * @throws HCatException if unable to build schema.
     */
    public static HCatSchema getSchema(Configuration conf, String configBaseName)
            throws HCatException {
        // Starts empty, so a missing or empty columns property yields a schema with no fields.
        List<HCatFieldSchema> fields = new ArrayList(0);
        String[] columns;
        String[] types = null;
        int typeCt = 0;
        int i = 0;
        // conf.get only tests that the property exists; getTrimmedStrings then splits the
        // comma-separated value and trims each entry.
        if (null != conf.get(configBaseName + ".columns")) {
            columns = conf.getTrimmedStrings(configBaseName + ".columns");
            if (null != columns && 0 < columns.length) {
                // Types are optional, and typeCt counts them so that columns beyond the end of the
                // type list can fall back to the default type.
                if (null != conf.get(configBaseName + ".types")) {
                    types = conf.getTrimmedStrings(configBaseName + ".types");
                    if (null != types)
                        typeCt = types.length;
                }
                // i is both the index into types and the insert position in fields, so fields keep
                // the column order and each column is paired with the type at the same position.
                for (String column : columns) {
                    TypeInfo t;
                    if (null == types || i >= typeCt)
                        t = null;
                    else {
                        // Type names are matched ignoring case: boolean gives BOOLEAN, date gives
                        // TIMESTAMP, integer gives BIGINT, real gives DECIMAL, and any other name
                        // gives VARCHAR(255). For example, columns "id,name,seen" with types
                        // "integer" give id as BIGINT, while name and seen, having no type entry,
                        // become VARCHAR(255).
                        if (types[i].equalsIgnoreCase("boolean"))
                            t = TypeInfoFactory.booleanTypeInfo;
                        else if (types[i].equalsIgnoreCase("date"))
                            t = TypeInfoFactory.timestampTypeInfo;
                        else if (types[i].equalsIgnoreCase("integer"))
                            t = TypeInfoFactory.longTypeInfo;
                        else if (types[i].equalsIgnoreCase("real"))
                            t = TypeInfoFactory.decimalTypeInfo;
                        else
                            t = TypeInfoFactory.getVarcharTypeInfo(255);

                    }
                    // Reached for columns with no type entry, or when no types property is set at
                    // all.
                    if(null == t)
                        t = TypeInfoFactory.getVarcharTypeInfo(255);
                    // The cast holds for every branch above, since each TypeInfo chosen is
                    // primitive; the field comment is left null.
                    fields.add(i++, new HCatFieldSchema(column, (PrimitiveTypeInfo) t, null));
                }
            }
        }
        return new HCatSchema(fields);
    }

    /**
     * HCatConverterField class, which extends ConverterField to store field's HCatSchema type and whether to issue warning about unsupported type.
     */
    static class HCatConverterField extends ConverterField {

        /** Type of the Field as defined in HCatSchema */
        private HCatFieldSchema.Type mHCatType;
        /**
         * Starts true, so the first issueWarning call on a field returns true and all later ones
         * return false, which limits each field to one coercion warning per instance.
         */
        private boolean mIssueWarning = true;

        /**
         * Constructs HCatConverterField instance.
         */
        public HCatConverterField(PipeField pipeField, int rowColumnIndex) {
            super(pipeField, rowColumnIndex);
        }

        /**
         * Get Field's type as defined in HCatSchema.
         */
        public HCatFieldSchema.Type getHCatSchemaType() {
            return mHCatType;
        }

        /**
         * Flag of whether to issue warning about an unsupported type. Once called, the flag would be reset to false.
         *
         * @return mIssueWarning value
         */
        public boolean issueWarning() {
            // Reads the flag and clears it: the first call returns true and every later call
            // returns false.
            boolean issuedWarning = mIssueWarning;
            mIssueWarning = false;
            return issuedWarning;
        }

        /**
         * Sets HCatSchema type.
         *
         * @param type Type as defined in HCatSchema
         */
        public void setHCatSchemaType(HCatFieldSchema.Type type) {
            mHCatType = type;
        }
    };

    /**
     * HCatBase class.
     *
     * Contains configuration parsing, fields setup and boolean flag with the value of whether "getVarchar" method is supported in the HCatRecord class.
     */
    public abstract class HCatBase extends Configured {

        /** List of Configured ConverterFields */
        private List<HCatConverterField> mPipeFields = null;

        /** Array of Configured ConverterFields */
        ConverterField[] mPipeFieldsArray = null;

        /** Number of columns in the schema, whose positions address the record */
        int mSchemaFields;

        /** Flag of whether "getVarchar" method is supported in "HCatRecord" class */
        private final boolean mSupportHiveVarchar;

        /**
         * Constructs new HCatBase instance.
         */
        public HCatBase(final Configuration conf, final Class<?> hcatClass, final String configurationPrefix, final boolean isKey, final PipeField[] fields) {
            super();
            // Input or output is decided only by whether the prefix contains ".input.". The
            // decomposer always appends ".input.key" or ".input.value", so it always reads as
            // input. The composer appends ".output...", so it reads as output unless its own
            // prefix already contains ".input.".
            final boolean isInput = configurationPrefix.contains(".input.");

            // determine if "getVarchar" method is supported in HCatRecord
            mSupportHiveVarchar = checkTypeSupport(hcatClass, "getVarchar");
            // The check looks for a public getVarchar(String, HCatRecord) method on the given
            // class. Its result is only stored and logged here.
            mLogger.debug("Has getVarchar() support: {}", mSupportHiveVarchar);

            // configure fields
            try {
                final HCatSchema schema;
                // Without the flag property, the table schema is read from the job configuration,
                // through HCatInputFormat for input and HCatOutputFormat for output.
                if (null == conf.get(HCATRECORDCONVERTER_SCHEMA_FROM_COLUMNS)) {
                    if (isInput) {
                        schema = HCatInputFormat.getTableSchema(conf);
                    } else {
                        schema = HCatOutputFormat.getTableSchema(conf);
                    }
                } else {
                    // Determine schema prefix
                    String prefix;
                    if (isInput) {
                        // The prefix is cut at the first ".input" or ".output" and a processing
                        // suffix is added. For example, "job.input.value" becomes
                        // "job.processing.input", so getSchema reads
                        // "job.processing.input.columns" and "job.processing.input.types".
                        // Likewise "job.output.key" becomes "job.processing.output".
                        prefix = configurationPrefix.substring(0, configurationPrefix.indexOf(".input"))+".processing.input";
                    } else {
                        prefix = configurationPrefix.substring(0, configurationPrefix.indexOf(".output"))+".processing.output";
                    }

                    // Create schema
                    schema = getSchema(conf, prefix);
                }

                // The schema size sizes every record the composer creates, so values can be stored
                // at schema positions even when only some columns have matching pipe fields.
                mSchemaFields = schema.size();
                final List<String> columns = schema.getFieldNames();
                mPipeFields = new ArrayList();
                HCatConverterField field;
                HCatFieldSchema fieldSchema;
                boolean fieldSet;
                // For each schema column, the first pipe field whose mapped name equals it,
                // ignoring case, is taken, and the break stops any later duplicates. Schema
                // columns with no match are skipped with a debug log. Pipe fields with no matching
                // column never enter mPipeFields, whose order follows the schema.
                for (String column : columns) {
                    fieldSet = false;
                    for (PipeField pipeField : fields) {
                        if (column.equalsIgnoreCase(pipeField.getMappedName())) {
                            // The schema position is the index used for every get and set on the
                            // record.
                            field = new HCatConverterField(pipeField, schema.getPosition(column));
                            mPipeFields.add(field);

                            // get field's schema type
                            fieldSchema = schema.get(field.getColumnIndex());
                            // Complex columns, or columns with no type info, throw here. The catch
                            // below wraps that in a RuntimeException, so construction fails.
                            if (fieldSchema.isComplex() || null == fieldSchema.getTypeInfo()) {
                                // complex fields are not supported
                                throw new UnsupportedOperationException("Complex fields are not supported (column " + field.getColumnIndex() + "- " + fieldSchema.getName() +
                                        ": " + fieldSchema.getCategory().toString() + "," + fieldSchema.getTypeString() + ").");
                            } else {
                                // if the schema type is not supported, an exception will be thrown
                                field.setHCatSchemaType(HCatFieldSchema.Type.getPrimitiveHType(fieldSchema.getTypeInfo()));
                            }
                            fieldSet = true;
                            break;
                        }
                    }
                    if (!fieldSet) {
                        // field 'column' is not set in the set of fields
                        mLogger.debug("Field '{}' was not found in the set of job fields.", column);
                    }
                }

                if (null != mPipeFields) {
                    // The array form is what getFields returns to callers.
                    mPipeFieldsArray = mPipeFields.toArray(new ConverterField[mPipeFields.size()]);
                }

            } catch (Exception ex) {
                // Any failure, including a failure to read the table schema, is logged with its
                // cause and rethrown unchecked, so construction never finishes with a partly
                // configured field list.
                mLogger.error("Caught {}: {}", ex.getClass().getName(), ex.getMessage());
                if (null != ex.getCause()) {
                    mLogger.error("   caused by {}: {}", ex.getCause().getClass().getName(), ex.getCause().getMessage());
                    mLogger.error("Exception Cause: ", ex.getCause());
                }
                throw new RuntimeException(ex);
            }
        }

        /**
         * Returns boolean value indicating 'true' if the '<code>clazz</code>' class has 'methodName' method in it.
         *
         * @param clazz Class to look for method within
         * @param methodName Name of a method to look for
         * @return 'true' if the method is present, 'false' if not
         */
        protected boolean checkTypeSupport(final Class<?> clazz, final String methodName) {
            // The lookup is for the signature methodName(String, HCatRecord) through getMethod, so
            // only public methods, including inherited ones, count. NoSuchMethodException gives
            // false, while SecurityException is rethrown unchecked.
            Class<?>[] c = new Class<?>[2];
            try {
                c[0] = String.class;
                c[1] = HCatRecord.class;
                clazz.getMethod(methodName, c);
                return true;
            } catch (NoSuchMethodException e) {
                return false;
            } catch (SecurityException e) {
                throw new RuntimeException(e);
            }
        }
    };

    /**
     * HCatComposer
     *
     * Fills an HCatRecord from pipe field values.
     */
    public class HCatComposer extends HCatBase implements Composer<HCatRecord> {
        /**
         * This is the record being filled by the setters; getTarget replaces it.
         */
        private HCatRecord mTarget = null;

        public HCatComposer(final Configuration conf, final Class<HCatRecord> clazz, final String configurationPrefix, final boolean isKey, final PipeField[] fields) {
            // The key or value suffix is added before HCatBase uses the prefix, which affects both
            // the input/output decision and the processing prefix built for getSchema.
            super(conf, clazz, isKey ? configurationPrefix + ".output.key" : configurationPrefix + ".output.value", isKey, fields);
            // The record is sized to the schema column count, as is each replacement made in
            // getTarget, because values are stored at schema positions.
            mTarget = new DefaultHCatRecord(mSchemaFields); // Set size to schema column count.
        }

        /**
         * Return array of fields.
         */
        public PipeField[] getFields() {
            // Holds only the pipe fields that matched a schema column, in schema order.
            return mPipeFieldsArray;
        }

        /**
         * Get the target object.
         * Returns the current target record and replaces it with a new, empty one.
         *
         * @return the filled target object.
         */
        public synchronized HCatRecord getTarget() {
            // The swap is synchronized only against other getTarget calls; the setters are not
            // synchronized. The caller owns the returned record, and later sets go into the new
            // empty record.
            HCatRecord result = mTarget;
            mTarget = new DefaultHCatRecord(mSchemaFields);
            return result;
        }

        /**
         * The current record is copied into the caller's object, and mTarget is neither replaced
         * nor cleared, so its values remain for the next sets. HCatException is rethrown
         * unchecked.
         */
        public void getTarget(final HCatRecord obj) {
            try {
                obj.copy(mTarget);
            }
            catch (HCatException e) {
                throw new RuntimeException(e);
            }
        }

        public Class<?> getTargetClass() {
            // Returns the runtime class of the current record, which is DefaultHCatRecord as
            // created in this class.
            return mTarget.getClass();
        }

        /**
         * Set field's data to a boolean.
         *
         * @param field  Field to set.
         * @param data   Boolean data to set.
         * @throws IOException if unable to write object or schema doesn't match the object to write.
         */
        public void setBoolean(final PipeField field, final Boolean data)
            throws IOException
        {
            // Each setter casts the field to HCatConverterField, so callers must pass fields from
            // getFields; other PipeField instances cause a ClassCastException.
            final HCatFieldSchema.Type type = ((HCatConverterField)field).getHCatSchemaType();
            // BOOLEAN columns and null data are stored as given. Other types get true as 1 and
            // false as 0 in numeric forms, "true" or "false" in text forms, and a timestamp 1 ms
            // or 0 ms after the epoch.
            if (HCatFieldSchema.Type.BOOLEAN != type && null != data) {
                switch (type) {
                    case BIGINT:
                        setField(field, data ? 1L : 0L);
                        break;
                    case BINARY:
                        // Stores the UTF-8 bytes of the text "true" or "false".
                        setField(field, data.toString().getBytes("UTF-8"));
                        break;
                    case CHAR:
                        HiveChar charV = new HiveChar();
                        charV.setValue(data.toString());
                        setField(field, charV);
                        break;
                    case DECIMAL:
                        HiveDecimal decimal = HiveDecimal.create(data ? 1 : 0);
                        setField(field, decimal);
                        break;
                    case DOUBLE:
                        // Parsing "1." or "0." gives 1.0 or 0.0.
                        setField(field, Double.valueOf(data ? "1." : "0."));
                        break;
                    case FLOAT:
                        setField(field, Float.valueOf(data ? "1." : "0."));
                        break;
                    case INT:
                        setField(field, data ? 1 : 0);
                        break;
                    case SMALLINT:
                        setField(field, (short)(data ? 1 : 0));
                        break;
                    case STRING:
                        setField(field, data.toString());
                        break;
                    case TIMESTAMP:
                        setField(field, new java.sql.Timestamp(data ? 1L : 0L));
                        break;
                    case TINYINT:
                        setField(field, (byte)(data ? 1 : 0));
                        break;
                    case VARCHAR:
                        HiveVarchar varchar = new HiveVarchar();
                        varchar.setValue(data.toString());
                        setField(field, varchar);
                        break;
                    // This branch is reached for DATE and for any other type not listed above.
                    default:
                        // issue warning for unsupported schema type conversion
                        if (((HCatConverterField)field).issueWarning()) {
                            mLogger.warn("Failed to coerce field '{}' boolean value to schema type '{}'.", field.getName(), type.name());
                        }
                        // Writing null clears the column, so the record keeps no earlier value for
                        // this field.
                        setField(field, null);
                        break;
                }
            } else {
                setField(field, data);
            }
        }

        public void setBytes(final PipeField field, final byte[] data)
            throws IOException
        {
            final HCatFieldSchema.Type type = ((HCatConverterField)field).getHCatSchemaType();
            // Only BINARY columns accept bytes. Any other type gets null and a one-time warning,
            // while null data is stored as null.
            if (HCatFieldSchema.Type.BINARY != type && null != data) {
                // issue warning for unsupported schema type conversion
                if (((HCatConverterField)field).issueWarning()) {
                    mLogger.warn("Failed to coerce field '{}' byte[] value to schema type '{}'.", field.getName(), type.name());
                }
                setField(field, null);
            } else {
                setField(field, data);
            }
        }

        /**
         * Set field's data to a java.util.Date. Unsupported schema types are set to null.
         *
         * @param field  Field to set.
         * @param data   java.util.Date value to set.
         * @throws IOException if unable to write object or schema doesn't match the object to write.
         */
        public void setDate(final PipeField field, final Date data)
            throws IOException
        {
            // The Calendar is used only to get epoch milliseconds from the given Date.
            Calendar value = Calendar.getInstance();
            final HCatFieldSchema.Type type = ((HCatConverterField)field).getHCatSchemaType();
            if(null == data) {
                setField(field, null);
            } else {
                value.setTime(data);
                // Numeric types get the epoch milliseconds, and text and binary types get the
                // Timestamp string form, yyyy-mm-dd hh:mm:ss.fffffffff.
                switch (type) {
                    case BIGINT:
                        setField(field, value.getTimeInMillis());
                        break;
                    case BINARY:
                        setField(field, new Timestamp(value.getTimeInMillis()).toString().getBytes("UTF-8"));
                        break;
                    case CHAR:
                        HiveChar charV = new HiveChar();
                        charV.setValue(new Timestamp(value.getTimeInMillis()).toString());
                        setField(field, charV);
                        break;
                    case DECIMAL:
                        setField(field, HiveDecimal.create(value.getTimeInMillis()));
                        break;
                    case DOUBLE:
                        setField(field, (double)value.getTimeInMillis());
                        break;
                    case FLOAT:
                        setField(field, (float)value.getTimeInMillis());
                        break;
                    case INT:
                        // The narrowing cast keeps the low 32 bits; for example, 4294967297 ms
                        // becomes 1.
                        setField(field, (int)value.getTimeInMillis());
                        break;
                    case SMALLINT:
                        // Goes through int, then short, keeping the low 16 bits of the
                        // milliseconds.
                        setField(field, (short)(int)value.getTimeInMillis());
                        break;
                    case STRING:
                        setField(field, new Timestamp(value.getTimeInMillis()).toString());
                        break;
                    case TIMESTAMP: {
                            // A Timestamp, which is a Date subclass, is stored as is so that its
                            // nanoseconds are kept. Any other Date is converted from milliseconds.
                            if(data instanceof Timestamp) {
                                setField(field, data);
                            } else {
                                setField(field, new java.sql.Timestamp(value.getTimeInMillis()));
                            }
                        }
                        break;
                    case TINYINT:
                        setField(field, (byte)(int)value.getTimeInMillis());
                        break;
                    case VARCHAR:
                        HiveVarchar varchar = new HiveVarchar();
                        varchar.setValue(new Timestamp(value.getTimeInMillis()).toString());
                        setField(field, varchar);
                        break;
                    case BOOLEAN:
                        // Any non-null date is stored as TRUE, whatever its value.
                        setField(field, Boolean.TRUE);
                        break;
                    case DATE: {
                            // A java.sql.Date is stored directly; any other Date is rebuilt from
                            // its milliseconds.
                            if(data instanceof java.sql.Date) {
                                setField(field, data);
                            }else {
                                setField(field, new java.sql.Date(value.getTimeInMillis()));
                            }
                        }
                        break;
                    default:
                        // issue warning for unsupported schema type conversion
                        if (((HCatConverterField)field).issueWarning()) {
                            mLogger.warn("Failed to coerce field '{}' Date value to schema type '{}'.", field.getName(), type.name());
                        }
                        setField(field, null);
                        break;
                }
            }
        }

        /**
         * Sets field's data value to '<code>data</code>' object. An IOException thrown if the type of the data doesn't match the field's
         * type specified in HCatSchema.
         *
         * @param field  Field to set.
         * @param data   Data object to set.
         * @throws IOException if unable to write object or schema doesn't match the object to write.
         */
        void setField(final PipeField field, final Object data) throws IOException {
            try {
                // The column index is the schema position found in HCatBase. An
                // IllegalArgumentException from the record is rethrown as an IOException.
                mTarget.set(((HCatConverterField)field).getColumnIndex(), data);
            } catch (IllegalArgumentException e) {
                throw new IOException(e);
            }
        }

        public void setLong(final PipeField field, final Long data)
            throws IOException
        {
            final HCatFieldSchema.Type type = ((HCatConverterField)field).getHCatSchemaType();
            // BIGINT columns and null data are stored as given. Narrowing types use the Long's
            // intValue, shortValue or byteValue, which keep only the low bits. Timestamp and date
            // types treat the value as epoch milliseconds.
            if (HCatFieldSchema.Type.BIGINT != type && null != data) {
                switch (type) {
                    case BINARY:
                        setField(field, data.toString().getBytes("UTF-8"));
                        break;
                    case DECIMAL:
                        setField(field, HiveDecimal.create(data));
                        break;
                    case DOUBLE:
                        setField(field, data.doubleValue());
                        break;
                    case FLOAT:
                        setField(field, data.floatValue());
                        break;
                    case INT:
                        setField(field, data.intValue());
                        break;
                    case SMALLINT:
                        setField(field, data.shortValue());
                        break;
                    case STRING:
                        setField(field, data.toString());
                        break;
                    case TIMESTAMP:
                        setField(field, new java.sql.Timestamp(data));
                        break;
                    case TINYINT:
                        setField(field, data.byteValue());
                        break;
                    case VARCHAR:
                        HiveVarchar varchar = new HiveVarchar();
                        varchar.setValue(data.toString());
                        setField(field, varchar);
                        break;
                    case BOOLEAN:
                        // Unboxes the Long, so any non-zero value gives true and 0 gives false.
                        setField(field, 0 != data);
                        break;
                    case DATE:
                        setField(field, new java.sql.Date(data));
                        break;
                    default:
                        // issue warning for unsupported schema type conversion
                        if (((HCatConverterField)field).issueWarning()) {
                            mLogger.warn("Failed to coerce field '{}' Long value to schema type '{}'.", field.getName(), type.name());
                        }
                        setField(field, null);
                        break;
                }
            } else {
                setField(field, data);
            }
        }

        public void setReal(final PipeField field, java.lang.String data)
            throws IOException
        {
            final HCatFieldSchema.Type type = ((HCatConverterField)field).getHCatSchemaType();
            try {
                if(null == data) {
                    setField(field, null);
                } else {
                    // The text is parsed once up front. The BINARY, CHAR, STRING and VARCHAR
                    // branches store the original text rather than the decimal, so "1.50" stays
                    // "1.50".
                    HiveDecimal hd = HiveDecimal.create(data);
                    switch (type) {
                        case BIGINT:
                            setField(field, hd.longValue());
                            break;
                        case BINARY:
                            setField(field, data.getBytes("UTF-8"));
                            break;
                        case CHAR:
                            HiveChar charV = new HiveChar();
                            charV.setValue(data);
                            setField(field, charV);
                            break;
                        case DECIMAL:
                            setField(field, hd);
                            break;
                        case DOUBLE:
                            setField(field, hd.doubleValue());
                            break;
                        case FLOAT:
                            setField(field, hd.floatValue());
                            break;
                        case INT:
                            setField(field, hd.intValue());
                            break;
                        case SMALLINT:
                            setField(field, hd.shortValue());
                            break;
                        case STRING:
                            setField(field, data);
                            break;
                        case TIMESTAMP: {
                                // The decimal becomes whole epoch milliseconds through longValue;
                                // for example, "12.9" gives 12 ms.
                                java.sql.Timestamp ts = new java.sql.Timestamp(hd.longValue());
                                setField(field, ts);
                            }
                            break;
                        case TINYINT:
                            setField(field, hd.byteValue());
                            break;
                        case VARCHAR:
                            HiveVarchar varchar = new HiveVarchar();
                            varchar.setValue(data);
                            setField(field, varchar);
                            break;
                        case BOOLEAN:
                            // Any non-zero decimal gives true; for example, "0.00" gives false.
                            setField(field, 0 != hd.compareTo(HiveDecimal.ZERO));
                            break;
                        case DATE: {
                                java.sql.Date date = new java.sql.Date(hd.longValue());
                                setField(field, date);
                            }
                            break;
                        default:
                            // issue warning for unsupported schema type conversion
                            if (((HCatConverterField)field).issueWarning()) {
                                mLogger.warn("Failed to coerce field '{}' Real value to schema type '{}'.", field.getName(), type.name());
                            }
                            setField(field, null);
                            break;
                    }
                }
            } catch (Exception e) {
                // Every failure here, including parse and conversion errors, reaches the caller as
                // an IOException.
                throw new IOException(e);
            }
        }

        public void setString(final PipeField field, java.lang.String data)
            throws IOException
        {
            final HCatFieldSchema.Type type = ((HCatConverterField)field).getHCatSchemaType();
            // Unlike setReal, parse errors from valueOf or parseLong are not caught here, so
            // malformed text throws an unchecked NumberFormatException or
            // IllegalArgumentException.
            if (null == data) {
                setField(field, null);
            } else {
                switch (type) {
                    case BIGINT:
                        setField(field, Long.parseLong(data));
                        break;
                    case BINARY:
                        setField(field, data.getBytes("UTF-8"));
                        break;
                    case CHAR:
                        HiveChar charV = new HiveChar();
                        charV.setValue(data);
                        setField(field, charV);
                        break;
                    case DECIMAL:
                        HiveDecimal decimal = HiveDecimal.create(data);
                        setField(field, decimal);
                        break;
                    case DOUBLE:
                        setField(field, Double.valueOf(data));
                        break;
                    case FLOAT:
                        setField(field, Float.valueOf(data));
                        break;
                    case INT:
                        setField(field, Integer.valueOf(data));
                        break;
                    case SMALLINT:
                        setField(field, Short.valueOf(data));
                        break;
                    case STRING:
                        setField(field, data);
                        break;
                    case TIMESTAMP:
                        // Timestamp.valueOf needs the form yyyy-[m]m-[d]d hh:mm:ss with an
                        // optional fraction.
                        setField(field, Timestamp.valueOf(data));
                        break;
                    case TINYINT:
                        setField(field, Byte.valueOf(data));
                        break;
                    case VARCHAR:
                        HiveVarchar varchar = new HiveVarchar();
                        varchar.setValue(data);
                        setField(field, varchar);
                        break;
                    case BOOLEAN:
                        // parseBoolean gives true only for "true", ignoring case; any other text
                        // gives false.
                        setField(field, Boolean.parseBoolean(data));
                        break;
                    case DATE:
                        // java.sql.Date.valueOf needs the form yyyy-[m]m-[d]d.
                        setField(field, java.sql.Date.valueOf(data));
                        break;
                    default:
                        // issue warning for unsupported schema type conversion
                        if (((HCatConverterField)field).issueWarning()) {
                            mLogger.warn("Failed to coerce field '{}' String value to schema type '{}'.", field.getName(), type.name());
                        }
                        setField(field, null);
                        break;
                }
            }
        }

    }

    /**
     * HCatDecomposer
     *
     * Decompose an HCatRecord into its constituent parts.
     */
    public class HCatDecomposer extends HCatBase implements Decomposer<HCatRecord> {
        /**
         * Stays null until setSource is called, and every getter reads through getField from this
         * record.
         */
        HCatRecord mSource = null;

        /**
         * @param stage Prefix of the job properties; ".input.key" or ".input.value" is appended to it.
         */
        public HCatDecomposer(Configuration conf, Class<HCatRecord> clazz, String stage, boolean isKey, PipeField[] fields) {
            // The appended suffix always contains ".input.", so HCatBase reads the input schema or
            // the processing input prefix.
            super(conf, clazz, isKey ? stage + ".input.key" : stage + ".input.value", isKey, fields);
        }

        public Boolean getBoolean(PipeField field) throws IOException {
            final HCatFieldSchema.Type type = ((HCatConverterField)field).getHCatSchemaType();
            Object obj = getField(field);
            // Null values and BOOLEAN columns are returned by a direct cast. Numbers give true
            // when non-zero, text is parsed with Boolean.valueOf, which is true only for "true"
            // ignoring case, and dates give true unless they are exactly at the epoch.
            if (null != obj && HCatFieldSchema.Type.BOOLEAN != type) {
                switch (type) {
                    case BIGINT:
                        return 0L != (Long) obj;
                    case BINARY:
                        // The bytes are decoded with the platform default charset, while the
                        // composer writes them as UTF-8.
                        String str = new String((byte[])obj);
                        return Boolean.valueOf(str);
                    case CHAR:
                        // Function getStrippedValue returns the value of this character, as a String, without any trailing spaces.
                        return Boolean.valueOf(((HiveChar)obj).getStrippedValue());
                    case DECIMAL:
                        return 0 != ((HiveDecimal) obj).compareTo(HiveDecimal.ZERO);
                    case DOUBLE:
                        return 0.0 != (Double) obj;
                    case FLOAT:
                        return 0.0f != (Float) obj;
                    case INT:
                        return 0 != (Integer) obj;
                    case SMALLINT:
                        return 0 != (Short) obj;
                    case STRING:
                        return Boolean.valueOf((String) obj);
                    case TIMESTAMP:
                        // The Calendar round trip gives the value's epoch milliseconds, which are
                        // compared with zero.
                        Calendar c4 = Calendar.getInstance();
                        c4.setTime((Date) obj);
                        return 0L != c4.getTimeInMillis();
                    case TINYINT:
                        return 0 != (Byte) obj;
                    case VARCHAR:
                        return Boolean.valueOf(obj.toString());
                    case DATE:
                        Calendar c3 = Calendar.getInstance();
                        c3.setTime((Date) obj);
                        return 0L != c3.getTimeInMillis();
                    // This branch is reached for any type not listed above; the getter returns
                    // null.
                    default:
                        // issue warning for unsupported schema type conversion
                        if (((HCatConverterField)field).issueWarning()) {
                            mLogger.warn("Failed to coerce field '{}', schema type '{}', to Boolean.", field.getName(), type.name());
                        }
                        return null;
                }
            } else {
                return (Boolean) obj;
            }
        }

        /**
         * Get data of a field as byte array. Only BINARY fields are returned; other types yield null.
         */
        public byte[] getBytes(PipeField field)
            throws IOException
        {
            final HCatFieldSchema.Type type = ((HCatConverterField)field).getHCatSchemaType();
            final Object obj = getField(field);
            // Null is returned as null. Any value stored in a non-BINARY column gives null and a
            // one-time warning instead of a converted value.
            if(null != obj && HCatFieldSchema.Type.BINARY != type) {
                // issue warning for unsupported schema type conversion
                if (((HCatConverterField)field).issueWarning()) {
                    mLogger.warn("Failed to coerce field '{}', schema type '{}', to byte[].", field.getName(), type.name());
                }
                return null;
            }
            return (byte[])obj;
        }

        /**
         * Get data of a field as a Date.
         *
         * DATE and TIMESTAMP values are returned as stored. Other values are parsed from their string form:
         * as java.sql.Date when shorter than 11 characters, otherwise as a Timestamp.
         */
        public Date getDate(PipeField field)
            throws IOException
        {
            final HCatFieldSchema.Type type = ((HCatConverterField)field).getHCatSchemaType();
            Object obj = getField(field);
            // Values in columns other than DATE and TIMESTAMP are parsed from their text. Text
            // under 11 characters, such as the 10-character yyyy-mm-dd form, goes to
            // java.sql.Date.valueOf, and longer text goes to Timestamp.valueOf. Text in any other
            // form makes valueOf throw an IllegalArgumentException.
            if(null != obj && HCatFieldSchema.Type.DATE != type && HCatFieldSchema.Type.TIMESTAMP != type){
                String s;
                if(obj instanceof String)
                    s = (String)obj;
                else
                    s=obj.toString();
                if(11>s.length()) {
                    return java.sql.Date.valueOf(s);
                } else {
                    return java.sql.Timestamp.valueOf(s);
                }
            } else
                return (Date)obj;
        }

        /**
         * Get field's data object.<br>
         *
         * @param field  Field to get data for.
         * @return the object stored in the source record for the field's column.
         * @throws IOException if unable to read object or schema doesn't match the object to read.
         */
        Object getField(final PipeField field)
            throws IOException
        {
            try {
                // setSource must have been called first, or mSource is null. An
                // IllegalArgumentException from the record is rethrown as an IOException.
                return mSource.get(((ConverterField)field).getColumnIndex());
            }catch (IllegalArgumentException e) {
                throw new IOException(e);
            }

        }

        public PipeField[] getFields() {
            // Holds the matched pipe fields in schema order, the same set the column indexes in
            // getField refer to.
            return mPipeFieldsArray;
        }

        public Long getLong(PipeField field) throws IOException {
            final HCatFieldSchema.Type type = ((HCatConverterField)field).getHCatSchemaType();
            Object obj = getField(field);
            // Null values and BIGINT columns are returned by a direct cast. Fractional numbers are
            // truncated (3.9 gives 3), text is parsed with Long.valueOf, dates give epoch
            // milliseconds, and booleans give 1 or 0.
            if (null != obj && HCatFieldSchema.Type.BIGINT != type) {
                switch (type) {
                    case BINARY:
                        // Decodes with the platform default charset before parsing the text as a
                        // long.
                        String s = new String((byte[])obj);
                        return Long.valueOf(s);
                    case DECIMAL:
                        return ((HiveDecimal) obj).longValue();
                    case DOUBLE:
                        return ((Double) obj).longValue();
                    case FLOAT:
                        return ((Float) obj).longValue();
                    case INT:
                        return ((Integer) obj).longValue();
                    case SMALLINT:
                        return ((Short) obj).longValue();
                    case STRING:
                        return Long.valueOf((String) obj);
                    case TIMESTAMP:
                        Calendar c1 = Calendar.getInstance();
                        c1.setTime((Date) obj);
                        return c1.getTimeInMillis();
                    case TINYINT:
                        return ((Byte) obj).longValue();
                    case VARCHAR:
                        return Long.valueOf(obj.toString());
                    case BOOLEAN:
                        return (Boolean)obj ? 1L : 0L;
                    case DATE:
                        Calendar c5 = Calendar.getInstance();
                        c5.setTime((Date) obj);
                        return c5.getTimeInMillis();
                    default:
                        // issue warning for unsupported schema type conversion
                        if (((HCatConverterField)field).issueWarning()) {
                            mLogger.warn("Failed to coerce field '{}', schema type '{}', to Long.", field.getName(), type.name());
                        }
                        return null;
                }
            } else {
                return (Long) obj;
            }
        }

        /**
         * Get data of a field as a real: the stored HiveDecimal for DECIMAL fields, otherwise the value's string form.
         *
         * @param field  Field to get data for.
         * @throws IOException if data cannot be retrieved.
         */
        public Object getReal(PipeField field)
            throws IOException
        {
            final HCatFieldSchema.Type type = ((HCatConverterField)field).getHCatSchemaType();
            // A DECIMAL column returns the stored HiveDecimal; any other value returns its
            // toString text, so a Double 2.5 gives "2.5".
            final Object obj = getField(field);
            // obj's class will be HiveDecimal, if type is decimal.
            if(null != obj && HCatFieldSchema.Type.DECIMAL != type){
                return obj.toString();
            }
            return obj;
        }

        public String getString(PipeField field) throws IOException {
            // No schema type check is made here. The stored object's toString is returned, which
            // for a Timestamp is its yyyy-mm-dd hh:mm:ss.f form.
            Object obj = getField(field);
            if(null != obj){
                return obj.toString();
            }
            return null;
        }

        public void setSource(final HCatRecord source) {
            // The record is kept by reference, not copied, and each call replaces the source for
            // all later getter calls.
            mSource = source;
        }

    }

}
