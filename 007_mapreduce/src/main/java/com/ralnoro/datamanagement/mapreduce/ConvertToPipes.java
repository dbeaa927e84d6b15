package com.ralnoro.datamanagement.mapreduce;

import com.ralnoro.datamanagement.mapreduce.io.PipeWritable;
import com.ralnoro.datamanagement.mapreduce.io.converter.ConverterFactory;
import com.ralnoro.datamanagement.mapreduce.io.converter.Decomposer;
import com.ralnoro.datamanagement.mapreduce.io.converter.PipeField;

import java.io.IOException;
import java.util.Date;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.NullWritable;

/**
 * <h1>Map/Reduce Key/Value to PipeWritable.</h1>
 * <p>
 * This class instance will take either a key, value or key and value Java object
 * and convert the values to a {@link PipeWritable} instance.
 * </p>
 * 
 * @param <KEYIN> Key input class type
 * @param <VALUEIN> Value input class type
 * 
 */
public class ConvertToPipes<KEYIN,VALUEIN> extends ConvertBasePipes {

	///////////////////////////////////////////////////////////////////////////
	// Private symbols
	/////////////////////////////////////////////////////////////////////////// 

	private Decomposer<KEYIN> mKeyDecomposer = null;
	private PipeField[] mKeyFields = null;
	private Decomposer<VALUEIN> mValueDecomposer = null;
	private PipeField[] mValueFields = null;

	///////////////////////////////////////////////////////////////////////////
	// Constructor
	/////////////////////////////////////////////////////////////////////////// 

