package com.ralnoro.datamanagement.mapreduce;

import com.ralnoro.datamanagement.mapreduce.io.PipeWritable;
import com.ralnoro.datamanagement.mapreduce.io.PipeWritableFactory;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.RawComparator;
import org.apache.hadoop.mapreduce.Counter;
import org.apache.hadoop.mapreduce.InputFormat;
import org.apache.hadoop.mapreduce.JobID;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.OutputCommitter;
import org.apache.hadoop.mapreduce.OutputFormat;
import org.apache.hadoop.mapreduce.Partitioner;
import org.apache.hadoop.mapreduce.Reducer;
import org.apache.hadoop.mapreduce.TaskAttemptID;
import org.apache.hadoop.mapreduce.TaskInputOutputContext;
import org.apache.hadoop.security.Credentials;
import org.apache.hadoop.util.ReflectionUtils;

/**
 * Base TaskInputOutputContext used to run a mapper or a reducer.
 * 
 * @param <KEYIN> the class of the process mapper input key
 * @param <VALUEIN> the class of the process mapper input value
 * @param <KEYOUT> the class of the process mapper output key
 * @param <VALUEOUT> the class of the process mapper output value
 */
public abstract class DMPTaskInputOutputContext<KEYIN, VALUEIN, KEYOUT, VALUEOUT> implements TaskInputOutputContext<NullWritable, PipeWritable, NullWritable, PipeWritable>  
{
    /** Delegated call. */
    protected final TaskInputOutputContext<KEYIN, VALUEIN, KEYOUT, VALUEOUT> mBase;

    /** Configuration. */
    private final Configuration mConf;

    /** Convert from pipe utility class. */
    private ConvertFromPipes<KEYOUT, VALUEOUT> mFromPipes = null;

    /** Convert to pipe utility class. */
    protected ConvertToPipes<KEYIN, VALUEIN> mToPipes = null;

    /** Current input value. */
    protected PipeWritable mPipesValueIn = null;

    /** Output key. */
    protected KEYOUT mKeyOut = null;

    /** Output value. */
    protected VALUEOUT mValueOut = null;

    /** Descriptor name used to transfer data. */
    protected String mOutputDescriptorName = "MapperOutput";

    /** getCombinerKeyGroupingComparator method of the base context, null if not available. */
    protected Method mGetCombinerKeyGroupingComparator = null;

    /**
     * Constructor.
     * 
     * @param base the base TaskInputOutputContext
     * @param conf the job configuration
     * @param keyOutClass the class of the process mapper output key
     * @param valueOutClass the class of the process mapper output value
     */
    DMPTaskInputOutputContext(TaskInputOutputContext<KEYIN, VALUEIN, KEYOUT, VALUEOUT> base, Configuration conf, Class<?> keyOutClass, Class<?> valueOutClass)
    {
        // All delegated calls, and the converted output of write, go to this base context.
        mBase = base;
        // getConfiguration answers with this configuration, while the converters and the
        // PipeWritableFactory calls below read base.getConfiguration() instead.
        mConf = conf;

        // The output key and value are created once and refilled by every write, so each call to
        // the base write receives these same two instances. The casts are unchecked, so a class
        // that does not fit KEYOUT or VALUEOUT is only detected when the objects are used.
        mKeyOut = ReflectionUtils.newInstance((Class<KEYOUT>)keyOutClass, base.getConfiguration());
        mValueOut = ReflectionUtils.newInstance((Class<VALUEOUT>)valueOutClass, base.getConfiguration());

        // Introspection on getCombinerKeyGroupingComparator
        try {
            // The method is looked up reflectively so the class works whether or not the base
            // context's class has it; a null parameter array matches a public no-argument method,
            // and if the lookup fails the field stays null.
            mGetCombinerKeyGroupingComparator = mBase.getClass().getMethod("getCombinerKeyGroupingComparator", (Class[]) null);
        } catch (Exception e) {
            /* Ignore any exception since the method has initially null value */
        }
    }

    /**
     * {@inheritDoc}
     */
    public Path[] getArchiveClassPaths()
    {
        return mBase.getArchiveClassPaths();
    }

    /**
     * {@inheritDoc}
     */
    public String[] getArchiveTimestamps()
    {
        return mBase.getArchiveTimestamps();
    }

    /**
     * {@inheritDoc}
     */
    public URI[] getCacheArchives() throws IOException
    {
        return mBase.getCacheArchives();
    }

    /**
     * {@inheritDoc}
     */
    public URI[] getCacheFiles() throws IOException
    {
        return mBase.getCacheFiles();
    }

    /**
     * {@inheritDoc}
     */
    public Class<? extends Reducer<?,?,?,?>> getCombinerClass() throws ClassNotFoundException
    {
        return mBase.getCombinerClass();
    }

