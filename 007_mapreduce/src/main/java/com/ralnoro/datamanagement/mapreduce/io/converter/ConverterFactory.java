package com.ralnoro.datamanagement.mapreduce.io.converter;

import com.ralnoro.datamanagement.mapreduce.util.LoggerUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.util.ReflectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory used to manage converters.  To add a new converter name it using
 * this key {@value com.ralnoro.datamanagement.mapreduce.io.converter.ConverterFactory#IO_CONVERTERS_KEY},
 * and the class names comma delimited.  Then add the class to the jar that will run the job.
 */
public enum ConverterFactory {
    /** Factory has a single instance. */
    INSTANCE;

    /**
     * The property {@value com.ralnoro.datamanagement.mapreduce.io.converter.ConverterFactory#IO_CONVERTERS_KEY}
     * is used to specify additional converters to be included.
     */
    private static final String IO_CONVERTERS_KEY = "sas.dataflow.io.converters";

    /** Logger for the converter factory */
    private static final Logger mLogger = LoggerFactory.getLogger(ConverterFactory.class.getName());

    /** Default converters */
    private static final String[] DEFAULT_CONVERTERS = {
                    "com.ralnoro.datamanagement.mapreduce.io.converter.BooleanConverter",
                    "com.ralnoro.datamanagement.mapreduce.io.converter.ByteConverter",
                    "com.ralnoro.datamanagement.mapreduce.io.converter.DoubleConverter",
                    "com.ralnoro.datamanagement.mapreduce.io.converter.FloatConverter",
                    "com.ralnoro.datamanagement.mapreduce.io.converter.HCatRecordConverter",
                    "com.ralnoro.datamanagement.mapreduce.io.converter.IntConverter",
                    "com.ralnoro.datamanagement.mapreduce.io.converter.LongConverter",
                    "com.ralnoro.datamanagement.mapreduce.io.converter.ShortConverter",
                    "com.ralnoro.datamanagement.mapreduce.io.converter.TextConverter",
                    "com.ralnoro.datamanagement.mapreduce.io.converter.VIntConverter",
                    "com.ralnoro.datamanagement.mapreduce.io.converter.VLongConverter", };
    /** Converter registry */
    private static final List<Converter<?>> mConverters = new ArrayList<Converter<?>>();


    /**
     * Instantiate the named converter and add it to the registry.
     */
    private static void add(Configuration conf, String converterName) {
        // Every failure is logged and swallowed. A missing class or dependency leaves that
        // converter out of the registry but never stops the remaining names from being installed.
        try {
            mLogger.debug("installing converter {}", converterName);
            @SuppressWarnings("unchecked")
            Class<? extends Converter<?>> converter = (Class<? extends Converter<?>>) conf.getClassByName(converterName);
            // The registry keeps insertion order, and getConverter takes the first converter that
            // accepts a class, so entries added earlier win.
            mConverters.add(ReflectionUtils.newInstance(converter, conf));
        } catch (ClassNotFoundException ex) {// Class may not exist in this jar
            mLogger.warn("Conversion class {} not found: {}", converterName, ex);
        } catch (NoClassDefFoundError ex) {// Dependency jar may not exist
            mLogger.warn("Conversion class {} not found: {}", converterName, ex);
        } catch (RuntimeException ex ) { // Dependencies may not exist
            Throwable t = ex.getCause();
            if (null != t) {
                if (t.getClass().isAssignableFrom(InvocationTargetException.class)) {
                    mLogger.warn("Conversion class {} dependency not found, {}.", converterName, t.getClass().getName());
                } else {
                    mLogger.warn("Failed to load conversion class {}, {}.", converterName, t.getClass().getName());
                }
            } else {
                mLogger.warn("Failed to load conversion class: {}, {}.", converterName, ex);
            }
        }
    }

    /** Add another converter to be included. */
    public static void addConverter(Configuration conf, String converterName){
        // The name is always recorded in the configuration, even before initialization.
        // initializeConverters later reads it back from the key.
        String converters = conf.get(IO_CONVERTERS_KEY);
        mLogger.debug("including converter {}", converterName);
        if (null == converters) {
            conf.set(IO_CONVERTERS_KEY, converterName);
        } else {
            conf.set(IO_CONVERTERS_KEY, converters + "," + converterName);
        }
        // Installs immediately only when the registry is already populated. Adding to an empty
        // registry would make its size non-zero, and initializeConverters would then skip loading
        // the defaults and the other configured names. When added this way, the converter goes
        // after the defaults, so a built-in converter that accepts the same class still wins.
        synchronized (ConverterFactory.class) {
            if (0 < mConverters.size()) {
                add(conf, converterName);
            }
        }
    }

    /**
     * Given the class, configuration for a task, and identifying enum key, return the best match
     * Composer.  A Composer has setXXX methods that mimic the setXXX calls on a PreparedStatement.
     *
     * @param clazz The type of writable to construct from the row.
     * @param stage The configuration stage to use in locating options for the stage.
     * @param keyType True if used for key work and false otherwise.
     * @param pipeFields Array of fields used for conversion.
     * @return The Composer to populate the target class.
     */
    public static <T> Composer<T> getComposer(Class<T> clazz, String stage, boolean keyType, PipeField [] pipeFields) {
        // Returns null when no registered converter accepts the class, so callers must check the
        // result.
        final Converter<T> converter = getConverter(clazz);
        Composer<T> returnMe = null;
        if (null != converter) {
            returnMe = converter.getComposer(clazz, stage, keyType, pipeFields);
            mLogger.debug("Returning {} for class {}", returnMe.getClass().getSimpleName(), clazz.getSimpleName());
        }
        return returnMe;
    }

    /**
     * Given the class, locate the best match converter.
     * @param clazz The class which will actually be used for the target.
     * @return Converter that supports the target class or <code>null</code>
     */
    private static synchronized <T> Converter<T> getConverter(Class<T> clazz) {
        Converter<?> foundConverter = null;
        List<Converter<?>> tossList = null;
        // First match wins. The loop breaks there, so converters after the match are not probed
        // and cannot be removed in this call.
        for (Converter<?> nextConverter : mConverters) {
            try {
                if (nextConverter.accept(clazz)) {
                    mLogger.debug("Located converter {} for class {}", nextConverter.getClass().getSimpleName(), clazz.getSimpleName());
                    foundConverter = nextConverter;
                    break;
                }
            } catch (NoClassDefFoundError ex) {
                mLogger.info("Unable to load converter dependencies for {}.  {}: {}",
                                new Object[] {nextConverter.getClass().getSimpleName(), ex.getClass().getName(), ex.getMessage() });
                if (null == tossList) {
                    tossList = new ArrayList<Converter<?>>();
                }
                tossList.add(nextConverter);
            }
        }
        if (null == foundConverter) {
            mLogger.info("Failed to locate converter for class {}", clazz.getSimpleName());
        } else {
            mLogger.debug("Returning converter {}", foundConverter.getClass().getSimpleName());
        }
        // Removal happens after the loop because removing from mConverters inside the for-each
        // would throw ConcurrentModificationException.
        if (null != tossList) {
            for (Converter<?> converter : tossList) {
                mLogger.info("Removing non-loadable converter {}", converter.getClass().getSimpleName());
                mConverters.remove(converter);
            }
        }

        // The cast relies on accept(clazz) having returned true for this converter.
        @SuppressWarnings("unchecked")
        Converter<T> returnMe = (Converter<T>) foundConverter;
        return returnMe;
    }

    /**
     * Return a Decomposer for an input Writable class.  If possible it will
     * repackage a getXXX call to what was originally passed to a setXXX call
     * by a database application.  The Decomposer implementation should try and
     * repackage each call to the most natural setXXX call for constructing
     * data in a database.
     *
     * @param clazz The type of writable to extract values from.
     * @param stage The configuration stage to use in locating options for the stage.
     * @param keyType True if used for key work and false otherwise.
     * @param pipeFields Array of fields used for conversion.
     * @return The Decomposer to transform the target class.
     */
    public static <T> Decomposer<T> getDecomposer(Class<T> clazz, String stage, boolean keyType, PipeField [] pipeFields) {
        final Converter<T> converter = getConverter(clazz);
        Decomposer<T> returnMe = null;
        if (null != converter) {
            mLogger.debug("Found {} for {}", converter.getClass().getSimpleName(), clazz.getSimpleName());
            returnMe = converter.getDecomposer(clazz, stage, keyType, pipeFields);
            mLogger.debug("Returning {} for class {}", returnMe.getClass().getSimpleName(), clazz.getSimpleName());
        }
        return returnMe;
    }

    /**
     * Make sure that converters have been instantiated and constructed.
     *
     * @param conf The configuration to use in searching for configuration.
     */
    public static synchronized void initializeConverters(Configuration conf) {
        // Runs only on an empty registry, so repeated calls do nothing. If every converter failed
        // to load, the registry stays empty and the next call tries all of them again.
        if (0 == mConverters.size()) {
            LoggerUtil.checkLogLevel(conf, ConverterFactory.class.getName());

            // Add any user specified converters.
            String [] userConverters = conf.getTrimmedStrings(IO_CONVERTERS_KEY);
            // User converters are added before the built-ins, so they take precedence for any
            // class both accept.
            if (null != userConverters && 0 < userConverters.length) {
                for (String converterName : userConverters) {
                    add(conf, converterName);
                }
            }
            // Add the built-in converters
            for (String converterName : DEFAULT_CONVERTERS) {
                add(conf, converterName);
            }
        }
    }
}
