/*
 * Converts between BooleanWritable and the typed column values of the pipeline. The composer folds
 * whichever typed value is set last into one boolean and hands it out as a writable. The
 * decomposer takes a writable via setSource and renders it as any requested type. Both accept at
 * most one column, and BaseConverter creates them reflectively as inner classes of this converter.
 */
package com.ralnoro.datamanagement.mapreduce.io.converter;

import java.io.IOException;
import java.util.Date;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.BooleanWritable;
import org.slf4j.LoggerFactory;

public class BooleanConverter 
    extends BaseConverter<BooleanWritable> {
    /**
     * Registers BooleanWritable as the accepted type and names the inner classes that
     * BaseConverter instantiates.
     */
    public BooleanConverter() {
        mWritableClass = BooleanWritable.class;
        mComposerClass = BooleanComposer.class;
        mDecomposerClass = BooleanDecomposer.class;
    }

    public class BooleanComposer 
        extends BasePoser
        implements Composer<BooleanWritable> {
        /**
         * Holds the last value set; each setter overwrites it regardless of field, and getTarget
         * reads it back.
         */
        private boolean mTarget = false;

        public BooleanComposer(Configuration conf, Class<?> clazz, String stage, boolean isKey, PipeField[] pipeFields) {
            mLogger = LoggerFactory.getLogger(BooleanConverter.class.getName());
            mSupportsColumns = true;
            mSupportsLayout = true;
            mFieldCountMax = 1;
            // Reads settings under .output.key or .output.value of the stage; more than one column
            // fails initialize.
            initialize(conf, isKey ? stage + ".output.key" : stage + ".output.value", isKey, pipeFields);
        }

        @Override
        public BooleanWritable getTarget() {
            // Allocates a new writable on each call; the overload below fills the caller's
            // instance instead.
            return new BooleanWritable(mTarget);
        }

        @Override
        public void getTarget(BooleanWritable value) {
            value.set(mTarget);
        }

        @Override
        public Class<?> getTargetClass() {
            return mWritableClass;
        }

        @Override
        public void setBoolean(PipeField field, Boolean value) throws IOException {
            if (null != value) {
                mTarget = value.booleanValue();
            } else {
                mTarget = false;
            }
        }

        @Override
        public void setBytes(PipeField field, byte[] value) throws IOException {
            // Any non-null array is true, even an empty one.
            mTarget = (null != value);
        }

        @Override
        public void setDate(PipeField field, Date value) throws IOException {
            // The epoch instant counts as false, the same as null.
            mTarget = (null != value && 0 != value.getTime());
        }

        @Override
        public void setLong(PipeField field, Long value) throws IOException {
            mTarget = (null != value && 0L != value.longValue());
        }

        @Override
        public void setReal(PipeField field, String value) throws IOException {
            // Any non-null text is true, including "0".
            mTarget = (null != value);
        }

        @Override
        public void setString(PipeField field, String value) throws IOException {
            if (null != value) {
                // Boolean.valueOf is true only for "true" in any letter case, so "yes" or "1" give
                // false.
                mTarget = Boolean.valueOf(value);
            } else {
                mTarget = false;
            }
        }
    }

    public class BooleanDecomposer
        extends BasePoser
        implements Decomposer<BooleanWritable> {
        /**
         * Starts false and must be set through setSource before the getters mean anything.
         */
        private boolean mSource = false;

        public BooleanDecomposer(Configuration conf, Class<?> clazz, String stage, boolean isKey, PipeField[] pipeFields) {
            mLogger = LoggerFactory.getLogger(BooleanConverter.class.getName());
            mSupportsColumns = true;
            mSupportsLayout = true;
            mFieldCountMax = 1;
            initialize(conf, isKey ? stage + ".input.key" : stage + ".input.value", isKey, pipeFields);
        }

        @Override
        public Boolean getBoolean(PipeField field) throws IOException {
            return mSource;
        }

        @Override
        public byte[] getBytes(PipeField field) throws IOException {
            if (mSource) {
                // False yields null rather than a zero byte, matching the composer, where only a
                // null array means false.
                return new byte[] { 0x01 };
            }

            return null;
        }

        @Override
        public Date getDate(PipeField field) throws IOException {
            // True maps to one millisecond after the epoch and false to the epoch itself.
            return new Date(mSource ? 1L : 0L);
        }

        @Override
        public Long getLong(PipeField field) throws IOException {
            return mSource ? 1L : 0L;
        }

        @Override
        public Object getReal(PipeField field) throws IOException {
            // Returns a Boolean object, not a number.
            return (mSource ? Boolean.TRUE : Boolean.FALSE);
        }

        @Override
        public String getString(PipeField field) throws IOException {
            return Boolean.toString(mSource);
        }

        @Override
        public void setSource(BooleanWritable source) {
            mSource = source.get();
        }
    }
}
