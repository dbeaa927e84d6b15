/*
 * Converts between ByteWritable and the typed column values of the pipeline. The composer narrows
 * whichever typed value is set last into one signed byte. The decomposer widens the byte given to
 * setSource into the requested type. Both are limited to one column and are created reflectively
 * by BaseConverter as inner classes of this converter.
 */
package com.ralnoro.datamanagement.mapreduce.io.converter;

import java.io.IOException;
import java.util.Date;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.ByteWritable;
import org.slf4j.LoggerFactory;

public class ByteConverter 
    extends BaseConverter<ByteWritable> {
    public ByteConverter() {
        mWritableClass = ByteWritable.class;
        mComposerClass = ByteComposer.class;
        mDecomposerClass = ByteDecomposer.class;
    }

    public class ByteComposer
        extends BasePoser
        implements Composer<ByteWritable> {
        /**
         * Holds the last value set; each setter overwrites it, and null input resets it to 0.
         */
        private byte mTarget = 0;

        public ByteComposer(Configuration conf, Class<?> clazz, String stage, boolean isKey, PipeField[] pipeFields) {
            mLogger = LoggerFactory.getLogger(ByteConverter.class.getName());
            mSupportsColumns = true;
            mSupportsLayout = true;
            mFieldCountMax = 1;
            initialize(conf, isKey ? stage + ".output.key" : stage + ".output.value", isKey, pipeFields);
        }

        @Override
        public ByteWritable getTarget() {
            return new ByteWritable(mTarget);
        }

        @Override
        public void getTarget(ByteWritable value) {
            value.set(mTarget);
        }

        @Override
        public Class<?> getTargetClass() {
            return mWritableClass;
        }

        @Override
        public void setBoolean(PipeField field, Boolean value) throws IOException {
            if (null != value && value.booleanValue()) {
                // True becomes 1; false and null both become 0.
                mTarget = (byte)0x01;
            } else {
                mTarget = 0;
            }
        }

        @Override
        public void setBytes(PipeField field, byte[] value) throws IOException {
            if (null != value && 0 < value.length) {
                // Only the first byte is kept; an empty or null array gives 0.
                mTarget = value[0];
            } else {
                mTarget = 0;
            }
        }

        @Override
        public void setDate(PipeField field, Date value) throws IOException {
            if (null != value) {
                // Keeps the low 8 bits of the epoch milliseconds, e.g. 1000 ms (0x3E8) becomes
                // 0xE8, which is -24 as a signed byte.
                mTarget = Long.valueOf(value.getTime()).byteValue();
            } else {
                mTarget = 0;
            }
        }

        @Override
        public void setLong(PipeField field, Long value) throws IOException {
            if (null != value) {
                // Narrowing keeps the low 8 bits, e.g. 300 becomes 44 and 255 becomes -1.
                mTarget = value.byteValue();
            } else {
                mTarget = 0;
            }
        }

        @Override
        public void setReal(PipeField field, String value) throws IOException {
            if (null != value) {
                // The text is parsed as a double and truncated toward zero through int before
                // narrowing, e.g. "3.9" gives 3; unparseable text throws NumberFormatException.
                mTarget = Double.valueOf(value).byteValue();
            } else {
                mTarget = 0;
            }
        }

        @Override
        public void setString(PipeField field, String value) throws IOException {
            if (null != value) {
                // The text must be a decimal in -128..127; "200" or "abc" throws
                // NumberFormatException.
                mTarget = Byte.parseByte(value);
            } else {
                mTarget = 0;
            }
        }
    }
    
    public class ByteDecomposer
        extends BasePoser
        implements Decomposer<ByteWritable> {
        /**
         * Starts at 0 and must be set through setSource before the getters mean anything.
         */
        private byte mSource = 0;

        public ByteDecomposer(Configuration conf, Class<?> clazz, String stage, boolean isKey, PipeField[] pipeFields) {
            mLogger = LoggerFactory.getLogger(ByteConverter.class.getName());
            mSupportsColumns = true;
            mSupportsLayout = true;
            mFieldCountMax = 1;
            initialize(conf, isKey ? stage + ".input.key" : stage + ".input.value", isKey, pipeFields);
        }

        @Override
        public Boolean getBoolean(PipeField field) throws IOException {
            // Any nonzero byte, negative ones included, is true.
            if (0 == mSource) {
                return Boolean.FALSE;
            }
            return Boolean.TRUE;
        }

        @Override
        public byte[] getBytes(PipeField field) throws IOException {
            return new byte[] { mSource };
        }

        @Override
        public Date getDate(PipeField field) throws IOException {
            // The signed byte is widened to milliseconds since the epoch, so 0xFF gives one
            // millisecond before it.
            return new Date(mSource);
        }

        @Override
        public Long getLong(PipeField field) throws IOException {
            return Byte.valueOf(mSource).longValue();
        }

        @Override
        public Object getReal(PipeField field) throws IOException {
            // Returns a Double object holding the signed value.
            return Byte.valueOf(mSource).doubleValue();
        }

        @Override
        public String getString(PipeField field) throws IOException {
            // Signed decimal text, e.g. 0xFF gives "-1".
            return Byte.valueOf(mSource).toString();
        }

        @Override
        public void setSource(ByteWritable source) {
            mSource = source.get();
        }
    }
}
