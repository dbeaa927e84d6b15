package com.ralnoro.datamanagement.mapreduce;

import com.ralnoro.datamanagement.mapreduce.io.PipeWritable;
import com.ralnoro.datamanagement.mapreduce.io.converter.Composer;
import com.ralnoro.datamanagement.mapreduce.io.converter.ConverterFactory;
import com.ralnoro.datamanagement.mapreduce.io.converter.PipeField;

import java.io.IOException;
import java.util.Date;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.NullWritable;

/**
 * <h1>Map/Reduce Key/Value from PipeWritable to Java Object.</h1>
 * <p>
 * This class instance will take a {@link PipeWritable} object and
 * populate a single Java object instance; either a Java Bean or
 * Long, String or similar.
 * </p>
 * 
 * @param <KEYOUT> Key output class type
 * @param <VALUEOUT> Value output class type
 * 
 */
public class ConvertFromPipes<KEYOUT,VALUEOUT> extends ConvertBasePipes {

	///////////////////////////////////////////////////////////////////////////
	// Private symbols
	/////////////////////////////////////////////////////////////////////////// 

	private Class<KEYOUT> mKClass;
	private Composer<KEYOUT> mKeyComposer = null;
	private PipeField[] mKeyFields = null;
	private Class<VALUEOUT> mVClass;
	private Composer<VALUEOUT> mValueComposer = null;
	private PipeField[] mValueFields = null;

	///////////////////////////////////////////////////////////////////////////
	// Constructor
	/////////////////////////////////////////////////////////////////////////// 

	@SuppressWarnings("unchecked")
	public ConvertFromPipes(final Configuration conf, final String stage,
			final Class<KEYOUT> kClass, final Class<VALUEOUT> vClass) throws IOException {
		// Reads the stage's output group. For example, stage "sas.dataflow.mapper" reads
		// "sas.dataflow.mapper.processing.output.columns".
		super(conf, stage + DMPConfig._PROCESSING_OUTPUT_GROUP_);
		mKClass = kClass;
		mVClass = vClass;

		int notFound = 0;
		int nulls = 0;

		mLogger.debug("ConvertFromPipes({}, {}, {})",
				stage, (null == kClass ? "null" : kClass.getSimpleName()), (null == vClass ? "null" : vClass.getSimpleName()));

		// Converters must be initialised before any composer is looked up.
		ConverterFactory.initializeConverters(conf);

		// A null or NullWritable class means that side is not composed, and it counts toward the
		// nulls tally.
		if (null == vClass || NullWritable.class.isAssignableFrom(vClass) ) {
			++nulls;
		} else {
			mValueComposer = ConverterFactory.getComposer(vClass, stage, false, mJobFields);
			if (null != mValueComposer) {
				mValueFields = mValueComposer.getFields();
				// A composer that selects no fields is dropped, as if that side were absent.
				if (null == mValueFields || 0 == mValueFields.length) {
					mValueFields = null;
					mValueComposer = null;
				}
				if (null != mValueComposer) {
					// The composer's target class replaces the requested class, and getValueClass
					// reports it.
					mVClass = (Class<VALUEOUT>)mValueComposer.getTargetClass();
				}
			} else {
				mLogger.warn("Failed to find composer for value class {}", vClass.getSimpleName());
				++notFound;
			}
		}

		if (null == kClass || NullWritable.class.isAssignableFrom(kClass) ) {
			++nulls;
		} else {
			mKeyComposer = ConverterFactory.getComposer(kClass, stage, true, mJobFields);
			if (null != mKeyComposer) {
				mKeyFields = mKeyComposer.getFields();
				if (null == mKeyFields || 0 == mKeyFields.length) {
					mKeyFields = null;
					mKeyComposer = null;
				}
				if (null != mKeyComposer) {
					mKClass = (Class<KEYOUT>)mKeyComposer.getTargetClass();
				}
			} else {
				mLogger.warn("Failed to find composer for key class {}", kClass.getSimpleName());
				++notFound;
			}
		}

		// At least one side must have a composer. With a NullWritable key and no value composer
		// found, nulls 1 plus notFound 1 equals 2, so the lookup failure is reported. When both
		// sides are null, the NullWritable message is used. Otherwise a composer existed but
		// selected no fields.
		if (null == mKeyComposer && null == mValueComposer) {
			if (0 < notFound && (2 == (nulls + notFound) ) ) {
				throw new IOException("Failed to locate composers.");
			} else if (2 == nulls) {
				throw new IOException("KEY and VALUE are NullWritable.");
			} else {
				throw new IOException("No fields were selected.");
			}
		}
	}

