/*
 * Shared base for converters that pair a Hadoop Writable type with an inner Composer class and an
 * inner Decomposer class. A subclass sets all three classes in its constructor. accept tests
 * incoming classes against the writable type, and getComposer and getDecomposer reflectively build
 * a new inner-class instance per call, passing this converter as the enclosing instance along with
 * the configuration, stage, key flag and fields.
 */
package com.ralnoro.datamanagement.mapreduce.io.converter;

import com.ralnoro.datamanagement.mapreduce.util.LoggerUtil;

import java.lang.reflect.Constructor;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseConverter<T> 
    extends Configured
    implements Converter<T> {
    protected final Logger mLogger = LoggerFactory.getLogger(this.getClass().getName());
    /**
     * An inner class constructor takes its enclosing instance as a hidden first parameter, so the
     * first entry is the runtime converter class, e.g. BooleanConverter for BooleanComposer; the
     * rest must match the poser constructors' declared parameters exactly.
     */
    private final Class<?>[] CONSTRUCTOR_ARGS = {
            getClass(), Configuration.class, Class.class, String.class, boolean.class, PipeField[].class };
    private boolean mCheckedLogger = false;
    protected Class<?> mWritableClass = null;
    protected Class<?> mComposerClass = null;
    private Constructor<?> mComposerConstructor = null;
    protected Class<?> mDecomposerClass = null;
    private Constructor<?> mDecomposerConstructor = null;

    @Override
    public boolean accept(Class<?> clazz) {
        // The log level is read from the configuration only on the first accept call.
        if (!mCheckedLogger) {
            LoggerUtil.checkLogLevel(getConf(), mLogger.getName());
            mCheckedLogger = true;
        }

        // True for the writable class itself or any subclass of it.
        return mWritableClass.isAssignableFrom(clazz);
    }

    @Override
    public Composer<T> getComposer(Class<T> clazz, String stage, boolean isKey, PipeField[] pipeFields) {
        try {
            Composer<T> composer;
            // The constructor lookup is cached after the first call, but every call still creates
            // a new composer; reflection failures, including exceptions thrown inside the
            // constructor, are rethrown unchecked.
            if (null == mComposerConstructor) {
                mComposerConstructor = mComposerClass.getConstructor(CONSTRUCTOR_ARGS);
            }
            @SuppressWarnings("unchecked")
            Composer<T> tmpComposer =
                (Composer<T>)mComposerConstructor.newInstance(this, getConf(), clazz, stage, isKey, pipeFields);
            composer = tmpComposer;
    
            return composer;		
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public Decomposer<T> getDecomposer(Class<T> clazz, String stage, boolean isKey, PipeField[] pipeFields) {
        try {
            Decomposer<T> decomposer;
            // Same caching and error wrapping as getComposer, applied to the decomposer class.
            if (null == mDecomposerConstructor) {
                mDecomposerConstructor = mDecomposerClass.getConstructor(CONSTRUCTOR_ARGS);
            }
            @SuppressWarnings("unchecked")
            Decomposer<T> tmpDecomposer =
                (Decomposer<T>)mDecomposerConstructor.newInstance(this, getConf(), clazz, stage, isKey, pipeFields);
            decomposer = tmpDecomposer;
    
            return decomposer;		
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
