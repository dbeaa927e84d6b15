/*
 * Settings for a step that copies data to Hadoop: file format, delimiter, process count, an
 * optional split column, a compression switch, and the action to take when the destination table
 * already exists. Values are stored exactly as given. Nothing here checks that the delimiter suits
 * the format or that the process count is positive.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;

/**
 * Step DTO for Copy Data to Hadoop.
 */
public class CopyDataToHadoop implements ICopyDataToHadoop
{
    /**
     * The three choices for a destination table that already exists, stored in
     * behaviorOnExistence.
     */
    public enum DestinationTableBehavior
    {
        REPLACE,
        APPEND,
        FAIL,
    }

    private String format;
    private String delimiter;
    /**
     * Zero until set, because int fields default to 0.
     */
    private int numProcesses;
    private ColumnMeta splitColumn;
    /**
     * Starts false, so compression is off unless it is turned on.
     */
    private boolean compress = false;
    /**
     * Null until set, so readers must handle a missing choice.
     */
    private DestinationTableBehavior behaviorOnExistence;

    @Override
    public String getFormat()
    {
        return format;
    }

    @Override
    public void setFormat(String format)
    {
        this.format = format;
    }

    @Override
    public String getDelimiter()
    {
        return delimiter;
    }

    @Override
    public void setDelimiter(String delimiter)
    {
        this.delimiter = delimiter;
    }

    @Override
    public int getNumProcesses()
    {
        return numProcesses;
    }

    @Override
    public void setNumProcesses(int numProcesses)
    {
        this.numProcesses = numProcesses;
    }

    @Override
    public ColumnMeta getSplitColumn()
    {
        return splitColumn;
    }

    @Override
    public void setSplitColumn(ColumnMeta splitColumn)
    {
        this.splitColumn = splitColumn;
    }

    @Override
    public boolean isCompress()
    {
        return compress;
    }

    @Override
    public void setCompress(boolean compress)
    {
        this.compress = compress;
    }

    @Override
    public DestinationTableBehavior getBehaviorOnExistence()
    {
        return behaviorOnExistence;
    }

    @Override
    public void setBehaviorOnExistence(DestinationTableBehavior behaviorOnExistence)
    {
        this.behaviorOnExistence = behaviorOnExistence;
    }
}