	/**
	 * Constructor
	 * @param conf Job configuration.
	 * @param stage Job stage.
	 * @param key Key instance.
	 * @param value Value instance.
	 * @throws IOException If no key or value composer could be set up.
	 */
	public ConvertFromPipes(final Configuration conf, final String stage,
			final KEYOUT key, final VALUEOUT value) throws IOException {
		// Both instances must be non-null because their classes are taken from them.
		this(conf, stage, (Class<KEYOUT>) key.getClass(), (Class<VALUEOUT>) value.getClass() );
	}

	///////////////////////////////////////////////////////////////////////////
	// Public API 
	/////////////////////////////////////////////////////////////////////////// 

	/**
	 * Convert a {@link PipeWritable} value to map/reduce KEY/VALUE.
	 * @param value PipeWritable value
	 * @param keyOut KEYOUT
	 * @param valueOut VALUEOUT
	 * @throws IOException if there was a processing failure.
	 */
	public void convert(final PipeWritable value, final KEYOUT keyOut, final VALUEOUT valueOut) throws IOException {
		// Both sides read from the same PipeWritable. getTarget(keyOut) fills the supplied
		// instance.
		if (null != mKeyComposer) {
			setValues(value, mKeyComposer, mKeyFields);
			mKeyComposer.getTarget(keyOut);
		}

		if (null != mValueComposer) {
			setValues(value, mValueComposer, mValueFields);
			mValueComposer.getTarget(valueOut);
		}

		// Here the dump follows conversion. In convertKey and convertValue it comes first.
		if (mDumpKV) {
			value.dumpBytes(mLogger);
		}
	}

	/**
	 * Create a KEYOUT Bean from provided {@link PipeWritable} value.
	 * @param value PipeWritable value
	 * @throws IOException if there was a processing failure.
	 */
	public KEYOUT convertKey(final PipeWritable value) throws IOException {
		if (null != mKeyComposer) {
			if (mDumpKV) {
				value.dumpBytes(mLogger);
			}
			setValues(value, mKeyComposer, mKeyFields);
			return mKeyComposer.getTarget();
		}
		// Returns null when the key side has no composer.
		return null;
	}

	/**
	 * Create a VALUEOUT Bean from provided {@link PipeWritable} value.
	 * @param value PipeWritable value
	 * @throws IOException if there was a processing failure.
	 */
	public VALUEOUT convertValue(final PipeWritable value) throws IOException {
		if (null != mValueComposer) {
			if (mDumpKV) {
				value.dumpBytes(mLogger);
			}
			setValues(value, mValueComposer, mValueFields);
			return mValueComposer.getTarget();
		}
		return null;
	}

	public Class<KEYOUT> getKeyClass() { return mKClass; }
	public Class<VALUEOUT> getValueClass() { return mVClass; }

	///////////////////////////////////////////////////////////////////////////
	// Private methods
	/////////////////////////////////////////////////////////////////////////// 

	private void setValues(final PipeWritable value, final Composer<?> composer, final PipeField[] pipeFields) throws IOException {
		// Type codes 0 to 5 are bytes, boolean, date, long, real and string. They must match
		// ColumnType and pullValues in ConvertToPipes.
		for (PipeField field : pipeFields) {
			switch(field.getTypeCode()) {
			case 0: // bytes
			{
				final byte[] bytes = value.getByteArray(field.getIndex());
				composer.setBytes(field, bytes);
				break;
			}
			case 1: // boolean
			{ 
				final Boolean bl = value.getBoolean(field.getIndex());
				composer.setBoolean(field, bl);
				break;
			}
			case 2: // date
			{
				final Date dt = value.getDate(field.getIndex());
				composer.setDate(field, dt);
				break;
			}
			case 3: // long
			{
				final Long lg = value.getLong(field.getIndex());
				composer.setLong(field, lg);
				break;
			}
			case 4: // real, carried as text
			{
				final String real = value.getString(field.getIndex());
				composer.setReal(field, real);
				break;
			}
			case 5: // string
			{
				final String str = value.getString(field.getIndex());
				composer.setString(field, str);
				break;
			}
			// Any other code fails the whole row.
			default:
				throw new IOException("Unknown column type: " + field.getType() + ".");
			}
		}
	}
}