    /**
     * {@inheritDoc}
     */
    public RawComparator<?> getCombinerKeyGroupingComparator() {
        // When the lookup succeeded, the base's own comparator is returned; any failure to invoke
        // it, or an absent method, falls through to the sort comparator.
        if (null != mGetCombinerKeyGroupingComparator) {
            try {
                return (RawComparator<?>) mGetCombinerKeyGroupingComparator.invoke(mBase);
            } catch (Exception e) { /* Ignore any exception */ }
        } 

        /* Revert to the original default return */
        return mBase.getSortComparator();
    }

    /**
     * {@inheritDoc}
     */
    public Configuration getConfiguration()
    {
        return mConf;
    }

    /**
     * {@inheritDoc}
     */
    public Counter getCounter(Enum<?> counterName)
    {
        return mBase.getCounter(counterName);
    }

    /**
     * {@inheritDoc}
     */
    public Counter getCounter(String groupName, String counterName)
    {
        return mBase.getCounter(groupName, counterName);
    }

    /**
     * {@inheritDoc}
     */
    public Credentials getCredentials()
    {
        return mBase.getCredentials();
    }

    /**
     * {@inheritDoc}
     */
    public NullWritable getCurrentKey() throws IOException, InterruptedException
    {
        // Keys are never passed separately; the whole converted record travels in the value.
        return NullWritable.get();
    }

    /**
     * {@inheritDoc}
     */
    public PipeWritable getCurrentValue() throws IOException, InterruptedException
    {
        // Holds the record converted by the most recent successful nextKeyValue, and is null until
        // the first one.
        return mPipesValueIn;
    }

    /**
     * {@inheritDoc}
     */
    public Path[] getFileClassPaths()
    {
        return mBase.getFileClassPaths();
    }

    /**
     * {@inheritDoc}
     */
    public String[] getFileTimestamps()
    {
        return mBase.getFileTimestamps();
    }

    /**
     * {@inheritDoc}
     */
    public RawComparator<?> getGroupingComparator()
    {
        return mBase.getGroupingComparator();
    }

    /**
     * {@inheritDoc}
     */
    public Class<? extends InputFormat<?, ?>> getInputFormatClass() throws ClassNotFoundException
    {
        return mBase.getInputFormatClass();
    }

    /**
     * {@inheritDoc}
     */
    public String getJar()
    {
        return mBase.getJar();
    }

    /**
     * {@inheritDoc}
     */
    public JobID getJobID()
    {
        return mBase.getJobID();
    }

    /**
     * {@inheritDoc}
     */
    public String getJobName()
    {
        return mBase.getJobName();
    }

    /**
     * {@inheritDoc}
     */
    public boolean getJobSetupCleanupNeeded()
    {
        return mBase.getJobSetupCleanupNeeded();
    }

    /**
     * {@inheritDoc}
     */
    public Path[] getLocalCacheArchives() throws IOException
    {
        return mBase.getLocalCacheArchives();
    }

    /**
     * {@inheritDoc}
     */
    public Path[] getLocalCacheFiles() throws IOException
    {
        return mBase.getLocalCacheFiles();
    }

    /**
     * {@inheritDoc}
     */
    public Class<?> getMapOutputKeyClass()
    {
        // Reports the pipe types rather than the base's classes, matching the generic types this
        // context declares.
        return NullWritable.class;
    }

    /**
     * {@inheritDoc}
     */
    public Class<?> getMapOutputValueClass()
    {
        return PipeWritableFactory.getPipeWritableClass();
    }

    /**
     * {@inheritDoc}
     */
    public Class<? extends Mapper<?, ?, ?, ?>> getMapperClass() throws ClassNotFoundException
    {
        // Return class used to run a mapper process if a mapper process should be spawned.
        return (Class<? extends Mapper<?, ?, ?, ?>>) mConf.getClass("sas.dataflow.mapper.processing.class", null);
    }

    /**
     * {@inheritDoc}
     */
    public int getMaxMapAttempts()
    {
        return mBase.getMaxMapAttempts();
    }

    /**
     * {@inheritDoc}
     */
    public int getMaxReduceAttempts()
    {
        return mBase.getMaxReduceAttempts();
    }

    /**
     * {@inheritDoc}
     */
    public int getNumReduceTasks()
    {
        return mBase.getNumReduceTasks();
    }

    /**
     * {@inheritDoc}
     */
    public OutputCommitter getOutputCommitter()
    {
        return mBase.getOutputCommitter();
    }

    /**
     * {@inheritDoc}
     */
    public Class<? extends OutputFormat<?, ?>> getOutputFormatClass() throws ClassNotFoundException
    {
        return mBase.getOutputFormatClass();
    }

    /**
     * {@inheritDoc}
     */
    public Class<?> getOutputKeyClass()
    {
        // As with the map output classes, output types are the pipe key and value types, not the
        // job's own.
        return NullWritable.class;
    }

