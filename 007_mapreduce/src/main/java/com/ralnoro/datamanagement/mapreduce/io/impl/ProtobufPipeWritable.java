/*
 * Holds a protobuf record as a Hadoop BytesWritable, with decoded fields in a DynamicMessage
 * builder and encoded bytes in the inherited buffer. Fields are read and written by position
 * through the descriptor array given to bind. Setters change only the builder and mark the buffer
 * stale; getLength re-encodes lazily, and write relies on that. Bytes passed to set before bind
 * are parked in the buffer and merged once bind runs. readFields clears the builder, so bind must
 * come first.
 */
package com.ralnoro.datamanagement.mapreduce.io.impl;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.DynamicMessage.Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnoro.datamanagement.mapreduce.io.PipeWritable;
import com.ralnoro.datamanagement.mapreduce.util.ConverterUtil;
import com.ralnoro.datamanagement.mapreduce.util.LoggerUtil;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.hadoop.conf.Configurable;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.BytesWritable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProtobufPipeWritable extends BytesWritable implements Configurable, PipeWritable {
	private final Logger mLogger = LoggerFactory.getLogger(getClass().getName());
	/**
	 * Set only while dumpBytes runs; while it is set, set also copies raw bytes into the buffer
	 * and skips the hex dump on failure.
	 */
	private boolean mDumping = false;
	/**
	 * True when the builder has changed since the buffer was last encoded.
	 */
	private boolean mNeedBuild = false;
	/**
	 * True when the buffer holds bytes that arrived before a builder was bound.
	 */
	private boolean mNeedMerge = false;
	private Configuration mConf = null;
	private FieldDescriptor[] mFields = null;
	private DynamicMessage.Builder mBuilder = null;

	public void bind(Builder builder, FieldDescriptor[] fields) throws IOException {
		mBuilder = builder;
		// The array is cloned so later changes to the caller's array do not shift field positions.
		mFields = fields.clone();
		if (mNeedMerge) {
			try {
				mBuilder.mergeFrom(super.getBytes(), 0, super.getLength());
			} catch (InvalidProtocolBufferException ex) {
				mLogger.error("Failed to mergeFrom data of length {}, allocLen {}.",
						super.getLength(), super.getBytes().length);
				LoggerUtil.dumpBytesError(mLogger, super.getBytes(), super.getLength());
				throw new IOException(ex);
			}
			mNeedMerge = false;
		}
	}

	public void dumpBytes(org.slf4j.Logger logger) {
		// getLength runs first so that pending builder edits are encoded before the buffer is
		// dumped.
		int length = getLength();
		mDumping = true;
		LoggerUtil.dumpBytes(logger, super.getBytes(), length);
		mDumping = false;
	}

	@Override
	public BigDecimal getBigDecimal(int index) {
		// The index is a position in the bound descriptor array. Each getter returns null when the
		// field is unset or holds a different Java type.
		FieldDescriptor field = mFields[index];
		if (mBuilder.hasField(field)) {
			Object object = mBuilder.getField(field);
			if (object instanceof String) {
				// Decimals are stored as their string form by setBigDecimal and parsed back here.
				return new BigDecimal((String) object);
			}
		}
		return null;
	}

	@Override
	public Boolean getBoolean(int index) {
		FieldDescriptor field = mFields[index];
		if (mBuilder.hasField(field)) {
			Object object = mBuilder.getField(field);
			if (object instanceof Boolean) {
				return (Boolean) object;
			}
		}
		return null;
	}

	@Override
	public byte[] getByteArray(int index) {
		FieldDescriptor field = mFields[index];
		if (mBuilder.hasField(field)) {
			Object object = mBuilder.getField(field);
			if (object instanceof byte[]) {
				return (byte[]) object;
			}
			// Protobuf bytes fields come back as ByteString and are copied into a new array.
			if (object instanceof ByteString) {
				return ((ByteString) object).toByteArray();
			}
		}
		return null;
	}

	@Override
	public Configuration getConf() {
		return mConf;
	}

	@Override
	public Date getDate(int index) {
		FieldDescriptor field = mFields[index];
		if (mBuilder.hasField(field)) {
			Object object = mBuilder.getField(field);
			// Dates are stored as a double day count by setDate, and constructDate turns that back
			// into a Date.
			if (object instanceof Double) {
				return ConverterUtil.constructDate((Double) object);
			}
		}
		return null;
	}

	public Double getDouble(int index) {
		FieldDescriptor field = mFields[index];
		if (mBuilder.hasField(field)) {
			Object object = mBuilder.getField(field);
			if (object instanceof Double) {
				return (Double) object;
			}
		}
		return null;
	}

	@Override
	public int getLength() {
		if (mNeedBuild) {
			DynamicMessage message = mBuilder.build();
			int length = message.getSerializedSize();
			// setSize makes the inherited buffer at least length bytes, and the message is then
			// encoded straight into it from offset 0.
			super.setSize(length);
			CodedOutputStream codedStream = CodedOutputStream.newInstance(super.getBytes(), 0,
					length);
			try {
				message.writeTo(codedStream);
			} catch (IOException ex) {
				// Wrapped unchecked because getLength cannot throw IOException.
				throw new RuntimeException(ex);
			}
			mNeedBuild = false;
		}
		return super.getLength();
	}

	@Override
	public Long getLong(int index) {
		FieldDescriptor field = mFields[index];
		if (mBuilder.hasField(field)) {
			Object object = mBuilder.getField(field);
			if (object instanceof Long) {
				return (Long) object;
			}
		}
		return null;
	}

	@Override
	public String getString(int index) {
		FieldDescriptor field = mFields[index];
		if (mBuilder.hasField(field)) {
			Object object = mBuilder.getField(field);
			if (object instanceof String) {
				return (String) object;
			}
		}
		return null;
	}
	
	@Override
	public void readFields(DataInput in) throws IOException {
		super.readFields(in);
		try {
			// The builder is cleared first, so fields absent from the new bytes do not keep their
			// earlier values.
			mBuilder.clear();
			mBuilder.mergeFrom(super.getBytes(), 0, super.getLength());
		} catch (InvalidProtocolBufferException ex) {
			mLogger.error("Failed to mergeFrom data of length {}, allocLen {}.",
					super.getLength(), super.getBytes().length);
			LoggerUtil.dumpBytesError(mLogger, super.getBytes(), super.getLength());
			throw new IOException(ex);
		}
	}

	@Override
	public void set(byte[] newData, int offset, int length) {
		// The builder hasn't been bound yet, so keep the data aside
		// and do the mergeFrom later in bind().
		//
		if (null == mBuilder) {
			super.set(newData, offset, length);
			mNeedMerge = true;
			return;
		}
		
		// The raw bytes are only kept while dumping; otherwise the builder holds the fields.
		//
		if (mDumping) {
			super.set(newData, offset, length);
		}

		try {
			// Clearing first makes the new bytes replace the earlier fields instead of merging
			// into them.
			if (!mNeedMerge) {
				mBuilder.clear();
			}
			mBuilder.mergeFrom(newData, offset, length);
			// The builder now differs from the buffer, so the next getLength re-encodes.
			mNeedBuild = true;
		} catch (InvalidProtocolBufferException ex) {
			mLogger.error("Failed to mergeFrom data of length {}, allocLen {}.", length, newData.length);
			if (!mDumping) {
				LoggerUtil.dumpBytesError(mLogger, newData, length);
			}
			// Unchecked because set's signature cannot throw IOException.
			throw new RuntimeException(ex);
		}
	}

	@Override
	public void setBigDecimal(int index, BigDecimal value) {
		// Every setter marks the buffer stale; a null value clears the field, so the matching
		// getter then returns null.
		mNeedBuild = true;
		if (null == value) {
			mBuilder.clearField(mFields[index]);
		} else {
			mBuilder.setField(mFields[index], value.toString());
		}
	}

	@Override
	public void setBoolean(int index, Boolean value) {
		mNeedBuild = true;
		if (null == value) {
			mBuilder.clearField(mFields[index]);
		} else {
			mBuilder.setField(mFields[index], value);
		}
	}

	@Override
	public void setByteArray(int index, byte[] value) {
		mNeedBuild = true;
		if (null == value) {
			mBuilder.clearField(mFields[index]);
		} else {
			mBuilder.setField(mFields[index], value);
		}
	}

	@Override
	public void setConf(Configuration conf) {
		mConf = conf;
		// Also applies a log level taken from the configuration key equal to this class name.
		LoggerUtil.checkLogLevel(conf, ProtobufPipeWritable.class.getName());
	}

	@Override
	public void setDate(int index, Date value) {
		mNeedBuild = true;
		if (null == value) {
			mBuilder.clearField(mFields[index]);
		} else {
			// For example, a Date one and a quarter days after the Unix epoch is stored as
			// 25570.25.
			mBuilder.setField(mFields[index], ConverterUtil.convertDate(value));
		}
	}

	public void setDouble(int index, Double value) {
		mNeedBuild = true;
		if (null == value) {
			mBuilder.clearField(mFields[index]);
		} else {
			mBuilder.setField(mFields[index], value);
		}
	}

	@Override
	public void setLong(int index, Long value) {
		mNeedBuild = true;
		if (null == value) {
			mBuilder.clearField(mFields[index]);
		} else {
			mBuilder.setField(mFields[index], value);
		}
	}

	@Override
	public void setString(int index, String value) {
		mNeedBuild = true;
		if (null == value) {
			mBuilder.clearField(mFields[index]);
		} else {
			mBuilder.setField(mFields[index], value);
		}
	}

	@Override
	public void write(DataOutput out) throws IOException {
		// Calling getLength encodes any pending edits; an empty message writes no bytes.
		int length = getLength();
		if (0 < length) {
			out.write(super.getBytes(), 0, length);			
		}
	}
}
