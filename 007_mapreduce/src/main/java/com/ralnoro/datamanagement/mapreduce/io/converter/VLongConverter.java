/*
 * Converts between pipeline field values and a single VLongWritable. The composer turns one
 * incoming typed value into a long and returns it as a writable. The decomposer takes a writable's
 * long and returns it as any of the supported types. Both inner classes are non-static, so they
 * read the enclosing converter's writable class. Each handles at most one field and builds its
 * configuration prefix from the stage name plus ".output" or ".input" and then ".key" or ".value".
 */
package com.ralnoro.datamanagement.mapreduce.io.converter;

import java.io.IOException;
import java.util.Date;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.VLongWritable;
import org.slf4j.LoggerFactory;

public class VLongConverter extends BaseConverter<VLongWritable> {
	public VLongConverter() {
		// These inherited fields register the writable, composer and decomposer classes for the
		// base converter.
		mWritableClass = VLongWritable.class;
		mComposerClass = VLongComposer.class;
		mDecomposerClass = VLongDecomposer.class;
	}

	public class VLongComposer extends BasePoser implements Composer<VLongWritable> {
		/**
		 * Holds the last value assigned; each setter overwrites it, and a null input stores 0.
		 */
		private long mTarget = 0;

		public VLongComposer(Configuration conf, Class<?> clazz, String stage, boolean isKey,
				PipeField[] pipeFields) {
			mLogger = LoggerFactory.getLogger(VLongConverter.class.getName());
			mSupportsColumns = true;
			mSupportsLayout = true;
			mFieldCountMax = 1;
			// For example, stage "map" with isKey true gives the prefix "map.output.key".
			initialize(conf, (isKey ? stage + ".output.key" : stage + ".output.value"), isKey,
					pipeFields);
		}

		public VLongWritable getTarget() {
			// This form allocates a new writable on each call, while the overload below fills one
			// the caller supplies.
			return new VLongWritable(mTarget);
		}

		public void getTarget(VLongWritable value) {
			value.set(mTarget);
		}
		
		@Override
		public Class<?> getTargetClass() {
			return VLongConverter.this.mWritableClass;
		}

		public void setBoolean(PipeField field, Boolean value) throws IOException {
			if (null != value) {
				mTarget = (value ? 1 : 0);
			} else {
				mTarget = 0;
			}
		}

		public void setBytes(PipeField field, byte[] value) throws IOException {
			if (null != value && 0 < value.length) {
				// Only the first byte is used, and it is sign-extended, so a byte of 0xFF becomes
				// -1.
				mTarget = (long) value[0];
			} else {
				mTarget = 0;
			}
		}

		public void setDate(PipeField field, Date value) throws IOException {
			if (null != value) {
				mTarget = value.getTime();
			} else {
				mTarget = 0;
			}
		}

		public void setLong(PipeField field, Long value) throws IOException {
			if (null != value) {
				mTarget = (long) value;
			} else {
				mTarget = 0;
			}
		}

		public void setReal(PipeField field, String value) throws IOException {
			if (null != value) {
				// The value is parsed as a double and then truncated toward zero: "3.9" gives 3
				// and "-3.9" gives -3; malformed text throws NumberFormatException.
				mTarget = Double.valueOf(value).longValue();
			} else {
				mTarget = 0;
			}
		}

		public void setString(PipeField field, String value) throws IOException {
			if (null != value) {
				// Needs an integer string; "3.5" throws NumberFormatException instead of
				// truncating.
				mTarget = Long.valueOf(value).longValue();
			} else {
				mTarget = 0;
			}
		}
	};

	public class VLongDecomposer extends BasePoser implements Decomposer<VLongWritable> {
		private long mSource = 0;

		public VLongDecomposer(Configuration conf, Class<?> clazz, String stage, boolean isKey,
				PipeField[] pipeFields) {
			mLogger = LoggerFactory.getLogger(VLongConverter.class.getName());
			mSupportsColumns = true;
			mSupportsLayout = true;
			mFieldCountMax = 1;
			initialize(conf, (isKey ? stage + ".input.key" : stage + ".input.value"), isKey,
					pipeFields);
		}

		public Boolean getBoolean(PipeField field) throws IOException {
			// Any nonzero value maps to true.
			return (0 != mSource);
		}

		public byte[] getBytes(PipeField field) throws IOException {
			// Keeps only the low byte, so 300 becomes 44.
			return new byte[] { (byte) mSource };
		}

		public Date getDate(PipeField field) throws IOException {
			return new Date(mSource);
		}

		public Long getLong(PipeField field) throws IOException {
			return mSource;
		}

		public Object getReal(PipeField field) throws IOException {
			return (double) mSource;
		}

		public String getString(PipeField field) throws IOException {
			return Long.toString(mSource);
		}

		/**
		 * Must be called before the getters; until then they report 0.
		 */
		public void setSource(VLongWritable source) {
			mSource = source.get();
		}
	}
}
