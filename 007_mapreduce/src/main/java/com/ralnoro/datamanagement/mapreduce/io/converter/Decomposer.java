package com.ralnoro.datamanagement.mapreduce.io.converter;

import java.io.IOException;
import java.util.Date;

/**
 * An interface used to implement converters that convert a Writable class into
 * another value stored in the container.
 */
public interface Decomposer<T> {

    /**
     * Set the value that will be decomposed by this container.
     *
     * @param target A populated container for providing data.
     */
    void setSource(T target);

    /**
     * Retrieve the value for a boolean field.
     *
     * @param field Field specification.
     * @return The boolean value or <code>null</code>.
     * @throws IOException Throws if unable to process for data type.
     */
    Boolean getBoolean(PipeField field) throws IOException;

    /**
     * Retrieve the value for a binary field.
     *
     * @param field Field specification.
     * @return The binary value or <code>null</code>.
     * @throws IOException Throws if unable to process for data type.
     */
    byte [] getBytes(PipeField field) throws IOException;

    /**
     * Retrieve the value for a date field.
     *
     * @param field Field specification.
     * @return The date value or <code>null</code>.
     * @throws IOException Throws if unable to process for data type.
     */
    Date getDate(PipeField field) throws IOException;

    /**
     * Retrieve the value for an integer field.
     *
     * @param field Field specification.
     * @return The integer value or <code>null</code>.
     * @throws IOException Throws if unable to process for data type.
     */
    Long getLong(PipeField field) throws IOException;

    /**
     * Retrieve the value for a real field.
     *
     * @param field Field specification.
     * @return The real value or <code>null</code>.
     * @throws IOException Throws if unable to process for data type.
     */
    Object getReal(PipeField field) throws IOException;

    /**
     * Retrieve the value for a string field.
     *
     * @param field Field specification.
     * @return The string value or <code>null</code>.
     * @throws IOException Throws if unable to process for data type.
     */
    String getString(PipeField field) throws IOException;

    /**
     * Access the PipeField [] specified for this Decomposer.
     * @return The field definitions array.
     */
    PipeField [] getFields();
}
