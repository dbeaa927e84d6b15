/*
 * Carries one count per run status as a mutable bean, with each count set on its own. No total is
 * kept, so a caller that wants the sum has to add the five counts itself.
 */
package com.ralnoro.svcs.jobmonitor.model;

/**
 * The number of job runs in each status.
 */
public class JobExecutionsStatusStatistics
{
    /**
     * Primitive int fields start at 0, so a status whose count is never set reads as zero runs
     * rather than as unknown.
     */
    private int _inProgressCount;
    private int _successfulCount;
    private int _warningCount;
    private int _errorCount;
    private int _canceledCount;

    public int getInProgressCount()
    {
        return _inProgressCount;
    }

    public void setInProgressCount(int inProgressCount)
    {
        _inProgressCount = inProgressCount;
    }

    public int getSuccessfulCount()
    {
        return _successfulCount;
    }

    public void setSuccessfulCount(int successfulCount)
    {
        _successfulCount = successfulCount;
    }

    public int getWarningCount()
    {
        return _warningCount;
    }

    public void setWarningCount(int warningCount)
    {
        _warningCount = warningCount;
    }

    public int getErrorCount()
    {
        return _errorCount;
    }

    public void setErrorCount(int errorCount)
    {
        _errorCount = errorCount;
    }

    public int getCanceledCount()
    {
        return _canceledCount;
    }

    public void setCanceledCount(int canceledCount)
    {
        _canceledCount = canceledCount;
    }

    @Override
    public String toString()
    {
        // Prints all five counts. For example, a fresh instance with only successfulCount set to 4
        // prints successfulCount=4 and 0 for the other four.
        return "JobExecutionsStatusStatistics[" + "inProgressCount=" + _inProgressCount + ", " + "successfulCount=" + _successfulCount + ", " + "warningCount=" + _warningCount + ", " + "errorCount=" + _errorCount + ", " + "canceledCount=" + _canceledCount + ']';
    }
}