    /**
     * {@inheritDoc}
     */
    public Class<?> getOutputValueClass()
    {
        return PipeWritableFactory.getPipeWritableClass();
    }

    /**
     * {@inheritDoc}
     */
    public Class<? extends Partitioner<?, ?>> getPartitionerClass() throws ClassNotFoundException
    {
        return mBase.getPartitionerClass();
    }

    /**
     * {@inheritDoc}
     */
    public boolean getProfileEnabled()
    {
        return mBase.getProfileEnabled();
    }

    /**
     * {@inheritDoc}
     */
    public String getProfileParams()
    {
        return mBase.getProfileParams();
    }

    /**
     * {@inheritDoc}
     */
    public Configuration.IntegerRanges getProfileTaskRange(boolean isMap)
    {
        return mBase.getProfileTaskRange(isMap);
    }

    /**
     * {@inheritDoc}
     */
    public float getProgress()
    {
        return mBase.getProgress();
    }

    /**
     * {@inheritDoc}
     */
    public Class<? extends Reducer<?, ?, ?, ?>> getReducerClass() throws ClassNotFoundException
    {
        // Return class used to run a reducer process
        return (Class<? extends Reducer<?, ?, ?, ?>>) mConf.getClass("sas.dataflow.reducer.processing.class", null);
    }

    /**
     * {@inheritDoc}
     */
    public RawComparator<?> getSortComparator()
    {
        return mBase.getSortComparator();
    }

    /**
     * {@inheritDoc}
     */
    public String getStatus()
    {
        return mBase.getStatus();
    }

    /**
     * {@inheritDoc}
     */
    public boolean getSymlink()
    {
        return mBase.getSymlink();
    }

    /**
     * {@inheritDoc}
     */
    public TaskAttemptID getTaskAttemptID()
    {
        return mBase.getTaskAttemptID();
    }

    /**
     * {@inheritDoc}
     */
    public boolean getTaskCleanupNeeded()
    {
        return mBase.getTaskCleanupNeeded();
    }

    /**
     * {@inheritDoc}
     */
    public String getUser()
    {
        return mBase.getUser();
    }

    /**
     * {@inheritDoc}
     */
    public Path getWorkingDirectory() throws IOException
    {
        return mBase.getWorkingDirectory();
    }

    /**
     * {@inheritDoc}
     */
    public boolean nextKeyValue() throws InterruptedException, IOException
    {
        boolean result;

        // The base is advanced first; when it reports no more input, nothing is converted and the
        // previous value is left in place.
        result = mBase.nextKeyValue();
        if (result)
        {
            KEYIN key = mBase.getCurrentKey();
            VALUEIN value = mBase.getCurrentValue();

            // Only the first record sets up conversion: the converter is built from that pair's
            // key and value, its job fields are registered as the "MapperInput" description, and
            // then a PipeWritable is created for that same description name.
            if (null == mToPipes)
            {
                mToPipes = new ConvertToPipes<KEYIN, VALUEIN>(mBase.getConfiguration(), "sas.dataflow.mapper", key, value);
                // Set transfers description.
                PipeWritableFactory.describePipeWritable(mBase.getConfiguration(), "MapperInput", mToPipes.mJobFields);
                mPipesValueIn = PipeWritableFactory.newPipeWritable(mBase.getConfiguration(), "MapperInput");
            }
            // The converter receives the current writable and returns the one to keep, which is
            // stored back so the next record passes it in again.
            mPipesValueIn = mToPipes.convert(key, value, mPipesValueIn);
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    public void progress()
    {
        mBase.progress();
    }

    /**
     * {@inheritDoc}
     */
    public void setStatus(String msg)
    {
        mBase.setStatus(msg);
    }

    /**
     * {@inheritDoc}
     */
    public void write(NullWritable key, PipeWritable value) throws IOException, InterruptedException
    {
        // The first write builds the reverse converter around the reused output objects, registers
        // its job fields under mOutputDescriptorName, and attaches that description to the
        // incoming value; later values are converted without calling setDescription.
        if (null == mFromPipes)
        {
            mFromPipes = new ConvertFromPipes<KEYOUT, VALUEOUT>(mBase.getConfiguration(), "sas.dataflow.mapper", mKeyOut, mValueOut);

            PipeWritableFactory.describePipeWritable(mBase.getConfiguration(), mOutputDescriptorName, mFromPipes.mJobFields);
            PipeWritableFactory.setDescription(mOutputDescriptorName, value);
        }
        // convert fills mKeyOut and mValueOut from the pipe value, and that pair is then handed to
        // the base context's write.
        mFromPipes.convert(value, mKeyOut, mValueOut);
        mBase.write(mKeyOut, mValueOut);
    }
}
