package com.ralnoro.datamanagement.mapreduce;

import com.ralnoro.datamanagement.mapreduce.impl.DMPMapperReducerOutput;
import com.ralnoro.datamanagement.mapreduce.impl.DMPProcess;
import com.ralnoro.datamanagement.mapreduce.util.LoggerUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapreduce.Reducer;
import org.apache.hadoop.mapreduce.TaskInputOutputContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reducer that runs an external process to read in (key, value) tuples and output results. 
 * 
 * @param <KEYIN> the class of the process reducer input key
 * @param <VALUEIN> the class of the process reducer input value
 * @param <KEYOUT> the class of the process reducer output key
 * @param <VALUEOUT> the class of the process reducer output value
 */
public class DMPReducer<KEYIN, VALUEIN, KEYOUT, VALUEOUT> extends Reducer <KEYIN, VALUEIN, KEYOUT, VALUEOUT>
{
    /** Logging facility. */
    private static final Logger mLogger = LoggerFactory.getLogger(DMPReducer.class.getName());

    /** Spawned process. */
    private DMPProcess<KEYIN, VALUEIN, KEYOUT, VALUEOUT> mProcess = null;

    /** Process output. */
    private DMPMapperReducerOutput<KEYIN, VALUEIN, KEYOUT, VALUEOUT> mOutput = null;

    /**
     * {@inheritDoc}
     */
    protected void cleanup(Context context) throws InterruptedException, IOException 
    {
        NoSuchElementException exc = null;

        mLogger.debug(">> cleanup()");
        if (null != mProcess)
        {
            // Input is closed before waiting on the output, so waiting starts only after the last
            // pair has been sent.
            mProcess.endOfInput();
            try 
            {
                mOutput.waitForFinish();
            }
            catch (Throwable throwable)
            {
                mProcess.cleanUp();
                mProcess = null;
                // cleanup may only throw IOException or InterruptedException, so any other
                // Throwable is wrapped in an IOException that keeps the original as its cause.
                if (throwable instanceof IOException)
                {
                    throw (IOException)throwable;
                }
                IOException e = new IOException(throwable.getMessage());
                e.initCause(throwable);
                throw e;
            }
            // cleanUp returns its failure instead of throwing it. The failure is rethrown below,
            // after the exit trace is logged.
            exc = mProcess.cleanUp();
            // Clearing the field makes a second cleanup call skip the process entirely.
            mProcess = null;
        }
        mLogger.debug("<< cleanup()");
        if (null != exc)
        {
            IOException e = new IOException(exc.getMessage());
            e.initCause(exc);
            throw e;
        }
    }

    /**
     * {@inheritDoc}
     */
    protected void reduce(KEYIN key, Iterable<VALUEIN> values, Context context) throws InterruptedException, IOException 
    {
        Iterator<VALUEIN> iterator = values.iterator();

        mLogger.trace(">> reduce()");
        while (iterator.hasNext())
        {
            VALUEIN value = iterator.next();
            // Every value in the group is sent paired with the same key, and an empty group sends
            // nothing. This relies on setup having created mProcess.
            mProcess.putPair(key, value);
        }
        mLogger.trace("<< reduce()");
    }

    /**
     * {@inheritDoc}
     */
    protected void setup(Context context) throws InterruptedException, IOException
    {
        Configuration conf = context.getConfiguration();

        // Check if debug level is requested. Must be called prior to call any logging routines.
        LoggerUtil.checkLogLevel(conf, mLogger.getName());

        mLogger.debug(">> setup()");

        // Prefer the job output key/value classes, fall back to the map output ones.
        @SuppressWarnings("unchecked")
        Class<KEYOUT> keyOutClass = (Class<KEYOUT>)context.getOutputKeyClass();
        // A null job output class means it was not set, so the map output class is used instead.
        if (null == keyOutClass)
        {
            keyOutClass = (Class<KEYOUT>)context.getMapOutputKeyClass();
        }
        @SuppressWarnings("unchecked")
        Class<VALUEOUT> valueOutClass = (Class<VALUEOUT>)context.getOutputValueClass();
        if (null == valueOutClass)
        {
            valueOutClass = (Class<VALUEOUT>)context.getMapOutputValueClass();
        }

        mOutput = new DMPMapperReducerOutput<KEYIN, VALUEIN, KEYOUT, VALUEOUT>((TaskInputOutputContext<KEYIN, VALUEIN, KEYOUT, VALUEOUT>)context);
        mProcess = new DMPProcess<KEYIN, VALUEIN, KEYOUT, VALUEOUT>(conf, mOutput, keyOutClass, valueOutClass, "sas.dataflow.reducer");

        mLogger.debug("<< setup()");
    }
}
