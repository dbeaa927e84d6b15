package com.ralnoro.datamanagement.mapreduce;

import com.ralnoro.datamanagement.mapreduce.impl.DMPMapperReducerOutput;
import com.ralnoro.datamanagement.mapreduce.impl.DMPProcess;
import com.ralnoro.datamanagement.mapreduce.util.LoggerUtil;

import java.io.IOException;
import java.util.NoSuchElementException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.TaskInputOutputContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dataflow Mapper class
 * @param <KEYIN> The Java type (bean or primitive) that
 * 		will be the incoming KEY values; from Hadoop.
 * @param <VALUEIN> The Java type (bean or primitive) that
 * 		will be the incoming VALUE values; from Hadoop.
 * @param <KEYOUT> The Java type (bean or primitive) that
 * 		will be the outgoing KEY values; to Hadoop.
 * @param <VALUEOUT> The Java type (bean or primitive) that
 * 		will be the outgoing VALUE values; to Hadoop.
 */
public class DMPMapper
				<KEYIN,VALUEIN,KEYOUT,VALUEOUT>
				extends Mapper<KEYIN,VALUEIN,KEYOUT,VALUEOUT> {

	private static final Logger mLogger = LoggerFactory.getLogger(DMPMapper.class.getName());

	private DMPProcess<KEYIN, VALUEIN, KEYOUT, VALUEOUT> mProcess = null;
	private DMPMapperReducerOutput<KEYIN, VALUEIN, KEYOUT, VALUEOUT> mOutput = null;

	/**
	 * Completing Mapper processing; wait for the output to finish
	 * and clean up the process.
	 */
	@Override
	protected void cleanup(final Mapper.Context context) throws InterruptedException, IOException {
		// The order is fixed: close the input, wait for the output to drain, then clean up the
		// process.
		NoSuchElementException exc = null;

		mLogger.debug(">> cleanup()");

		if (null != mProcess) {
			mProcess.endOfInput();
			try {
				mOutput.waitForFinish();
			} catch(Throwable thw) {
				mProcess.cleanUp();
				mProcess = null;
				if (thw instanceof IOException) {
					throw (IOException)thw;
				} else {
					IOException ioe = new IOException(thw.getMessage());
					ioe.initCause(thw);
					throw ioe;
				}
			}
	
			// cleanUp returns its failure rather than throwing it, so the exit is logged before
			// the rethrow. Clearing mProcess makes a repeated cleanup do nothing.
			exc = mProcess.cleanUp();
			mProcess = null;
		}

		mLogger.debug("<< cleanup()");

		if (null != exc) {
			IOException ioe = new IOException(exc.getMessage());
			ioe.initCause(exc);
			throw ioe;
		}
	}

	@Override
	protected void map(final KEYIN key, final VALUEIN value,
			final Context context) throws InterruptedException, IOException {
		mLogger.trace(">> map()");
		// This relies on setup having created mProcess.
		mProcess.putPair(key, value);
		mLogger.trace("<< map()");
	}

	/**
	 * Setup the Mapper.
	 * <p>
	 * Resolve the output classes and create the output
	 * and the dataflow process.
	 * </p>
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void setup(Mapper.Context context) throws InterruptedException, IOException {
		final Configuration conf;

		conf = context.getConfiguration();
		LoggerUtil.checkLogLevel(conf, mLogger.getName());

		mLogger.debug(">> setup()");

		// The map output classes are preferred, and the job output classes are used only when
		// those are null.
		Class<KEYOUT> keyOutClass = (Class<KEYOUT>)context.getMapOutputKeyClass();
		if (null == keyOutClass) {
			keyOutClass = (Class<KEYOUT>)context.getOutputKeyClass();
		}
		Class<VALUEOUT> valueOutClass = (Class<VALUEOUT>)context.getMapOutputValueClass();
		if (null == valueOutClass) {
			valueOutClass = (Class<VALUEOUT>)context.getOutputValueClass();
		}

		mOutput = new DMPMapperReducerOutput<KEYIN, VALUEIN, KEYOUT, VALUEOUT>((TaskInputOutputContext)context);
		// The stage prefix equals DMPHadoopConfig.MAPPER_PREFIX, so the converters read
		// "sas.dataflow.mapper.processing.*" keys.
		mProcess = new DMPProcess<KEYIN, VALUEIN, KEYOUT, VALUEOUT>(conf, mOutput, keyOutClass, valueOutClass, DMPConfig.PREFIX_ + ".mapper");

		mLogger.debug("<< setup()");
	}
}
