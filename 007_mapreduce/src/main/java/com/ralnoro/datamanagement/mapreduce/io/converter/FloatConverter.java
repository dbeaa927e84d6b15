package com.ralnoro.datamanagement.mapreduce.io.converter;

import java.io.IOException;
import java.util.Date;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.FloatWritable;
import org.slf4j.LoggerFactory;

/**
 * Hadoop Writable {@link FloatWritable} to SAS field supporting converter.
 */
public class FloatConverter extends BaseConverter<FloatWritable> {

    /** Composer that supports FloatWritable. */
    public class FloatComposer extends BasePoser implements Composer<FloatWritable> {
        /**
         * NaN marks "no value", as in the double composer, so a genuine NaN comes back from the
         * decomposer as null.
         */
        private float mTarget = Float.NaN;

        @Override
        public FloatWritable getTarget() {
            return new FloatWritable(mTarget);
        }

        @Override
        public void getTarget(FloatWritable writable) {
            writable.set(mTarget);
        }

        @Override
        public Class<?> getTargetClass() {
            return FloatConverter.this.mWritableClass;
        }

        @Override
        public void setBoolean(PipeField field, Boolean fromValue) throws IOException {
            if (null != fromValue) {
                mTarget = fromValue.booleanValue() ? 1 : 0;
            } else {
                mTarget = Float.NaN;
            }
        }

        @Override
        public void setBytes(PipeField field, byte[] fromValue) throws IOException {
            if (null != fromValue && 0 < fromValue.length) {
                // Only the first, signed byte is used, and an empty array is treated like null.
                mTarget = fromValue[0];
            } else {
                mTarget = Float.NaN;
            }
        }

        @Override
        public void setDate(PipeField field, Date fromValue) throws IOException {
            if (null != fromValue) {
                // A float has a 24-bit significand. A timestamp near 1,700,000,000,123 ms is
                // rounded to a multiple of 131,072 ms (2^17), so the date loses about two minutes
                // of precision.
                mTarget = fromValue.getTime();
            } else {
                mTarget = Float.NaN;
            }
        }

        @Override
        public void setLong(PipeField field, Long fromValue) throws IOException {
            if (null != fromValue) {
                // Longs above 2^24 are not all representable. For example, 16,777,217 becomes
                // 16,777,216.
                mTarget = fromValue.floatValue();
            } else {
                mTarget = Float.NaN;
            }
        }

        @Override
        public void setReal(PipeField field, String fromValue) throws IOException {
            if (null != fromValue) {
                // Float.valueOf throws the unchecked NumberFormatException for empty or
                // non-numeric text.
                mTarget = Float.valueOf(fromValue);
            } else {
                mTarget = Float.NaN;
            }
        }

        @Override
        public void setString(PipeField field, String fromValue) throws IOException {
            if (null != fromValue) {
                mTarget = Float.valueOf(fromValue);
            } else {
                mTarget = Float.NaN;
            }
        }

        /**
         * Constructor for FloatComposer.
         *
         * @param conf The configuration used for building up parameters.
         * @param targetClass The value class specified for the job.
         * @param stage The stage to use in constructing name for configuration parameters.
         * @param keyType If true this is for keys.  Otherwise its for values.
         * @param pipeFields The array of PipeFields to use for translating data into SAS field formats.
         */
        public FloatComposer(Configuration conf, Class<?> targetClass, String stage,
                    boolean keyType, PipeField [] pipeFields) {
            this.mLogger = LoggerFactory.getLogger(FloatConverter.class.getName());
            this.mSupportsColumns = true;
            this.mSupportsLayout = true;
            // A FloatWritable carries a single value, so at most one field is mapped.
            this.mFieldCountMax = 1;

            // Initialize the SAS field descriptor array.
            String stageKey = stage + (keyType ? ".output.key" : ".output.value");
            initialize(conf, stageKey, keyType, pipeFields);
        }
    }

    /** Decomposer that supports FloatWritable. */
    public class FloatDecomposer extends BasePoser implements Decomposer<FloatWritable> {

        @Override
        @edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "NP_BOOLEAN_RETURN_NULL", justification = "Interface explicitly states it can return null.")
        public Boolean getBoolean(PipeField field) throws IOException {
            if (Float.isNaN(mSource)) {
                return null;
            }
            return 0 != mSource;
        }

        @Override
        public byte [] getBytes(PipeField field) throws IOException {
            if (Float.isNaN(mSource)) {
                return null;
            }
            // A narrowing cast through int. For example, 300.7f becomes 300 and then byte 44.
            return new byte [] { (byte) mSource };
        }

        @Override
        public Date getDate(PipeField field) throws IOException {
            if (Float.isNaN(mSource)) {
                return null;
            }
            // The fraction is truncated, and a date that went through setDate keeps the rounding
            // applied there.
            return new Date((long) mSource);
        }

        @Override
        public Long getLong(PipeField field) throws IOException {
            if (Float.isNaN(mSource)) {
                return null;
            }
            // Truncates toward zero, and out-of-range values saturate at the long limits.
            return (long) mSource;
        }

        @Override
        public Object getReal(PipeField field) throws IOException {
            if (Float.isNaN(mSource)) {
                return null;
            }
            // Widening to double is exact, but it exposes the float's error. For example, 0.1f
            // becomes 0.10000000149011612.
            return (double) mSource;
        }

        @Override
        public String getString(PipeField field) throws IOException {
            if (Float.isNaN(mSource)) {
                return null;
            }
            // Float.toString yields the shortest text for the float value, so 0.1f gives "0.1"
            // rather than the widened digits.
            return Float.toString(mSource);
        }

        @Override
        public void setSource(FloatWritable target) {
            mSource = target.get();
        }

        /**
         * Constructor for FloatDecomposer.
         *
         * @param conf The configuration used for building up parameters.
         * @param sourceClass The value class specified for the job.
         * @param stage The stage to use in constructing name for configuration parameters.
         * @param keyType If true this is for keys.  Otherwise its for values.
         * @param pipeFields The array of PipeFields to use for translating data into SAS field formats.
         */
        public FloatDecomposer(Configuration conf, Class<?> sourceClass, String stage,
                        boolean keyType, PipeField [] pipeFields) {
            this.mLogger = LoggerFactory.getLogger(FloatConverter.class.getName());
            this.mSupportsColumns = true;
            this.mSupportsLayout = true;
            this.mFieldCountMax = 1;

            // Initialize the SAS field descriptor array.
            String stageKey = stage + (keyType ? ".input.key" : ".input.value");
            initialize(conf, stageKey, keyType, pipeFields);
        }

        // Declarations.

        private float mSource = Float.NaN;
    }

    /**
     * Constructor for converter for {@link FloatWritable}.
     */
    public FloatConverter() {
        this.mWritableClass = FloatWritable.class;
        this.mComposerClass = FloatComposer.class;
        this.mDecomposerClass = FloatDecomposer.class;
    }
}
