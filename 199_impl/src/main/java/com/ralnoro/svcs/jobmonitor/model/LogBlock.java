/*
 * Holds one slice of a job run's log, located by job ID, execution ID and block index. It also
 * keeps the line number the slice starts at, how many lines it covers and their text.
 */
package com.ralnoro.svcs.jobmonitor.model;

/**
 * A block of consecutive lines of the log of a job run.
 */
public class LogBlock
{
    /**
     * Every numeric field is a primitive int, so an unset one reads as 0 and cannot be told apart
     * from a real 0.
     */
    private int _jobID;
    private int _executionID;
    private int _blockIndex;
    private int _startLineNumber;
    /**
     * Nothing ties lineCount to the number of lines actually in text. The setters accept each
     * value as given.
     */
    private int _lineCount;
    private String _text;

    public int getJobID()
    {
        return _jobID;
    }

    public void setJobID(int jobID)
    {
        _jobID = jobID;
    }

    public int getExecutionID()
    {
        return _executionID;
    }

    public void setExecutionID(int executionID)
    {
        _executionID = executionID;
    }

    public int getBlockIndex()
    {
        return _blockIndex;
    }

    public void setBlockIndex(int blockIndex)
    {
        _blockIndex = blockIndex;
    }

    public int getStartLineNumber()
    {
        return _startLineNumber;
    }

    public void setStartLineNumber(int startLineNumber)
    {
        _startLineNumber = startLineNumber;
    }

    public int getLineCount()
    {
        return _lineCount;
    }

    public void setLineCount(int lineCount)
    {
        _lineCount = lineCount;
    }

    public String getText()
    {
        return _text;
    }

    public void setText(String text)
    {
        _text = text;
    }

    @Override
    public String toString()
    {
        return "LogBlock[" + "jobID=" + _jobID + ", " + "executionID=" + _executionID + ", " + "blockIndex=" + _blockIndex + ", " + "startLineNumber=" + _startLineNumber + ", " + "lineCount=" + _lineCount + ", " + "text=" + _text + ']';
    }
}
