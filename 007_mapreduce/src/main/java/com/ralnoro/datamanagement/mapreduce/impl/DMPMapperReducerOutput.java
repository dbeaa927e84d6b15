/*
 * Writes records decoded from a child process into a Hadoop task context, and lets the task thread
 * block until the child reports completion or failure. init must run before output, because it
 * creates the key and value objects that the converter refills for every record. done and failed
 * are called from another thread and wake waitForFinish through this object's monitor.
 */
package com.ralnoro.datamanagement.mapreduce.impl;

import com.ralnoro.datamanagement.mapreduce.ConvertFromPipes;
import com.ralnoro.datamanagement.mapreduce.DMPProcessOutput;
import com.ralnoro.datamanagement.mapreduce.io.PipeWritable;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapreduce.TaskInputOutputContext;
import org.apache.hadoop.util.ReflectionUtils;

public class DMPMapperReducerOutput<Ki, Vi, Ko, Vo>
        implements DMPProcessOutput<Ko, Vo> {
    final TaskInputOutputContext<Ki, Vi, Ko, Vo> mContext;

    ConvertFromPipes<Ko, Vo> mConvertFrom;

    private Ko mKeyOut = null;

    private Vo mValueOut = null;

    /**
     * Set by failed; once it is non-null, waitForFinish throws it, even if done was also called.
     */
    private Throwable mException = null;

    private boolean mDone = false;

    public DMPMapperReducerOutput(final TaskInputOutputContext<Ki,Vi,Ko,Vo> context) {
        super();
        mContext = context;
    }

    @Override
    public void done()
            throws IOException {
        synchronized (this) {
            mDone = true;
            notify();
        }
    }

    @Override
    public void failed(Throwable e) {
        synchronized (this) {
            mException = e;
            notify();
        }
    }

    @Override
    public void init(final DMPProcess process,
                     final ConvertFromPipes<Ko, Vo> converter,
                     final Class<Ko> koClass,
                     final Class<Vo> voClass)
            throws IOException {
        Configuration conf = mContext.getConfiguration();

        mConvertFrom = converter;

        // One key and one value instance serve every record, so each write passes the same objects
        // refilled.
        mKeyOut = ReflectionUtils.newInstance(koClass, conf);
        mValueOut = ReflectionUtils.newInstance(voClass, conf);
    }

    @Override
    public void output(final PipeWritable writable)
            throws InterruptedException, IOException {
        mConvertFrom.convert(writable, mKeyOut, mValueOut);

        mContext.write(mKeyOut, mValueOut);
    }

    public synchronized boolean waitForFinish()
            throws Throwable {
        // The loop guards against spurious wakeups and ends only after done or failed has run.
        while (!mDone && null == mException) {
            this.wait();
        }

        if (null != mException) {
            throw mException;
        }

        return mDone;
    }
}
