package com.ralnoro.datamanagement.mapreduce.io.converter;

import java.io.IOException;
import java.util.Date;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.DoubleWritable;
import org.slf4j.LoggerFactory;

/**
 * Hadoop Writable {@link DoubleWritable} to SAS field supporting converter.
 */
public class DoubleConverter extends BaseConverter<DoubleWritable> {

    /** Composer that supports DoubleWritable. */
    public class DoubleComposer extends BasePoser implements Composer<DoubleWritable> {
        /**
         * NaN marks "no value": every setter stores NaN for null input, and the decomposer maps
         * NaN back to null. A genuine NaN value therefore comes back as null.
         */
        private double mTarget = Double.NaN;

        @Override
        public DoubleWritable getTarget() {
            // Allocates a new writable on each call, whereas getTarget(writable) fills the
            // caller's instance.
            return new DoubleWritable(mTarget);
        }

        @Override
        public void getTarget(DoubleWritable writable) {
            writable.set(mTarget);
        }

        @Override
        public Class<?> getTargetClass() {
            return DoubleConverter.this.mWritableClass;
        }

        @Override
        public void setBoolean(PipeField targetField, Boolean fromValue) throws IOException {
            if (null != fromValue) {
                mTarget = fromValue.booleanValue() ? 1 : 0;
            } else {
                mTarget = Double.NaN;
            }
        }

        @Override
        public void setBytes(PipeField targetField, byte[] fromValue) throws IOException {
            // Only the first byte is used, and an empty array is treated like null. The byte is
            // signed, so {(byte) 0xFF} gives -1.0.
            if (null != fromValue && 0 < fromValue.length) {
                mTarget = fromValue[0];
            } else {
                mTarget = Double.NaN;
            }
        }

        @Override
        public void setDate(PipeField targetField, Date fromValue) throws IOException {
            if (null != fromValue) {
                // Milliseconds since the epoch are stored as a double. Values are exact up to 2^53
                // ms, which covers any realistic date.
                mTarget = fromValue.getTime();
            } else {
                mTarget = Double.NaN;
            }
        }

        @Override
        public void setLong(PipeField targetField, Long fromValue) throws IOException {
            if (null != fromValue) {
                mTarget = fromValue.doubleValue();
            } else {
                mTarget = Double.NaN;
            }
        }

        @Override
        public void setReal(PipeField targetField, String fromValue) throws IOException {
            if (null != fromValue) {
                // Double.valueOf throws the unchecked NumberFormatException, not IOException, for
                // empty or non-numeric text.
                mTarget = Double.valueOf(fromValue);
            } else {
                mTarget = Double.NaN;
            }
        }

        @Override
        public void setString(PipeField targetField, String fromValue) throws IOException {
            if (null != fromValue) {
                mTarget = Double.valueOf(fromValue);
            } else {
                mTarget = Double.NaN;
            }
        }

        /**
         * Constructor for DoubleComposer.
         *
         * @param conf The configuration used for building up parameters.
         * @param targetClass The value class specified for the job.
         * @param stage The stage to use in constructing name for configuration parameters.
         * @param keyType If true this is for keys.  Otherwise its for values.
         * @param pipeFields The array of PipeFields to use for translating data into SAS field formats.
         */
        public DoubleComposer(Configuration conf, Class<?> targetClass, String stage,
                        boolean keyType, PipeField [] pipeFields) {
            this.mLogger = LoggerFactory.getLogger(DoubleConverter.class.getName());
            this.mSupportsColumns = true;
            this.mSupportsLayout = true;
            // A DoubleWritable carries a single value, so at most one field is mapped.
            this.mFieldCountMax = 1;

            // Initialize the SAS field descriptor array.
            String stageKey = stage + (keyType ? ".output.key" : ".output.value");
            initialize(conf, stageKey, keyType, pipeFields);
        }
    }

    /** Decomposer that supports DoubleWritable. */
    public class DoubleDecomposer extends BasePoser implements Decomposer<DoubleWritable> {

        @Override
        @edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "NP_BOOLEAN_RETURN_NULL", justification = "Interface explicitly states it can return null.")
        public Boolean getBoolean(PipeField field) throws IOException {
            if (Double.isNaN(mSource)) {
                return null;
            }
            // Any non-zero value, including infinity, is true.
            return 0 != mSource;
        }

        @Override
        public byte [] getBytes(PipeField field) throws IOException {
            if (Double.isNaN(mSource)) {
                return null;
            }
            // A narrowing cast through int. For example, 300.7 becomes 300 and then byte 44.
            return new byte [] { (byte) mSource };
        }

        @Override
        public Date getDate(PipeField field) throws IOException {
            if (Double.isNaN(mSource)) {
                return null;
            }
            // The fraction is truncated toward zero. Values beyond the long range saturate at
            // Long.MAX_VALUE or Long.MIN_VALUE.
            return new Date((long) mSource);
        }

        @Override
        public Long getLong(PipeField field) throws IOException {
            if (Double.isNaN(mSource)) {
                return null;
            }
            // Truncates toward zero, so -2.9 gives -2. Out-of-range values saturate.
            return (long) mSource;
        }

        @Override
        public Object getReal(PipeField field) throws IOException {
            if (Double.isNaN(mSource)) {
                return null;
            }
            return mSource;
        }

        @Override
        public String getString(PipeField field) throws IOException {
            if (Double.isNaN(mSource)) {
                return null;
            }
            return Double.toString(mSource);
        }

        @Override
        public void setSource(DoubleWritable target) {
            mSource = target.get();
        }

        /**
         * Constructor for DoubleDecomposer.
         *
         * @param conf The configuration used for building up parameters.
         * @param sourceClass The value class specified for the job.
         * @param stage The stage to use in constructing name for configuration parameters.
         * @param keyType If true this is for keys.  Otherwise its for values.
         * @param pipeFields The array of PipeFields to use for translating data into SAS field formats.
         */
        public DoubleDecomposer(Configuration conf, Class<?> sourceClass, String stage,
                        boolean keyType, PipeField [] pipeFields) {
            this.mLogger = LoggerFactory.getLogger(DoubleConverter.class.getName());
            this.mSupportsColumns = true;
            this.mSupportsLayout = true;
            this.mFieldCountMax = 1;

            // Initialize the SAS field descriptor array.
            String stageKey = stage + (keyType ? ".input.key" : ".input.value");
            initialize(conf, stageKey, keyType, pipeFields);
        }

        // Declarations.

        private double mSource = Double.NaN;
    }

    /**
     * Constructor for converter for {@link DoubleWritable}.
     */
    public DoubleConverter() {
        this.mWritableClass = DoubleWritable.class;
        this.mComposerClass = DoubleComposer.class;
        this.mDecomposerClass = DoubleDecomposer.class;
    }
}
