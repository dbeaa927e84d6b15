package com.ralnoro.datamanagement.mapreduce.io.converter;

import java.io.IOException;
import java.util.Date;

/** Interface to be implemented by composers. */
public interface Composer<T> {

    /**
     * Get the container which makes use of setXXX calls to build data structure.
     * @return Currently constructed target for deserialization and insertion.
     */
    T getTarget();

    /**
     * Get the container which makes use of setXXX calls to build data structure.
     * @param writable Populated target for deserialization and insertion.
     */
    void getTarget(T writable);

    /**
     * Get the target class for this Composer.
     * @return The Writable class implemented by the target.
     */
    Class<?> getTargetClass();

    /**
     * Specify the boolean value for the field.
     * @param field The field descriptor.
     * @param value A Boolean value.
     */
    void setBoolean(PipeField field, Boolean value) throws IOException;

    /**
     * Specify the byte [] value for the field.
     * @param field The field descriptor.
     * @param value A byte [] value.
     */
    void setBytes(PipeField field, byte [] value) throws IOException;

    /**
     * Specify the date value for the field.
     * @param field The field descriptor.
     * @param value A Date value.
     */
    void setDate(PipeField field, Date value) throws IOException;

    /**
     * Specify the numeric value for the field.
     * @param field The field descriptor.
     * @param value A Long value.
     */
    void setLong(PipeField field, Long value) throws IOException;

    /**
     * Specify the real value in string format for the field.
     * @param field The field descriptor.
     * @param value A Real value in string format.
     */
    void setReal(PipeField field, String value) throws IOException;

    /**
     * Specify the string value for the field.
     * @param field The field descriptor.
     * @param value A String value.
     */
    void setString(PipeField field, String value) throws IOException;

    /**
     * Access the PipeField [] specified for this Composer.
     * @return The supported fields array.
     */
    PipeField [] getFields();
}
