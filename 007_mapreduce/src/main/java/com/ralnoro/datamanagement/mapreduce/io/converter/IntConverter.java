package com.ralnoro.datamanagement.mapreduce.io.converter;

import java.io.IOException;
import java.util.Date;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.IntWritable;
import org.slf4j.LoggerFactory;

/**
 * Hadoop Writable {@link IntWritable} to SAS field supporting converter.
 */
public class IntConverter extends BaseConverter<IntWritable> {

    /**
     * Composer that supports IntWritable.
     */
    public class IntComposer extends BasePoser implements Composer<IntWritable> {
        /**
         * An int has no null sentinel. Null input stores 0, and the decomposer never returns null,
         * so a null and a real 0 cannot be told apart afterwards.
         */
        private int mTarget = 0;

        @Override
        public IntWritable getTarget() {
            return new IntWritable(mTarget);
        }

        @Override
        public void getTarget(IntWritable writable) {
            writable.set(mTarget);
        }

        @Override
        public Class<?> getTargetClass() {
            return IntConverter.this.mWritableClass;
        }

        @Override
        public void setBoolean(PipeField field, Boolean fromValue) throws IOException {
            if (null != fromValue) {
                mTarget = fromValue.booleanValue() ? 1 : 0;
            } else {
                mTarget = 0;
            }
        }

        @Override
        public void setBytes(PipeField field, byte[] fromValue) throws IOException {
            if (null != fromValue && 0 < fromValue.length) {
                // Only the first byte is used, sign-extended, so {(byte) 0xFF} gives -1. An empty
                // array gives 0.
                mTarget = fromValue[0];
            } else {
                mTarget = 0;
            }
        }

        @Override
        public void setDate(PipeField field, Date fromValue) throws IOException {
            if (null != fromValue) {
                // The cast keeps only the low 32 bits of the milliseconds. Current epoch times
                // around 1.7e12 do not fit and wrap; for example, 4,294,967,296 ms (2^32) becomes
                // 0.
                mTarget = (int) fromValue.getTime();
            } else {
                mTarget = 0;
            }
        }

        @Override
        public void setLong(PipeField field, Long fromValue) throws IOException {
            if (null != fromValue) {
                // intValue keeps the low 32 bits. For example, 2,147,483,648 becomes
                // -2,147,483,648.
                mTarget = fromValue.intValue();
            } else {
                mTarget = 0;
            }
        }

        @Override
        public void setReal(PipeField field, String fromValue) throws IOException {
            if (null != fromValue) {
                // The text is parsed as a double and then truncated toward zero: "3.9" gives 3 and
                // "-3.9" gives -3. Out-of-range values saturate at the int limits, and "NaN" gives
                // 0.
                mTarget = Double.valueOf(fromValue).intValue();
            } else {
                mTarget = 0;
            }
        }

        @Override
        public void setString(PipeField field, String fromValue) throws IOException {
            if (null != fromValue) {
                // Integer.valueOf accepts only integer text. Unlike setReal, "3.0" throws
                // NumberFormatException.
                mTarget = Integer.valueOf(fromValue);
            } else {
                mTarget = 0;
            }
        }

        /**
         * Constructor for IntComposer.
         *
         * @param conf The configuration used for building up parameters.
         * @param targetClass The value class specified for the job.
         * @param stage The stage to use in constructing name for configuration parameters.
         * @param keyType If true this is for keys.  Otherwise its for values.
         * @param pipeFields The array of PipeFields to use for translating data into SAS field formats.
         */
        public IntComposer(Configuration conf, Class<?> targetClass, String stage,
                    boolean keyType, PipeField [] pipeFields) {
            this.mLogger = LoggerFactory.getLogger(IntConverter.class.getName());
            this.mSupportsColumns = true;
            this.mSupportsLayout = true;
            this.mFieldCountMax = 1;

            // Initialize the SAS field descriptor array.
            String stageKey = stage + (keyType ? ".output.key" : ".output.value");
            initialize(conf, stageKey, keyType, pipeFields);
        }
    }

    /** Decomposer that supports IntWritable. */
    public class IntDecomposer extends BasePoser implements Decomposer<IntWritable> {

        @Override
        public Boolean getBoolean(PipeField field) throws IOException {
            // Never returns null. An unset or null-composed value reads as false.
            return 0 != mSource;
        }

        @Override
        public byte [] getBytes(PipeField field) throws IOException {
            // Keeps the low 8 bits. For example, 300 becomes 44.
            return new byte [] { (byte) mSource };
        }

        @Override
        public Date getDate(PipeField field) throws IOException {
            // The int is read as milliseconds since the epoch, so only dates within about 24.8
            // days of 1970 can be expressed.
            return new Date(mSource);
        }

        @Override
        public Long getLong(PipeField field) throws IOException {
            return (long) mSource;
        }

        @Override
        public Object getReal(PipeField field) throws IOException {
            return (double) mSource;
        }

        @Override
        public String getString(PipeField field) throws IOException {
            return Integer.toString(mSource);
        }

        @Override
        public void setSource(IntWritable target) {
            mSource = target.get();
        }

        /**
         * Constructor for IntDecomposer.
         *
         * @param conf The configuration used for building up parameters.
         * @param sourceClass The value class specified for the job.
         * @param stage The stage to use in constructing name for configuration parameters.
         * @param keyType If true this is for keys.  Otherwise its for values.
         * @param pipeFields The array of PipeFields to use for translating data into SAS field formats.
         */
        public IntDecomposer(Configuration conf, Class<?> sourceClass, String stage,
                        boolean keyType, PipeField [] pipeFields) {
            this.mLogger = LoggerFactory.getLogger(IntConverter.class.getName());
            this.mSupportsColumns = true;
            this.mSupportsLayout = true;
            this.mFieldCountMax = 1;

            // Initialize the SAS field descriptor array.
            String stageKey = stage + (keyType ? ".input.key" : ".input.value");
            initialize(conf, stageKey, keyType, pipeFields);
        }

        // Declarations.

        private int mSource = 0;
    }

    /**
     * Constructor for converter for {@link IntWritable}.
     */
    public IntConverter() {
        this.mWritableClass = IntWritable.class;
        this.mComposerClass = IntComposer.class;
        this.mDecomposerClass = IntDecomposer.class;
    }
}
