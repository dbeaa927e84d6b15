/*
 * Contract for a row record that can serve as a Hadoop key or value and be compared against binary
 * data. Columns are read and written by position i through typed getters and setters, and
 * dumpBytes writes the record's bytes to a logger.
 */
package com.ralnoro.datamanagement.mapreduce.io;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.hadoop.io.BinaryComparable;
import org.apache.hadoop.io.WritableComparable;
import org.slf4j.Logger;

public interface PipeWritable extends WritableComparable<BinaryComparable> {
    void dumpBytes(Logger logger);
    BigDecimal getBigDecimal(int i);
    Boolean getBoolean(int i);
    byte[] getByteArray(int i);
    Date getDate(int i);
    Long getLong(int i);
    String getString(int i);
    void setBigDecimal(int i, BigDecimal bigDecimal);
    void setBoolean(int i, Boolean value);
    void setByteArray(int i, byte[] value);
    void setDate(int i, Date date);
    void setLong(int i, Long value);
    void setString(int i, String value);
}