	/**
	 * Constructor
	 * @param conf Job configuration.
	 * @param stage Job stage.
	 * @param kClass Key input class type.
	 * @param vClass Value input class type.
	 * @throws IOException If no key or value decomposer could be set up.
	 */
	@SuppressWarnings("unchecked")
	public ConvertToPipes(final Configuration conf, final String stage,
			final Class<KEYIN> kClass, final Class<VALUEIN> vClass) throws IOException {
		// Reads the stage's input group, for example
		// "sas.dataflow.mapper.processing.input.columns".
		super(conf, stage + DMPConfig._PROCESSING_INPUT_GROUP_ );

		boolean gotEm = false;
		int notFound = 0, nulls = 0;

		mLogger.debug("ConvertToPipes({}, {}, {})",
				stage, (null == kClass ? "null" : kClass.getSimpleName()), (null == vClass ? "null" : vClass.getSimpleName()));

		ConverterFactory.initializeConverters(conf);

		if (null == vClass || NullWritable.class.isAssignableFrom(vClass) ) {
			++nulls;
		} else {
			mValueDecomposer = ConverterFactory.getDecomposer(vClass, stage, false, mJobFields);
			if (null != mValueDecomposer) {
				mValueFields = mValueDecomposer.getFields();
				if (null == mValueFields || 0 == mValueFields.length) {
					mValueFields = null;
					mValueDecomposer = null;
				} else if (mJobFields.length == mValueFields.length) {
					gotEm = true;
				}
			} else {
				mLogger.warn("Failed to find decomposer for value class {}", vClass.getSimpleName());
				++notFound;
			}
		}

		// The key is only needed when the value does not cover all job fields.
		if (gotEm || null == kClass || NullWritable.class.isAssignableFrom(kClass) ) {
			// A skipped key counts as null. If it was skipped because the value covered every
			// field, the value decomposer exists and no error follows.
			++nulls;
		} else {
			mKeyDecomposer = ConverterFactory.getDecomposer(kClass, stage, true, mJobFields);
			if (null != mKeyDecomposer) {
				mKeyFields = mKeyDecomposer.getFields();
				if (null == mKeyFields || 0 == mKeyFields.length) {
					mKeyFields = null;
					mKeyDecomposer = null;
				}
			} else {
				mLogger.warn("Failed to find decomposer for key class {}", kClass.getSimpleName());
				++notFound;
			}
		}

		// At least one side must have a decomposer. One not found plus one null gives 2, which
		// reports the lookup failure. Two nulls reports NullWritable. Otherwise fields were empty.
		if (null == mKeyDecomposer && null == mValueDecomposer) {
			if (0 < notFound && (2 == (nulls + notFound) ) ) {
				throw new IOException("Failed to locate decomposers.");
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
	 * @throws IOException If no key or value decomposer could be set up.
	 */
	public ConvertToPipes(final Configuration conf, final String stage,
			final KEYIN key, final VALUEIN value) throws IOException {
		// Both instances must be non-null because their classes are taken from them.
		this(conf, stage, (Class<KEYIN>) key.getClass(), (Class<VALUEIN>) value.getClass() );
	}

	///////////////////////////////////////////////////////////////////////////
	// Public API 
	/////////////////////////////////////////////////////////////////////////// 

	/**
	 * Convert a map/reduce KEY/VALUE to {@link PipeWritable} value.
	 * @param key map/reduce KEY instance.
	 * @param value map/reduce VALUE instance.
	 * @param valueOut PipeWritable object that will have values saved.
	 * @return The provided PipeWritable value with updated values.
	 * @throws IOException if there was a processing failure.
	 */
	public PipeWritable convert(final KEYIN key, final VALUEIN value, final PipeWritable valueOut) throws IOException {
		// A null key is skipped, but the value is passed to its decomposer even when null.
		if (null != mKeyDecomposer && null != key) {
			mKeyDecomposer.setSource(key);
			pullValues(valueOut, mKeyDecomposer, mKeyFields);
		}
		if (null != mValueDecomposer) {
			// Value fields are written after key fields, so an index present in both ends up with
			// the value's data.
			mValueDecomposer.setSource(value);
			pullValues(valueOut, mValueDecomposer, mValueFields);
		}
		// The dump shows the row after all fields were written.
		if (mDumpKV) {
			valueOut.dumpBytes(mLogger);
		}

		return valueOut;
	}

	///////////////////////////////////////////////////////////////////////////
	// Private methods
	/////////////////////////////////////////////////////////////////////////// 

	private void pullValues(final PipeWritable value, final Decomposer<?> decomposer, final PipeField[] pipeFields) throws IOException {
		for (PipeField pipeField : pipeFields) {
			switch(pipeField.getTypeCode()) {
			case 0: // bytes
			{
				final byte[] bytes = decomposer.getBytes(pipeField);
				value.setByteArray(pipeField.getIndex(), bytes);
				break;
			}
			case 1: // boolean
			{
				final Boolean bl = decomposer.getBoolean(pipeField);
				value.setBoolean(pipeField.getIndex(), bl);
				break;
			}
			case 2: // date
			{
				final Date dt = decomposer.getDate(pipeField);
				value.setDate(pipeField.getIndex(), dt);
				break;
			}
			case 3: // long
			{
				final Long lg = decomposer.getLong(pipeField);
				value.setLong(pipeField.getIndex(), lg);
				break;
			}
			case 4: // real, carried as text
			{
				// Reals travel as text through toString, and null stays null.
				final Object real = decomposer.getReal(pipeField);					
				if (null != real) {
					value.setString(pipeField.getIndex(), real.toString());
				} else {
					value.setString(pipeField.getIndex(), null);
				}
				break;
			}
			case 5: // string, cut to the field length when one is set
			{
				final int maxStrL = pipeField.getLength();
				String str = decomposer.getString(pipeField);			
				// A length of -1 leaves the string whole. With length 5, "abcdefgh" becomes
				// "abcde". Length 0 yields an empty string.
				if (null != str && 0 <= maxStrL && maxStrL < str.length() ) {
					value.setString(pipeField.getIndex(), str.substring(0, maxStrL) );
				} else {
					value.setString(pipeField.getIndex(), str);
				}
				break;
			}
			default:
				throw new IOException("Unknown column type: " + pipeField.getType() + ".");
			}
		}
	}
}
