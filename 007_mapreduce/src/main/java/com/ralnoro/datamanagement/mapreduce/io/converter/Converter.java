package com.ralnoro.datamanagement.mapreduce.io.converter;

/**
 * The methods required to participate in the low-level IO serialization/deserialization.
 */
public interface Converter<T> {
    /**
     * Return the Composer to be used for constructing a subclass of Writable.
     *
     * @param clazz The target class specified for a particular insert.
     * @param stage The configuration stage to use in locating options for the stage.
     * @param keyType True if used for native keys or false for values.
     * @param pipeFields Array of fields used for native-sas conversion.
     * @return The Composer to populate the target class.
     */
    Composer<T> getComposer(Class<T> clazz, String stage, boolean keyType, PipeField [] pipeFields);

    /**
     * Return the Decomposer to be used for constructing a subclass of Writable.
     *
     * @param clazz The target class specified for a particular insert.
     * @param stage The configuration stage to use in locating options for the stage.
     * @param keyType True if used for native keys or false for values.
     * @param pipeFields Array of fields used for native-sas conversion.
     * @return The Decomposer to populate the target class.
     */
    Decomposer<T> getDecomposer(Class<T> clazz, String stage, boolean keyType, PipeField [] pipeFields);

    /**
     * Method to identify the class to be supported the receiver implementation.
     *
     * @param clazz The target class specified for a particular insert.
     */
    boolean accept(Class<?> clazz);
}
